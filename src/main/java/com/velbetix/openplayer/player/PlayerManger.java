/*
 * Turns a starting list into position-typed players and gives each a station number. Each create
 * method first classifies every bean by the letters in its position code and counts forwards,
 * middles and defenders, then builds the free station lists from those counts, and only then runs
 * each player's assignStation. The lists are public and shared by all players of the manager, so
 * each assignment removes a number and changes what later players see.
 */
package com.velbetix.openplayer.player;

import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;

import java.util.ArrayList;
import java.util.Arrays;

public class PlayerManger {
	public ArrayList<MatchTeamStartingTeamBean> startingList = new ArrayList<MatchTeamStartingTeamBean>();
	
	/**
	 * These counts set the order of the home station lists and are reset at the start of each
	 * createHomePlayers.
	 */
	public int forwardCount = 0;
	public int middleCount = 0;
	public int defenderCount = 0;
	private ArrayList<Player> homePlayers = new ArrayList<Player>();
	/**
	 * Scratch reference to the player being built; it ends up holding the last player created.
	 */
	public Player currentPlayer;
	public ArrayList<Integer> forwardStations;
	public ArrayList<Integer> middleStations;
	public ArrayList<Integer> defenderStations;
	public ArrayList<Integer> fiveStations;
	public ArrayList<Integer> sevenStations;
	public ArrayList<Integer> keeperStations;
	
	public ArrayList<Integer> visitingForwardStations;
	public ArrayList<Integer> visitingMiddleStations;
	public ArrayList<Integer> visitingDefenderStations;
	public ArrayList<Integer> visitingFiveStations;
	public ArrayList<Integer> visitingSevenStations;
	public ArrayList<Integer> visitingKeeperStations;
	public int visitingForwardCount = 0;
	public int visitingMiddleCount = 0;
	public int visitingDefenderCount = 0;
	private ArrayList<Player> visitingPlayers = new ArrayList<Player>();
	
	public PlayerManger(ArrayList<MatchTeamStartingTeamBean> startingList){
		this.startingList = startingList;
	}
	
	/**
	 * A count of exactly two puts a pair at the head of the list: two forwards coded FC get 8 and
	 * 18, while a single one gets 13.
	 */
	private void setHomeStationLists(){
		if(forwardCount == 2){
			forwardStations = new ArrayList<Integer>(Arrays.asList(8, 18, 13, 23, 3));
		}else{
			forwardStations = new ArrayList<Integer>(Arrays.asList(13, 8, 18, 23, 3));
		}
		if(middleCount == 2){
			middleStations =  new ArrayList<Integer>(Arrays.asList(7, 17, 12, 2, 22, 13, 8, 18, 6, 16));
		}else{
			middleStations =  new ArrayList<Integer>(Arrays.asList(12, 7, 17, 2, 22, 13, 8, 18, 6, 16));
		}
		if(defenderCount == 2){
			defenderStations =  new ArrayList<Integer>(Arrays.asList(16, 6, 11, 1, 21));
		}else{
			defenderStations =  new ArrayList<Integer>(Arrays.asList(11, 6, 16, 1, 21));
		}
		System.out.println("defense size " + defenderCount + "; fSize: " + forwardCount + "; mSize: " + middleCount);
		// The five, seven and keeper lists do not depend on any count.
		fiveStations = new ArrayList<Integer>(Arrays.asList(1, 8, 18, 21, 10));
		sevenStations = new ArrayList<Integer>(Arrays.asList(11, 6, 16, 7, 17, 13, 21, 10, 2, 22, 3, 23));
		keeperStations = new ArrayList<Integer>(Arrays.asList(10, 5, 15));
	}
	
	/**
	 * Same scheme for the visiting side with its own numbers: two visiting forwards coded FC get
	 * 16 and 6, while a single one gets 11.
	 */
	private void setVisitingStationLists(){
		if(visitingForwardCount == 2){
			visitingForwardStations =  new ArrayList<Integer>(Arrays.asList(16, 6, 11, 21, 1));
		}else{
			visitingForwardStations =  new ArrayList<Integer>(Arrays.asList(11, 16, 6, 21, 1));
		}
		if(visitingMiddleCount == 2){
			visitingMiddleStations =  new ArrayList<Integer>(Arrays.asList(17, 7, 12, 22, 2, 11, 16, 6, 18, 8));
		}else{
			visitingMiddleStations =  new ArrayList<Integer>(Arrays.asList(12, 17, 7, 22, 2, 11, 16, 6, 18, 8));
		}
		if(visitingDefenderCount == 2){
			visitingDefenderStations =  new ArrayList<Integer>(Arrays.asList(18, 8, 13, 23, 3));
		}else{
			visitingDefenderStations =  new ArrayList<Integer>(Arrays.asList(13, 18, 8, 23, 3));
		}
		visitingFiveStations = new ArrayList<Integer>(Arrays.asList(3, 6, 16, 23, 14));
		visitingSevenStations = new ArrayList<Integer>(Arrays.asList(3, 7, 11, 13, 17, 23, 22, 2, 21, 1, 14));
		visitingKeeperStations = new ArrayList<Integer>(Arrays.asList(14, 19, 9));
	}
	
	public void createHomePlayers(){
		forwardCount = 0;
		middleCount = 0;
		defenderCount = 0;
		
		// The order of tests matters: a code with F is a forward even if it also has M or D, and M
		// beats D, so DM becomes a middle player.
		for(MatchTeamStartingTeamBean bean : startingList){
			if(bean.position != null && bean.position.toUpperCase().contains("F") ){
				forwardCount++;
				currentPlayer = new ForwardPlayer(this, bean);
			}else if(bean.position != null && bean.position.toUpperCase().contains("M")){
				middleCount++;
				currentPlayer = new MiddlePlayer(this, bean);
			}else if(bean.position != null && bean.position.toUpperCase().contains("D")){
				defenderCount++;
				currentPlayer = new DefenderPlayer(this, bean);
			}else if(bean.position != null && bean.position.toUpperCase().contains("GK")){
				currentPlayer = new KeeperPlayer(this, bean);
			}else{
				// Null or unrecognised codes land here; the starting list's size, not the number
				// of such players, picks the five or seven fallback.
				if(startingList.size() == 5){
					currentPlayer = new GeneralFivePlayer(this, bean);
				}else{
					currentPlayer = new GeneralSevenPlayer(this, bean);
				}	
			}
			homePlayers.add(currentPlayer);
		}
		// Built after the loop because list order depends on the counts just gathered; on the
		// first call the lists are still null before this.
		setHomeStationLists();
		for(Player player : homePlayers){
			// Only beans still at -1 are assigned; a bean that already carries a station keeps it.
			if(player.startingTeamBean.stationPosition == -1){
				player.assignStation();
			}
		}
	}
	
	/**
	 * Mirrors createHomePlayers with the visiting counts, types and lists, reading the same
	 * startingList.
	 */
	public void createVisitingPlayers(){
		visitingForwardCount = 0;
		visitingMiddleCount = 0;
		visitingDefenderCount = 0;
		for(MatchTeamStartingTeamBean bean : startingList){
			if(bean.position != null && bean.position.toUpperCase().contains("F") ){
				visitingForwardCount++;
				currentPlayer = new VisitingForwardPlayer(this, bean);
			}else if(bean.position != null && bean.position.toUpperCase().contains("M")){
				visitingMiddleCount++;
				currentPlayer = new VisitingMiddlePlayer(this, bean);
			}else if(bean.position != null && bean.position.toUpperCase().contains("D")){
				visitingDefenderCount++;
				currentPlayer = new VisitingDefenderPlayer(this, bean);
			}else if(bean.position != null && bean.position.toUpperCase().contains("GK")){
				currentPlayer = new VisitingKeeperPlayer(this, bean);
			}else{
				if(startingList.size() == 5){
					currentPlayer = new GeneralFivePlayerVisiting(this, bean);
				}else{
					currentPlayer = new GeneralSevenPlayerVisiting(this, bean);
				}
			}
			visitingPlayers.add(currentPlayer);
		}
		setVisitingStationLists();
		for(Player player : visitingPlayers){
			if(player.startingTeamBean.stationPosition == -1){
				player.assignStation();
			}
		}
	}
	
	// Takes an assigned station out of the free list; -1 means no station was assigned.
	public synchronized void removeStation(ArrayList<Integer> list, int station){
		if(station != -1){
			// indexOf gives -1 for a number not in the list, and remove(int) then throws
			// IndexOutOfBoundsException; the int overload removes by position, not by value.
			list.remove(list.indexOf(station));
		}
	}
}
