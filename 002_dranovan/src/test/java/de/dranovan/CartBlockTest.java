/*
 * Checks the CartBlock plugin with English replies against the craftbukkit stubs: the /cb command,
 * the maximumhigh value from config.yml, and what a right-click on a minecart does. Every test
 * runs on a new instance, so each gets a fresh Player and CraftMinecart. The setting mode, though,
 * lives in a static CartBlockCommand field, so enable() sets it back to 3, the off state, before
 * loading the plugin. type() and click() feed input in, and cartShows() reads the block id, data
 * and height left on the minecart's handle.
 */
package de.dranovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_6_R3.EntityMinecartAbstract;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftMinecart;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CartBlockTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private final Player player = new Player();
	private final CraftMinecart cart = new CraftMinecart();
	private Server server;
	private CartBlock plugin;

	@Before
	public void enable() throws Exception {
		CartBlockCommand.settingMode = 3;
		server = new Server();
		// The temporary folder is the plugins folder, so config.yml lands in CartBlock/ after
		// plugin.yml's name; a second call yields a new instance that reads the file again.
		plugin = (CartBlock) JavaPlugin.load(server, getClass().getClassLoader(), plugins.getRoot());
		plugin.onEnable();
		player.setOp(true);
	}

	private List<String> type(String... args) {
		// Only this command's replies remain in the returned list, which is the player's own live
		// list and is cleared again by the next type() or click().
		player.getReceivedMessages().clear();
		plugin.getCommand("cb").execute(player, "cb", args);
		return player.getReceivedMessages();
	}

	private boolean click(Material material, int data) {
		player.setItemInHand(new ItemStack(material, (short) data));
		player.getReceivedMessages().clear();
		PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, cart);
		server.getPluginManager().callEvent(event);
		// True when the plugin cancelled the click, which the tests expect whenever a block is set
		// in the cart.
		return event.isCancelled();
	}

	private List<Integer> cartShows() {
		EntityMinecartAbstract handle = (EntityMinecartAbstract) cart.getHandle();
		return Arrays.asList(handle.getDisplayBlockId(), handle.getDisplayBlockData(), handle.getDisplayHeight());
	}

	@Test
	public void enableWritesDefaultConfigAndLaterReadsEditedMaximum() throws Exception {
		File config = new File(plugins.getRoot(), "CartBlock/config.yml");
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("maximumhigh: 105"));
		assertEquals(Integer.valueOf(105), plugin.getMaxHight());
		Files.write(config.toPath(), "cartblock:\n  maximumhigh: 42\n".getBytes(StandardCharsets.UTF_8));
		// getConfig() caches per plugin instance, so the edit to 42 only shows after this reload.
		enable();
		assertEquals(Integer.valueOf(42), plugin.getMaxHight());
	}

	@Test
	public void cbTogglesBetweenOffAndMode0() {
		assertTrue(type().get(0).contains("You can set blocks"));
		assertEquals(Integer.valueOf(0), CartBlockCommand.getSettingMode());
		assertTrue(type().get(0).contains("You can't set blocks"));
		assertEquals(Integer.valueOf(3), CartBlockCommand.getSettingMode());
	}

	@Test
	public void heightInBlocksAcceptedAtLimitAndRefusedAbove() {
		assertTrue(type("5").get(0).contains("5 blocks high"));
		assertEquals(Arrays.asList(1, 5), Arrays.asList(CartBlockCommand.getSettingMode(), CartBlockCommand.getSettingHigh()));
		// 3 blocks give height 63 in the click test, 21 per block, so the 105 maximum stops at 5;
		// refusing 6 also switches setting off.
		assertTrue(type("6").get(0).endsWith("set-high is 5"));
		assertEquals(Integer.valueOf(3), CartBlockCommand.getSettingMode());
		assertThrows(NumberFormatException.class, () -> type("abc"));
		assertEquals(Integer.valueOf(3), CartBlockCommand.getSettingMode());
	}

	@Test
	public void nativeHeightAcceptedAtLimitAndRefusedAbove() {
		assertTrue(type("native", "105").get(0).contains("105 minecraft centimeter"));
		assertEquals(Arrays.asList(2, 105), Arrays.asList(CartBlockCommand.getSettingMode(), CartBlockCommand.getSettingHigh()));
		// Native heights are compared with 105 directly; refusing 106 also turns setting off.
		assertTrue(type("native", "106").get(0).endsWith("(in minecraft-centimeter) is 105"));
		assertEquals(Integer.valueOf(3), CartBlockCommand.getSettingMode());
		assertThrows(NumberFormatException.class, () -> type("native", "xyz"));
		assertEquals(Integer.valueOf(3), CartBlockCommand.getSettingMode());
	}

	@Test
	public void tooManyArgumentsListCommands() {
		List<String> lines = type("a", "b", "c");
		// The command list spans four lines here.
		assertEquals(4, lines.size());
		assertTrue(lines.get(0).contains("There are only this commands"));
	}

	@Test
	public void clickOnMinecartSetsBlockAtHeightOfMode() {
		type();
		assertTrue(click(Material.WOOL, 14));
		assertEquals(Arrays.asList(35, 14, 0), cartShows());
		type("3");
		assertTrue(click(Material.GLASS, 0));
		assertEquals(Arrays.asList(20, 0, 63), cartShows());
		type("native", "40");
		assertTrue(click(Material.STONE, 0));
		assertEquals(Arrays.asList(1, 0, 40), cartShows());
		// DIAMOND has id 264, above the stub Material's block range, so the click is cancelled
		// with only the hand message and the cart keeps stone at 40.
		assertTrue(click(Material.DIAMOND, 0));
		assertEquals(Arrays.asList("To set a block, you must have it in your hand!"), player.getReceivedMessages());
		type();
		assertFalse(click(Material.WOOL, 14));
		assertEquals(Arrays.asList(1, 0, 40), cartShows());
	}

	@Test
	public void playerWithoutPermissionIsRefusedAndClicksNormally() {
		type();
		player.setOp(false);
		assertFalse(click(Material.WOOL, 14));
		assertEquals(Arrays.asList(0, 0, 0), cartShows());
		assertTrue(type().get(0).contains("dont have the permission 'cartblock.setblockincart'"));
		// The refused command does not toggle; the mode stays at 0 from the first type() while op.
		assertEquals(Integer.valueOf(0), CartBlockCommand.getSettingMode());
	}
}
