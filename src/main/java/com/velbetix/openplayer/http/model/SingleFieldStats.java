/*
 * Holds a flat record of counting statistics, two float rates, one double ratio and several String
 * identifiers, and lets Android pass it between components as a Parcel. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor reads them back in that same order with the
 * matching int, float, double or String reader. CREATOR is the entry point Android uses to rebuild
 * instances. Fields are public and mutable, and nothing in the class derives one value from
 * another.
 */
package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleFieldStats implements Parcelable{

    public int save;

    public int own_goal;

    public int clearance;

    public int foul_conceded;

    public int interception;

    public int tackle_won;

    public int unsuccessful_pass;

    public int total_minutes;

    public int shot_off_target;

    public int shot_on_target;

    public int successful_pass;

    public int goal_assist;

    public int key_pass;

    public int tackle_lost;

    public int offside;

    public int yellow_card;

    public int red_card;

    public int stats_mode;

    public int stats_mode_count;

    public int block;

    public int total_shot;

    public int goal_scored;

    /**
     * A float, so it is written with writeFloat and must be read with readFloat. The class never
     * computes it from shot_on_target or total_shot; it carries whatever value was assigned.
     */
    public float shot_on_target_rate;

    /**
     * Like shot_on_target_rate, this is stored as assigned and not derived from the pass counters
     * here.
     */
    public float success_pass_rate;

    public int successful_take_on;

    public int goal_against;

    public int challenge_won;

    public int corner;

    public int unsuccessful_take_on;

    public int penalty;

    public int total_match_count;

    public int challenge_lost;

    public int free_kick;

    public int  goal;

    public int throw_in;

    public int attend_match_count;

    /**
     * A float here, while Stats keeps a field of the same name as an int, so copying between the
     * two types needs a conversion.
     */
    public float playing_minutes;

    public String team_id;

    public String player_id;

    /**
     * The only double in the record, so it pairs with writeDouble and readDouble.
     */
    public double ctrl_ratio;

    public int ctrl;

    public String match_id;

    public String created_at;

    public String updated_at;

    public String id;

    /**
     * Kept as a String rather than a number, so it passes through unchanged, including null.
     */
    public String rating;

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Each value must be read back at the same
        // position by the Parcel constructor, so a field added or moved here must be added or
        // moved there too, or every later field is read from the wrong bytes. Example: swapping
        // shot_on_target_rate and success_pass_rate on this side alone would silently exchange the
        // two values on the receiving side.
        dest.writeInt(this.save);
        dest.writeInt(this.own_goal);
        dest.writeInt(this.clearance);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.interception);
        dest.writeInt(this.tackle_won);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeInt(this.total_minutes);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.shot_on_target);
        dest.writeInt(this.successful_pass);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.key_pass);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.offside);
        dest.writeInt(this.yellow_card);
        dest.writeInt(this.red_card);
        dest.writeInt(this.stats_mode);
        dest.writeInt(this.stats_mode_count);
        dest.writeInt(this.block);
        dest.writeInt(this.total_shot);
        dest.writeInt(this.goal_scored);
        dest.writeFloat(this.shot_on_target_rate);
        dest.writeFloat(this.success_pass_rate);
        dest.writeInt(this.successful_take_on);
        dest.writeInt(this.goal_against);
        dest.writeInt(this.challenge_won);
        dest.writeInt(this.corner);
        dest.writeInt(this.unsuccessful_take_on);
        dest.writeInt(this.penalty);
        dest.writeInt(this.total_match_count);
        dest.writeInt(this.challenge_lost);
        dest.writeInt(this.free_kick);
        dest.writeInt(this.goal);
        dest.writeInt(this.throw_in);
        dest.writeInt(this.attend_match_count);
        dest.writeFloat(this.playing_minutes);
        // writeString accepts null and readString returns it as null, so unset identifiers survive
        // the round trip.
        dest.writeString(this.team_id);
        dest.writeString(this.player_id);
        dest.writeDouble(this.ctrl_ratio);
        dest.writeInt(this.ctrl);
        dest.writeString(this.match_id);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.id);
        dest.writeString(this.rating);
    }

    /**
     * Builds an empty record for filling by field assignment: numbers start at zero and Strings at
     * null.
     */
    public SingleFieldStats() {
    }

    protected SingleFieldStats(Parcel in) {
        // Must mirror writeToParcel exactly, both in the order of the fields and in the type of
        // each read.
        this.save = in.readInt();
        this.own_goal = in.readInt();
        this.clearance = in.readInt();
        this.foul_conceded = in.readInt();
        this.interception = in.readInt();
        this.tackle_won = in.readInt();
        this.unsuccessful_pass = in.readInt();
        this.total_minutes = in.readInt();
        this.shot_off_target = in.readInt();
        this.shot_on_target = in.readInt();
        this.successful_pass = in.readInt();
        this.goal_assist = in.readInt();
        this.key_pass = in.readInt();
        this.tackle_lost = in.readInt();
        this.offside = in.readInt();
        this.yellow_card = in.readInt();
        this.red_card = in.readInt();
        this.stats_mode = in.readInt();
        this.stats_mode_count = in.readInt();
        this.block = in.readInt();
        this.total_shot = in.readInt();
        this.goal_scored = in.readInt();
        this.shot_on_target_rate = in.readFloat();
        this.success_pass_rate = in.readFloat();
        this.successful_take_on = in.readInt();
        this.goal_against = in.readInt();
        this.challenge_won = in.readInt();
        this.corner = in.readInt();
        this.unsuccessful_take_on = in.readInt();
        this.penalty = in.readInt();
        this.total_match_count = in.readInt();
        this.challenge_lost = in.readInt();
        this.free_kick = in.readInt();
        this.goal = in.readInt();
        this.throw_in = in.readInt();
        this.attend_match_count = in.readInt();
        this.playing_minutes = in.readFloat();
        this.team_id = in.readString();
        this.player_id = in.readString();
        this.ctrl_ratio = in.readDouble();
        this.ctrl = in.readInt();
        this.match_id = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.id = in.readString();
        this.rating = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<SingleFieldStats> CREATOR = new Creator<SingleFieldStats>() {
        @Override
        public SingleFieldStats createFromParcel(Parcel source) {
            return new SingleFieldStats(source);
        }

        @Override
        public SingleFieldStats[] newArray(int size) {
            return new SingleFieldStats[size];
        }
    };
}
