/*
 * Carries a sponsor's logo URI and name as two strings, written and read back in that order
 * through Parcelable so the object can travel between Android components.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleSponsorBean implements Parcelable {
    public String logo_uri;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: logo_uri goes first, then name, matching the Parcel constructor; null
        // values survive as null.
        dest.writeString(this.logo_uri);
        dest.writeString(this.name);
    }

    public TitleSponsorBean() {
    }

    protected TitleSponsorBean(Parcel in) {
        this.logo_uri = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<TitleSponsorBean> CREATOR = new Parcelable.Creator<TitleSponsorBean>() {
        @Override
        public TitleSponsorBean createFromParcel(Parcel source) {
            return new TitleSponsorBean(source);
        }

        @Override
        public TitleSponsorBean[] newArray(int size) {
            return new TitleSponsorBean[size];
        }
    };
}
