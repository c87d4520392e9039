/*
 * Gives an unclassified home player in a five-player list the head of fiveStations, then removes
 * it, so successive players get 1, 8, 18, 21, 10.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class GeneralFivePlayer extends Player {

	public GeneralFivePlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		startingTeamBean.stationPosition = manager.fiveStations.get(0);
		manager.removeStation(manager.fiveStations, startingTeamBean.stationPosition);
	}
}
