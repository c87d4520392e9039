/*
 * Models a list of match entries plus three integer counters, parceled after the state of
 * BaseBean. Serialization runs outer to inner: the outer writeToParcel writes BaseBean's part, the
 * three ints and then the list, and writeTypedList calls each ListBean's writeToParcel. ListBean
 * in turn writes two TeamBean references and a StatsBean through writeParcelable. Reading mirrors
 * this through super(in), createTypedArrayList and readParcelable. Each writeToParcel and its
 * Parcel constructor therefore form a pair that must list the same values in the same order, or
 * every value after the first mismatch is read from the wrong slot.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * BaseBean's parceled fields form a prefix of this object's stream; the super calls on both sides
 * keep that prefix aligned.
 */
public class PlayerMatchesInfoBean extends BaseBean {

    public int last_id;
    public int last_left;
    public int total;
    /**
     * Null is allowed: writeTypedList records a null list as length -1 and createTypedArrayList
     * then returns null, so code reading list must handle null after a round trip too.
     */
    public ArrayList<ListBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the subclass fields, because the constructor calls super(in) before
        // reading last_id; moving it would misalign every following value.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.last_id);
        dest.writeInt(this.last_left);
        dest.writeInt(this.total);
        // Elements are written without their class name, so the read side can rebuild only plain
        // ListBean objects; state held in a subclass of ListBean would be lost.
        dest.writeTypedList(this.list);
    }

    public PlayerMatchesInfoBean() {
    }

    protected PlayerMatchesInfoBean(Parcel in) {
        // Consumes BaseBean's share of the stream first, matching the super.writeToParcel call in
        // writeToParcel.
        super(in);
        this.last_id = in.readInt();
        this.last_left = in.readInt();
        this.total = in.readInt();
        // Rebuilds each element through ListBean.CREATOR; for an empty written list this gives an
        // empty ArrayList, and for a written null it gives null.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Parcelable.Creator<PlayerMatchesInfoBean> CREATOR = new Parcelable.Creator<PlayerMatchesInfoBean>() {
        @Override
        public PlayerMatchesInfoBean createFromParcel(Parcel source) {
            return new PlayerMatchesInfoBean(source);
        }

        @Override
        public PlayerMatchesInfoBean[] newArray(int size) {
            return new PlayerMatchesInfoBean[size];
        }
    };

    /**
     * One entry: two TeamBean references, a StatsBean, four strings and four ints fs_a, fs_b,
     * ps_a, ps_b, all parceled in one fixed sequence.
     */
    public static class ListBean implements Parcelable {

        public TeamBean team_b;
        public String start_at;
        public StatsBean stats;
        public TeamBean team_a;
        public String winner;
        public int fs_a;
        public String id;
        public String relation_id;
        public int fs_b;
        public int ps_a;
        public int ps_b;
        public String status;

        /**
         * Explicit because the Parcel constructor suppresses the implicit default constructor.
         */
        public ListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Sequence starts team_b, start_at, stats, team_a, so team_b precedes team_a; the
            // constructor uses the same sequence, and it is this sequence, not the declaration
            // order, that has to stay in step.
            dest.writeParcelable(this.team_b, flags);
            dest.writeString(this.start_at);
            dest.writeParcelable(this.stats, flags);
            dest.writeParcelable(this.team_a, flags);
            dest.writeString(this.winner);
            dest.writeInt(this.fs_a);
            dest.writeString(this.id);
            dest.writeString(this.relation_id);
            dest.writeInt(this.fs_b);
            dest.writeInt(this.ps_a);
            dest.writeInt(this.ps_b);
            dest.writeString(this.status);
        }

        protected ListBean(Parcel in) {
            // Both team references are resolved through TeamBean's class loader and stats through
            // StatsBean's; each null written by writeParcelable comes back as null.
            this.team_b = in.readParcelable(TeamBean.class.getClassLoader());
            this.start_at = in.readString();
            this.stats = in.readParcelable(StatsBean.class.getClassLoader());
            this.team_a = in.readParcelable(TeamBean.class.getClassLoader());
            this.winner = in.readString();
            this.fs_a = in.readInt();
            this.id = in.readString();
            this.relation_id = in.readString();
            this.fs_b = in.readInt();
            this.ps_a = in.readInt();
            this.ps_b = in.readInt();
            // The last read, status, matches the last write; nothing of this entry may remain in
            // the Parcel, or the next list element would start at the wrong position.
            this.status = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the outer bean, so this is the only path by which list
         * elements are rebuilt.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Per-entry numbers, parceled as 37 ints, then 3 doubles, 2 strings, 2 doubles and a final
         * int, 45 values in all.
         */
        public static class StatsBean implements Parcelable {

            public int goal;
            public int total_match_count;
            public int goal_against;
            public int throw_in;
            public int goal_difference;
            public int won;
            public int unsuccessful_pass;
            public int unsuccessful_take_on;
            public int red_card;
            public int blocked;
            public int successful_take_on;
            public int corner;
            public int shot_off_target;
            public int interception;
            public int shot_on_target;
            public int foul_conceded;
            public int attend_match_count;
            public int offside;
            public int own_goal;
            public int goal_scored;
            public int block;
            public int goal_assist;
            public int woodwork;
            public int clearance;
            public int tackle_won;
            public int key_pass;
            public int challenge_won;
            public int draw;
            public int free_kick;
            public int yellow_card;
            public int lost;
            public int tackle_lost;
            public int penalty;
            public int save;
            public int challenge_lost;
            public int successful_pass;
            public int playing_minutes;
            public double avg_rating;
            public double shooting_accuracy;
            public double passing_accuracy;
            public String team_id;
            /**
             * The default "U" applies only to instances made with the no-argument constructor; the
             * Parcel constructor overwrites it with whatever was written, including null if
             * position was set to null.
             */
            public String position = "U";
            public double save_success;
            public double rating;
            public int recived;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write sequence runs from goal to recived and is the exact read sequence of
                // the constructor; new fields have to be appended to both or inserted at the same
                // point in both.
                dest.writeInt(this.goal);
                dest.writeInt(this.total_match_count);
                dest.writeInt(this.goal_against);
                dest.writeInt(this.throw_in);
                dest.writeInt(this.goal_difference);
                dest.writeInt(this.won);
                dest.writeInt(this.unsuccessful_pass);
                dest.writeInt(this.unsuccessful_take_on);
                dest.writeInt(this.red_card);
                dest.writeInt(this.blocked);
                dest.writeInt(this.successful_take_on);
                dest.writeInt(this.corner);
                dest.writeInt(this.shot_off_target);
                dest.writeInt(this.interception);
                dest.writeInt(this.shot_on_target);
                dest.writeInt(this.foul_conceded);
                dest.writeInt(this.attend_match_count);
                dest.writeInt(this.offside);
                dest.writeInt(this.own_goal);
                dest.writeInt(this.goal_scored);
                dest.writeInt(this.block);
                dest.writeInt(this.goal_assist);
                dest.writeInt(this.woodwork);
                dest.writeInt(this.clearance);
                dest.writeInt(this.tackle_won);
                dest.writeInt(this.key_pass);
                dest.writeInt(this.challenge_won);
                dest.writeInt(this.draw);
                dest.writeInt(this.free_kick);
                dest.writeInt(this.yellow_card);
                dest.writeInt(this.lost);
                dest.writeInt(this.tackle_lost);
                dest.writeInt(this.penalty);
                dest.writeInt(this.save);
                dest.writeInt(this.challenge_lost);
                dest.writeInt(this.successful_pass);
                dest.writeInt(this.playing_minutes);
                dest.writeDouble(this.avg_rating);
                dest.writeDouble(this.shooting_accuracy);
                dest.writeDouble(this.passing_accuracy);
                // The two strings sit between the double blocks; either may be null, which
                // writeString records so readString returns null.
                dest.writeString(this.team_id);
                dest.writeString(this.position);
                dest.writeDouble(this.save_success);
                dest.writeDouble(this.rating);
                dest.writeInt(this.recived);
            }

            public StatsBean() {
            }

            /**
             * Reads the 45 values back in writing order, starting with goal; a shorter or
             * reordered stream would hand later fields the wrong numbers.
             */
            protected StatsBean(Parcel in) {
                this.goal = in.readInt();
                this.total_match_count = in.readInt();
                this.goal_against = in.readInt();
                this.throw_in = in.readInt();
                this.goal_difference = in.readInt();
                this.won = in.readInt();
                this.unsuccessful_pass = in.readInt();
                this.unsuccessful_take_on = in.readInt();
                this.red_card = in.readInt();
                this.blocked = in.readInt();
                this.successful_take_on = in.readInt();
                this.corner = in.readInt();
                this.shot_off_target = in.readInt();
                this.interception = in.readInt();
                this.shot_on_target = in.readInt();
                this.foul_conceded = in.readInt();
                this.attend_match_count = in.readInt();
                this.offside = in.readInt();
                this.own_goal = in.readInt();
                this.goal_scored = in.readInt();
                this.block = in.readInt();
                this.goal_assist = in.readInt();
                this.woodwork = in.readInt();
                this.clearance = in.readInt();
                this.tackle_won = in.readInt();
                this.key_pass = in.readInt();
                this.challenge_won = in.readInt();
                this.draw = in.readInt();
                this.free_kick = in.readInt();
                this.yellow_card = in.readInt();
                this.lost = in.readInt();
                this.tackle_lost = in.readInt();
                this.penalty = in.readInt();
                this.save = in.readInt();
                this.challenge_lost = in.readInt();
                this.successful_pass = in.readInt();
                this.playing_minutes = in.readInt();
                this.avg_rating = in.readDouble();
                this.shooting_accuracy = in.readDouble();
                this.passing_accuracy = in.readDouble();
                this.team_id = in.readString();
                // Replaces the field initializer's "U" with the parceled value, so the default
                // survives a round trip only if it was still set when written.
                this.position = in.readString();
                this.save_success = in.readDouble();
                this.rating = in.readDouble();
                this.recived = in.readInt();
            }

            /**
             * Used by the enclosing ListBean only indirectly, through readParcelable and
             * StatsBean's class loader.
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
}
