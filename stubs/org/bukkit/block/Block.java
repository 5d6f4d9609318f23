// Stand-in for the Bukkit API, not the real one.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();

	int getX();

	int getY();

	int getZ();
}
