// Stand-in for the server's PluginManager: passes each fired event to the matching @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/**
	 * Runs handlers in registration order; Bukkit orders them by EventPriority.
	 */
	public void callEvent(Object event) {
		for (Map.Entry<Listener, JavaPlugin> entry : listeners.entrySet()) {
			for (Method method : entry.getKey().getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(entry.getKey(), event);
					} catch (ReflectiveOperationException ex) {
						entry.getValue().getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), ex);
					}
				}
			}
		}
	}
}
