/*
 * Passing link between two station indices with its pass count and the set of shirt numbers
 * involved. The constructor stores the caller's set in place of the default, so a null argument
 * leaves it null.
 */
package com.velbetix.openplayer.view.stadiumstation;

import java.util.HashSet;
import java.util.Set;

public class PassingLine {
    public int playerStation;
    public int targetStation;
    public int passing;
    public Set<String> playerNumbers = new HashSet<>();

    public PassingLine(int playerStation, int targetStation, Set<String> playerNumber, int passing){
        this.playerStation = playerStation;
        this.targetStation = targetStation;
        this.playerNumbers = playerNumber;
        this.passing = passing;
    }
}
