package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The area of a code's user. No field of it is read, so it carries
 * none; it only travels inside the Parcelable bean that holds it.
 */
public class Area implements Parcelable {

    public Area() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Area(Parcel in) {
    }

    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
