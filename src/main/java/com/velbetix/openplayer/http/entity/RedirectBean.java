/*
 * Holds four strings, type, uri, title and text, and parcels them in that order, reading them back
 * in the same order in the Parcel constructor. Any of them may be null and stays null after a
 * round trip, since writeString and readString preserve null.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectBean implements Parcelable {

    public String type;
    public String uri;
    public String title;
    public String text;

    public RedirectBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.uri);
        dest.writeString(this.title);
        dest.writeString(this.text);
    }

    /**
     * Reads the four strings in writing order; swapping two lines would silently exchange their
     * values.
     */
    protected RedirectBean(Parcel in) {
        this.type = in.readString();
        this.uri = in.readString();
        this.title = in.readString();
        this.text = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances through the protected
     * constructor.
     */
    public static final Creator<RedirectBean> CREATOR = new Creator<RedirectBean>() {
        @Override
        public RedirectBean createFromParcel(Parcel source) {
            return new RedirectBean(source);
        }

        @Override
        public RedirectBean[] newArray(int size) {
            return new RedirectBean[size];
        }
    };
}
