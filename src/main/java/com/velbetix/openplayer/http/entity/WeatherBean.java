/*
 * Four text fields carried through a Parcel. writeToParcel writes and the protected constructor
 * reads description, temperature, humidity and precipitation in the same order, because a Parcel
 * stores no field names. CREATOR is what the platform uses to rebuild the bean.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Weather at a match, all as text: description, temperature, humidity (without unit) and
 * precipitation.
 */
public class WeatherBean implements Parcelable {

    public String description;
    public String temperature;
    public String humidity;
    public String precipitation;

    public WeatherBean() {
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing value comes back from readString as null rather
        // than "".
        dest.writeString(this.description);
        dest.writeString(this.temperature);
        dest.writeString(this.humidity);
        dest.writeString(this.precipitation);
    }

    protected WeatherBean(Parcel in) {
        this.description = in.readString();
        this.temperature = in.readString();
        this.humidity = in.readString();
        this.precipitation = in.readString();
    }

    public static final Parcelable.Creator<WeatherBean> CREATOR = new Parcelable.Creator<WeatherBean>() {
        @Override
        public WeatherBean createFromParcel(Parcel source) {
            return new WeatherBean(source);
        }

        @Override
        public WeatherBean[] newArray(int size) {
            return new WeatherBean[size];
        }
    };
}
