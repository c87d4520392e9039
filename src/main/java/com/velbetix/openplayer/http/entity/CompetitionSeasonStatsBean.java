/*
 * Parcels a total, a type string, a last_id and last_left pair, and a list of RanksBean rows on
 * top of BaseBean's own state. Each row pairs a PlayerBean, a TeamBean, a StatBean of counters and
 * an int rank. Every level implements Parcelable itself, so the outer object flattens depth first:
 * base fields, its own scalars, then, for each row, player, team and stat followed by rank. At
 * every level the reader must consume values in exactly the order its writer emits them.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.List;

public class CompetitionSeasonStatsBean extends BaseBean {

    public int last_left;
    public String last_id;
    public int total;
    public String type;
    public List<RanksBean> ranks;


    /**
     * 0 because none of the nested objects carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state is written before anything else because the Parcel constructor begins with
        // super(in).
        super.writeToParcel(dest, flags);

        dest.writeInt(this.last_left);
        dest.writeString(this.last_id);
        dest.writeInt(this.total);
        dest.writeString(this.type);
        // Each element is written by RanksBean.writeToParcel after a leading count. A null list is
        // written as a marker and is read back as null.
        dest.writeTypedList(this.ranks);
    }

    /**
     * Leaves every field at its Java default, null for references and 0 for ints, until the fields
     * are assigned directly.
     */
    public CompetitionSeasonStatsBean() {
    }

    protected CompetitionSeasonStatsBean(Parcel in) {
        super(in);
        this.last_left = in.readInt();
        this.last_id = in.readString();
        this.total = in.readInt();
        this.type = in.readString();
        // RanksBean.CREATOR rebuilds each element. If RanksBean's write and read orders drift
        // apart, every value after the mismatch is read from the wrong place.
        this.ranks = in.createTypedArrayList(RanksBean.CREATOR);
    }

    /**
     * The framework finds this creator by the exact name CREATOR, so it has to stay public, static
     * and final.
     */
    public static final Parcelable.Creator<CompetitionSeasonStatsBean> CREATOR = new Parcelable.Creator<CompetitionSeasonStatsBean>() {
        @Override
        public CompetitionSeasonStatsBean createFromParcel(Parcel source) {
            return new CompetitionSeasonStatsBean(source);
        }

        @Override
        public CompetitionSeasonStatsBean[] newArray(int size) {
            return new CompetitionSeasonStatsBean[size];
        }
    };

    /**
     * One ranked row. The three nested objects go through writeParcelable, so each records its own
     * class name and each can be null on its own. rank is a plain int written last.
     */
    public static class RanksBean implements Parcelable {

        public PlayerBean player;
        public TeamBean team;
        public StatBean stat;
        public int rank;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is player, team, stat, then rank. The Parcel constructor below reads the
            // same sequence.
            dest.writeParcelable(this.player, flags);
            dest.writeParcelable(this.team, flags);
            dest.writeParcelable(this.stat, flags);
            dest.writeInt(this.rank);
        }

        public RanksBean() {
        }

        protected RanksBean(Parcel in) {
            // Each nested read uses the class loader of its declared type so the class name stored
            // by writeParcelable can be resolved.
            this.player = in.readParcelable(PlayerBean.class.getClassLoader());
            this.team = in.readParcelable(TeamBean.class.getClassLoader());
            this.stat = in.readParcelable(StatBean.class.getClassLoader());
            this.rank = in.readInt();
        }

        /**
         * Creator here resolves to Parcelable.Creator because RanksBean implements Parcelable.
         */
        public static final Creator<RanksBean> CREATOR = new Creator<RanksBean>() {
            @Override
            public RanksBean createFromParcel(Parcel source) {
                return new RanksBean(source);
            }

            @Override
            public RanksBean[] newArray(int size) {
                return new RanksBean[size];
            }
        };

        /**
         * A flat block of 36 int counters and one double, playing_minutes. Every field is
         * primitive, so none can be null, and a default-constructed instance parcels as all zeros.
         */
        public static class StatBean implements Parcelable {
            public int blocked;
            public int goal_against;
            public int foul_conceded;
            public int successful_take_on;
            public int total_match_count;
            public int yellow_card;
            public int attend_match_count;
            public int won;
            public int interception;
            public int tackle_lost;
            public int throw_in;
            public int unsuccessful_pass;
            public int goal_difference;
            public int challenge_won;
            public int goal_assist;
            public int woodwork;
            public int successful_pass;
            public int save;
            public int goal;
            public int clearance;
            public int corner;
            public int block;
            public int goal_scored;
            public int own_goal;
            public int shot_on_target;
            public int shot_off_target;
            public int red_card;
            public int penalty;
            public int offside;
            public int draw;
            public int unsuccessful_take_on;
            public int key_pass;
            public int free_kick;
            public int challenge_lost;
            /**
             * This is the only non-int field, so fractional values survive the round trip.
             */
            public double playing_minutes;
            public int tackle_won;
            public int lost;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes follow the declaration order, one writeInt per counter, except for the
                // single writeDouble further down.
                dest.writeInt(this.blocked);
                dest.writeInt(this.goal_against);
                dest.writeInt(this.foul_conceded);
                dest.writeInt(this.successful_take_on);
                dest.writeInt(this.total_match_count);
                dest.writeInt(this.yellow_card);
                dest.writeInt(this.attend_match_count);
                dest.writeInt(this.won);
                dest.writeInt(this.interception);
                dest.writeInt(this.tackle_lost);
                dest.writeInt(this.throw_in);
                dest.writeInt(this.unsuccessful_pass);
                dest.writeInt(this.goal_difference);
                dest.writeInt(this.challenge_won);
                dest.writeInt(this.goal_assist);
                dest.writeInt(this.woodwork);
                dest.writeInt(this.successful_pass);
                dest.writeInt(this.save);
                dest.writeInt(this.goal);
                dest.writeInt(this.clearance);
                dest.writeInt(this.corner);
                dest.writeInt(this.block);
                dest.writeInt(this.goal_scored);
                dest.writeInt(this.own_goal);
                dest.writeInt(this.shot_on_target);
                dest.writeInt(this.shot_off_target);
                dest.writeInt(this.red_card);
                dest.writeInt(this.penalty);
                dest.writeInt(this.offside);
                dest.writeInt(this.draw);
                dest.writeInt(this.unsuccessful_take_on);
                dest.writeInt(this.key_pass);
                dest.writeInt(this.free_kick);
                dest.writeInt(this.challenge_lost);
                // The double sits between challenge_lost and tackle_won. Moving it, or reading it
                // back with readInt, would misalign tackle_won and lost, which are read after it.
                dest.writeDouble(this.playing_minutes);
                dest.writeInt(this.tackle_won);
                dest.writeInt(this.lost);
            }

            public StatBean() {
            }

            /**
             * Reads the same 37 values in the same order that writeToParcel emits them.
             */
            protected StatBean(Parcel in) {
                this.blocked = in.readInt();
                this.goal_against = in.readInt();
                this.foul_conceded = in.readInt();
                this.successful_take_on = in.readInt();
                this.total_match_count = in.readInt();
                this.yellow_card = in.readInt();
                this.attend_match_count = in.readInt();
                this.won = in.readInt();
                this.interception = in.readInt();
                this.tackle_lost = in.readInt();
                this.throw_in = in.readInt();
                this.unsuccessful_pass = in.readInt();
                this.goal_difference = in.readInt();
                this.challenge_won = in.readInt();
                this.goal_assist = in.readInt();
                this.woodwork = in.readInt();
                this.successful_pass = in.readInt();
                this.save = in.readInt();
                this.goal = in.readInt();
                this.clearance = in.readInt();
                this.corner = in.readInt();
                this.block = in.readInt();
                this.goal_scored = in.readInt();
                this.own_goal = in.readInt();
                this.shot_on_target = in.readInt();
                this.shot_off_target = in.readInt();
                this.red_card = in.readInt();
                this.penalty = in.readInt();
                this.offside = in.readInt();
                this.draw = in.readInt();
                this.unsuccessful_take_on = in.readInt();
                this.key_pass = in.readInt();
                this.free_kick = in.readInt();
                this.challenge_lost = in.readInt();
                // Must be readDouble at this position to match the writeDouble on the write side.
                this.playing_minutes = in.readDouble();
                this.tackle_won = in.readInt();
                this.lost = in.readInt();
            }

            /**
             * Also used by RanksBean's Parcel constructor, through readParcelable, to rebuild the
             * stat field.
             */
            public static final Parcelable.Creator<StatBean> CREATOR = new Parcelable.Creator<StatBean>() {
                @Override
                public StatBean createFromParcel(Parcel source) {
                    return new StatBean(source);
                }

                @Override
                public StatBean[] newArray(int size) {
                    return new StatBean[size];
                }
            };
        }
    }
}
