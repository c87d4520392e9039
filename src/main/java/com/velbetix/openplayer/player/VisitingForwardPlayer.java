package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class VisitingForwardPlayer extends Player {

	public VisitingForwardPlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		System.out.println("startingTeamBean.position: " + startingTeamBean.position);
		// FL, FR and FCR map to 21, 1 and 6, and each must still be free or the removal throws.
		// FCL takes 16 when it is free, else the first free station.
		if(startingTeamBean.position.equalsIgnoreCase("FL")){
			stationNumber = 21;
		}else if(startingTeamBean.position.equalsIgnoreCase("FR")){
			stationNumber = 1;
		}else if(startingTeamBean.position.equalsIgnoreCase("FCL")){
			stationNumber = manager.visitingForwardStations.contains(16) ? 16 : manager.visitingForwardStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("FCR")){
			stationNumber = 6;
		}else if(startingTeamBean.position.equalsIgnoreCase("FC")){
			// With exactly two forwards the head is 16, then 6; otherwise it is 11.
			stationNumber = manager.visitingForwardStations.get(0);
		}else if(startingTeamBean.position.toUpperCase().contains("F")){
			stationNumber = manager.visitingForwardStations.get(0);
		}
		startingTeamBean.stationPosition = stationNumber;
		manager.removeStation(manager.visitingForwardStations, stationNumber);
	}
	@Override
	protected void initRole() {
		role = "visiting forward";
	}
}
