package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Statistics of a match. No field of it is read, so it carries
 * none; it only travels inside the Parcelable bean that holds it.
 */
public class Statistics implements Parcelable {

    public Statistics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Statistics(Parcel in) {
    }

    public static final Parcelable.Creator<Statistics> CREATOR = new Parcelable.Creator<Statistics>() {
        @Override
        public Statistics createFromParcel(Parcel source) {
            return new Statistics(source);
        }

        @Override
        public Statistics[] newArray(int size) {
            return new Statistics[size];
        }
    };
}
