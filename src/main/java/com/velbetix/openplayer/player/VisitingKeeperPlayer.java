/*
 * Gives a visiting keeper the first free entry of visitingKeeperStations (14 for the first, then
 * 19 and 9) and removes it so a later keeper gets the next.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class VisitingKeeperPlayer extends Player {

	public VisitingKeeperPlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		stationNumber = manager.visitingKeeperStations.get(0);
		startingTeamBean.stationPosition = stationNumber;
		manager.removeStation(manager.visitingKeeperStations, stationNumber);
	}

	@Override
	protected void initRole() {
		role = "visiting keeper";
	}

}
