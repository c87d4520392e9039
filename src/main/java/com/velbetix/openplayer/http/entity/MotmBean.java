/*
 * Holds one player's per-match statistics together with the nested player record and the team and
 * player ids, and copies all of it through an Android Parcel. writeToParcel emits the fields in a
 * fixed order that differs from the declaration order. The Parcel constructor, reached through
 * CREATOR, must read them back in exactly that order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MotmBean implements Parcelable {
    public String team_id;
    public String player_id;
    /**
     * Nested player record, parceled as a Parcelable. It may be null, because writeParcelable
     * writes a null marker that readParcelable turns back into null.
     */
    public PlayerBean player;
    public int goal;
    public int goal_assist;
    public int own_goal;
    public int shot_on_target;
    public int shot_off_target;
    public int playing_minutes;
    public int successful_pass;
    public int unsuccessful_pass;
    public int key_pass;
    public int tackle_won;
    public int tackle_lost;
    public int interception;
    public int offside;
    public int foul_conceded;
    public int red_card;
    public int yellow_card;
    public int save;
    public int clearance;
    public int rating;
    public String position;//"FW",
    public MotmBean() {
    }


    /**
     * The Android framework uses this to rebuild instances from a Parcel. It only delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<MotmBean> CREATOR = new Creator<MotmBean>() {
        @Override
        public MotmBean createFromParcel(Parcel source) {
            return new MotmBean(source);
        }

        @Override
        public MotmBean[] newArray(int size) {
            return new MotmBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor, because a
        // Parcel carries no field names. For example, swapping goal and own_goal here but not
        // there would turn 2 goals and 0 own goals into 0 goals and 2 own goals on the receiving
        // side.
        dest.writeInt(this.clearance);
        dest.writeString(this.team_id);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.successful_pass);
        dest.writeInt(this.playing_minutes);
        dest.writeInt(this.rating);
        dest.writeInt(this.offside);
        dest.writeInt(this.red_card);
        dest.writeInt(this.yellow_card);
        dest.writeInt(this.tackle_won);
        dest.writeInt(this.shot_on_target);
        dest.writeString(this.player_id);
        dest.writeInt(this.goal);
        dest.writeInt(this.own_goal);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.tackle_lost);
        dest.writeParcelable(this.player, flags);
        dest.writeInt(this.interception);
        dest.writeInt(this.key_pass);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeInt(this.save);
        dest.writeString(this.position);
    }

    protected MotmBean(Parcel in) {
        this.clearance = in.readInt();
        this.team_id = in.readString();
        this.shot_off_target = in.readInt();
        this.foul_conceded = in.readInt();
        this.successful_pass = in.readInt();
        this.playing_minutes = in.readInt();
        this.rating = in.readInt();
        this.offside = in.readInt();
        this.red_card = in.readInt();
        this.yellow_card = in.readInt();
        this.tackle_won = in.readInt();
        this.shot_on_target = in.readInt();
        this.player_id = in.readString();
        this.goal = in.readInt();
        this.own_goal = in.readInt();
        this.goal_assist = in.readInt();
        this.tackle_lost = in.readInt();
        // The PlayerBean class loader is passed so readParcelable can find that class's CREATOR
        // when unpacking the nested record.
        this.player = in.readParcelable(PlayerBean.class.getClassLoader());
        this.interception = in.readInt();
        this.key_pass = in.readInt();
        this.unsuccessful_pass = in.readInt();
        this.save = in.readInt();
        this.position = in.readString();
    }
}
