// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public interface Player extends HumanEntity, CommandSender {
	String getName();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	boolean hasPermission(String name);

	boolean isOp();

	ItemStack getItemInHand();

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	boolean addPotionEffect(PotionEffect effect);
}
