/*
 * Same shape as SchedulesFixtureBean: a last_id string and a list of MatchDetailBean, parcelled
 * after BaseBean's fields in the order last_id, then matches.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * 游戏赛程
 * <p>
 */
public class SchedulesPlayedBean extends BaseBean {

    public String last_id;
    public ArrayList<MatchDetailBean> matches;

    public SchedulesPlayedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.last_id);
        // Each element is written by its own writeToParcel without a class name, which is why
        // reading needs MatchDetailBean.CREATOR rather than a class loader.
        dest.writeTypedList(this.matches);
    }

    protected SchedulesPlayedBean(Parcel in) {
        super(in);
        this.last_id = in.readString();
        // A list parcelled as null returns null here, so code reading matches must handle null as
        // well as empty.
        this.matches = in.createTypedArrayList(MatchDetailBean.CREATOR);
    }

    public static final Creator<SchedulesPlayedBean> CREATOR = new Creator<SchedulesPlayedBean>() {
        @Override
        public SchedulesPlayedBean createFromParcel(Parcel source) {
            return new SchedulesPlayedBean(source);
        }

        @Override
        public SchedulesPlayedBean[] newArray(int size) {
            return new SchedulesPlayedBean[size];
        }
    };
}
