/*
 * Picks a visiting midfielder's station from visitingMiddleStations by position code, with left
 * and right swapped relative to the home side (ML 22, MR 2).
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class VisitingMiddlePlayer extends Player {

	public VisitingMiddlePlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		// ML, MR and MCL take fixed numbers that must still be free, or the removal throws.
		if(startingTeamBean.position.equalsIgnoreCase("ML")){
			stationNumber = 22;
		}else if(startingTeamBean.position.equalsIgnoreCase("MR")){
			stationNumber = 2;
		}else if(startingTeamBean.position.equalsIgnoreCase("MCL")){
			stationNumber = 7;
		}else if(startingTeamBean.position.equalsIgnoreCase("MCR")){
			// With two midfielders the list starts 17, 7, so two players coded MC get those two
			// numbers.
			stationNumber = manager.visitingMiddleStations.contains(17) ? 17 : manager.visitingMiddleStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("MC")){
			stationNumber = manager.visitingMiddleStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("M")){
			stationNumber = manager.visitingMiddleStations.get(0);
		}
		startingTeamBean.stationPosition = stationNumber;
		manager.removeStation(manager.visitingMiddleStations, stationNumber);
	}

	@Override
	protected void initRole() {
		role = "visiting middle";
	}

}
