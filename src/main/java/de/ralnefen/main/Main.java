/*
 * Enables the plugin: it publishes the instance statically, prepares the config, registers five
 * event listeners and three command executors, then logs the load to the console.
 */
package de.ralnefen.main;

import de.ralnefen.cmds.Jailcmd;
import de.ralnefen.cmds.addlist;
import de.ralnefen.cmds.rpd;
import de.ralnefen.events.AntiPlace;
import de.ralnefen.events.Click;
import de.ralnefen.events.Freezevent;
import de.ralnefen.events.Handschellenevent;
import de.ralnefen.events.LoginPD;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable, so it is null until the plugin is enabled.
	 */
	public static Main plugin;
	public static String noperm;
	public static String Prefix = "§7[§bChillPolice§7]";

	public void onEnable() {
		
		plugin = this;
		
		// Writes the bundled config only when none exists; the reload then reads the file on disk.
		saveDefaultConfig();
		reloadConfig();
		loadConfig();
		onRegisterEvents();
		onCommands();
		
		
		Bukkit.getConsoleSender().sendMessage(Prefix + "§a was loaded");
	}

	public void loadConfig() {
		getConfig().options().copyDefaults(true);
	}
	
	public void onRegisterEvents(){
		Bukkit.getPluginManager().registerEvents(new Handschellenevent(), this);
		Bukkit.getPluginManager().registerEvents(new Freezevent(), this);
		Bukkit.getPluginManager().registerEvents(new LoginPD(), this);
		Bukkit.getPluginManager().registerEvents(new AntiPlace(), this);
		Bukkit.getPluginManager().registerEvents(new Click(), this);
	}
	
	public void onCommands(){
		// getCommand returns null for names missing from the plugin descriptor, so all three must
		// be declared there.
		getCommand("jail").setExecutor(new Jailcmd());
		getCommand("rpd").setExecutor(new rpd());
		getCommand("addlist").setExecutor(new addlist());
	}
}
