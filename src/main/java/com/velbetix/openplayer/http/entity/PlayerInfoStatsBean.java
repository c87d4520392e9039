/*
 * Carries one flat record of player numbers: int counters, double ratios and ratings, three
 * strings and a nested PositionsBean, all as public fields that callers set directly.
 * writeToParcel flattens every field into an Android Parcel in one fixed sequence, and the
 * protected Parcel constructor reads them back in exactly that sequence, with PositionsBean
 * written and read through its own CREATOR at the same slot. A Parcel stores no field names, so
 * these two sequences are the entire format. Any field added, removed, retyped or reordered in one
 * method must change identically in the other.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable value object with no validation: after the no-argument constructor every int and double
 * is 0 and every String and positions is null until something assigns them.
 */
public class PlayerInfoStatsBean implements Parcelable {
    public int draw;
    public String _id;
    public int goal;
    public int motm;
    public int challenge_lost;
    public int blocked;
    public int playing_minutes;
    public double rating;
    public int foul_conceded;
    public int successful_pass;
    public int total_match_count;
    public int woodwork;
    public int block;
    public int tackle_lost;
    public int corner;
    public double shooting_accuracy;
    public int key_pass;
    public int goal_against;
    public int pass;
    public double passing_accuracy;
    public int successful_take_on;
    public int red_card;
    public int goal_assist;
    public double avg_rating;
    public String position;
    public int won;
    public int lost;
    public int attend_match_count;
    public int tackle_won;
    public int own_goal;
    public int penalty;
    public int unsuccessful_take_on;
    public int yellow_card;
    /**
     * Parceled in the middle of the stream, between yellow_card and unsuccessful_pass; a null here
     * is recorded by writeParcelable and comes back as null.
     */
    public PositionsBean positions;
    public int unsuccessful_pass;
    public String team_id;
    public int interception;
    public int offside;
    public int shot_on_target;
    public int shot_off_target;
    public int free_kick;
    public int throw_in;
    public int save;
    public int starting;
    public int challenge_won;
    public int goal_difference;
    public int clearance;
    public int goal_scored;
    public double win_rate;

    /**
     * Declared explicitly because the Parcel constructor suppresses Java's implicit default
     * constructor; without it an instance could only be built from a Parcel.
     */
    public PlayerInfoStatsBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence runs from draw to win_rate and must match the constructor slot for slot and
        // type for type; reading a double where an int was written shifts every later value.
        dest.writeInt(this.draw);
        dest.writeString(this._id);
        dest.writeInt(this.goal);
        dest.writeInt(this.motm);
        dest.writeInt(this.challenge_lost);
        dest.writeInt(this.blocked);
        dest.writeInt(this.playing_minutes);
        dest.writeDouble(this.rating);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.successful_pass);
        dest.writeInt(this.total_match_count);
        dest.writeInt(this.woodwork);
        dest.writeInt(this.block);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.corner);
        dest.writeDouble(this.shooting_accuracy);
        dest.writeInt(this.key_pass);
        dest.writeInt(this.goal_against);
        dest.writeInt(this.pass);
        dest.writeDouble(this.passing_accuracy);
        dest.writeInt(this.successful_take_on);
        dest.writeInt(this.red_card);
        dest.writeInt(this.goal_assist);
        dest.writeDouble(this.avg_rating);
        dest.writeString(this.position);
        dest.writeInt(this.won);
        dest.writeInt(this.lost);
        dest.writeInt(this.attend_match_count);
        dest.writeInt(this.tackle_won);
        dest.writeInt(this.own_goal);
        dest.writeInt(this.penalty);
        dest.writeInt(this.unsuccessful_take_on);
        dest.writeInt(this.yellow_card);
        // The flags are passed on so the nested bean is written in the same context as its parent.
        dest.writeParcelable(this.positions, flags);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeString(this.team_id);
        dest.writeInt(this.interception);
        dest.writeInt(this.offside);
        dest.writeInt(this.shot_on_target);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.free_kick);
        dest.writeInt(this.throw_in);
        dest.writeInt(this.save);
        dest.writeInt(this.starting);
        dest.writeInt(this.challenge_won);
        dest.writeInt(this.goal_difference);
        dest.writeInt(this.clearance);
        dest.writeInt(this.goal_scored);
        dest.writeDouble(this.win_rate);
    }

    /**
     * Protected so outside code goes through CREATOR; it expects the Parcel positioned at the
     * first value writeToParcel produced, that is draw.
     */
    protected PlayerInfoStatsBean(Parcel in) {
        this.draw = in.readInt();
        this._id = in.readString();
        this.goal = in.readInt();
        this.motm = in.readInt();
        this.challenge_lost = in.readInt();
        this.blocked = in.readInt();
        this.playing_minutes = in.readInt();
        this.rating = in.readDouble();
        this.foul_conceded = in.readInt();
        this.successful_pass = in.readInt();
        this.total_match_count = in.readInt();
        this.woodwork = in.readInt();
        this.block = in.readInt();
        this.tackle_lost = in.readInt();
        this.corner = in.readInt();
        this.shooting_accuracy = in.readDouble();
        this.key_pass = in.readInt();
        this.goal_against = in.readInt();
        this.pass = in.readInt();
        this.passing_accuracy = in.readDouble();
        this.successful_take_on = in.readInt();
        this.red_card = in.readInt();
        this.goal_assist = in.readInt();
        this.avg_rating = in.readDouble();
        this.position = in.readString();
        this.won = in.readInt();
        this.lost = in.readInt();
        this.attend_match_count = in.readInt();
        this.tackle_won = in.readInt();
        this.own_goal = in.readInt();
        this.penalty = in.readInt();
        this.unsuccessful_take_on = in.readInt();
        this.yellow_card = in.readInt();
        // PositionsBean's class loader lets readParcelable resolve the class name written by
        // writeParcelable and find that class's CREATOR; a written null yields null.
        this.positions = in.readParcelable(PositionsBean.class.getClassLoader());
        this.unsuccessful_pass = in.readInt();
        this.team_id = in.readString();
        this.interception = in.readInt();
        this.offside = in.readInt();
        this.shot_on_target = in.readInt();
        this.shot_off_target = in.readInt();
        this.free_kick = in.readInt();
        this.throw_in = in.readInt();
        this.save = in.readInt();
        this.starting = in.readInt();
        this.challenge_won = in.readInt();
        this.goal_difference = in.readInt();
        this.clearance = in.readInt();
        this.goal_scored = in.readInt();
        this.win_rate = in.readDouble();
    }

    /**
     * Android finds this static field by the exact name CREATOR when unparceling; createFromParcel
     * delegates to the protected constructor and newArray(3) returns an array of three null slots.
     */
    public static final Creator<PlayerInfoStatsBean> CREATOR = new Creator<PlayerInfoStatsBean>() {
        @Override
        public PlayerInfoStatsBean createFromParcel(Parcel source) {
            return new PlayerInfoStatsBean(source);
        }

        @Override
        public PlayerInfoStatsBean[] newArray(int size) {
            return new PlayerInfoStatsBean[size];
        }
    };

    /**
     * Nested Parcelable of five doubles, parceled in the order DC, DL, DR, MC, U with no
     * superclass state, so its slot in the outer stream is exactly five doubles.
     */
    public static class PositionsBean implements Parcelable {
        public double DC;
        public double DL;
        public double DR;
        public double MC;
        public double U;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.DC);
            dest.writeDouble(this.DL);
            dest.writeDouble(this.DR);
            dest.writeDouble(this.MC);
            dest.writeDouble(this.U);
        }

        public PositionsBean() {
        }

        /**
         * Reads the five doubles in the same order writeToParcel wrote them; swapping two lines
         * would silently exchange their values rather than fail.
         */
        protected PositionsBean(Parcel in) {
            this.DC = in.readDouble();
            this.DL = in.readDouble();
            this.DR = in.readDouble();
            this.MC = in.readDouble();
            this.U = in.readDouble();
        }

        public static final Creator<PositionsBean> CREATOR = new Creator<PositionsBean>() {
            @Override
            public PositionsBean createFromParcel(Parcel source) {
                return new PositionsBean(source);
            }

            @Override
            public PositionsBean[] newArray(int size) {
                return new PositionsBean[size];
            }
        };
    }
}
