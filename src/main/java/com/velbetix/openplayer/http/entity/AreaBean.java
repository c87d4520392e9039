/*
 * Carries the four area parts as public fields and passes them between components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay mirrored: BaseBean's data first, then
 * country, province, city, district. CREATOR is what the platform calls to rebuild it.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * An area as country, province, city and district; any of them may be null or empty. Parcelled
 * after BaseBean's data, in that order.
 */
public class AreaBean extends BaseBean {

    public String country;
    public String province;
    public String city;
    public String district;

    /**
     * Leaves every part null until set.
     */
    public AreaBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(in) before reading
        // the four strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
    }

    protected AreaBean(Parcel in) {
        super(in);
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
    }

    public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
