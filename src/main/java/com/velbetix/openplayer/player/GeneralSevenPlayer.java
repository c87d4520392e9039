/*
 * Fallback for unclassified home players when the list size is not five; removing each used entry
 * means successive players get 11, 6, 16, 7 and onward.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class GeneralSevenPlayer extends Player {

	public GeneralSevenPlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		// Takes the head of sevenStations.
		startingTeamBean.stationPosition = manager.sevenStations.get(0);
		manager.removeStation(manager.sevenStations, startingTeamBean.stationPosition);
	}

}
