/*
 * Bukkit plugin entry point that loads or creates config.yml into a static field, binds the cb
 * command to a CartBlockCommand and creates the listener, which registers itself. The configured
 * maximum height is read from that shared configuration each time it is asked for.
 */
package de.dranovan;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CartBlock extends JavaPlugin{

	private CartBlockListener listener;
	public static FileConfiguration config;

	@Override
	public void onEnable(){
		
		final Logger log = getLogger();
		
		//Konfiguration laden
		loadConfig();
		
		//Commands laden
		loadCommandClass();
		
		//Events laden
		registerEvents();
		
		//Plugin aktiviert
		log.info("CartBlock by ExampleAuthor enabled");
		
	}

	public void onDisable() {

		final Logger log = getLogger();
		
		//Plugin deaktiviert
		log.info("CartBlock by ExampleAuthor disabled");
		
	}
	
	/**
	 * Reads an existing config.yml as it is; otherwise copies the defaults and writes the bundled
	 * default file before caching the configuration.
	 */
	public void loadConfig(){
		
		final Logger log = getLogger();
		
		File cfg = new File(getDataFolder(), "config.yml");
		
		if(cfg.exists()){
			
			config = getConfig();
			log.info("Config geladen");
			
		}else{
			
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
			config = getConfig();
			log.info("Config erstellt");
		}

	}
	
	public void loadCommandClass(){
		getCommand("cb").setExecutor(new CartBlockCommand(this));
	}
	
	private void registerEvents(){
		listener = new CartBlockListener(this);
	}
	
	public static Integer maxhigh = 0;
	
	/**
	 * Parses the stored string on every call, so a value that is not an integer throws
	 * NumberFormatException.
	 */
	public Integer getMaxHight(){
		return Integer.parseInt(config.getString("cartblock.maximalehoehe"));
	}
	
}
