package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class MiddlePlayer extends Player {

	public MiddlePlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		// ML, MR and MCR take fixed stations that must still be free in middleStations, or
		// the removal throws. MCL takes 7 when it is free, else the first free station.
		if(startingTeamBean.position.equalsIgnoreCase("ML")){
			stationNumber = 2;
		}else if(startingTeamBean.position.equalsIgnoreCase("MR")){
			stationNumber = 22;
		}else if(startingTeamBean.position.equalsIgnoreCase("MCL")){
			stationNumber = manager.middleStations.contains(7) ? 7 : manager.middleStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("MCR")){
			stationNumber = 17;
		}else if(startingTeamBean.position.equalsIgnoreCase("MC")){
			// With exactly two midfielders, MC and M get 7 then 17; otherwise the first gets 12.
			// Other M codes stay at -1.
			stationNumber = manager.middleStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("M")){
			stationNumber = manager.middleStations.get(0);
		}
		startingTeamBean.stationPosition = stationNumber;
		manager.removeStation(manager.middleStations, stationNumber);
	}

}
