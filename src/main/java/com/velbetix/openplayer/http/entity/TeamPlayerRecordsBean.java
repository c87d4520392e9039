/*
 * Groups three record holders, most_attend_player, most_rating_player and most_goal_player, each a
 * nested bean that pairs a position string and a count with a TeamPlayerBean. The outer bean
 * writes the three with writeParcelable, which records each class name, and reads them back in the
 * same order with each nested class's loader, so any of them may be null. The three nested beans
 * share one layout: position, then count, then player. The rating holder stores count as a double
 * and so uses writeDouble and readDouble, while the other two use ints.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamPlayerRecordsBean implements Parcelable {
    public MostAttendPlayerBean most_attend_player;
    public MostRatingPlayerBean most_rating_player;
    public MostGoalPlayerBean most_goal_player;

    public TeamPlayerRecordsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.most_attend_player, flags);
        dest.writeParcelable(this.most_rating_player, flags);
        dest.writeParcelable(this.most_goal_player, flags);
    }

    /**
     * Each readParcelable gets the matching nested class's loader. Because writeParcelable stored
     * the class name, a null holder comes back as null rather than as an empty object.
     */
    protected TeamPlayerRecordsBean(Parcel in) {
        this.most_attend_player = in.readParcelable(MostAttendPlayerBean.class.getClassLoader());
        this.most_rating_player = in.readParcelable(MostRatingPlayerBean.class.getClassLoader());
        this.most_goal_player = in.readParcelable(MostGoalPlayerBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeamPlayerRecordsBean> CREATOR = new Parcelable.Creator<TeamPlayerRecordsBean>() {
        @Override
        public TeamPlayerRecordsBean createFromParcel(Parcel source) {
            return new TeamPlayerRecordsBean(source);
        }

        @Override
        public TeamPlayerRecordsBean[] newArray(int size) {
            return new TeamPlayerRecordsBean[size];
        }
    };


    /**
     * Holder for most_attend_player: a position string, an int count and the player summary.
     */
    public static class MostAttendPlayerBean implements Parcelable {
        public String position;
        public int count;
        public TeamPlayerBean player;

        public MostAttendPlayerBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Position, then count, then player. The constructor reads back in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.position);
            dest.writeInt(this.count);
            dest.writeParcelable(this.player, flags);
        }

        /**
         * player is rebuilt through TeamPlayerBean's own Parcel constructor, which readParcelable
         * reaches through that class's CREATOR.
         */
        protected MostAttendPlayerBean(Parcel in) {
            this.position = in.readString();
            this.count = in.readInt();
            this.player = in.readParcelable(TeamPlayerBean.class.getClassLoader());
        }

        /**
         * readParcelable in the outer constructor uses this CREATOR to rebuild the attendance
         * holder.
         */
        public static final Parcelable.Creator<MostAttendPlayerBean> CREATOR = new Parcelable.Creator<MostAttendPlayerBean>() {
            @Override
            public MostAttendPlayerBean createFromParcel(Parcel source) {
                return new MostAttendPlayerBean(source);
            }

            @Override
            public MostAttendPlayerBean[] newArray(int size) {
                return new MostAttendPlayerBean[size];
            }
        };
    }

    /**
     * Same shape as MostAttendPlayerBean, except that count is a double. It therefore takes eight
     * bytes in the parcel instead of the four an int takes.
     */
    public static class MostRatingPlayerBean implements Parcelable {
        public String position;
        public double count;
        public TeamPlayerBean player;

        public MostRatingPlayerBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeDouble pairs with readDouble in the constructor. Reading it as an int would
         * misalign the player read that follows.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.position);
            dest.writeDouble(this.count);
            dest.writeParcelable(this.player, flags);
        }

        /**
         * Reads position, then the double count, then the embedded player.
         */
        protected MostRatingPlayerBean(Parcel in) {
            this.position = in.readString();
            this.count = in.readDouble();
            this.player = in.readParcelable(TeamPlayerBean.class.getClassLoader());
        }

        /**
         * readParcelable in the outer constructor uses this CREATOR to rebuild the rating holder.
         */
        public static final Parcelable.Creator<MostRatingPlayerBean> CREATOR = new Parcelable.Creator<MostRatingPlayerBean>() {
            @Override
            public MostRatingPlayerBean createFromParcel(Parcel source) {
                return new MostRatingPlayerBean(source);
            }

            @Override
            public MostRatingPlayerBean[] newArray(int size) {
                return new MostRatingPlayerBean[size];
            }
        };
    }

    /**
     * Holder for most_goal_player, laid out like MostAttendPlayerBean with an int count.
     */
    public static class MostGoalPlayerBean implements Parcelable {
        public String position;
        public int count;
        public TeamPlayerBean player;

        public MostGoalPlayerBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same order as the other holders: position, count, player.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.position);
            dest.writeInt(this.count);
            dest.writeParcelable(this.player, flags);
        }

        /**
         * Reads in write order. A null player comes back null.
         */
        protected MostGoalPlayerBean(Parcel in) {
            this.position = in.readString();
            this.count = in.readInt();
            this.player = in.readParcelable(TeamPlayerBean.class.getClassLoader());
        }

        /**
         * readParcelable in the outer constructor uses this CREATOR to rebuild the goal holder.
         */
        public static final Parcelable.Creator<MostGoalPlayerBean> CREATOR = new Parcelable.Creator<MostGoalPlayerBean>() {
            @Override
            public MostGoalPlayerBean createFromParcel(Parcel source) {
                return new MostGoalPlayerBean(source);
            }

            @Override
            public MostGoalPlayerBean[] newArray(int size) {
                return new MostGoalPlayerBean[size];
            }
        };
    }
}
