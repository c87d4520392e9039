/*
 * Gives an unclassified visiting player in a five-player list the head of visitingFiveStations and
 * removes it, so players receive 3, 6, 16, 23, 14 in turn.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class GeneralFivePlayerVisiting extends Player {

	public GeneralFivePlayerVisiting(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		startingTeamBean.stationPosition = manager.visitingFiveStations.get(0);
		manager.removeStation(manager.visitingFiveStations, startingTeamBean.stationPosition);
	}

}
