/*
 * Wraps a single unread counter on top of BaseBean and parcels it after the base class's own data.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class UnreadCountBean extends BaseBean {

    /**
     * unread_count : 0
     */

    public int unread_count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling super first keeps BaseBean's data ahead of unread_count, which the Parcel
        // constructor relies on by calling super(in) before readInt.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.unread_count);
    }

    public UnreadCountBean() {
    }

    protected UnreadCountBean(Parcel in) {
        super(in);
        this.unread_count = in.readInt();
    }

    public static final Creator<UnreadCountBean> CREATOR = new Creator<UnreadCountBean>() {
        @Override
        public UnreadCountBean createFromParcel(Parcel source) {
            return new UnreadCountBean(source);
        }

        @Override
        public UnreadCountBean[] newArray(int size) {
            return new UnreadCountBean[size];
        }
    };
}
