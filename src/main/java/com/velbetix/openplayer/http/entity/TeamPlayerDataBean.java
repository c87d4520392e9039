/*
 * One roster entry: an id, nested PlayerStatsBean stats, a name, the shirt number as text, an
 * avatar URI and a role list. TeamPlayersBean holds a list of these. writeToParcel and the Parcel
 * constructor follow the same six-step order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeamPlayerDataBean implements Parcelable {
    public String id;
    public PlayerStatsBean stats;
    public String name;
    public String shirt_number;
    public String avatar_uri;
    public List<String> roles;

    public TeamPlayerDataBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // stats is written together with its class name, so a null stats object is restored as
        // null.
        dest.writeParcelable(this.stats, flags);
        dest.writeString(this.name);
        dest.writeString(this.shirt_number);
        dest.writeString(this.avatar_uri);
        // roles is declared as a List, but createStringArrayList below gives back an ArrayList, or
        // null for a list written as null.
        dest.writeStringList(this.roles);
    }

    protected TeamPlayerDataBean(Parcel in) {
        this.id = in.readString();
        // The PlayerStatsBean class loader lets readParcelable resolve the class name written
        // above.
        this.stats = in.readParcelable(PlayerStatsBean.class.getClassLoader());
        this.name = in.readString();
        this.shirt_number = in.readString();
        this.avatar_uri = in.readString();
        this.roles = in.createStringArrayList();
    }

    /**
     * Creator here means Parcelable.Creator, which this class inherits as a member type of the
     * Parcelable interface.
     */
    public static final Creator<TeamPlayerDataBean> CREATOR = new Creator<TeamPlayerDataBean>() {
        @Override
        public TeamPlayerDataBean createFromParcel(Parcel source) {
            return new TeamPlayerDataBean(source);
        }

        @Override
        public TeamPlayerDataBean[] newArray(int size) {
            return new TeamPlayerDataBean[size];
        }
    };
}
