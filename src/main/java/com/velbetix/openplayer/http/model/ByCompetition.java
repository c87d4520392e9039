/*
 * Plain holder pairing a competition with a count; not Parcelable.
 */
package com.velbetix.openplayer.http.model;

public class ByCompetition {
    public Competition competition;
    public int count;
}
