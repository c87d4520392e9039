/*
 * Holds address and name strings, longitude and latitude doubles, a type int and an area, and
 * implements Parcelable directly. Writes and reads follow the declaration order, with no
 * superclass data in front.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StadiumBean implements Parcelable {
    public String address;
    public String name;
    public String updated_at;
    /**
     * Stored as doubles, so longitude and latitude pass through the parcel at full precision.
     */
    public double longitude;
    public double latitude;


    public String uid;
    public String map_name;
    public String created_at;
    public int type;
    public String id;
    public AreaBean area;

    public StadiumBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeString(this.updated_at);
        // Longitude is written before latitude; the constructor reads them in the same order, and
        // swapping only one side would silently exchange the two values.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.uid);
        dest.writeString(this.map_name);
        dest.writeString(this.created_at);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        // The area is the last value; a null area is recorded and read back as null.
        dest.writeParcelable(this.area, flags);
    }

    protected StadiumBean(Parcel in) {
        this.address = in.readString();
        this.name = in.readString();
        this.updated_at = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.uid = in.readString();
        this.map_name = in.readString();
        this.created_at = in.readString();
        this.type = in.readInt();
        this.id = in.readString();
        // AreaBean's class loader lets Parcel resolve the class name that writeParcelable stored.
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
    }

    public static final Creator<StadiumBean> CREATOR = new Creator<StadiumBean>() {
        @Override
        public StadiumBean createFromParcel(Parcel source) {
            return new StadiumBean(source);
        }

        @Override
        public StadiumBean[] newArray(int size) {
            return new StadiumBean[size];
        }
    };
}
