/*
 * Groups three team records, no_losing_streak, winning_streak and max_goal_difference_match, each
 * a nested Parcelable bean. They are parcelled with writeParcelable, so each can be null. The two
 * streak beans share one layout, the days and count ints followed by the start_at and end_at
 * strings. The goal-difference bean pairs an int diff with a MatchDetailBean. Each nested class
 * has its own CREATOR, which the outer constructor reaches through readParcelable and the nested
 * class loader.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamRecordsBean implements Parcelable {
    public NoLosingStreakBean no_losing_streak;
    public WinningStreakBean winning_streak;
    public MaxGoalDifferenceMatchBean max_goal_difference_match;

    public TeamRecordsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is no_losing_streak, winning_streak, max_goal_difference_match, which is the
     * reverse of the nested class declarations below. The constructor follows this write order,
     * not the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.no_losing_streak, flags);
        dest.writeParcelable(this.winning_streak, flags);
        dest.writeParcelable(this.max_goal_difference_match, flags);
    }

    /**
     * Each nested value is restored by the class name that writeParcelable stored, so a missing
     * record comes back null.
     */
    protected TeamRecordsBean(Parcel in) {
        this.no_losing_streak = in.readParcelable(NoLosingStreakBean.class.getClassLoader());
        this.winning_streak = in.readParcelable(WinningStreakBean.class.getClassLoader());
        this.max_goal_difference_match = in.readParcelable(MaxGoalDifferenceMatchBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeamRecordsBean> CREATOR = new Parcelable.Creator<TeamRecordsBean>() {
        @Override
        public TeamRecordsBean createFromParcel(Parcel source) {
            return new TeamRecordsBean(source);
        }

        @Override
        public TeamRecordsBean[] newArray(int size) {
            return new TeamRecordsBean[size];
        }
    };

    /**
     * Holds the diff int and the MatchDetailBean it goes with.
     */
    public static class MaxGoalDifferenceMatchBean implements Parcelable {
        public int diff;
        public MatchDetailBean match;

        public MaxGoalDifferenceMatchBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * diff goes first as a bare int, and the constructor must read it before the nested match.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.diff);
            dest.writeParcelable(this.match, flags);
        }

        /**
         * The MatchDetailBean loader resolves the class written above. A null match stays null.
         */
        protected MaxGoalDifferenceMatchBean(Parcel in) {
            this.diff = in.readInt();
            this.match = in.readParcelable(MatchDetailBean.class.getClassLoader());
        }

        /**
         * readParcelable in the outer constructor uses this CREATOR to rebuild the goal-difference
         * record.
         */
        public static final Parcelable.Creator<MaxGoalDifferenceMatchBean> CREATOR = new Parcelable.Creator<MaxGoalDifferenceMatchBean>() {
            @Override
            public MaxGoalDifferenceMatchBean createFromParcel(Parcel source) {
                return new MaxGoalDifferenceMatchBean(source);
            }

            @Override
            public MaxGoalDifferenceMatchBean[] newArray(int size) {
                return new MaxGoalDifferenceMatchBean[size];
            }
        };
    }

    /**
     * A streak record made of the days and count ints and the start and end strings.
     * NoLosingStreakBean has the same fields and parcel order, but they are separate classes, and
     * the class name stored by writeParcelable decides which one is rebuilt.
     */
    public static class WinningStreakBean implements Parcelable {
        public int days;
        public int count;
        public String start_at;
        public String end_at;

        public WinningStreakBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Two ints, then two strings. start_at and end_at are kept as text with no parsing here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.days);
            dest.writeInt(this.count);
            dest.writeString(this.start_at);
            dest.writeString(this.end_at);
        }

        /**
         * Reads days, count, start_at, end_at in write order.
         */
        protected WinningStreakBean(Parcel in) {
            this.days = in.readInt();
            this.count = in.readInt();
            this.start_at = in.readString();
            this.end_at = in.readString();
        }

        /**
         * readParcelable in the outer constructor uses this CREATOR for winning_streak.
         */
        public static final Parcelable.Creator<WinningStreakBean> CREATOR = new Parcelable.Creator<WinningStreakBean>() {
            @Override
            public WinningStreakBean createFromParcel(Parcel source) {
                return new WinningStreakBean(source);
            }

            @Override
            public WinningStreakBean[] newArray(int size) {
                return new WinningStreakBean[size];
            }
        };
    }

    /**
     * Same layout as WinningStreakBean: days, count, start_at, end_at.
     */
    public static class NoLosingStreakBean implements Parcelable {
        public int days;
        public int count;
        public String start_at;
        public String end_at;

        public NoLosingStreakBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the reads in the constructor below, ints first and then
         * strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.days);
            dest.writeInt(this.count);
            dest.writeString(this.start_at);
            dest.writeString(this.end_at);
        }

        /**
         * Reads in the same order as writeToParcel. A null string stays null.
         */
        protected NoLosingStreakBean(Parcel in) {
            this.days = in.readInt();
            this.count = in.readInt();
            this.start_at = in.readString();
            this.end_at = in.readString();
        }

        /**
         * readParcelable in the outer constructor uses this CREATOR for no_losing_streak.
         */
        public static final Parcelable.Creator<NoLosingStreakBean> CREATOR = new Parcelable.Creator<NoLosingStreakBean>() {
            @Override
            public NoLosingStreakBean createFromParcel(Parcel source) {
                return new NoLosingStreakBean(source);
            }

            @Override
            public NoLosingStreakBean[] newArray(int size) {
                return new NoLosingStreakBean[size];
            }
        };
    }
}
