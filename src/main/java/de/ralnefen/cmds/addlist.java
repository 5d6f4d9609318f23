/*
 * Command that adds the sender's own name to Handschellenevent's cuffed list, but only when that
 * name matches one fixed name, ignoring case; any other sender gets no reply.
 */
package de.ralnefen.cmds;

import de.ralnefen.events.Handschellenevent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class addlist implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		Player p = (Player) s;
		if (p.getName().equalsIgnoreCase("AdminUser")) {
			Handschellenevent.festnahme.add(p.getName());
			p.sendMessage("List add");
		}
		
		
		return true;
	}
	
}
