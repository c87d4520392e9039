/*
 * Pairs the id, name, avatar_uri, shirt_number and team_id strings with a TeamBean and a
 * SingleFieldStats object. It parcels them directly, without BaseBean: the five strings first,
 * then the two nested objects.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.openplayer.http.model.SingleFieldStats;

public class StatisticByPlayer implements Parcelable {
    public String id;
    public String name;
    public String avatar_uri;
    public String shirt_number;
    /**
     * team_id is parcelled separately from team, so it still travels when team is null.
     */
    public String team_id;

    public TeamBean team;
    public SingleFieldStats detail_stats;

    public StatisticByPlayer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar_uri);
        dest.writeString(this.shirt_number);
        dest.writeString(this.team_id);
        dest.writeParcelable(this.team, flags);
        // writeParcelable requires SingleFieldStats to be Parcelable; its class name is stored
        // along with its data.
        dest.writeParcelable(this.detail_stats, flags);
    }

    protected StatisticByPlayer(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar_uri = in.readString();
        this.shirt_number = in.readString();
        this.team_id = in.readString();
        this.team = in.readParcelable(TeamBean.class.getClassLoader());
        // Its class loader resolves that stored class name; a null detail_stats is read back as
        // null.
        this.detail_stats = in.readParcelable(SingleFieldStats.class.getClassLoader());
    }

    public static final Creator<StatisticByPlayer> CREATOR = new Creator<StatisticByPlayer>() {
        @Override
        public StatisticByPlayer createFromParcel(Parcel source) {
            return new StatisticByPlayer(source);
        }

        @Override
        public StatisticByPlayer[] newArray(int size) {
            return new StatisticByPlayer[size];
        }
    };
}
