/*
 * Handles the betterevent command for players only. No argument or help prints a fixed command
 * list, reload calls back into Main.reloadAll, and info prints a fixed about text. Any other first
 * argument falls back to the help list. Each named branch checks its permission first and answers
 * with the NoPermissions message from the message configuration when the permission is missing;
 * info reuses the help permission.
 */
package com.l299l.betterevent.commands;

import com.l299l.betterevent.Main;
import com.l299l.betterevent.config.FilesManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BetterEventCmd implements CommandExecutor {

	private Main plugin;
	private FilesManager filesManager;

	public BetterEventCmd(Main plugin, FilesManager filesManager){
		this.plugin = plugin;
		this.filesManager = filesManager;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

		// Console and command blocks get the OnlyPlayer message, since every branch below sends
		// its output to a Player.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("OnlyPlayer")));
			return true;
		}
		Player player = (Player) sender;

		// Main binds this executor only to betterevent, and getName gives the registered name even
		// when an alias is typed.
		if (cmd.getName().equalsIgnoreCase("betterevent")) {
			// The length is tested first, so args[0] is never read from an empty array.
			if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
				if (!sender.hasPermission("betterevent.help")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
					return true;
				}
				sendHelp(player);
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (!sender.hasPermission("betterevent.reload")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
					return true;
				}
				player.sendMessage(ChatColor.AQUA + "[BetterEvent] " + ChatColor.BOLD + ChatColor.GRAY + "> " + ChatColor.RED + "Reloading config!");
				// Runs the same reload sequence as plugin startup, so later message lookups and
				// the WorldEdit flag see the new file contents.
				plugin.reloadAll();
				player.sendMessage(ChatColor.AQUA + "[BetterEvent] " + ChatColor.BOLD + ChatColor.GRAY + "> " + ChatColor.GREEN + "Reloading complete!");

			}  else if (args[0].equalsIgnoreCase("info")) {
				if (!sender.hasPermission("betterevent.help")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
					return true;
				}
				player.sendMessage(ChatColor.AQUA + "____BetterEvent____");
				player.sendMessage(ChatColor.WHITE + "Thank you for using our BetterEvent plugin.\n Better Event is the best plugin for events on your MegaDrop server, Survival etc.\n For list of commands use /help.");
				player.sendMessage("\n");
				player.sendMessage(ChatColor.LIGHT_PURPLE + "Authors:");
				player.sendMessage(ChatColor.DARK_PURPLE + " - eventdev - programing and translation");
				player.sendMessage("\n");
				player.sendMessage(ChatColor.GRAY + "BetterEvent \u00a92020");
				player.sendMessage(ChatColor.AQUA + "___________________");


			}else{
				// An unknown subcommand, for example "foo", gets the help list instead of an error
				// message.
				sendHelp(player);
			}

		}

		// Returning true on every path stops Bukkit from printing the command's usage text.
		return true;

	}

	/**
	 * The lines are fixed strings and depend neither on the sender's permissions nor on the
	 * language files.
	 */
	private void sendHelp(Player player){
		player.sendMessage(ChatColor.AQUA + "____BetterEvent____");
		player.sendMessage(ChatColor.GREEN + "/seteventlobby or /ustawlobby");
		player.sendMessage(ChatColor.GREEN + "seteventgame or /ustawgre");
		player.sendMessage(ChatColor.GREEN + "/startevent");
		player.sendMessage(ChatColor.GREEN + "/endevent");
		player.sendMessage(ChatColor.GREEN + "/joinevent");
		player.sendMessage(ChatColor.GREEN + "/losuj or /draw");
		player.sendMessage(ChatColor.GREEN + "/slowo or /world");
		player.sendMessage(ChatColor.GREEN + "/betterevent info");
		player.sendMessage(ChatColor.GREEN + "/betterevent help");
		player.sendMessage(ChatColor.GREEN + "/betterevent reload");
		player.sendMessage(ChatColor.AQUA + "___________________");
	}
}
