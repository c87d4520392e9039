/*
 * Groups a match preview made of recent_matches, a list of AgainstMatchBean entries and
 * recent_avg_stats, and carries it between Android components as a Parcelable. The outer bean
 * writes BaseBean's state, then recent_matches, recent_avg_stats and against_matches last, which
 * is not the declaration order. Its Parcel constructor reads in that same write order. Each nested
 * class has its own writeToParcel, protected Parcel constructor and CREATOR, so the outer parcel
 * is a chain of nested streams that must be read back in the order they were written.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.List;

public class MatchPreviewBean extends BaseBean
{
    public RecentMatchesBean recent_matches;

    /**
     * Declared second but written and read last; moving it in only one of the two methods would
     * make the reader misinterpret the stream.
     */
    public List<AgainstMatchBean> against_matches;

    public RecentAvgStatsBean recent_avg_stats;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's part must come first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name, so readParcelable can call RecentMatchesBean's
        // CREATOR. A null field round-trips as null.
        dest.writeParcelable(this.recent_matches, flags);
        dest.writeParcelable(this.recent_avg_stats, flags);
        // A typed list carries no class names, so only AgainstMatchBean.CREATOR can read it back.
        // A null list is written as -1 and returns as null.
        dest.writeTypedList(this.against_matches);
    }

    public MatchPreviewBean() {
    }

    protected MatchPreviewBean(Parcel in) {
        super(in);
        this.recent_matches = in.readParcelable(RecentMatchesBean.class.getClassLoader());
        this.recent_avg_stats = in.readParcelable(RecentAvgStatsBean.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, which fits the List-typed field.
        this.against_matches = in.createTypedArrayList(AgainstMatchBean.CREATOR);
    }

    public static final Parcelable.Creator<MatchPreviewBean> CREATOR = new Parcelable.Creator<MatchPreviewBean>() {
        @Override
        public MatchPreviewBean createFromParcel(Parcel source) {
            return new MatchPreviewBean(source);
        }

        @Override
        public MatchPreviewBean[] newArray(int size) {
            return new MatchPreviewBean[size];
        }
    };

    /**
     * Holds one list of MatchTeamPreviewBean per side. It has no base class, so its stream starts
     * directly with team_a, followed by team_b.
     */
    public static class RecentMatchesBean implements Parcelable
    {
        public List<MatchTeamPreviewBean> team_a;
        public List<MatchTeamPreviewBean> team_b;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.team_a);
            dest.writeTypedList(this.team_b);
        }

        public RecentMatchesBean() {
        }

        /**
         * Reads the lists in write order, team_a first; swapping the two reads would exchange the
         * sides without any error.
         */
        protected RecentMatchesBean(Parcel in) {
            this.team_a = in.createTypedArrayList(MatchTeamPreviewBean.CREATOR);
            this.team_b = in.createTypedArrayList(MatchTeamPreviewBean.CREATOR);
        }

        public static final Parcelable.Creator<RecentMatchesBean> CREATOR = new Parcelable.Creator<RecentMatchesBean>() {
            @Override
            public RecentMatchesBean createFromParcel(Parcel source) {
                return new RecentMatchesBean(source);
            }

            @Override
            public RecentMatchesBean[] newArray(int size) {
                return new RecentMatchesBean[size];
            }
        };
    }
    /**
     * Holds one TeamBean per side. Each side is written with its class name as a separate
     * Parcelable, and either side may be null.
     */
    public static class RecentAvgStatsBean implements Parcelable

    {
        public TeamBean team_a;

        public TeamBean team_b;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.team_a, flags);
            dest.writeParcelable(this.team_b, flags);
        }

        public RecentAvgStatsBean() {
        }

        /**
         * Both reads use TeamBean's class loader and follow the write order, team_a then team_b.
         */
        protected RecentAvgStatsBean(Parcel in) {
            this.team_a = in.readParcelable(TeamBean.class.getClassLoader());
            this.team_b = in.readParcelable(TeamBean.class.getClassLoader());
        }



        /**
         * Per-side statistics held as doubles, apart from _id, so fractional values keep their
         * decimals across the parcel. Its write and read sequences both follow the field
         * declaration order.
         */
        public static class TeamBean implements Parcelable

        {
            public double challenge_lost;

            public double penalty;

            public double tackle_lost;

            public double attend_match_count;

            public double successful_take_on;

            public double foul_conceded;

            public double yellow_card;

            public double free_kick;

            public double unsuccessful_take_on;

            public double save;

            public double challenge_won;

            public double shot_off_target;

            /**
             * The only String in TeamBean, placed after the twelfth double, so the reader must
             * switch to readString at exactly that point.
             */
            public String _id;

            public double draw;

            public double corner;

            public double woodwork;

            public double blocked;

            public double own_goal;

            public double won;

            public double key_pass;

            public double offside;

            public double clearance;

            public double unsuccessful_pass;

            public double goal_assist;

            public double total_match_count;

            public double ctrl_ratio;

            public double ctrl;

            public double lost;

            public double tackle_won;

            public double successful_pass;

            public double shot_on_target;

            public double interception;

            public double goal_scored;

            public double goal;

            public double goal_against;

            public double red_card;

            public double ctrl_total;

            public double block;

            public double throw_in;

            public double shooting_accuracy;

            public double passing_accuracy;

            public double goal_difference;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 41 doubles, 328 bytes in all, with the _id string between them. The Parcel
             * constructor must mirror every position and type.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.challenge_lost);
                dest.writeDouble(this.penalty);
                dest.writeDouble(this.tackle_lost);
                dest.writeDouble(this.attend_match_count);
                dest.writeDouble(this.successful_take_on);
                dest.writeDouble(this.foul_conceded);
                dest.writeDouble(this.yellow_card);
                dest.writeDouble(this.free_kick);
                dest.writeDouble(this.unsuccessful_take_on);
                dest.writeDouble(this.save);
                dest.writeDouble(this.challenge_won);
                dest.writeDouble(this.shot_off_target);
                dest.writeString(this._id);
                dest.writeDouble(this.draw);
                dest.writeDouble(this.corner);
                dest.writeDouble(this.woodwork);
                dest.writeDouble(this.blocked);
                dest.writeDouble(this.own_goal);
                dest.writeDouble(this.won);
                dest.writeDouble(this.key_pass);
                dest.writeDouble(this.offside);
                dest.writeDouble(this.clearance);
                dest.writeDouble(this.unsuccessful_pass);
                dest.writeDouble(this.goal_assist);
                dest.writeDouble(this.total_match_count);
                dest.writeDouble(this.ctrl_ratio);
                dest.writeDouble(this.ctrl);
                dest.writeDouble(this.lost);
                dest.writeDouble(this.tackle_won);
                dest.writeDouble(this.successful_pass);
                dest.writeDouble(this.shot_on_target);
                dest.writeDouble(this.interception);
                dest.writeDouble(this.goal_scored);
                dest.writeDouble(this.goal);
                dest.writeDouble(this.goal_against);
                dest.writeDouble(this.red_card);
                dest.writeDouble(this.ctrl_total);
                dest.writeDouble(this.block);
                dest.writeDouble(this.throw_in);
                dest.writeDouble(this.shooting_accuracy);
                dest.writeDouble(this.passing_accuracy);
                dest.writeDouble(this.goal_difference);
            }

            public TeamBean() {
            }

            /**
             * Reads back in the same sequence. Dropping the read for draw, for example, would
             * leave corner holding draw's value and push every later field one step off.
             */
            protected TeamBean(Parcel in) {
                this.challenge_lost = in.readDouble();
                this.penalty = in.readDouble();
                this.tackle_lost = in.readDouble();
                this.attend_match_count = in.readDouble();
                this.successful_take_on = in.readDouble();
                this.foul_conceded = in.readDouble();
                this.yellow_card = in.readDouble();
                this.free_kick = in.readDouble();
                this.unsuccessful_take_on = in.readDouble();
                this.save = in.readDouble();
                this.challenge_won = in.readDouble();
                this.shot_off_target = in.readDouble();
                this._id = in.readString();
                this.draw = in.readDouble();
                this.corner = in.readDouble();
                this.woodwork = in.readDouble();
                this.blocked = in.readDouble();
                this.own_goal = in.readDouble();
                this.won = in.readDouble();
                this.key_pass = in.readDouble();
                this.offside = in.readDouble();
                this.clearance = in.readDouble();
                this.unsuccessful_pass = in.readDouble();
                this.goal_assist = in.readDouble();
                this.total_match_count = in.readDouble();
                this.ctrl_ratio = in.readDouble();
                this.ctrl = in.readDouble();
                this.lost = in.readDouble();
                this.tackle_won = in.readDouble();
                this.successful_pass = in.readDouble();
                this.shot_on_target = in.readDouble();
                this.interception = in.readDouble();
                this.goal_scored = in.readDouble();
                this.goal = in.readDouble();
                this.goal_against = in.readDouble();
                this.red_card = in.readDouble();
                this.ctrl_total = in.readDouble();
                this.block = in.readDouble();
                this.throw_in = in.readDouble();
                this.shooting_accuracy = in.readDouble();
                this.passing_accuracy = in.readDouble();
                this.goal_difference = in.readDouble();
            }

            /**
             * The short name Creator resolves because implementing Parcelable brings its member
             * type Parcelable.Creator into scope.
             */
            public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
                @Override
                public TeamBean createFromParcel(Parcel source) {
                    return new TeamBean(source);
                }

                @Override
                public TeamBean[] newArray(int size) {
                    return new TeamBean[size];
                }
            };
        }

        /**
         * Placed after the nested TeamBean, but its position in the class does not matter, because
         * the framework looks the field up by name.
         */
        public static final Parcelable.Creator<RecentAvgStatsBean> CREATOR = new

                Parcelable.Creator<RecentAvgStatsBean>()
                {
                    @Override
                    public RecentAvgStatsBean createFromParcel(Parcel source) {
                        return new RecentAvgStatsBean(source);
                    }

                    @Override
                    public RecentAvgStatsBean[] newArray(int size) {
                        return new RecentAvgStatsBean[size];
                    }
                };
    }
}
