// Stand-in for a Minecraft server, not a real one: it loads the plug-in, hands events to its listeners
// and commands to its executors, and prints what an exception thrown there says, as a server logs it.
package standin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
	public static StandInServer current;
	public final Map<String, StandInPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	public final ConsoleCommandSender console = message -> System.out.println("[console] " + message);
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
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
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		run(() -> command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)));
		return true;
	}

	private static void run(Callable<?> call) {
		try {
			call.call();
		} catch (Exception e) {
			System.out.println("[exception] " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
	}
}
