package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class ForwardPlayer extends Player {

	public ForwardPlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		// FL, FR and FCR take fixed stations that must still be in forwardStations. A repeated
		// code, or an earlier FC that drew the same number, makes the removal throw. FCL takes 8
		// when it is free, else the first free station.
		if(startingTeamBean.position.equalsIgnoreCase("FL")){
			stationNumber = 3;
		}else if(startingTeamBean.position.equalsIgnoreCase("FR")){
			stationNumber = 23;
		}else if(startingTeamBean.position.equalsIgnoreCase("FCL")){
			stationNumber = manager.forwardStations.contains(8) ? 8 : manager.forwardStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("FCR")){
			stationNumber = 18;
		}else if(startingTeamBean.position.equalsIgnoreCase("FC")){
			// With exactly two forwards the list starts 8, 18, so FC or F players get 8 then 18.
			// Otherwise the first gets 13.
			stationNumber = manager.forwardStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("F")){
			stationNumber = manager.forwardStations.get(0);
		}
		startingTeamBean.stationPosition = stationNumber;
		manager.removeStation(manager.forwardStations, stationNumber);
	}

	@Override
	protected void initRole() {
		role = "forward";
	}

}
