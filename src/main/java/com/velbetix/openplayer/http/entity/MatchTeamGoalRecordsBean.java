/*
 * Groups one player's goals with the player's name, shirt number and ids, and parcels them as four
 * strings followed by the goal list, read back in the same order. MatchTeamStatsBean holds a list
 * of these as goal_records.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MatchTeamGoalRecordsBean implements Parcelable {
    public String name;

    /**
     * Kept as a String and parceled as one, so nothing here checks that it is numeric.
     */
    public String shirt_number;

    public String player_id;

    public String team_id;

    public List<MatchTeamGoalsBean> goals;

    public MatchTeamGoalRecordsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.shirt_number);
        dest.writeString(this.player_id);
        dest.writeString(this.team_id);
        // writeTypedList writes the list size and then each goal's own writeToParcel output. A
        // null list is written as -1 and reads back as null, and an empty list reads back as an
        // empty ArrayList.
        dest.writeTypedList(this.goals);
    }

    protected MatchTeamGoalRecordsBean(Parcel in) {
        this.name = in.readString();
        this.shirt_number = in.readString();
        this.player_id = in.readString();
        this.team_id = in.readString();
        // The stream holds no class names for the elements, so MatchTeamGoalsBean.CREATOR is what
        // rebuilds each one.
        this.goals = in.createTypedArrayList(MatchTeamGoalsBean.CREATOR);
    }

    public static final Parcelable.Creator<MatchTeamGoalRecordsBean> CREATOR = new Parcelable.Creator<MatchTeamGoalRecordsBean>() {
        @Override
        public MatchTeamGoalRecordsBean createFromParcel(Parcel source) {
            return new MatchTeamGoalRecordsBean(source);
        }

        @Override
        public MatchTeamGoalRecordsBean[] newArray(int size) {
            return new MatchTeamGoalRecordsBean[size];
        }
    };
}
