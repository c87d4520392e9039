/*
 * Holds a single token string and parcels it after BaseBean's data, so the constructor reads the
 * base fields first and the token last.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class SignUpCheckValidateBean extends BaseBean {
    public String token;

    public SignUpCheckValidateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null token is written as null and comes back as null from readString.
        dest.writeString(this.token);
    }

    protected SignUpCheckValidateBean(Parcel in) {
        super(in);
        // This read must follow super(in), because BaseBean's values come before the token in the
        // parcel.
        this.token = in.readString();
    }

    public static final Creator<SignUpCheckValidateBean> CREATOR = new Creator<SignUpCheckValidateBean>() {
        @Override
        public SignUpCheckValidateBean createFromParcel(Parcel source) {
            return new SignUpCheckValidateBean(source);
        }

        @Override
        public SignUpCheckValidateBean[] newArray(int size) {
            return new SignUpCheckValidateBean[size];
        }
    };
}
