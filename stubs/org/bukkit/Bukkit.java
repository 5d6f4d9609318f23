// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.StandInInventory;
import standin.StandInServer;

public final class Bukkit {
	public static Player getPlayer(String name) {
		return StandInServer.current.players.get(name);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return StandInServer.current.console;
	}

	public static PluginManager getPluginManager() {
		return StandInServer.current;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Unlike Bukkit, the owner is dropped rather than kept as the inventory's holder.
		return new StandInInventory(size, title);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return StandInServer.current.dispatchCommand(sender, commandLine);
	}
}
