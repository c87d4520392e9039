/*
 * Holds one player's detailed statistics for a single match, along with identifiers, timestamps
 * kept as text and match metadata, and carries them between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order with matching types. Adding, removing or retyping a field therefore means
 * changing the declaration, the writer and the reader together. toString renders a readable subset
 * of the fields.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的球员比赛详细数据
 */
public class MatchStatsBean implements Parcelable {
    /**
     * These identifiers are strings that may be null; writeString and readString carry null
     * through unchanged.
     */
    public String match_id;
    /**
     * Timestamps stay as strings and are never parsed here, so their format is whatever the source
     * supplied.
     */
    public String match_end_at;
    public String match_start_at;
    public int year;
    public String updated_at;
    public String created_at;
    public String match_style;
    public String player_id;
    /**
     * An int, while rating below is a String; the code keeps both and derives neither one from the
     * other.
     */
    public int rating_real;
    public String id;
    public int stats_mode;
    public String team_id;
    public int unsuccessful_take_on;
    public int goal_difference;
    public int free_kick;
    public int goal_assist;
    public int goal_scored;
    public int clearance;
    public int offside;
    public int foul_conceded;
    public int total_match_count;
    public int challenge_won;
    public int key_pass;
    public int goal_against;
    public int shot_off_target;
    public int shot_on_target;
    public int own_goal;
    /**
     * Kept as text and written with writeString, so it may be null, and a caller must parse it
     * before using it as a number.
     */
    public  String rating;
    public int won;
    public int unsuccessful_pass;
    public int successful_take_on;
    public int yellow_card;
    public int lost;
    public int goal;
    public int successful_pass;
    public int challenge_lost;
    public int red_card;
    public int throw_in;
    public int interception;
    public int starting;
    public int save;
    public int tackle_lost;
    public int draw;
    public int corner;
    public int block;
    public int penalty;
    public int attend_match_count;
    /**
     * A String here, whereas MatchPlayerStatsContentBean stores motm as an int, so moving the
     * value between the two beans needs a conversion.
     */
    public String motm;
    public int woodwork;
    public int tackle_won;
    public int playing_minutes;
    public int blocked;
    public int match_type;
    public String position;
    /**
     * The fields from here to the end are parcelled but do not appear in toString.
     */
    public double save_success;
    public int recived;
    public int ctrl_total;
    public int ctrl;
    public double ctrl_ratio;
    public double passing_accuracy;
    public double shooting_accuracy;
    @Override
    public String toString() {
        return "MatchStatsBean{" +
                "match_id='" + match_id + '\'' +
                ", match_end_at='" + match_end_at + '\'' +
                ", match_start_at='" + match_start_at + '\'' +
                ", year=" + year +
                ", updated_at='" + updated_at + '\'' +
                ", created_at='" + created_at + '\'' +
                ", match_style='" + match_style + '\'' +
                ", player_id='" + player_id + '\'' +
                ", rating_real=" + rating_real +
                ", id='" + id + '\'' +
                ", stats_mode=" + stats_mode +
                ", team_id='" + team_id + '\'' +
                ", unsuccessful_take_on=" + unsuccessful_take_on +
                ", goal_difference=" + goal_difference +
                ", free_kick=" + free_kick +
                ", goal_assist=" + goal_assist +
                ", goal_scored=" + goal_scored +
                ", clearance=" + clearance +
                ", offside=" + offside +
                ", foul_conceded=" + foul_conceded +
                ", total_match_count=" + total_match_count +
                ", challenge_won=" + challenge_won +
                ", key_pass=" + key_pass +
                ", goal_against=" + goal_against +
                ", shot_off_target=" + shot_off_target +
                ", shot_on_target=" + shot_on_target +
                ", own_goal=" + own_goal +
                ", rating='" + rating + '\'' +
                ", won=" + won +
                ", unsuccessful_pass=" + unsuccessful_pass +
                ", successful_take_on=" + successful_take_on +
                ", yellow_card=" + yellow_card +
                ", lost=" + lost +
                ", goal=" + goal +
                ", successful_pass=" + successful_pass +
                ", challenge_lost=" + challenge_lost +
                ", red_card=" + red_card +
                ", throw_in=" + throw_in +
                ", interception=" + interception +
                ", starting=" + starting +
                ", save=" + save +
                ", tackle_lost=" + tackle_lost +
                ", draw=" + draw +
                ", corner=" + corner +
                ", block=" + block +
                ", penalty=" + penalty +
                ", attend_match_count=" + attend_match_count +
                ", motm='" + motm + '\'' +
                ", woodwork=" + woodwork +
                ", tackle_won=" + tackle_won +
                ", playing_minutes=" + playing_minutes +
                ", blocked=" + blocked +
                ", match_type=" + match_type +
                ", position='" + position + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.match_id);
        dest.writeString(this.match_end_at);
        dest.writeString(this.match_start_at);
        dest.writeInt(this.year);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.match_style);
        dest.writeString(this.player_id);
        dest.writeInt(this.rating_real);
        dest.writeString(this.id);
        dest.writeInt(this.stats_mode);
        dest.writeString(this.team_id);
        dest.writeInt(this.unsuccessful_take_on);
        dest.writeInt(this.goal_difference);
        dest.writeInt(this.free_kick);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.goal_scored);
        dest.writeInt(this.clearance);
        dest.writeInt(this.offside);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.total_match_count);
        dest.writeInt(this.challenge_won);
        dest.writeInt(this.key_pass);
        dest.writeInt(this.goal_against);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.shot_on_target);
        dest.writeInt(this.own_goal);
        // rating is a string in the middle of a run of ints, so the reader has to switch to
        // readString at the same point.
        dest.writeString(this.rating);
        dest.writeInt(this.won);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeInt(this.successful_take_on);
        dest.writeInt(this.yellow_card);
        dest.writeInt(this.lost);
        dest.writeInt(this.goal);
        dest.writeInt(this.successful_pass);
        dest.writeInt(this.challenge_lost);
        dest.writeInt(this.red_card);
        dest.writeInt(this.throw_in);
        dest.writeInt(this.interception);
        dest.writeInt(this.starting);
        dest.writeInt(this.save);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.draw);
        dest.writeInt(this.corner);
        dest.writeInt(this.block);
        dest.writeInt(this.penalty);
        dest.writeInt(this.attend_match_count);
        dest.writeString(this.motm);
        dest.writeInt(this.woodwork);
        dest.writeInt(this.tackle_won);
        dest.writeInt(this.playing_minutes);
        dest.writeInt(this.blocked);
        dest.writeInt(this.match_type);
        dest.writeString(this.position);
        // The tail alternates types: a double, then three ints, then three doubles. The
        // constructor's final reads must follow the same pattern.
        dest.writeDouble(this.save_success);
        dest.writeInt(this.recived);
        dest.writeInt(this.ctrl_total);
        dest.writeInt(this.ctrl);
        dest.writeDouble(this.ctrl_ratio);
        dest.writeDouble(this.passing_accuracy);
        dest.writeDouble(this.shooting_accuracy);
    }

    /**
     * Leaves numbers at 0 and references at null until the fields are set directly.
     */
    public MatchStatsBean() {
    }

    /**
     * Protected, so instances come from a Parcel through CREATOR. It consumes values in exactly
     * the order writeToParcel produced them.
     */
    protected MatchStatsBean(Parcel in) {
        this.match_id = in.readString();
        this.match_end_at = in.readString();
        this.match_start_at = in.readString();
        this.year = in.readInt();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.match_style = in.readString();
        this.player_id = in.readString();
        this.rating_real = in.readInt();
        this.id = in.readString();
        this.stats_mode = in.readInt();
        this.team_id = in.readString();
        this.unsuccessful_take_on = in.readInt();
        this.goal_difference = in.readInt();
        this.free_kick = in.readInt();
        this.goal_assist = in.readInt();
        this.goal_scored = in.readInt();
        this.clearance = in.readInt();
        this.offside = in.readInt();
        this.foul_conceded = in.readInt();
        this.total_match_count = in.readInt();
        this.challenge_won = in.readInt();
        this.key_pass = in.readInt();
        this.goal_against = in.readInt();
        this.shot_off_target = in.readInt();
        this.shot_on_target = in.readInt();
        this.own_goal = in.readInt();
        this.rating = in.readString();
        this.won = in.readInt();
        this.unsuccessful_pass = in.readInt();
        this.successful_take_on = in.readInt();
        this.yellow_card = in.readInt();
        this.lost = in.readInt();
        this.goal = in.readInt();
        this.successful_pass = in.readInt();
        this.challenge_lost = in.readInt();
        this.red_card = in.readInt();
        this.throw_in = in.readInt();
        this.interception = in.readInt();
        this.starting = in.readInt();
        this.save = in.readInt();
        this.tackle_lost = in.readInt();
        this.draw = in.readInt();
        this.corner = in.readInt();
        this.block = in.readInt();
        this.penalty = in.readInt();
        this.attend_match_count = in.readInt();
        this.motm = in.readString();
        this.woodwork = in.readInt();
        this.tackle_won = in.readInt();
        this.playing_minutes = in.readInt();
        this.blocked = in.readInt();
        this.match_type = in.readInt();
        this.position = in.readString();
        this.save_success = in.readDouble();
        this.recived = in.readInt();
        this.ctrl_total = in.readInt();
        this.ctrl = in.readInt();
        this.ctrl_ratio = in.readDouble();
        this.passing_accuracy = in.readDouble();
        this.shooting_accuracy = in.readDouble();
    }

    /**
     * Android finds this public static field by its exact name when rebuilding a MatchStatsBean
     * from a Parcel.
     */
    public static final Parcelable.Creator<MatchStatsBean> CREATOR = new Parcelable.Creator<MatchStatsBean>() {
        @Override
        public MatchStatsBean createFromParcel(Parcel source) {
            return new MatchStatsBean(source);
        }

        @Override
        public MatchStatsBean[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; callers fill the slots.
            return new MatchStatsBean[size];
        }
    };
}
