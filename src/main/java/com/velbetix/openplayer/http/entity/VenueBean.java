/*
 * Describes a venue with an optional nested stadium, a name, a numeric type, an id and two
 * timestamp strings, and parcels them so the object can be handed between Android components.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VenueBean implements Parcelable {
    public StadiumBean stadium;
    public String name;
    public int type;
    public String created_at;
    public String id;
    public String updated_at;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stadium goes first as a nested Parcelable, which also records its class name. The
        // constructor must read it first with StadiumBean's loader, and a null stadium round-trips
        // as null.
        dest.writeParcelable(this.stadium, flags);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.created_at);
        dest.writeString(this.id);
        dest.writeString(this.updated_at);
    }

    public VenueBean() {
    }

    protected VenueBean(Parcel in) {
        this.stadium = in.readParcelable(StadiumBean.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readInt();
        this.created_at = in.readString();
        this.id = in.readString();
        this.updated_at = in.readString();
    }

    public static final Parcelable.Creator<VenueBean> CREATOR = new Parcelable.Creator<VenueBean>() {
        @Override
        public VenueBean createFromParcel(Parcel source) {
            return new VenueBean(source);
        }

        @Override
        public VenueBean[] newArray(int size) {
            return new VenueBean[size];
        }
    };
}
