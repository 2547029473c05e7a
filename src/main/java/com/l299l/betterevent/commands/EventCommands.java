/*
 * Runs the event and its guessing round. The lobby, game, start, end and join commands only record
 * an action string for the sender in the actions map and open the EventSelector inventory; nothing
 * in this class reads that map back, and getActions exposes it. losuj draws a random participant,
 * records them in the Transporter, keeps their inventory contents, teleports them to the EventGame
 * spot in creative mode and picks a word. slowo checks guesses against that word and, on a match,
 * restores the drawn player and sends them to EventLobby. setregion stores the sender's WorldEdit
 * session, whose selection is set to air after a correct guess.
 */
package com.l299l.betterevent.commands;

import com.l299l.betterevent.Main;
import com.l299l.betterevent.config.FilesManager;
import com.l299l.betterevent.gui.EventSelector;
import com.l299l.betterevent.title.TitleManager;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.world.block.BlockTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class EventCommands implements CommandExecutor {

	private Main plugin;
	private FilesManager filesManager;
	/**
	 * Changed only through setStartEvent; while it is false, joinevent is refused with EventIsOff.
	 */
	private Boolean startEvent = false;
	/**
	 * True from a successful losuj until a correct slowo guess; it blocks a second draw and gates
	 * slowo.
	 */
	private Boolean enableSlowo = false;
	private TitleManager titleManager;
	/**
	 * Participants: losuj draws from this list and slowo broadcasts to it. It is filled and
	 * emptied only through inEventAdd and clearInEvent.
	 */
	private ArrayList<Player> inEvent;
	private Random random = new Random();
	/**
	 * Word picked by losuj; slowo compares each guess against it, ignoring case.
	 */
	private String doZ;
	/**
	 * Array read from the drawn player's inventory before it is cleared, then put back after a
	 * correct guess.
	 */
	private ItemStack[] inventory;
	/**
	 * One pending action per player; a repeated command replaces the earlier entry, because
	 * HashMap.put overwrites.
	 */
	private HashMap<Player, String> actions;
	private EventSelector gui;
	/**
	 * The drawn player while a round runs; null before the first draw and after a correct guess.
	 */
	private Player who;
	private LocalSession session;
	private Transporter transporter;

	public EventCommands(Main plugin, FilesManager filesManager, TitleManager titleManager, Transporter transporter) {
		this.plugin = plugin;
		this.filesManager = filesManager;
		this.titleManager = titleManager;
		// Built once here and opened by each of the five selector commands.
		gui = new EventSelector(plugin, filesManager);
		actions = new HashMap<>();
		inEvent = new ArrayList<>();
		this.transporter = transporter;
	}

	public HashMap<Player, String> getActions(){
		return actions;
	}

	public void setStartEvent(boolean s){
		startEvent = s;
	}

	public void clearInEvent(){
		inEvent.clear();
	}

	public void inEventAdd(Player p){
		inEvent.add(p);
	}

	public List<Player> getInEvent(){
		return inEvent;
	}

	public Player getWho(){
		return who;
	}


	/**
	 * Looks WorldEdit up by plugin name on every call and returns null when it is absent or is not
	 * a WorldEditPlugin.
	 */
	public WorldEditPlugin getWorldEdit(){
		final Plugin p = Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
		if(p instanceof WorldEditPlugin)
			return (WorldEditPlugin) p;
		return null;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("OnlyPlayer")));
			return true;
		}
		Player player  = (Player) sender;


		// The checks below are separate ifs, but each compares against a different name, so at
		// most one branch runs.
		if (cmd.getName().equalsIgnoreCase("seteventlobby")) {
			if (!sender.hasPermission("betterevent.setevent")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
				return true;
			}
			// Recording the action string is the only state change; the selector opened next is
			// where the player picks the event.
			actions.put(player, "SetEventLobby");
			player.openInventory(gui.getInventory());
		}

		if (cmd.getName().equalsIgnoreCase("seteventgame")) {
			if (!sender.hasPermission("betterevent.setevent")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
				return true;
			}
			actions.put(player, "SetEventGame");
			player.openInventory(gui.getInventory());
		}

		if (cmd.getName().equalsIgnoreCase("startevent")) {
			if (!sender.hasPermission("betterevent.startevent")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
				return true;
			}
			actions.put(player, "Start");
			player.openInventory(gui.getInventory());
		}

		if(cmd.getName().equalsIgnoreCase("endevent")) {
			if (!sender.hasPermission("betterevent.startevent")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
				return true;
			}
			actions.put(player, "End");
			player.openInventory(gui.getInventory());
		}

		if (cmd.getName().equalsIgnoreCase("joinevent")) {
			if (!sender.hasPermission("betterevent.joinevent")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
				return true;
			}

			// startEvent changes only through setStartEvent, so joining waits until other code
			// calls it with true.
			if (!startEvent) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("EventIsOff")));
				return true;
			}

			actions.put(player, "Join");
			player.openInventory(gui.getInventory());
		}

		if (cmd.getName().equalsIgnoreCase("losuj")) {
			// The data file is checked before the permission; the EventGame location below is read
			// from it.
			if (!filesManager.getDataFile().exists()) {
				player.sendMessage(filesManager.getMessageConf().getString("DataFileNotExists"));
				return true;
			}
			if (!sender.hasPermission("betterevent.draw")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
				return true;
			}
			if (inEvent.isEmpty()) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NobodyInEvent")));
				return true;
			}
			// A round is still open while enableSlowo is true, so a new draw waits for a correct
			// guess.
			if (enableSlowo) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("WordNotGuessed")));
				return true;
			}
			//Wybor uzytkownika
			int wylosowany = random.nextInt(inEvent.size());
			// nextInt(size) returns 0 to size-1; with three participants it picks index 0, 1 or 2
			// with equal chance.
			Player select = inEvent.get(wylosowany);
			// The Transporter keeps the drawn player so slowo can find them again.
			transporter.setWylosowany(select);
			inventory = select.getInventory().getContents();
			who = select;
			//teleport
			filesManager.reloadData();
			// The world name is colour-translated before lookup; getWorld returns null when no
			// world has that name.
			final World w = Bukkit.getServer().getWorld(ChatColor.translateAlternateColorCodes('&', filesManager.getDataConf().getString("EventGame.world")));
			final double x = filesManager.getDataConf().getDouble("EventGame.x");
			// Half a block up: a stored y of 64.0 places the player at 64.5.
			final double y = filesManager.getDataConf().getDouble("EventGame.y") + 0.5;
			final double z = filesManager.getDataConf().getDouble("EventGame.z");
			final float pitch = (float) filesManager.getDataConf().getDouble("EventGame.pitch");
			final float yaw = (float) filesManager.getDataConf().getDouble("EventGame.yaw");
			final Location loc = new Location(w, x, y, z, yaw, pitch);
			filesManager.saveData();
			select.teleport(loc);

			//losowanie słowa
			List<String> wordlist = plugin.getConfig().getStringList("WorldsToBuild");
			// Reuses the index variable for the word list; nextInt needs a positive bound, so
			// WorldsToBuild must list at least one word.
			wylosowany = random.nextInt(wordlist.size());
			String slowo = wordlist.get(wylosowany);
			select.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("WhatMustBuild")) + ChatColor.BOLD + slowo);

			//Ustawinie gm'u i ekwipunku
			select.getInventory().clear();
			select.setGameMode(GameMode.CREATIVE);
			doZ = slowo;
			// From here on, losuj refuses further draws until a correct guess.
			enableSlowo = true;

			// Only participants with the admin or seeslowo permission see doZ here; the drawn
			// player already got it through WhatMustBuild.
			for (int i = 0; i < inEvent.size(); i++) {
				final Player have = inEvent.get(i);
				if (have.hasPermission("betterevent.admin") || have.hasPermission("betterevent.seeslowo")){
					have.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("AdminWorld")) + ChatColor.BOLD + doZ);
				}
			}
		}

		if (cmd.getName().equalsIgnoreCase("slowo")) {
			if (!sender.hasPermission("betterevent.slowo")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("NoPermissions")));
				return true;
			}

			if (!enableSlowo) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("EventIsOff")));
				return true;
			}

			// With no argument the usage line is printed; only args[0] is compared, so extra words
			// are ignored.
			if (args.length >= 1) {
				String odp = args[0];
				// Case-insensitive match: a guess of "house" matches a doZ of "House".
				if (odp.equalsIgnoreCase(doZ)) {
					// The drawn player comes from the Transporter rather than from who; losuj sets
					// both in the same call.
					final Player select = transporter.getWylosowany();

					for(int i = 0; i<inEvent.size(); i++) {
						final Player s = inEvent.get(i);
						// The named winner is the sender, who can be anyone holding
						// betterevent.slowo, not only a participant.
						s.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("Winner")) + ChatColor.BOLD + sender.getName());
					}

					titleManager.sendOnWinner(player.getName());

					// Clearing the flag ends the round, so losuj accepts a new draw afterwards.
					enableSlowo = false;
					select.setGameMode(GameMode.SURVIVAL);
					select.getInventory().clear();
					// The inventory is emptied and the array kept in losuj is restored; the game
					// mode becomes survival whatever it was before the round.
					select.getInventory().setContents(inventory);
					who = null;

					// Reads EventLobby from the data configuration as last loaded, with the same
					// half-block y offset as losuj.
					final World w = Bukkit.getServer().getWorld(ChatColor.translateAlternateColorCodes('&', filesManager.getDataConf().getString("EventLobby.world")));
					final double x = filesManager.getDataConf().getDouble("EventLobby.x");
					final double y = filesManager.getDataConf().getDouble("EventLobby.y") + 0.5;
					final double z = filesManager.getDataConf().getDouble("EventLobby.z");
					final float pitch = (float) filesManager.getDataConf().getDouble("EventLobby.pitch");
					final float yaw = (float) filesManager.getDataConf().getDouble("EventLobby.yaw");
					final Location loc = new Location(w, x, y, z, yaw, pitch);
					filesManager.saveData();
					select.teleport(loc);

					// Runs only when EnableWorldEdit is true and uses the session setregion
					// stored, so setregion must have run before.
					if (plugin.getEnableWorldEdit()) {
						session = transporter.getLocalSession();
						try (EditSession editSession = WorldEdit.getInstance().newEditSession(session.getSelectionWorld())) {
							// Sets every block in the stored selection to the default air state;
							// try-with-resources closes the edit session afterwards.
							editSession.setBlocks(session.getSelection(session.getSelectionWorld()), BlockTypes.AIR.getDefaultState());
						} catch (MaxChangedBlocksException ex) {
						} catch (IncompleteRegionException ex) {
						}
					}

				} else {
					// A wrong guess only informs the guesser; the round stays open.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("InncorectWorld")));
				}
			}else{
				player.sendMessage(ChatColor.DARK_GREEN + "/slowo <slowo> or /world <world>");
			}

		}

		if (cmd.getName().equalsIgnoreCase("setregion")) {
			if (plugin.getEnableWorldEdit()) {
				// Keeps the sender's WorldEdit session in the Transporter; its selection is read
				// only later, after a correct guess.
				session =  getWorldEdit().getSession(player);
				transporter.setLocalSession(session);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("RegionSet")));
			}else{
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("WordEditIsDisabled")));
			}
		}

		// Always true, so Bukkit never shows the usage text.
		return true;
	}

}
