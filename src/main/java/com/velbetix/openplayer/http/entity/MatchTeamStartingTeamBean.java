/*
 * Holds one line-up entry: the nested player profile, shirt number, id, team_id, a position string
 * and an int stationPosition. It is parceled with player first through writeParcelable, then the
 * four strings, then the int, and read back in that order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchTeamStartingTeamBean implements Parcelable {

    public MatchTeamStartingPlayerBean player;
    public String shirt_number;
    public String id;
    public String team_id;
    public String position;
    /**
     * Stays -1 unless the int constructor or a parcel read sets it; because it is parceled, a -1
     * arrives as -1 instead of resetting.
     */
    public int stationPosition = -1;

    public MatchTeamStartingTeamBean() {

    }

    /**
     * Sets only stationPosition; player and all strings stay null.
     */
    public MatchTeamStartingTeamBean(int stationPosition) {
        this.stationPosition = stationPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.player, flags);
        dest.writeString(this.shirt_number);
        dest.writeString(this.id);
        dest.writeString(this.team_id);
        dest.writeString(this.position);
        dest.writeInt(this.stationPosition);
    }

    protected MatchTeamStartingTeamBean(Parcel in) {
        // MatchTeamStartingPlayerBean's class loader resolves the class name that writeParcelable
        // stored, and a null player reads back as null.
        this.player = in.readParcelable(MatchTeamStartingPlayerBean.class.getClassLoader());
        this.shirt_number = in.readString();
        this.id = in.readString();
        this.team_id = in.readString();
        this.position = in.readString();
        // Read last, matching the final writeInt in writeToParcel.
        this.stationPosition = in.readInt();
    }

    public static final Parcelable.Creator<MatchTeamStartingTeamBean> CREATOR = new Parcelable.Creator<MatchTeamStartingTeamBean>() {
        @Override
        public MatchTeamStartingTeamBean createFromParcel(Parcel source) {
            return new MatchTeamStartingTeamBean(source);
        }

        @Override
        public MatchTeamStartingTeamBean[] newArray(int size) {
            return new MatchTeamStartingTeamBean[size];
        }
    };
}
