/*
 * Gives a home keeper the first free entry of keeperStations (10 for the first keeper, then 5 and
 * 15) and removes it so no two share one.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class KeeperPlayer extends Player {

	public KeeperPlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		stationNumber = manager.keeperStations.get(0);
		startingTeamBean.stationPosition = stationNumber;
		manager.removeStation(manager.keeperStations, stationNumber);
	}

	@Override
	protected void initRole() {
		role = "keeper";
	}

}
