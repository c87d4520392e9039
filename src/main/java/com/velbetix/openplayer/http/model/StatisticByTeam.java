/*
 * Pairs four String identifiers for a team with a nested SingleFieldStats and parcels them
 * together. The Strings go first, then the nested record, and the Parcel constructor reads them
 * back in that same order.
 */
package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticByTeam implements Parcelable{
    public String id;
    public String name;
    public String op_id;
    public String logo_uri;

    public SingleFieldStats detail_stats;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.op_id);
        dest.writeString(this.logo_uri);
        // writeParcelable records the class name ahead of the fields, so the reader needs a class
        // loader that can find SingleFieldStats. A null detail_stats is written as null and read
        // back as null.
        dest.writeParcelable(this.detail_stats, flags);
    }

    public StatisticByTeam() {
    }

    protected StatisticByTeam(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.op_id = in.readString();
        this.logo_uri = in.readString();
        this.detail_stats = in.readParcelable(SingleFieldStats.class.getClassLoader());
    }

    public static final Creator<StatisticByTeam> CREATOR = new Creator<StatisticByTeam>() {
        @Override
        public StatisticByTeam createFromParcel(Parcel source) {
            return new StatisticByTeam(source);
        }

        @Override
        public StatisticByTeam[] newArray(int size) {
            return new StatisticByTeam[size];
        }
    };
}
