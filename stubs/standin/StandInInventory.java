// Stand-in for a Minecraft server, not a real one: part of the host that loads the plug-in.
package standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// A created inventory, or with 41 slots a player's: 0-35 carried, 36-39 boots, leggings, chestplate, helmet.
public class StandInInventory implements PlayerInventory {
	public final String title;
	private final ItemStack[] items;

	public StandInInventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public void clear(int index) {
		items[index] = null;
	}

	@Override
	public ItemStack getHelmet() {
		return items[39];
	}

	@Override
	public ItemStack getChestplate() {
		return items[38];
	}

	@Override
	public ItemStack getLeggings() {
		return items[37];
	}

	@Override
	public ItemStack getBoots() {
		return items[36];
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		items[39] = helmet;
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		items[38] = chestplate;
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		items[37] = leggings;
	}

	@Override
	public void setBoots(ItemStack boots) {
		items[36] = boots;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				text.append(", ").append(i).append(' ').append(describe(items[i]));
		return text.length() == 0 ? "empty" : text.substring(2);
	}

	static String describe(ItemStack item) {
		return item == null ? "nothing" : item.getType() + " \"" + item.getItemMeta().getDisplayName() + "\"";
	}
}
