// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum Material {
	CHEST, GREEN_WOOL, RED_WOOL, STRING, STICK, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, TRIPWIRE_HOOK
}
