/*
 * Holds one team's aggregated match statistics as flat public fields and passes them between
 * Android components through Parcelable. writeToParcel emits the fields as a fixed sequence of
 * ints, two doubles, one float and two strings. The Parcel constructor, reached through CREATOR,
 * reads that same sequence back. No field names travel with the data, so a value's position is the
 * only link between writer and reader.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamStatsBean implements Parcelable {
    public int ctrl_total;
    public int blocked;
    public int interception;
    public int offside;
    public int own_goal;
    public int goal;
    public int attend_match_count;//参赛次数
    public int save;
    public int throw_in;
    public int challenge_won;                      //铲断成功
    public int clearance;
    public int successful_take_on;                 //成功过人
    public int shot_off_target;
    public int tackle_won;                         //防守成功
    public String _id;
    public int lost;                               //输球
    public int penalty;
    public int unsuccessful_take_on;               //过人失败
    public int goal_assist;
    public int key_pass;
    public int ctrl_ratio;
    public int block;
    public int woodwork;
    public int tackle_lost;
    public int yellow_card;
    public int unsuccessful_pass;                  //传球失败
    /**
     * Stored as a double and written with writeDouble, so it keeps full precision across the
     * parcel, unlike win_rate, which is a float.
     */
    public double shooting_accuracy;                    //射门精准度
    public int challenge_lost;                     //铲断失败
    public int red_card;
    public double passing_accuracy;                     //传球精准度
    public int goal_against;
    public int foul_conceded;
    public int goal_scored;
    public int won;                                //胜
    public int draw;                               //平
    public int shot_on_target;
    public int ctrl;
    public int free_kick;
    public int corner;
    public int total_match_count;
    public int successful_pass;                    //传球成功
    /**
     * A float, so writeToParcel uses writeFloat and the reader uses readFloat; changing the type
     * here means changing both calls together.
     */
    public float win_rate;                              //胜率
    public int goal_difference;
    public String selectedYear;


    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ctrl_total);
        dest.writeInt(this.blocked);
        dest.writeInt(this.interception);
        dest.writeInt(this.offside);
        dest.writeInt(this.own_goal);
        dest.writeInt(this.goal);
        dest.writeInt(this.attend_match_count);
        dest.writeInt(this.save);
        dest.writeInt(this.throw_in);
        dest.writeInt(this.challenge_won);
        dest.writeInt(this.clearance);
        dest.writeInt(this.successful_take_on);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.tackle_won);
        // The id is sent in the middle of the sequence as a string; a null id is written as a null
        // marker and read back as null.
        dest.writeString(this._id);
        dest.writeInt(this.lost);
        dest.writeInt(this.penalty);
        dest.writeInt(this.unsuccessful_take_on);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.key_pass);
        dest.writeInt(this.ctrl_ratio);
        dest.writeInt(this.block);
        dest.writeInt(this.woodwork);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.yellow_card);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeDouble(this.shooting_accuracy);
        dest.writeInt(this.challenge_lost);
        dest.writeInt(this.red_card);
        dest.writeDouble(this.passing_accuracy);
        dest.writeInt(this.goal_against);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.goal_scored);
        dest.writeInt(this.won);
        dest.writeInt(this.draw);
        dest.writeInt(this.shot_on_target);
        dest.writeInt(this.ctrl);
        dest.writeInt(this.free_kick);
        dest.writeInt(this.corner);
        dest.writeInt(this.total_match_count);
        dest.writeInt(this.successful_pass);
        dest.writeFloat(this.win_rate);
        dest.writeInt(this.goal_difference);
        // selectedYear is written last, so it is also read last; any field appended after it must
        // be appended in both places.
        dest.writeString(this.selectedYear);
    }

    /**
     * Lets other code build an empty instance, with every number at zero and both strings null,
     * and fill the fields directly.
     */
    public TeamStatsBean() {
    }

    /**
     * Assumes the parcel is positioned at data written by this class's writeToParcel, and reads it
     * in the same order.
     */
    protected TeamStatsBean(Parcel in) {
        this.ctrl_total = in.readInt();
        this.blocked = in.readInt();
        this.interception = in.readInt();
        this.offside = in.readInt();
        this.own_goal = in.readInt();
        this.goal = in.readInt();
        this.attend_match_count = in.readInt();
        this.save = in.readInt();
        this.throw_in = in.readInt();
        this.challenge_won = in.readInt();
        this.clearance = in.readInt();
        this.successful_take_on = in.readInt();
        this.shot_off_target = in.readInt();
        this.tackle_won = in.readInt();
        this._id = in.readString();
        this.lost = in.readInt();
        this.penalty = in.readInt();
        this.unsuccessful_take_on = in.readInt();
        this.goal_assist = in.readInt();
        this.key_pass = in.readInt();
        this.ctrl_ratio = in.readInt();
        this.block = in.readInt();
        this.woodwork = in.readInt();
        this.tackle_lost = in.readInt();
        this.yellow_card = in.readInt();
        this.unsuccessful_pass = in.readInt();
        this.shooting_accuracy = in.readDouble();
        this.challenge_lost = in.readInt();
        this.red_card = in.readInt();
        this.passing_accuracy = in.readDouble();
        this.goal_against = in.readInt();
        this.foul_conceded = in.readInt();
        this.goal_scored = in.readInt();
        this.won = in.readInt();
        this.draw = in.readInt();
        this.shot_on_target = in.readInt();
        this.ctrl = in.readInt();
        this.free_kick = in.readInt();
        this.corner = in.readInt();
        this.total_match_count = in.readInt();
        this.successful_pass = in.readInt();
        this.win_rate = in.readFloat();
        this.goal_difference = in.readInt();
        this.selectedYear = in.readString();
    }

    /**
     * The platform looks up this static field by name to recreate instances, so it must stay
     * public static final and named CREATOR.
     */
    public static final Parcelable.Creator<TeamStatsBean> CREATOR = new Parcelable.Creator<TeamStatsBean>() {
        @Override
        public TeamStatsBean createFromParcel(Parcel source) {
            return new TeamStatsBean(source);
        }

        @Override
        public TeamStatsBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when the platform unpacks
            // arrays of this type.
            return new TeamStatsBean[size];
        }
    };
}
