/*
 * Bootstraps the plugin. onEnable first runs reloadAll to write and load config.yml and the two
 * language files. It then builds one Transporter for EventCommands, registers the Events listener,
 * and binds eight event commands to a single EventCommands instance and betterevent to
 * BetterEventCmd. The betterevent reload subcommand also runs reloadAll, so that path refreshes
 * the cached EnableWorldEdit flag as well.
 */
package com.l299l.betterevent;

import com.l299l.betterevent.commands.BetterEventCmd;
import com.l299l.betterevent.commands.EventCommands;
import com.l299l.betterevent.commands.Transporter;
import com.l299l.betterevent.config.FilesManager;
import com.l299l.betterevent.events.Events;
import com.l299l.betterevent.title.TitleManager;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private FilesManager filesManager = new FilesManager(this);
	/**
	 * Declared after filesManager because field initializers run in order and TitleManager
	 * receives it.
	 */
	private TitleManager titleManager = new TitleManager(this, filesManager);
	private Boolean enableWorldEdit;
	@Override
	public void onEnable(){

		// Runs before any executor or listener is registered, so configuration is loaded by the
		// time a command can arrive.
		reloadAll();

		Transporter transporter = new Transporter();


		EventCommands eventCommands = new EventCommands(this, filesManager, titleManager, transporter);

		BetterEventCmd betterEventCmd = new BetterEventCmd(this, filesManager);


		getServer().getPluginManager().registerEvents(new Events(this, eventCommands, filesManager, titleManager), this);


		getCommand("seteventlobby").setExecutor(eventCommands);
		getCommand("seteventgame").setExecutor(eventCommands);
		getCommand("startevent").setExecutor(eventCommands);
		getCommand("endevent").setExecutor(eventCommands);
		getCommand("joinevent").setExecutor(eventCommands);
		getCommand("slowo").setExecutor(eventCommands);
		getCommand("losuj").setExecutor(eventCommands);
		getCommand("setregion").setExecutor(eventCommands);
		getCommand("betterevent").setExecutor(betterEventCmd);

		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[BetterEvent]: BetterEvent is " + ChatColor.DARK_GREEN + "Enable");
	}

	@Override
	public void onDisable(){

		getServer().getConsoleSender().sendMessage(ChatColor.RED + "[BetterEvent]: BetterEvent is " + ChatColor.DARK_RED + "Disable");
	}

	public void reloadAll(){
		//Config
		saveDefaultConfig();
		filesManager.comments("config.yml", "conf");
		// Rereads config.yml from disk after the two calls above, so the in-memory copy reflects
		// what they left in the file.
		reloadConfig();

		//pl_PL.yml
		filesManager.reloadplPL();
		filesManager.saveplPL();
		filesManager.comments("pl_PL.yml", "pl_PL");
		filesManager.reloadplPL();

		//en.yml
		filesManager.reloadEn();
		filesManager.saveEn();
		filesManager.comments("en.yml", "en");
		filesManager.reloadEn();

		//Rest
		enableWorldEdit = getConfig().getBoolean("EnableWorldEdit");

	}

	/**
	 * Null until reloadAll has run once; after that it is false when EnableWorldEdit is absent,
	 * because getBoolean returns false by default.
	 */
	public Boolean getEnableWorldEdit(){
		return enableWorldEdit;
	}
}
