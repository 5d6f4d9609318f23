// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {
	void setColor(Color color);
}
