/*
 * Carries a field string, a type string and a list of OptionsBean entries, and parcels them after
 * whatever BaseBean writes. The super call stays first in both writeToParcel and the Parcel
 * constructor, so the base values and this class's values line up.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class TeamFiltersBean extends BaseBean {
    public String field;
    public String type;
    public ArrayList<OptionsBean> options;

    public TeamFiltersBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, and super(in) in the constructor reads it first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.field);
        dest.writeString(this.type);
        // writeTypedList writes the elements without class names, and a null list is written as
        // -1.
        dest.writeTypedList(this.options);
    }

    protected TeamFiltersBean(Parcel in) {
        super(in);
        this.field = in.readString();
        this.type = in.readString();
        // OptionsBean.CREATOR rebuilds each element, because the element type was not stored. A
        // list written as -1 comes back null.
        this.options = in.createTypedArrayList(OptionsBean.CREATOR);
    }

    public static final Parcelable.Creator<TeamFiltersBean> CREATOR = new Parcelable.Creator<TeamFiltersBean>() {
        @Override
        public TeamFiltersBean createFromParcel(Parcel source) {
            return new TeamFiltersBean(source);
        }

        @Override
        public TeamFiltersBean[] newArray(int size) {
            return new TeamFiltersBean[size];
        }
    };
}
