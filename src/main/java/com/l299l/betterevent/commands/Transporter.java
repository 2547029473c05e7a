/*
 * Holds the drawn player and a WorldEdit session between the losuj, setregion and slowo calls;
 * each value stays null until its setter runs.
 */
package com.l299l.betterevent.commands;

import com.sk89q.worldedit.LocalSession;

import org.bukkit.entity.Player;

public class Transporter {

	LocalSession localSession;
	Player wylosowany;
	public LocalSession getLocalSession(){
		return localSession;
	}

	public void setLocalSession(LocalSession localSession){
	this.localSession = localSession;
	}

	public Player getWylosowany(){
		return wylosowany;
	}

	public void setWylosowany(Player wylosowany){
		this.wylosowany = wylosowany;
	}
}
