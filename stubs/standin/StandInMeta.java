// Stand-in for a Minecraft server, not a real one: part of the host that loads the plug-in.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class StandInMeta implements LeatherArmorMeta {
	private final Map<Enchantment, Integer> enchants = new HashMap<>();
	private String displayName = "";
	private boolean unbreakable;
	private Color color;

	public StandInMeta copy() {
		StandInMeta copy = new StandInMeta();
		copy.enchants.putAll(enchants);
		copy.displayName = displayName;
		copy.unbreakable = unbreakable;
		copy.color = color;
		return copy;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Ignores the flag and returns true; Bukkit's rejects levels that are too high unless the
		// flag is set.
		enchants.put(enchantment, level);
		return true;
	}

	@Override
	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	@Override
	public void setColor(Color color) {
		this.color = color;
	}
}
