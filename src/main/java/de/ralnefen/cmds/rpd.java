/*
 * Takes the sender off duty by removing their name from LoginPD.PD, then confirms in German when
 * Jailcmd.lg equals "Ger", ignoring case, else in English.
 */
package de.ralnefen.cmds;

import de.ralnefen.events.LoginPD;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class rpd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		//CMD
		//	/rpd
		Player p = (Player) s;
		LoginPD.PD.remove(p.getName());
		if (Jailcmd.lg.equalsIgnoreCase("Ger")) {
			p.sendMessage("§aDu bist nicht mehr im Dienst");
		}else {
			p.sendMessage("§aYou are no longer on duty");
		}
		return true;
	}
}
