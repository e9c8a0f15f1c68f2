// Stand-in for a Bukkit server; console lines: join NAME, quit NAME, a plugin.yml command.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	Set<String> players = new HashSet<>();
	JavaPlugin plugin;
	Listener listener;
	boolean stopped;

	public static void main(String[] args) throws Exception {
		Bukkit.server.start();
	}

	void start() throws Exception {
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		while (!stopped && console.hasNextLine()) {
			String[] words = console.nextLine().split(" ");
			if (words[0].equals("join")) {
				players.add(words[1]);
			} else if (words[0].equals("quit") && players.contains(words[1])) {
				for (Method method : listener == null ? new Method[0] : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerQuitEvent.class) {
						method.invoke(listener, new PlayerQuitEvent());
					}
				}
				players.remove(words[1]);
			} else if (plugin != null && "".equals(yml.getProperty(words[0]))) {
				plugin.onCommand(System.out::println, () -> words[0], words[0], new String[0]);
			}
		}
	}

	/**
	 * Gives player names as strings, where Bukkit gives Player objects.
	 */
	public Set<String> getOnlinePlayers() {
		return players;
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit, which keeps every
	 * registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listener = null;
		this.plugin = null;
	}

	public void reload() {
		plugin.onDisable();
		plugin.onEnable();
	}

	public void shutdown() {
		System.out.println("Server stopped");
		stopped = true;
	}
}
