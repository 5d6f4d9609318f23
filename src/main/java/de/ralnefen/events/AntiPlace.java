/*
 * Cancels block placement when the placer's held item has the configured handcuffs or key display
 * name, compared ignoring case after '&' colour codes are translated, so these items act only as
 * tools and are never set down as blocks.
 */
package de.ralnefen.events;

import de.ralnefen.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class AntiPlace implements Listener{

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		String HS = Main.plugin.getConfig().getString("Config.Handcuffsname");
		String SL = Main.plugin.getConfig().getString("Config.keyitemname");
		
		if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', HS))) {
			e.setCancelled(true);
		}else
			if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', SL))) {
				e.setCancelled(true);
			}
	}
}
