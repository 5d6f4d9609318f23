// Stand-in for the Bukkit API, not the real one.
package org.bukkit.enchantments;

public abstract class Enchantment {
	public static final Enchantment DURABILITY = new Enchantment() {}, KNOCKBACK = new Enchantment() {},
			PROTECTION_PROJECTILE = new Enchantment() {}, PROTECTION_ENVIRONMENTAL = new Enchantment() {},
			PROTECTION_EXPLOSIONS = new Enchantment() {}, PROTECTION_FIRE = new Enchantment() {},
			PROTECTION_FALL = new Enchantment() {};
}
