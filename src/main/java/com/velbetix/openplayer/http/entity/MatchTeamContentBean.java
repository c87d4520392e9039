/*
 * Holds one side's match totals and parcels them between Android components: counts as ints, three
 * ratios as doubles, and team_id, id and name as strings. writeToParcel lets BaseBean write its
 * own data first, then writes every field in one fixed sequence. The protected Parcel constructor
 * calls super(in) and reads the fields back in that same sequence, and CREATOR gives the framework
 * access to that constructor. A Parcel stores no field names, so only the matching order keeps
 * each value in its field.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Instances sit as team_a and team_b inside MatchTeamStatsTeamBean and are rebuilt through its
 * readParcelable calls.
 */
public class MatchTeamContentBean extends BaseBean {
    public int challenge_won;
    public int save;
    public int attend_match_count;
    public String team_id;
    public int shot_on_target;
    public int own_goal;
    public int clearance;
    public int tackle_lost;
    public int yellow_card;
    public String id;
    public int unsuccessful_take_on;
    public int tackle_won;
    public int woodwork;
    public int red_card;
    public int corner;
    public int offside;
    public int successful_take_on;
    public int free_kick;
    public int unsuccessful_pass;
    /**
     * shooting_accuracy, passing_accuracy and ctrl_ratio go through writeDouble and readDouble, so
     * changing one of their types means changing both calls.
     */
    public double shooting_accuracy;
    public int throw_in;
    public int penalty;
    public int block;
    public int shot_off_target;
    public int successful_pass;
    public int blocked;
    public int key_pass;
    public double passing_accuracy;
    public int goal;
    public int goal_assist;
    public int foul_conceded;
    public int interception;
    public int total_match_count;
    public int challenge_lost;
    public double ctrl_ratio;
    public String name;

    /**
     * Leaves ints at 0, doubles at 0.0 and strings null, and those defaults are parceled as they
     * are; a null string reads back as null.
     */
    public MatchTeamContentBean() {
    }


    @Override
    public int describeContents() {
        // 0 means none of the parceled fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first here because the Parcel constructor reads it first
        // with super(in); if either side moves it, every later field is read from the wrong
        // position.
        super.writeToParcel(dest, flags);
        // Add, remove or move a field on both sides at the same point. For example, if only this
        // side wrote team_id before attend_match_count, the reader would take the string data as
        // an int, and every value after it would be misread.
        dest.writeInt(this.challenge_won);
        dest.writeInt(this.save);
        dest.writeInt(this.attend_match_count);
        dest.writeString(this.team_id);
        dest.writeInt(this.shot_on_target);
        dest.writeInt(this.own_goal);
        dest.writeInt(this.clearance);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.yellow_card);
        dest.writeString(this.id);
        dest.writeInt(this.unsuccessful_take_on);
        dest.writeInt(this.tackle_won);
        dest.writeInt(this.woodwork);
        dest.writeInt(this.red_card);
        dest.writeInt(this.corner);
        dest.writeInt(this.offside);
        dest.writeInt(this.successful_take_on);
        dest.writeInt(this.free_kick);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeDouble(this.shooting_accuracy);
        dest.writeInt(this.throw_in);
        dest.writeInt(this.penalty);
        dest.writeInt(this.block);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.successful_pass);
        dest.writeInt(this.blocked);
        dest.writeInt(this.key_pass);
        dest.writeDouble(this.passing_accuracy);
        dest.writeInt(this.goal);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.interception);
        dest.writeInt(this.total_match_count);
        dest.writeInt(this.challenge_lost);
        dest.writeDouble(this.ctrl_ratio);
        dest.writeString(this.name);
    }

    /**
     * Reached through CREATOR or a subclass, and it must read in exactly the order writeToParcel
     * writes.
     */
    protected MatchTeamContentBean(Parcel in) {
        super(in);
        this.challenge_won = in.readInt();
        this.save = in.readInt();
        this.attend_match_count = in.readInt();
        this.team_id = in.readString();
        this.shot_on_target = in.readInt();
        this.own_goal = in.readInt();
        this.clearance = in.readInt();
        this.tackle_lost = in.readInt();
        this.yellow_card = in.readInt();
        this.id = in.readString();
        this.unsuccessful_take_on = in.readInt();
        this.tackle_won = in.readInt();
        this.woodwork = in.readInt();
        this.red_card = in.readInt();
        this.corner = in.readInt();
        this.offside = in.readInt();
        this.successful_take_on = in.readInt();
        this.free_kick = in.readInt();
        this.unsuccessful_pass = in.readInt();
        this.shooting_accuracy = in.readDouble();
        this.throw_in = in.readInt();
        this.penalty = in.readInt();
        this.block = in.readInt();
        this.shot_off_target = in.readInt();
        this.successful_pass = in.readInt();
        this.blocked = in.readInt();
        this.key_pass = in.readInt();
        this.passing_accuracy = in.readDouble();
        this.goal = in.readInt();
        this.goal_assist = in.readInt();
        this.foul_conceded = in.readInt();
        this.interception = in.readInt();
        this.total_match_count = in.readInt();
        this.challenge_lost = in.readInt();
        this.ctrl_ratio = in.readDouble();
        this.name = in.readString();
    }

    /**
     * The framework looks up this public static final CREATOR by name when it unparcels the class,
     * for example through readParcelable in MatchTeamStatsTeamBean.
     */
    public static final Parcelable.Creator<MatchTeamContentBean> CREATOR = new Parcelable.Creator<MatchTeamContentBean>() {
        @Override
        public MatchTeamContentBean createFromParcel(Parcel source) {
            return new MatchTeamContentBean(source);
        }

        @Override
        public MatchTeamContentBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new MatchTeamContentBean[size];
        }
    };
}
