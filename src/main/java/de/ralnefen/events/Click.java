/*
 * Acts on inventory clicks by the clicked item's display name: the configured yes item ends a
 * player's duty, and the no item only closes the view. On yes, the player is dropped from
 * LoginPD's on-duty list and gets the quit message. Every inventory slot and worn armour piece
 * whose name matches an issued gear name is then cleared. Names are compared ignoring case after
 * '&' colour codes are translated, so matching relies on the same config strings LoginPD used to
 * name the items. The check runs for clicks in any inventory, and any exception, such as a click
 * on an empty slot, ends the handler silently.
 */
package de.ralnefen.events;

import de.ralnefen.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class Click implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		try {
			String yesstring = Main.plugin.getConfig().getString("Config.yesitem");
			String nostring = Main.plugin.getConfig().getString("Config.noitem");
			String Quitstring = Main.plugin.getConfig().getString("Config.QuitMsg");
			String Handschellen = Main.plugin.getConfig().getString("Config.Handcuffsname");
			String Schlagstock = Main.plugin.getConfig().getString("Config.nightstickname");
			String Helmet = Main.plugin.getConfig().getString("Config.helmname");
			String Brustpanzer = Main.plugin.getConfig().getString("Config.chestplatename");
			String Leggins = Main.plugin.getConfig().getString("Config.legginsname");
			String Boots = Main.plugin.getConfig().getString("Config.bootsname");
			String Schlüssel = Main.plugin.getConfig().getString("Config.keyitemname");
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',yesstring))){
				e.setCancelled(true);
				LoginPD.PD.remove(p.getName());
				int max = p.getInventory().getSize();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Quitstring));
				// Worn pieces are captured here and checked separately after the slot sweep, each
				// only against its own configured name.
				ItemStack Helm =p.getInventory().getHelmet() ;
				ItemStack Chestplat = p.getInventory().getChestplate();
				ItemStack Hose = p.getInventory().getLeggings();
				ItemStack Schuhe = p.getInventory().getBoots();
				for (int i= 0;  i<max; i++)
				{
				// An empty slot gives null, which throws on hasItemMeta; the per-slot catch skips
				// that slot and the sweep goes on.
				try {
					ItemStack item=p.getInventory().getItem(i);
					if(item.hasItemMeta() && item != null){
						String displayName = item.getItemMeta().getDisplayName();
						if (displayName.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Handschellen))
								|| displayName.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Schlagstock))
								|| displayName.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Helmet))
								|| displayName.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Brustpanzer))
								|| displayName.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Leggins))
								|| displayName.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Boots))
								|| displayName.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Schlüssel))) {
							// Any of the seven gear names matches, so a renamed ordinary item
							// carrying one of these names is removed too.
							p.getInventory().clear(i);
						}
					}
				}
				catch (Exception e1) {
				}
				}
				// Unlike the silent per-slot catch, a failure while clearing armour is reported to
				// the console.
				try {
					if (Helm != null && Helm.hasItemMeta()) {
						if ((Helm.getItemMeta().getDisplayName()).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Helmet))) {
							p.getInventory().setHelmet(null);
						}
					}
					if (Chestplat != null && Chestplat.hasItemMeta()) {
						if (Chestplat.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Brustpanzer))) {
							p.getInventory().setChestplate(null);
						}
					}
					if (Hose != null && Hose.hasItemMeta()) {
						if ((Hose.getItemMeta().getDisplayName()).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Leggins))) {
							p.getInventory().setLeggings(null);
						}
					}
					if (Schuhe != null && Schuhe.hasItemMeta()) {
						if ((Schuhe.getItemMeta().getDisplayName()).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Boots))) {
							p.getInventory().setBoots(null);
						}
					}
				}
				catch (Exception e3) {
					Bukkit.getConsoleSender().sendMessage("[ERROR]" + e3);
				}
				// The view closes after clearing, whether or not any item matched.
				p.closeInventory();
			}else
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', nostring))){
				p.closeInventory();
				e.setCancelled(true);
			}
			}catch (Exception e1) {
		}
	}
}
