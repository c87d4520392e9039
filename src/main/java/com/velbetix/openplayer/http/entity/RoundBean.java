package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The round of a match. No field of it is read, so it carries
 * none; it only travels inside the Parcelable bean that holds it.
 */
public class RoundBean implements Parcelable {

    public RoundBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected RoundBean(Parcel in) {
    }

    public static final Parcelable.Creator<RoundBean> CREATOR = new Parcelable.Creator<RoundBean>() {
        @Override
        public RoundBean createFromParcel(Parcel source) {
            return new RoundBean(source);
        }

        @Override
        public RoundBean[] newArray(int size) {
            return new RoundBean[size];
        }
    };
}
