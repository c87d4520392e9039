/*
 * Holds two starting line-ups, team_a and team_b, each a list of MatchTeamStartingTeamBean,
 * parceled as typed lists with team_a first. MatchTeamStatsBean holds it as starting.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MatchTeamStartingBean implements Parcelable {
    public ArrayList<MatchTeamStartingTeamBean> team_a;
    public ArrayList<MatchTeamStartingTeamBean> team_b;

    public MatchTeamStartingBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element writes its own fields, and a null list is written as -1 so it reads back as
        // null.
        dest.writeTypedList(this.team_a);
        dest.writeTypedList(this.team_b);
    }

    protected MatchTeamStartingBean(Parcel in) {
        // The element CREATOR is needed because typed lists store no class names; the result is a
        // new ArrayList.
        this.team_a = in.createTypedArrayList(MatchTeamStartingTeamBean.CREATOR);
        this.team_b = in.createTypedArrayList(MatchTeamStartingTeamBean.CREATOR);
    }

    public static final Parcelable.Creator<MatchTeamStartingBean> CREATOR = new Parcelable.Creator<MatchTeamStartingBean>() {
        @Override
        public MatchTeamStartingBean createFromParcel(Parcel source) {
            return new MatchTeamStartingBean(source);
        }

        @Override
        public MatchTeamStartingBean[] newArray(int size) {
            return new MatchTeamStartingBean[size];
        }
    };
}
