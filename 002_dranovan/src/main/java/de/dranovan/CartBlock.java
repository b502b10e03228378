/*
 * Plugin entry point: on enable it loads config.yml, writing the bundled defaults when none
 * exists, binds the cb command to a CartBlockCommand and creates a CartBlockListener, which
 * registers itself for events. The loaded configuration sits in the static config field, which
 * getMaxHight reads on every call.
 */
package de.dranovan;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CartBlock extends JavaPlugin {

	
	private CartBlockListener listener;
	public static FileConfiguration config;
	

	
public void onEnable () {	
	
		
	Logger log = getLogger();
	
	// Config is loaded first so the static field is set before any command can call getMaxHight.
	this.loadConfig();
	 this.loadCommandClass();
	this.registerEvents();
	
	
	log.info("CartBlock by ExampleDev. enabled");

	
		 
	 
}



public void onDisable () {	

			
	Logger log = getLogger();
	
	log.info("CartBlock by ExampleDev. disabled");
}
	
	
public void loadConfig() {
    Logger log = getLogger();
    
    
    File cfg =
	        new File(getDataFolder(), "config.yml");

    if (cfg.exists()) {
        config = getConfig();
        log.info("Config loaded");
    } else {
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
         config = getConfig(); 
        log.info("Config created");
    }
    
}
    
    
public void loadCommandClass() {
		
		getCommand("cb").setExecutor(new CartBlockCommand(this));
		
		
		}
    
    
   private void registerEvents() {
	
	   	listener = new CartBlockListener(this);
	   
	   
	   
   	}
    
   
   
public static Integer maxhigh=0;  
    
   public Integer getMaxHight() {
   
	   
	   // The value is parsed from the cartblock.maximumhigh string on each call, and a missing or
	   // non-integer value throws NumberFormatException.
	   return Integer.parseInt(config.getString("cartblock.maximumhigh"));

   }
   
   
   
   
		
	}
