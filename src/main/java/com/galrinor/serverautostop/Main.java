/*
 * Shuts the server down when the last player quits, but only while the shared _onPlugin flag is
 * true. onEnable stores the singleton and registers this class as its own listener. onCommand
 * switches the flag, reloads the server or disables the plugin. The quit handler reads the flag to
 * decide whether to broadcast the remaining count and stop.
 */
package com.galrinor.serverautostop;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Set in onEnable, so it is null until the plugin is enabled.
	 */
	public static Main instance;
	
	public static Main instance() {
		return instance;
	}
	
	// Whether the automatic shutdown is enabled.
	public boolean _onPlugin = true;
	
	// Event 
	
	@Override
	public void onEnable() {
		
		instance = this;
		// Without this registration the quit handler never runs and no shutdown can happen.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	@Override
	public void onDisable() {
		
	}
	
	// This run if player typed command on console or game chat.
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("sason")) {
			
			_onPlugin = true;
			
			sender.sendMessage(ChatColor.YELLOW + "ServerAutoStop" + ChatColor.GREEN + " On");
			return true;
			
		}else if(cmd.getName().equalsIgnoreCase("sasoff")) {
			_onPlugin = false;
			
			sender.sendMessage(ChatColor.YELLOW + "ServerAutoStop" + ChatColor.RED + " Off");
			return true;
		}else if(cmd.getName().equalsIgnoreCase("sasreload")) {
			
			getServer().reload();
			sender.sendMessage(ChatColor.YELLOW + "ServerAutoStop" + ChatColor.AQUA + " reload");
			return true;
		}else if(cmd.getName().equalsIgnoreCase("sasunload")) {
			
			Bukkit.getPluginManager().disablePlugin(this);
			sender.sendMessage(ChatColor.YELLOW + "ServerAutoStop" + ChatColor.AQUA + " unload");
			return true;
		}
		
		
		// Returning false for any unmatched command lets Bukkit show that command's usage text.
		return false;
		
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		
	}
	
	// If player left from server , run that.
	@EventHandler
	public void onPlayerLeft(PlayerQuitEvent event) {
		
		// The quitting player still counts as online during the quit event, hence the minus one;
		// two online when one leaves gives 1.
		int PlayersOnline = this.getServer().getOnlinePlayers().size() - 1;
		
		if(_onPlugin) {
			Bukkit.broadcastMessage(ChatColor.YELLOW + "To server shutdown need left - " + PlayersOnline);
		}
		
		// The shutdown fires once no player remains, and only while the flag is on.
		if (PlayersOnline < 1) {
			
			if(_onPlugin) {
				this.getServer().shutdown();
			}
			
		}
		
		
	}
	
}
