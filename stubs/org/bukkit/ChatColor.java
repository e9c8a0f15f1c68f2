// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	YELLOW, GREEN, RED, AQUA;

	public String toString() {
		return "";
	}
}
