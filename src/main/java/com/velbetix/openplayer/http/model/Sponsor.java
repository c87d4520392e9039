package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The title sponsor of a season. No field of it is read, so it carries
 * none; it only travels inside the Parcelable bean that holds it.
 */
public class Sponsor implements Parcelable {

    public Sponsor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Sponsor(Parcel in) {
    }

    public static final Parcelable.Creator<Sponsor> CREATOR = new Parcelable.Creator<Sponsor>() {
        @Override
        public Sponsor createFromParcel(Parcel source) {
            return new Sponsor(source);
        }

        @Override
        public Sponsor[] newArray(int size) {
            return new Sponsor[size];
        }
    };
}
