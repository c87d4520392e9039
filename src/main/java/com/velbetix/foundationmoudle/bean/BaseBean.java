package com.velbetix.foundationmoudle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every server response: error_code 0 means success, otherwise message tells why.
 * Subclasses write these two fields first (super.writeToParcel) and read them first (super(in)).
 */
public class BaseBean implements Parcelable {

    public int error_code;

    public String message;

    public BaseBean() {
    }

    protected BaseBean(Parcel in) {
        this.error_code = in.readInt();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error_code);
        dest.writeString(this.message);
    }
}
