package com.l299l.betterevent.title;

import com.l299l.betterevent.Main;
import com.l299l.betterevent.config.FilesManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Sends the event's titles to every online player. The texts come from the language file.
 */
public class TitleManager {

	private Main plugin;
	private FilesManager filesManager;

	public TitleManager(Main plugin, FilesManager filesManager){
		this.plugin = plugin;
		this.filesManager = filesManager;
	}

	public void sendTitleOnStart(){
		sendToAll("TitleOnStart", "SubtitleOnStart", "");
	}

	public void sendTitleOnEnd(){
		sendToAll("TitleOnEnd", "SubtitleOnEnd", "");
	}

	public void sendOnWinner(String winnerName){
		sendToAll("TitleOnWinner", "SubtitleOnWinner", winnerName);
	}

	// The title is followed by winnerName, which is empty but for the winner's title.
	private void sendToAll(String titleKey, String subtitleKey, String winnerName){
		// The winner's name is added after the colour codes are translated, so a '&' in a player
		// name stays as typed.
		String title = ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString(titleKey)) + winnerName;
		String subtitle = ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString(subtitleKey));
		for(Player player : plugin.getServer().getOnlinePlayers()){
			// Bukkit counts these in ticks at 20 a second: half a second to fade in, 3.5 seconds
			// on screen, and one second to fade out.
			player.sendTitle(title, subtitle, 10, 70, 20);
		}
	}
}
