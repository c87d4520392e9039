/*
 * Base for the position classes: holds the bean and the shared PlayerManger, and each subclass
 * implements assignStation to pull a station number from one of the manager's free lists.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

import java.util.ArrayList;

public abstract class Player {
	/**
	 * -1 means unassigned; removeStation skips -1.
	 */
	protected int stationNumber = -1;
	protected String  playerName;
	protected String label;
	protected String caption;
	protected MatchTeamStartingTeamBean startingTeamBean;
	protected PlayerManger manager;
	protected ArrayList<Integer> stationOptions;
	protected String role;
	
	public Player(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean){
		this.startingTeamBean = startingTeamBean;
		this.manager = pm;
	}
	void loadPlayerName() {
		playerName = startingTeamBean.player.name;
	}
	
	protected void initRole(){
		role = "player";
	}
	abstract void assignStation();
}
