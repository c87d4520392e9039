/*
 * Holds one goal entry: team and player ids, an int code, minute, name, shirt number and set piece
 * strings, an int rule_stopped_watch and a start time. It parcels them after the BaseBean part.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, because the
 * parcel holds only bare ints and strings.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class TeamGoalRecord extends BaseBean {
    public String team_id;
    public String player_id;
    public int code;
    public String minute_at;
    public String name;
    public String shirt_number;
    public String set_piece;
    public int rule_stopped_watch;
    public String start_at;

    public TeamGoalRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first, to match super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.team_id);
        dest.writeString(this.player_id);
        // code and rule_stopped_watch are ints among string fields. Swapping an int write with a
        // string write, without changing the reads the same way, makes every later field misread.
        dest.writeInt(this.code);
        dest.writeString(this.minute_at);
        dest.writeString(this.name);
        dest.writeString(this.shirt_number);
        dest.writeString(this.set_piece);
        dest.writeInt(this.rule_stopped_watch);
        dest.writeString(this.start_at);
    }

    protected TeamGoalRecord(Parcel in) {
        // This must run before the field reads, so that reading starts after the base-class
        // values.
        super(in);
        this.team_id = in.readString();
        this.player_id = in.readString();
        this.code = in.readInt();
        this.minute_at = in.readString();
        this.name = in.readString();
        this.shirt_number = in.readString();
        this.set_piece = in.readString();
        this.rule_stopped_watch = in.readInt();
        this.start_at = in.readString();
    }

    /**
     * The framework looks up this static CREATOR by name to rebuild records and arrays of them.
     */
    public static final Parcelable.Creator<TeamGoalRecord> CREATOR = new Parcelable.Creator<TeamGoalRecord>() {
        @Override
        public TeamGoalRecord createFromParcel(Parcel source) {
            return new TeamGoalRecord(source);
        }

        @Override
        public TeamGoalRecord[] newArray(int size) {
            return new TeamGoalRecord[size];
        }
    };
}
