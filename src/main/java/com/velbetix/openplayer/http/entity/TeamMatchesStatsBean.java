/*
 * Holds one page of MatchDetailBean results with three int counters, last_left, last_id and total,
 * and parcels it after the BaseBean part. Both directions take the same path: base data, then the
 * three ints in that order, then the typed list.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class TeamMatchesStatsBean extends BaseBean {
    public int last_left;
    public int last_id;
    public int total;
    public ArrayList<MatchDetailBean> list;

    public TeamMatchesStatsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.last_left);
        dest.writeInt(this.last_id);
        dest.writeInt(this.total);
        // The elements are written without class names, so the constructor rebuilds them with
        // MatchDetailBean.CREATOR. A null list is written as -1 and read back as null.
        dest.writeTypedList(this.list);
    }

    protected TeamMatchesStatsBean(Parcel in) {
        // Reads the base part, then the ints in write order: last_left, last_id, total.
        super(in);
        this.last_left = in.readInt();
        this.last_id = in.readInt();
        this.total = in.readInt();
        this.list = in.createTypedArrayList(MatchDetailBean.CREATOR);
    }

    /**
     * The framework looks up this field by name when it rebuilds this bean from a Parcel.
     */
    public static final Parcelable.Creator<TeamMatchesStatsBean> CREATOR = new Parcelable.Creator<TeamMatchesStatsBean>() {
        @Override
        public TeamMatchesStatsBean createFromParcel(Parcel source) {
            return new TeamMatchesStatsBean(source);
        }

        @Override
        public TeamMatchesStatsBean[] newArray(int size) {
            return new TeamMatchesStatsBean[size];
        }
    };


}
