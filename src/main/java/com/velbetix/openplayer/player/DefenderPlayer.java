/*
 * Picks a home defender's station from the manager's shared defenderStations by position code,
 * writes it to the bean and takes it off the free list.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

public class DefenderPlayer extends Player {

	public DefenderPlayer(PlayerManger pm, MatchTeamStartingTeamBean startingTeamBean) {
		super(pm, startingTeamBean);
	}

	@Override
	void assignStation() {
		if(startingTeamBean.position.equalsIgnoreCase("DL")){
			if(manager.defenderStations.contains(6)){
				stationNumber = 6;
			}else{
				// Falls back to 1 without checking it; if 1 is already gone, the removal throws.
				stationNumber = 1;
			} 
		}else if(startingTeamBean.position.equalsIgnoreCase("DR")){
			if(manager.defenderStations.contains(16)){
				stationNumber = 16;
			}else{
				stationNumber = 11;
			}
		}else if(startingTeamBean.position.equalsIgnoreCase("DC")){
			stationNumber = manager.defenderStations.get(0);
		}else if(startingTeamBean.position.equalsIgnoreCase("D")){
			stationNumber = manager.defenderStations.get(0);
		}
		// Logging reads the list head, so an empty defenderStations throws here.
		System.out.println("startingTeamBean.position: " + startingTeamBean.position + ";" + "stationPosition: " + stationNumber + "; " + "pm.stationDefender.get(0): " + String.valueOf(manager.defenderStations.get(0)));
		startingTeamBean.stationPosition = stationNumber;
		// Codes other than the four leave stationNumber at -1, which removeStation skips.
		manager.removeStation(manager.defenderStations, stationNumber);
	}
}
