/*
 * Root of the match-team statistics tree. team_stats holds both sides' totals, starting holds the
 * two line-ups, passing_connection holds per-player pass lists, and goal_records lists each
 * scorer's goals. writeToParcel writes the BaseBean part, then the three nested beans with
 * writeParcelable, then the goal list as a typed list. The Parcel constructor reads the same
 * sequence, so unparceling this one object rebuilds the whole tree.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.List;

public class MatchTeamStatsBean extends BaseBean {
    public MatchTeamStatsTeamBean team_stats;
    public MatchTeamStartingBean starting;
    public MatchTeamPassingConnectionBean passing_connection;
    public List<MatchTeamGoalRecordsBean> goal_records;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each nested bean is written as its class name followed by its own writeToParcel output,
        // and a null field stays null after reading.
        dest.writeParcelable(this.team_stats, flags);
        dest.writeParcelable(this.starting, flags);
        dest.writeParcelable(this.passing_connection, flags);
        dest.writeTypedList(this.goal_records);
    }

    public MatchTeamStatsBean() {
    }

    protected MatchTeamStatsBean(Parcel in) {
        super(in);
        this.team_stats = in.readParcelable(MatchTeamStatsTeamBean.class.getClassLoader());
        this.starting = in.readParcelable(MatchTeamStartingBean.class.getClassLoader());
        this.passing_connection = in.readParcelable(MatchTeamPassingConnectionBean.class.getClassLoader());
        // A null goal_records list reads back as null; an empty one reads back as an empty
        // ArrayList.
        this.goal_records = in.createTypedArrayList(MatchTeamGoalRecordsBean.CREATOR);
    }

    public static final Parcelable.Creator<MatchTeamStatsBean> CREATOR = new Parcelable.Creator<MatchTeamStatsBean>() {
        @Override
        public MatchTeamStatsBean createFromParcel(Parcel source) {
            return new MatchTeamStatsBean(source);
        }

        @Override
        public MatchTeamStatsBean[] newArray(int size) {
            return new MatchTeamStatsBean[size];
        }
    };
}
