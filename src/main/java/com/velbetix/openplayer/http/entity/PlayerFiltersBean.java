package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * One filter, made of its type, field and options, parcelled after BaseBean's data.
 */
public class PlayerFiltersBean extends BaseBean {
    public String type;
    public String field;
    public ArrayList<OptionsBean> options;

    public PlayerFiltersBean() {
    }


    public static final Parcelable.Creator<PlayerFiltersBean> CREATOR = new Parcelable.Creator<PlayerFiltersBean>() {
        @Override
        public PlayerFiltersBean createFromParcel(Parcel source) {
            return new PlayerFiltersBean(source);
        }

        @Override
        public PlayerFiltersBean[] newArray(int size) {
            return new PlayerFiltersBean[size];
        }
    };

    protected PlayerFiltersBean(Parcel in) {
        super(in);
        this.type = in.readString();
        this.field = in.readString();
        this.options = in.createTypedArrayList(OptionsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.field);
        // Options are written without class names, so the reader must use OptionsBean.CREATOR. A
        // null list comes back null.
        dest.writeTypedList(this.options);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
