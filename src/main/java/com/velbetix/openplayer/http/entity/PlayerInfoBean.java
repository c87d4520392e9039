package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * A player's stats and passing connections for the chosen club and year. gender, isAverage,
 * selectedClub and selectedYear are not sent by the server: the data page sets them so that the
 * share view, which only receives this bean, shows the same mode and labels.
 */
public class PlayerInfoBean extends BaseBean {

    public PlayerInfoStatsBean stats;
    public PlayerInfoConnectionBean connection;

    public int gender;
    public boolean isAverage;
    public String selectedClub;
    public String selectedYear;

    public PlayerInfoBean() {
    }
}
