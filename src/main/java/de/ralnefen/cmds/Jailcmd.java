/*
 * Handles the jail command. The sender names a target player. If both are in the same world and
 * the target is within the configured distance on both the X and Z axes, a target whose name is in
 * Handschellenevent's cuffed list is removed from it, messaged and teleported to the configured
 * jail point. Failure messages are in German or English, chosen by the language setting.
 */
package de.ralnefen.cmds;

import de.ralnefen.events.Handschellenevent;
import de.ralnefen.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Jailcmd implements CommandExecutor{
	/**
	 * Read once when the class loads, so a later change to the language setting in the config does
	 * not reach this field.
	 */
	public static String lg = Main.plugin.getConfig().getString("Config.Language");
	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		//CMD
		//	/jail [SPIELER]
		Player p = (Player) s;
		// Returning false for a missing or offline target lets Bukkit show the command's usage
		// text.
		Player t = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
		if (t == null)
			return false;
		double px = p.getLocation().getX();
		double pz = p.getLocation().getZ();
		double tx = t.getLocation().getX();
		double tz = t.getLocation().getZ();
		World pw = p.getWorld();
		World tw = t.getWorld();
		if (pw == tw) {
			int distanz = Main.plugin.getConfig().getInt("Config.distanc");
			int x = Main.plugin.getConfig().getInt("Config.jailx");
			int y = Main.plugin.getConfig().getInt("Config.jaily");
			int z = Main.plugin.getConfig().getInt("Config.jailz");
			
			// Distance is checked per axis, which gives a square around the sender rather than a
			// circle: with distanz 5, offsets of 4 on X and 4 on Z pass, although the
			// straight-line gap is about 5.66.
			double xerg = px-tx;
			double zerg = pz-tz;
			if (xerg < 0)
				xerg = -xerg;
			if (zerg < 0)
				zerg = -zerg;
					
			if (xerg <= distanz && zerg <= distanz){
				// Removing the name also ends the movement block that Freezevent applies to listed
				// players.
				if (Handschellenevent.festnahme.contains(t.getName())) {
					// VORGANG
					Handschellenevent.festnahme.remove(t.getName());
					
					// The jail point uses the sender's world, which at this point is also the
					// target's world.
					Location jail = new Location(p.getWorld(),x,y,z);
					
					String Jailmsg = Main.plugin.getConfig().getString("Config.jailmsg");
					t.sendMessage(ChatColor.translateAlternateColorCodes('&', Jailmsg));
					t.teleport(jail);
				}
				else
					if (lg.equalsIgnoreCase("Ger")) {
					p.sendMessage("§cDer Spieler ist nicht gefesselt!");
					}else {
						p.sendMessage("§cThe player is not cuffed!");
					}
			}
			else
				if (lg.equalsIgnoreCase("Ger")) {
					p.sendMessage("§cDu bist zu weit entfernt");
				}else {
					p.sendMessage("§cYou are too far away ");
				}
		}
		else
			if (lg.equalsIgnoreCase("Ger")) {
				p.sendMessage("§cDu musst in der selben Welt sein");
			}else {
				p.sendMessage("§cYou are not in the same world");
			}
		return true;
	}
}
