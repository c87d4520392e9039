/*
 * Parcels a type string and a list of StatsBean rows after BaseBean's state. Each row holds season
 * and stage ids, integer results and points, and a team_id field that is a full nested TeamIdBean
 * object rather than a string. TeamIdBean in turn nests an AreaBean. Parcelling therefore descends
 * three levels, and each level's write and read methods must follow the same field order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class CompetitionSeasonStatsLeagueTeamsBean extends BaseBean {

    public String type;
    public ArrayList<StatsBean> stats;



    public CompetitionSeasonStatsLeagueTeamsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base state and before the list, matching the reads in the Parcel
        // constructor.
        dest.writeString(this.type);
        // Each StatsBean is written through its own writeToParcel after a count. A null list is
        // read back as null.
        dest.writeTypedList(this.stats);
    }

    protected CompetitionSeasonStatsLeagueTeamsBean(Parcel in) {
        super(in);
        this.type = in.readString();
        // StatsBean.CREATOR rebuilds each row using the same field order as
        // StatsBean.writeToParcel.
        this.stats = in.createTypedArrayList(StatsBean.CREATOR);
    }

    public static final Parcelable.Creator<CompetitionSeasonStatsLeagueTeamsBean> CREATOR = new Parcelable.Creator<CompetitionSeasonStatsLeagueTeamsBean>() {
        @Override
        public CompetitionSeasonStatsLeagueTeamsBean createFromParcel(Parcel source) {
            return new CompetitionSeasonStatsLeagueTeamsBean(source);
        }

        @Override
        public CompetitionSeasonStatsLeagueTeamsBean[] newArray(int size) {
            return new CompetitionSeasonStatsLeagueTeamsBean[size];
        }
    };

    /**
     * One row of integer results and points with string ids and a nested TeamIdBean. The ints
     * can't be null, but season_id, stage_id, _id and team_id can all round-trip as null.
     */
    public static class StatsBean implements Parcelable {
        public String season_id;
        public String stage_id;
        public int draw;
        public int judged_points;
        public TeamIdBean team_id;
        public int points;
        public int goal_difference;
        public int lost;
        public String _id;
        public int won;
        public int goal_against;
        public int goal;

        public StatsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order: two ids, draw, judged_points, team_id, points, goal_difference, lost, _id,
            // won, goal_against, goal. The Parcel constructor reads exactly this sequence.
            dest.writeString(this.season_id);
            dest.writeString(this.stage_id);
            dest.writeInt(this.draw);
            dest.writeInt(this.judged_points);
            // writeParcelable records TeamIdBean's class name first, so the read side needs a
            // class loader that can resolve it.
            dest.writeParcelable(this.team_id, flags);
            dest.writeInt(this.points);
            dest.writeInt(this.goal_difference);
            dest.writeInt(this.lost);
            dest.writeString(this._id);
            dest.writeInt(this.won);
            dest.writeInt(this.goal_against);
            dest.writeInt(this.goal);
        }

        protected StatsBean(Parcel in) {
            this.season_id = in.readString();
            this.stage_id = in.readString();
            this.draw = in.readInt();
            this.judged_points = in.readInt();
            // This read must stay between judged_points and points to match the write.
            this.team_id = in.readParcelable(TeamIdBean.class.getClassLoader());
            this.points = in.readInt();
            this.goal_difference = in.readInt();
            this.lost = in.readInt();
            this._id = in.readString();
            this.won = in.readInt();
            this.goal_against = in.readInt();
            this.goal = in.readInt();
        }

        /**
         * Used by the outer class's createTypedArrayList call to rebuild the stats list.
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

        /**
         * Team fields written as strings around an int status and a nested AreaBean. Each string
         * can be null and still round-trip.
         */
        public static class TeamIdBean implements Parcelable {

            public String team_style;
            public int status;
            public AreaBean area;
            public String created_at;
            public String short_name;
            public String _id;
            public String logo_uri;
            public String updated_at;
            public String updated_by;
            public String created_by;
            public String op_id;
            public String name;

            public TeamIdBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // status is the only int and area the only nested object. Their positions here
                // must match the Parcel constructor below.
                dest.writeString(this.team_style);
                dest.writeInt(this.status);
                // A null area is written as a null marker and read back as null.
                dest.writeParcelable(this.area, flags);
                dest.writeString(this.created_at);
                dest.writeString(this.short_name);
                dest.writeString(this._id);
                dest.writeString(this.logo_uri);
                dest.writeString(this.updated_at);
                dest.writeString(this.updated_by);
                dest.writeString(this.created_by);
                dest.writeString(this.op_id);
                dest.writeString(this.name);
            }

            protected TeamIdBean(Parcel in) {
                this.team_style = in.readString();
                this.status = in.readInt();
                // Reads area with AreaBean's class loader, in the same position as its write.
                this.area = in.readParcelable(AreaBean.class.getClassLoader());
                this.created_at = in.readString();
                this.short_name = in.readString();
                this._id = in.readString();
                this.logo_uri = in.readString();
                this.updated_at = in.readString();
                this.updated_by = in.readString();
                this.created_by = in.readString();
                this.op_id = in.readString();
                this.name = in.readString();
            }

            /**
             * Resolved by readParcelable when a StatsBean rebuilds its team_id.
             */
            public static final Parcelable.Creator<TeamIdBean> CREATOR = new Parcelable.Creator<TeamIdBean>() {
                @Override
                public TeamIdBean createFromParcel(Parcel source) {
                    return new TeamIdBean(source);
                }

                @Override
                public TeamIdBean[] newArray(int size) {
                    return new TeamIdBean[size];
                }
            };
        }
    }
}
