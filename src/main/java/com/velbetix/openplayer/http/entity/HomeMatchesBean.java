package com.velbetix.openplayer.http.entity;

/**
 * The player's next and previous match on the home screen; either may be null.
 */
public class HomeMatchesBean {

    public MatchDetailBean next;
    public MatchDetailBean previous;

    public HomeMatchesBean() {
    }
}
