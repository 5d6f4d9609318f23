/*
 * Cancels every move of a player whose name is in Handschellenevent's cuffed list, and explicitly
 * allows movement for all other players.
 */
package de.ralnefen.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Freezevent implements Listener {

	@EventHandler
	public void onFreez(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (Handschellenevent.festnahme.contains(p.getName())) 
			e.setCancelled(true);
		else
			e.setCancelled(false);
	}
}
