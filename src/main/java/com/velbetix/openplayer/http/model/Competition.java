package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The competition of a season. No field of it is read, so it carries
 * none; it only travels inside the Parcelable bean that holds it.
 */
public class Competition implements Parcelable {

    public Competition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Competition(Parcel in) {
    }

    public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
        @Override
        public Competition createFromParcel(Parcel source) {
            return new Competition(source);
        }

        @Override
        public Competition[] newArray(int size) {
            return new Competition[size];
        }
    };
}
