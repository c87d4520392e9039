/*
 * One segment to draw, from (startX, startY) to (stopX, stopY), with passing as the pass count
 * that PlayerPassingView.onDraw uses as the stroke width.
 */
package com.velbetix.openplayer.view.stadiumstation;

import java.util.HashSet;
import java.util.Set;

public class DrawLineEntity {
    public float startX;
    public float startY;
    public float stopX;
    public float stopY;
    public int passing;
    /**
     * Stays the empty set built here when the five-argument constructor is used.
     */
    public Set<String> playerNumbers = new HashSet<>();

    public DrawLineEntity(float startX, float startY, float stopX, float stopY, int passing) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
        this.passing = passing;
    }

    /**
     * Stores the given set itself in place of the default, so a null argument leaves playerNumbers
     * null.
     */
    public DrawLineEntity(float startX, float startY, float stopX, float stopY, int passing, Set<String> playerNumber) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
        this.passing = passing;
        this.playerNumbers = playerNumber;
    }
}
