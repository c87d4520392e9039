/*
 * Holds an aggregate block of integer statistics plus a year String, and parcels it for passing
 * between Android components. writeToParcel and the Parcel constructor walk the fields in one
 * shared order, so that order is itself the format. Only the fields declared in this class are
 * written and read; these methods carry no state held by BaseBean.
 */
package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class Stats extends BaseBean implements Parcelable{

    public int save;

    public int own_goal;

    public int clearance;

    public int foul_conceded;

    public int red_card;

    public int interception;

    public int tackle_won;

    public int total_minutes;

    public int shot_off_target;

    public int successful_pass;

    public int shot_on_target;

    public int unsuccessful_pass;

    public int goal_assist;

    public int key_pass;

    public int tackle_lost;

    public int offside;

    public int yellow_card;

    /**
     * draw, won and lost are independent counters, and nothing here checks that they add up to any
     * match total.
     */
    public int draw;

    public int won;

    public int gs;

    public int ga;

    public int lost;

    public int attend_count;

    public int goal;

    /**
     * An int here, while SingleFieldStats keeps rating as a String and playing_minutes as a float,
     * so values copied between the two types need an explicit conversion.
     */
    public int rating;

    public int playing_minutes;

    public int mvp_count;

    public int total_match_count;

    public int attend_match_count;

    /**
     * The only String, written last; a null value comes back as null.
     */
    public String year;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 29 ints in declaration order followed by one String, and the constructor must
        // read that same sequence. Inserting a field in the middle shifts every later read by one
        // position.
        dest.writeInt(this.save);
        dest.writeInt(this.own_goal);
        dest.writeInt(this.clearance);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.red_card);
        dest.writeInt(this.interception);
        dest.writeInt(this.tackle_won);
        dest.writeInt(this.total_minutes);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.successful_pass);
        dest.writeInt(this.shot_on_target);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.key_pass);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.offside);
        dest.writeInt(this.yellow_card);
        dest.writeInt(this.draw);
        dest.writeInt(this.won);
        dest.writeInt(this.gs);
        dest.writeInt(this.ga);
        dest.writeInt(this.lost);
        dest.writeInt(this.attend_count);
        dest.writeInt(this.goal);
        dest.writeInt(this.rating);
        dest.writeInt(this.playing_minutes);
        dest.writeInt(this.mvp_count);
        dest.writeInt(this.total_match_count);
        dest.writeInt(this.attend_match_count);
        dest.writeString(this.year);
    }

    public Stats() {
    }

    /**
     * Mirrors writeToParcel, so any change on one side must be made at the same position on the
     * other.
     */
    protected Stats(Parcel in) {
        this.save = in.readInt();
        this.own_goal = in.readInt();
        this.clearance = in.readInt();
        this.foul_conceded = in.readInt();
        this.red_card = in.readInt();
        this.interception = in.readInt();
        this.tackle_won = in.readInt();
        this.total_minutes = in.readInt();
        this.shot_off_target = in.readInt();
        this.successful_pass = in.readInt();
        this.shot_on_target = in.readInt();
        this.unsuccessful_pass = in.readInt();
        this.goal_assist = in.readInt();
        this.key_pass = in.readInt();
        this.tackle_lost = in.readInt();
        this.offside = in.readInt();
        this.yellow_card = in.readInt();
        this.draw = in.readInt();
        this.won = in.readInt();
        this.gs = in.readInt();
        this.ga = in.readInt();
        this.lost = in.readInt();
        this.attend_count = in.readInt();
        this.goal = in.readInt();
        this.rating = in.readInt();
        this.playing_minutes = in.readInt();
        this.mvp_count = in.readInt();
        this.total_match_count = in.readInt();
        this.attend_match_count = in.readInt();
        this.year = in.readString();
    }

    /**
     * Android uses this to rebuild Stats from a Parcel and to allocate typed arrays of it.
     */
    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel source) {
            return new Stats(source);
        }

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }
    };
}
