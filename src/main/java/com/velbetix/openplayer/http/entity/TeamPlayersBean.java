/*
 * Holds one page of TeamPlayerDataBean roster entries with the total, last_id and last_left
 * counters, parcelled after the BaseBean part. Unlike the typed lists in the sibling beans, this
 * list goes through writeList and readList. Those calls record each element's class, so reading it
 * back needs a class loader.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class TeamPlayersBean extends BaseBean {
    public int total;
    public int last_id;
    public int last_left;
    public ArrayList<TeamPlayerDataBean> list;


    public TeamPlayersBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The counter order here is total, last_id, last_left, which differs from
     * TeamMatchesStatsBean. The constructor below follows this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.last_id);
        dest.writeInt(this.last_left);
        // writeList stores each element with its type and class name, so it takes more space than
        // writeTypedList.
        dest.writeList(this.list);
    }

    protected TeamPlayersBean(Parcel in) {
        // Base values come first, then the three ints in write order.
        super(in);
        this.total = in.readInt();
        this.last_id = in.readInt();
        this.last_left = in.readInt();
        // readList appends into an existing list, so one is created first. The TeamPlayerDataBean
        // loader resolves each stored class name.
        this.list = new ArrayList<TeamPlayerDataBean>();
        in.readList(this.list, TeamPlayerDataBean.class.getClassLoader());
    }

    /**
     * The framework looks up this field by name to rebuild the page from a Parcel.
     */
    public static final Parcelable.Creator<TeamPlayersBean> CREATOR = new Parcelable.Creator<TeamPlayersBean>() {
        @Override
        public TeamPlayersBean createFromParcel(Parcel source) {
            return new TeamPlayersBean(source);
        }

        @Override
        public TeamPlayersBean[] newArray(int size) {
            return new TeamPlayersBean[size];
        }
    };


}
