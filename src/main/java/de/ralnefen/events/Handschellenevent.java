/*
 * Reacts to one player hitting another. If the attacker has the police permission or is an
 * operator, the display name of the held item picks the action: the handcuffs add the target's
 * name to the shared festnahme list, the key removes it, and the nightstick may stun the target by
 * chance. Freezevent blocks movement for listed names, and the jail command requires the target's
 * name to be listed. Messages come from config, with [TARGETPLAYER] and [PLAYER] replaced by the
 * target's and the attacker's names.
 */
package de.ralnefen.events;

import de.ralnefen.main.Main;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Handschellenevent implements Listener{

	/**
	 * Shared list of cuffed names, compared as exact strings; the cuff branch checks before
	 * adding, and both the key branch and the jail command remove entries.
	 */
	public static ArrayList<String> festnahme = new ArrayList<String>();
	
	@EventHandler
	public void onFestnahme(EntityDamageByEntityEvent e) {
		try {
			// The casts throw when the damager or the victim is not a player, such as an arrow or
			// a mob; the outer catch then drops the event, so only direct player-on-player hits
			// act.
			Player p = (Player) e.getDamager();
			Player t = (Player) e.getEntity();
			
			if (!p.hasPermission("Chill.Police") && !p.isOp()) {
				return;
			}
			
			String Cuffeditemname = Main.plugin.getConfig().getString("Config.Handcuffsname");
			String Keyitemname = Main.plugin.getConfig().getString("Config.keyitemname");
			String Schlagstockitemname = Main.plugin.getConfig().getString("Config.nightstickname");
			
			// The damage event is never cancelled, so the hit still deals its damage on every
			// branch.
			if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Cuffeditemname))) {
					if (festnahme.contains(t.getName())) {
						String alrdycuffedmsg = Main.plugin.getConfig().getString("Config.alreadycuffed");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', alrdycuffedmsg));
						
					}else {
						festnahme.add(t.getName());
						String pcuffdedmsg = Main.plugin.getConfig().getString("Config.copcuffedmsg");
						String tcuffdedmsg = Main.plugin.getConfig().getString("Config.targetcuffedmsg");
						
						// Example: with copcuffedmsg "&a[PLAYER] cuffed [TARGETPLAYER]", attacker
						// A and target B give "&aA cuffed B" before colour translation.
						pcuffdedmsg = pcuffdedmsg.replace("[TARGETPLAYER]", t.getName());
						pcuffdedmsg = pcuffdedmsg.replace("[PLAYER]", p.getName());

						tcuffdedmsg = tcuffdedmsg.replace("[TARGETPLAYER]", t.getName());
						tcuffdedmsg = tcuffdedmsg.replace("[PLAYER]", p.getName());
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',pcuffdedmsg));
						t.sendMessage(ChatColor.translateAlternateColorCodes('&',tcuffdedmsg));
						
						}
			}
			else{
					if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Keyitemname))) {
							if (festnahme.contains(t.getName())) {
									String cunCuffdedMsg = Main.plugin.getConfig().getString("Config.copuncuffedmsg");
									String tunCuffdedMsg = Main.plugin.getConfig().getString("Config.targetuncuffedmsg");
									String Name = p.getName();
									String Target = t.getName();
									cunCuffdedMsg = cunCuffdedMsg.replace("[TARGETPLAYER]", Target);
									cunCuffdedMsg = cunCuffdedMsg.replace("[PLAYER]", Name);
									tunCuffdedMsg = tunCuffdedMsg.replace("[TARGETPLAYER]", Target);
									tunCuffdedMsg = tunCuffdedMsg.replace("[PLAYER]", Name);
									
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', cunCuffdedMsg));
									t.sendMessage(ChatColor.translateAlternateColorCodes('&', tunCuffdedMsg));
									festnahme.remove(t.getName());
								}
							else {
								String NoCuffdedMsg = Main.plugin.getConfig().getString("Config.NoCuffedMsg");
								NoCuffdedMsg = NoCuffdedMsg.replace("[TARGETPLAYER]", t.getName());
								NoCuffdedMsg = NoCuffdedMsg.replace("[PLAYER]", p.getName());
								
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoCuffdedMsg));
							}
						}
							else{
					            if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Schlagstockitemname)) ){
					            	Random r = new Random();
					            	// nextInt(100) yields 0 to 99, so kochance acts as a
					            	// percentage: with 30, the values 0 to 29 knock out, a 30 in
					            	// 100 chance; 0 never triggers, and 100 or more always does.
					            	int knockout = r.nextInt(100);
					            	int fullknockout = Main.plugin.getConfig().getInt("Config.kochance");
					            	if (knockout < fullknockout) {
						            	// Durations are in ticks: 25*25 is 625 ticks, about 31
						            	// seconds at 20 ticks per second; regeneration lasts 42
						            	// ticks, about 2 seconds. Amplifier 2 means level III.
						            	t.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 25*25, 2));
						            	t.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 25*25, 2));
						            	t.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1*42, 1));
					            	}
					            }
							}
			}
		}catch(Exception e1) {
			
		}
		}
}
