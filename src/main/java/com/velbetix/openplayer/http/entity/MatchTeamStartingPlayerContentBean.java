/*
 * Holds a player slot of four strings, shirt_number, position, id and name, parceled and read back
 * in that order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchTeamStartingPlayerContentBean implements Parcelable {
    /**
     * Initialising to null matches the default, so both constructors start from a null
     * shirt_number unless they set it.
     */
    public String shirt_number = null;
    public String position;
    public String id;
    public String name;

    public MatchTeamStartingPlayerContentBean() {
    }

    /**
     * Sets only shirt_number and position; id and name stay null and are parceled as null.
     */
    public MatchTeamStartingPlayerContentBean(String shirt_number, String position) {
        this.shirt_number = shirt_number;
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, and all four fields are strings, so a
        // mismatch would put values in the wrong fields without any error.
        dest.writeString(this.shirt_number);
        dest.writeString(this.position);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected MatchTeamStartingPlayerContentBean(Parcel in) {
        this.shirt_number = in.readString();
        this.position = in.readString();
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<MatchTeamStartingPlayerContentBean> CREATOR = new Parcelable.Creator<MatchTeamStartingPlayerContentBean>() {
        @Override
        public MatchTeamStartingPlayerContentBean createFromParcel(Parcel source) {
            return new MatchTeamStartingPlayerContentBean(source);
        }

        @Override
        public MatchTeamStartingPlayerContentBean[] newArray(int size) {
            return new MatchTeamStartingPlayerContentBean[size];
        }
    };
}
