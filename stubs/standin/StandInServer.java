// Stand-in for a Minecraft server, not a real one: it loads the plug-in, hands it events and commands,
// and plays what players do, a line of standard input each, printing what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
	public static StandInServer current;
	public final Map<String, StandInPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	public final ConsoleCommandSender console = message -> System.out.println("[console] " + message);
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private JavaPlugin plugin;

	// Reads plugin.yml, creates its main class with the data folder given (or plugins/<name>/) and enables it.
	@SuppressWarnings("unchecked")
	public static StandInServer load(File dataFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		current = new StandInServer();
		current.plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).newInstance();
		current.plugin.init(dataFolder != null ? dataFolder : new File("plugins", (String) description.get("name")),
				((Map<String, Object>) description.get("commands")).keySet());
		current.plugin.onEnable();
		return current;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}

	@Override
	public void callEvent(Event event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event))
				run(() -> method.invoke(listener, event));
		});
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Lookup is exact and case-sensitive, with no aliases; Bukkit lowercases the label first
		// and also tries aliases.
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		run(() -> {
			// A declared usage is ignored: false always sends a slash and the label, which Bukkit
			// sends only when plugin.yml declares no usage.
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
				sender.sendMessage("/" + words[0]);
			return null;
		});
		return true;
	}

	private static void run(Callable<?> call) {
		try {
			call.call();
		} catch (Exception e) {
			// An exception is only printed; Bukkit also tells a command's sender that an internal
			// error occurred.
			System.out.println("[exception] " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = load(null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			server.handle(line);
		}
	}

	// Plays one line, and returns the event that it fired, or null.
	public Event handle(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].equals("join")) {
				World world = worlds.computeIfAbsent(w[2], name -> new World() {
					@Override
					public String toString() {
						return name;
					}
				});
				StandInPlayer p = new StandInPlayer(w[1], at(world, w, 3));
				if (w.length > 6 && w[6].equals("op"))
					p.op = true;
				else if (w.length > 6)
					p.permissions.add(w[6]);
				players.put(w[1], p);
				p.say("joins at " + p.location);
				return null;
			}
			StandInPlayer p = Objects.requireNonNull(players.get(w[0]));
			StandInInventory inventory = p.inventory;
			if (w[1].startsWith("/")) {
				Bukkit.dispatchCommand(p, line.substring(line.indexOf('/') + 1).trim());
				return null;
			}
			switch (w[1]) {
			case "rightclick":
				Material type = Material.valueOf(w[2]);
				Location block = at(p.getWorld(), w, 3);
				return fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block() {
					@Override
					public Material getType() {
						return type;
					}

					@Override
					public int getX() {
						return (int) block.getX();
					}

					@Override
					public int getY() {
						return (int) block.getY();
					}

					@Override
					public int getZ() {
						return (int) block.getZ();
					}
				}));
			case "click":
				StandInInventory top = Objects.requireNonNull(p.open);
				int slot = Integer.parseInt(w[2]);
				ItemStack item = top.getItem(slot);
				Event click = fire(new InventoryClickEvent(p, top, slot));
				int free = 0;
				while (free < 36 && inventory.getItem(free) != null)
					free++;
				// A real uncancelled click puts the item on the cursor; here it goes straight to
				// the first empty slot from 0 to 35, or stays put when all of them are full.
				if (!click.isCancelled() && item != null && free < 36) {
					top.clear(slot);
					inventory.setItem(free, item);
					p.say("takes " + StandInInventory.describe(item) + " into slot " + free);
				}
				return click;
			case "hold":
				p.held = Integer.parseInt(w[2]);
				p.say("holds " + StandInInventory.describe(p.getItemInHand()));
				return null;
			case "wear":
				int from = Integer.parseInt(w[2]);
				String name = inventory.getItem(from).getType().name();
				int armour = 36 + Arrays.asList("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(name.substring(name.indexOf('_') + 1));
				if (armour < 36)
					break;
				ItemStack worn = inventory.getItem(armour);
				inventory.setItem(armour, inventory.getItem(from));
				inventory.setItem(from, worn);
				p.say("wears " + StandInInventory.describe(inventory.getItem(armour)));
				return null;
			case "hit":
				// Fires at any distance and across worlds, unlike real combat.
				return fire(new EntityDamageByEntityEvent(p, Objects.requireNonNull(players.get(w[2]))));
			case "move":
				Location to = at(p.getWorld(), w, 2);
				Event move = fire(new PlayerMoveEvent(p));
				if (move.isCancelled())
					p.say("does not move: the move was cancelled");
				else
					p.say("moves to " + (p.location = to));
				return move;
			case "place":
				ItemStack hand = Objects.requireNonNull(p.getItemInHand());
				// Fires for any held item, even one Minecraft cannot place, such as a stick.
				Event place = fire(new BlockPlaceEvent(p));
				if (place.isCancelled())
					p.say("does not place " + StandInInventory.describe(hand) + ": the placing was cancelled");
				else {
					inventory.clear(p.held);
					p.say("places " + StandInInventory.describe(hand));
				}
				return place;
			case "inv":
				p.say("carries " + inventory);
				return null;
			}
		} catch (RuntimeException e) {
		}
		System.out.println("usage: join NAME WORLD X Y Z [op | PERMISSION] | NAME /COMMAND ARGS | NAME rightclick MATERIAL X Y Z"
				+ " | NAME click SLOT | NAME hold SLOT | NAME wear SLOT | NAME hit OTHER | NAME move X Y Z | NAME place | NAME inv");
		return null;
	}

	private static Location at(World world, String[] w, int from) {
		return new Location(world, Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
	}

	private <E extends Event> E fire(E event) {
		callEvent(event);
		return event;
	}
}
