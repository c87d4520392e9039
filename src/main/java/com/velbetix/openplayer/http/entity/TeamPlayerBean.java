/*
 * A small player summary with an int shirt number, a name, an id and an avatar URI. Other beans,
 * such as the record holders in TeamPlayerRecordsBean, embed it and parcel it with
 * writeParcelable.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamPlayerBean implements Parcelable {
    public int shirt_number;
    public String name;
    public String id;
    public String avatar_uri;

    public TeamPlayerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int first, then three strings. The constructor must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shirt_number);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.avatar_uri);
    }

    /**
     * shirt_number is an int here, while TeamPlayerDataBean keeps it as a String, so copying
     * between the two needs a conversion.
     */
    protected TeamPlayerBean(Parcel in) {
        this.shirt_number = in.readInt();
        this.name = in.readString();
        this.id = in.readString();
        this.avatar_uri = in.readString();
    }

    /**
     * readParcelable in the record beans reaches this CREATOR to rebuild embedded players.
     */
    public static final Parcelable.Creator<TeamPlayerBean> CREATOR = new Parcelable.Creator<TeamPlayerBean>() {
        @Override
        public TeamPlayerBean createFromParcel(Parcel source) {
            return new TeamPlayerBean(source);
        }

        @Override
        public TeamPlayerBean[] newArray(int size) {
            return new TeamPlayerBean[size];
        }
    };
}
