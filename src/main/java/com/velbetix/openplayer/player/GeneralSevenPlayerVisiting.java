/*
 * Fallback for unclassified visiting players when the list size is not five; each takes and
 * removes the head of visitingSevenStations, so they get 3, 7, 11, 13 in turn.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class GeneralSevenPlayerVisiting extends Player {

	public GeneralSevenPlayerVisiting(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		startingTeamBean.stationPosition = manager.visitingSevenStations.get(0);
		manager.removeStation(manager.visitingSevenStations, startingTeamBean.stationPosition);
	}

}
