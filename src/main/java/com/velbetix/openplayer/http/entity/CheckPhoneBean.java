/*
 * Parcelable bean that adds one boolean, exist, to BaseBean; CREATOR rebuilds it by reading the
 * BaseBean state and then that flag.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class CheckPhoneBean extends BaseBean implements Parcelable{

    public boolean exist;

    public CheckPhoneBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is stored as a byte: 1 for true, 0 for false.
        dest.writeByte(this.exist ? (byte) 1 : (byte) 0);
    }

    protected CheckPhoneBean(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true.
        this.exist = in.readByte() != 0;
    }

    public static final Creator<CheckPhoneBean> CREATOR = new Creator<CheckPhoneBean>() {
        @Override
        public CheckPhoneBean createFromParcel(Parcel source) {
            return new CheckPhoneBean(source);
        }

        @Override
        public CheckPhoneBean[] newArray(int size) {
            return new CheckPhoneBean[size];
        }
    };
}
