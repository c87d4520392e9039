/*
 * Parcels a type string and a list of StatsBean rows after BaseBean's state. Each row carries
 * results, points, ids, a nested TeamBean and its own list of CompetitionSeasonStatsGroupStats,
 * and every group row in that list writes its BaseBean part before its own fields. Writing
 * descends from this object to each row and then to each group row. Reading climbs back through
 * each class's CREATOR in the same order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class CompetitionSeasonStatsTeams extends BaseBean{


    public String type;
    public ArrayList<StatsBean> stats;

    public CompetitionSeasonStatsTeams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first because the Parcel constructor starts with super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeTypedList(this.stats);
    }

    protected CompetitionSeasonStatsTeams(Parcel in) {
        super(in);
        this.type = in.readString();
        // StatsBean.CREATOR rebuilds each row. A null list written here comes back as null, not as
        // an empty list.
        this.stats = in.createTypedArrayList(StatsBean.CREATOR);
    }

    public static final Creator<CompetitionSeasonStatsTeams> CREATOR = new Creator<CompetitionSeasonStatsTeams>() {
        @Override
        public CompetitionSeasonStatsTeams createFromParcel(Parcel source) {
            return new CompetitionSeasonStatsTeams(source);
        }

        @Override
        public CompetitionSeasonStatsTeams[] newArray(int size) {
            return new CompetitionSeasonStatsTeams[size];
        }
    };

    /**
     * Unlike the class declarations, both parcel methods begin with the group_stats list and end
     * with group_id. Any new field has to be added at the same point in both writeToParcel and the
     * Parcel constructor.
     */
    public static class StatsBean implements Parcelable {
        public int won;
        public String season_id;
        public String _id;
        public int judged_points;
        public int goal_difference;
        public String group_id;
        /**
         * Each element is a full CompetitionSeasonStatsGroupStats, so parcelling one StatsBean
         * also parcels every group row's BaseBean state.
         */
        public ArrayList<CompetitionSeasonStatsGroupStats> group_stats;
        public String name;
        public int goal_against;
        public int points;
        public TeamBean team;
        public String stage_id;
        public int draw;
        public int goal;
        public int lost;

        public StatsBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written first. The Parcel constructor rebuilds this list before reading any scalar
            // field.
            dest.writeTypedList(this.group_stats);
            dest.writeString(this.name);
            dest.writeInt(this.goal_against);
            dest.writeInt(this.points);
            dest.writeParcelable(this.team, flags);
            dest.writeString(this.stage_id);
            dest.writeInt(this.won);
            dest.writeInt(this.draw);
            dest.writeString(this.season_id);
            dest.writeString(this._id);
            dest.writeInt(this.goal);
            dest.writeInt(this.judged_points);
            dest.writeInt(this.goal_difference);
            dest.writeInt(this.lost);
            dest.writeString(this.group_id);
        }

        protected StatsBean(Parcel in) {
            // Rebuilt with CompetitionSeasonStatsGroupStats.CREATOR, which calls that class's
            // Parcel constructor for each element.
            this.group_stats = in.createTypedArrayList(CompetitionSeasonStatsGroupStats.CREATOR);
            this.name = in.readString();
            this.goal_against = in.readInt();
            this.points = in.readInt();
            // team can be null and reads back as null, because writeParcelable stores a null
            // marker in that case.
            this.team = in.readParcelable(TeamBean.class.getClassLoader());
            this.stage_id = in.readString();
            this.won = in.readInt();
            this.draw = in.readInt();
            this.season_id = in.readString();
            this._id = in.readString();
            this.goal = in.readInt();
            this.judged_points = in.readInt();
            this.goal_difference = in.readInt();
            this.lost = in.readInt();
            this.group_id = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the outer class's Parcel constructor to rebuild the
         * stats list.
         */
        public static final Parcelable.Creator<StatsBean> CREATOR = new Parcelable.Creator<StatsBean>() {
            @Override
            public StatsBean createFromParcel(Parcel source) {
                return new StatsBean(source);
            }

            @Override
            public StatsBean[] newArray(int size) {
                return new StatsBean[size];
            }
        };

    }
}
