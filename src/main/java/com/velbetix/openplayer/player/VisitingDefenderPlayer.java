package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class VisitingDefenderPlayer extends Player {

	public VisitingDefenderPlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		// DL takes 18, or the head if 18 is already gone. DR takes 8 with no fallback; if 8 is already gone, the removal throws.
		if(startingTeamBean.position.equalsIgnoreCase("DL")){
			stationNumber = manager.visitingDefenderStations.contains(18) ? 18 : manager.visitingDefenderStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("DR")){
			stationNumber = 8;
		}else if(startingTeamBean.position.equalsIgnoreCase("DC")){
			// DC and D take the head: 18 then 8 with two defenders, otherwise 13 first.
			stationNumber = manager.visitingDefenderStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("D")){
			stationNumber = manager.visitingDefenderStations.get(0);
		}
		startingTeamBean.stationPosition = stationNumber;
		manager.removeStation(manager.visitingDefenderStations, stationNumber);
	}

	@Override
	protected void initRole() {
		role = "visiting defender";
	}

}
