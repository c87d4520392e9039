/*
 * Wraps a list of PlayerPerformance entries, whose type declares no fields.
 */
package com.velbetix.openplayer.http.entity;

import java.util.ArrayList;

public class MatchPlayerPerformanceBean {
	public ArrayList<PlayerPerformance> performanceList;

	public static class PlayerPerformance {
	}
}
