package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event of a player in a match. No field of it is read, so it carries
 * none; it only travels inside the Parcelable bean that holds it.
 */
public class Event implements Parcelable {

    public Event() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Event(Parcel in) {
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
