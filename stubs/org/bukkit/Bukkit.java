// Stand-in for the Bukkit API.
package org.bukkit;

public class Bukkit {

	static Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static Server getPluginManager() {
		return server;
	}

	/**
	 * Prints to stdout, not players.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}
