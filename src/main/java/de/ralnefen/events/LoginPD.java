/*
 * Turns a chest at configured coordinates into a duty station for players with the police
 * permission or operator status. A right click by someone not yet on duty opens a 27-slot menu
 * holding the police gear, adds the player to the PD list and sends the join message. A right
 * click by someone already listed opens a quit menu with yes and no wool items, which Click
 * handles. Item display names come from the same config keys that Click, AntiPlace and
 * Handschellenevent match against. Any exception ends the handler silently.
 */
package de.ralnefen.events;

import de.ralnefen.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class LoginPD implements Listener {
	
/**
 * Names of on-duty players; added here when the gear menu opens, and removed by Click when the yes
 * item is chosen.
 */
public static ArrayList<String> PD = new ArrayList <String>();
	
	
	@EventHandler
	public void onLogin(PlayerInteractEvent e) {
		try {
			
		Player p = e.getPlayer();
		// For clicks not aimed at a block, getClickedBlock is null; this call then throws, and the
		// outer catch drops the event.
		Material Login = e.getClickedBlock().getType();
		Block b = e.getClickedBlock();
		int x = b.getX();
		int y = b.getY();
		int z = b.getZ();
		// Negative X and Z are shifted one step toward zero before comparing: a block at x = -5 is
		// compared as -4, so pdx and pdz for negative positions must be one greater than the
		// block's coordinate.
		if (x<0)
			x++;
		if (z<0)
			z++;
		int xcfg = Main.plugin.getConfig().getInt("Config.pdx");
		int ycfg = Main.plugin.getConfig().getInt("Config.pdy");
		int zcfg = Main.plugin.getConfig().getInt("Config.pdz");
		
		Action a = e.getAction();
		
		// All three coordinates and the chest type must match; the world is not compared, so the
		// same spot in any world qualifies.
		if (a == Action.RIGHT_CLICK_BLOCK && x == xcfg && y == ycfg && z == zcfg && Login == Material.CHEST) {
			if (p.hasPermission("Chill.Police") || p.isOp()) {
				if (PD.contains(p.getName())) {
					String Title = Main.plugin.getConfig().getString("Config.jobquit");
					// 3*9 gives 27 slots in three rows; slots 12 and 14 sit in the middle row, on
					// either side of its centre slot 13.
					Inventory feierabend = Bukkit.createInventory(null, 3*9, ChatColor.translateAlternateColorCodes('&', Title));
					
					String yesstring = Main.plugin.getConfig().getString("Config.yesitem");
					String nostring = Main.plugin.getConfig().getString("Config.noitem");
					
					
					// Click recognises the yes and no items by display name only, not by wool
					// colour.
					ItemStack Yes = new ItemStack(Material.GREEN_WOOL);
					ItemMeta YesM = Yes.getItemMeta();
					YesM.setDisplayName(ChatColor.translateAlternateColorCodes('&', yesstring));
					Yes.setItemMeta(YesM);
					
					
					ItemStack No = new ItemStack(Material.RED_WOOL);
					ItemMeta NoM = No.getItemMeta();
					NoM.setDisplayName(ChatColor.translateAlternateColorCodes('&', nostring));
					No.setItemMeta(NoM);
					
					feierabend.setItem(12,Yes);
					feierabend.setItem(14,No);
					p.openInventory(feierabend);
					// Cancelling the interaction keeps the chest's own inventory from opening.
					e.setCancelled(true);
			}
			else {
				Inventory inv = Bukkit.createInventory(null, 3*9, "§bPolice Department");
				
				String Handschellen = Main.plugin.getConfig().getString("Config.Handcuffsname");
				ItemStack PDHandschellen = new ItemStack(Material.STRING);
				ItemMeta PDHandschellenmeta = PDHandschellen.getItemMeta();
				PDHandschellenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Handschellen));
				PDHandschellenmeta.addEnchant(Enchantment.DURABILITY, 3, true);
				PDHandschellen.setItemMeta(PDHandschellenmeta);
				
				
				String Schlagstock = Main.plugin.getConfig().getString("Config.nightstickname");
				ItemStack PDSchlagStock = new ItemStack(Material.STICK);
				ItemMeta PDSchlagStockmeta = PDSchlagStock.getItemMeta();
				PDSchlagStockmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Schlagstock));
				PDSchlagStockmeta.addEnchant(Enchantment.KNOCKBACK, 2, true);
				PDSchlagStock.setItemMeta(PDSchlagStockmeta);
				
				
				String Helmet = Main.plugin.getConfig().getString("Config.helmname");
				ItemStack Helm = new ItemStack(Material.LEATHER_HELMET);
				LeatherArmorMeta Helmmeta = (LeatherArmorMeta)Helm.getItemMeta();
				Helmmeta.setColor(Color.AQUA);
				Helmmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Helmet));
				// Passing true lifts the level cap, so levels above the normal maximum, such as
				// Projectile Protection 5, are applied.
				Helmmeta.addEnchant(Enchantment.PROTECTION_PROJECTILE, 5, true);
				Helmmeta.setUnbreakable(true);
				Helm.setItemMeta(Helmmeta);
			
				String Brustpanzer = Main.plugin.getConfig().getString("Config.chestplatename");
				ItemStack Chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				LeatherArmorMeta Chestplatemeta = (LeatherArmorMeta)Chestplate.getItemMeta();
				Chestplatemeta.setColor(Color.AQUA);
				Chestplatemeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
				Chestplatemeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 5, true);
				Chestplatemeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Brustpanzer));
				Chestplatemeta.setUnbreakable(true);
				Chestplate.setItemMeta(Chestplatemeta);
				
				String Leggins = Main.plugin.getConfig().getString("Config.legginsname");
				ItemStack Hose = new ItemStack(Material.LEATHER_LEGGINGS);
				LeatherArmorMeta Hosenmeta = (LeatherArmorMeta)Hose.getItemMeta();
				Hosenmeta.setColor(Color.AQUA);
				Hosenmeta.addEnchant(Enchantment.PROTECTION_FIRE, 5, true);
				Hosenmeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 3, true);
				Hosenmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				Hosenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Leggins));
				Hosenmeta.setUnbreakable(true);
				Hose.setItemMeta(Hosenmeta);
				
				String Boots = Main.plugin.getConfig().getString("Config.bootsname");
				ItemStack Schuhe = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta Schuhemeta = (LeatherArmorMeta)Schuhe.getItemMeta();
				Schuhemeta.setColor(Color.AQUA);
				Schuhemeta.addEnchant(Enchantment.PROTECTION_FALL, 5, true);
				Schuhemeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Boots));
				Schuhemeta.setUnbreakable(true);
				Schuhe.setItemMeta(Schuhemeta);
				
				
				String Schlüssel = Main.plugin.getConfig().getString("Config.keyitemname");
				ItemStack Schluessel = new ItemStack(Material.TRIPWIRE_HOOK);
				ItemMeta Schluesselmeta = Schluessel.getItemMeta();
				Schluesselmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Schlüssel));
				Schluesselmeta.addEnchant(Enchantment.DURABILITY, 1, true);
				Schluessel.setItemMeta(Schluesselmeta);
				
				
				// Slots 0 to 6 hold the seven issued items, whose seven names Click clears when
				// the player quits.
				inv.setItem(0,Helm);
				inv.setItem(1,Chestplate);
				inv.setItem(2,Hose);
				inv.setItem(3,Schuhe);
				inv.setItem(4,Schluessel);
				
				inv.setItem(5,PDHandschellen);
				inv.setItem(6,PDSchlagStock);
		
				String Joinmsg = Main.plugin.getConfig().getString("Config.JoinMsg");
				p.openInventory(inv);
				e.setCancelled(true);
				// The player is listed as soon as the menu opens, whether or not any item is
				// taken, so the next click on the chest offers the quit menu.
				PD.add(p.getName());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Joinmsg));
			}
		}
	}
	}catch(Exception e1) {
	}
	}
}
