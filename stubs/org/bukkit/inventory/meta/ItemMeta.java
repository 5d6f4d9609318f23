// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);

	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

	void setUnbreakable(boolean unbreakable);
}
