// Stand-in for a Minecraft server, not a real one: part of the host that loads the plug-in.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class StandInPlayer implements Player {
	public final List<String> messages = new ArrayList<>();
	public final List<PotionEffect> effects = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	public final StandInInventory inventory = new StandInInventory(41, null);
	private final String name;
	public Location location;
	public boolean op;
	public int held;
	public StandInInventory open;

	public StandInPlayer(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	void say(String what) {
		System.out.println("[" + name + "] " + what);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		say("is sent: " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		// No teleport event fires and the teleport always succeeds, unlike Bukkit.
		location = to;
		say("is teleported to " + to);
		return true;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Op grants nothing here; Bukkit gives ops the permissions that default to op, undefined
		// ones included.
		return permissions.contains(permission);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public ItemStack getItemInHand() {
		// Any slot can be held here, not only hotbar slots 0-8.
		return inventory.getItem(held);
	}

	@Override
	public StandInInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		open = (StandInInventory) inventory;
		say("opens \"" + open.title + "\": " + open);
		return new InventoryView() {};
	}

	@Override
	public void closeInventory() {
		open = null;
		say("closes the inventory");
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		say("gets the potion effect " + effect);
		return true;
	}
}
