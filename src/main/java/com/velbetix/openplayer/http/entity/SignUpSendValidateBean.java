/*
 * Carries four strings (country_code, phone, code and verification_code) and parcels them after
 * BaseBean's data in that order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class SignUpSendValidateBean extends BaseBean {

    public String country_code;

    public String phone;
    public String code;
    public String verification_code;

    public SignUpSendValidateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All four values are strings, so an out-of-order read would not fail but would place one
        // value in another field, for example phone into code.
        dest.writeString(this.country_code);
        dest.writeString(this.phone);
        dest.writeString(this.code);
        dest.writeString(this.verification_code);
    }

    protected SignUpSendValidateBean(Parcel in) {
        super(in);
        // Reads back in write order; a null written for any of the strings reads back as null.
        this.country_code = in.readString();
        this.phone = in.readString();
        this.code = in.readString();
        this.verification_code = in.readString();
    }

    public static final Creator<SignUpSendValidateBean> CREATOR = new Creator<SignUpSendValidateBean>() {
        @Override
        public SignUpSendValidateBean createFromParcel(Parcel source) {
            return new SignUpSendValidateBean(source);
        }

        @Override
        public SignUpSendValidateBean[] newArray(int size) {
            return new SignUpSendValidateBean[size];
        }
    };
}
