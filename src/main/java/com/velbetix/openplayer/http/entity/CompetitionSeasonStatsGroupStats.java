/*
 * Holds one row of per-team counts (won, draw, lost, goals, goal difference, points, rank), a
 * nested TeamBean and several id strings, and parcels them after BaseBean's state. The Parcel
 * layout follows writeToParcel's order, not the order the fields are declared in: team comes
 * first, then the ids and name, with ints and strings interleaved. The constructor therefore has
 * to mirror writeToParcel statement by statement. CompetitionSeasonStatsTeams.StatsBean also
 * embeds a list of these rows.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class CompetitionSeasonStatsGroupStats extends BaseBean {

    public String stage_id;
    public int won;
    public int lost;
    public int draw;
    public int goal_difference;
    public int goal;
    public int goal_against;
    public String group_id;
    public String _id;
    public int points;
    public TeamBean team;
    public int rank;
    public String name;
    public String season_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first because the Parcel constructor starts with super(in).
        super.writeToParcel(dest, flags);
        // team is written with its class name, so a null team is read back as null.
        dest.writeParcelable(this.team, flags);
        dest.writeString(this.season_id);
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.stage_id);
        dest.writeInt(this.lost);
        dest.writeInt(this.goal_difference);
        dest.writeInt(this.goal_against);
        // group_id is a string sitting between int fields. Reordering it on one side only would
        // make the next read take bytes meant for another type.
        dest.writeString(this.group_id);
        dest.writeInt(this.draw);
        dest.writeInt(this.goal);
        dest.writeInt(this.rank);
        dest.writeInt(this.won);
        dest.writeInt(this.points);
    }

    public CompetitionSeasonStatsGroupStats() {
    }

    /**
     * Reads in the order of writeToParcel above, which differs from the order of the field
     * declarations.
     */
    protected CompetitionSeasonStatsGroupStats(Parcel in) {
        super(in);
        this.team = in.readParcelable(TeamBean.class.getClassLoader());
        this.season_id = in.readString();
        this._id = in.readString();
        this.name = in.readString();
        this.stage_id = in.readString();
        this.lost = in.readInt();
        this.goal_difference = in.readInt();
        this.goal_against = in.readInt();
        this.group_id = in.readString();
        this.draw = in.readInt();
        this.goal = in.readInt();
        this.rank = in.readInt();
        this.won = in.readInt();
        this.points = in.readInt();
    }

    /**
     * CompetitionSeasonStatsTeams.StatsBean passes this creator to createTypedArrayList to rebuild
     * its group_stats list.
     */
    public static final Parcelable.Creator<CompetitionSeasonStatsGroupStats> CREATOR = new Parcelable.Creator<CompetitionSeasonStatsGroupStats>() {
        @Override
        public CompetitionSeasonStatsGroupStats createFromParcel(Parcel source) {
            return new CompetitionSeasonStatsGroupStats(source);
        }

        @Override
        public CompetitionSeasonStatsGroupStats[] newArray(int size) {
            return new CompetitionSeasonStatsGroupStats[size];
        }
    };

}
