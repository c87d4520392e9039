/*
 * Parcelable bean that adds a single token string to BaseBean. The token is written after the
 * BaseBean state and read back in the same order by the Parcel constructor that CREATOR calls.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class ChangePasswordBean extends BaseBean implements Parcelable{

    public String token;

    public ChangePasswordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null token round-trips as null.
        dest.writeString(this.token);
    }

    protected ChangePasswordBean(Parcel in) {
        super(in);
        this.token = in.readString();
    }

    public static final Creator<ChangePasswordBean> CREATOR = new Creator<ChangePasswordBean>() {
        @Override
        public ChangePasswordBean createFromParcel(Parcel source) {
            return new ChangePasswordBean(source);
        }

        @Override
        public ChangePasswordBean[] newArray(int size) {
            return new ChangePasswordBean[size];
        }
    };
}
