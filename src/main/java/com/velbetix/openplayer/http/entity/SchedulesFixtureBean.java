/*
 * Holds one batch of MatchDetailBean matches plus a last_id string, and parcels them after
 * BaseBean's data. The write side and the read side mirror each other: last_id first, then the
 * typed list.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * 游戏赛程
 * <p>
 */
public class SchedulesFixtureBean extends BaseBean {

    public String last_id;
    public ArrayList<MatchDetailBean> matches;

    public SchedulesFixtureBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.last_id);
        // writeTypedList stores a count and then each element; a null list is stored as -1 and an
        // empty one as 0.
        dest.writeTypedList(this.matches);
    }

    protected SchedulesFixtureBean(Parcel in) {
        super(in);
        this.last_id = in.readString();
        // Uses MatchDetailBean.CREATOR directly, so no class loader is needed; the -1 marker
        // yields null and 0 yields an empty ArrayList.
        this.matches = in.createTypedArrayList(MatchDetailBean.CREATOR);
    }

    public static final Creator<SchedulesFixtureBean> CREATOR = new Creator<SchedulesFixtureBean>() {
        @Override
        public SchedulesFixtureBean createFromParcel(Parcel source) {
            return new SchedulesFixtureBean(source);
        }

        @Override
        public SchedulesFixtureBean[] newArray(int size) {
            return new SchedulesFixtureBean[size];
        }
    };
}
