// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public final class Color {
	public static final Color AQUA = new Color();
}
