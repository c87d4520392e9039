/*
 * A filter option that can travel inside an Intent or Bundle. writeToParcel and the Parcel
 * constructor both use the order label, value, count; reordering only one side would swap label
 * and value.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One filter option: the label shown, the value sent back as the filter, and the number of
 * matches behind it.
 */
public class OptionsBean implements Parcelable {

    public String label;
    public String value;
    public int count;

    /**
     * Leaves label and value null and count 0 until set.
     */
    public OptionsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeInt(this.count);
    }

    protected OptionsBean(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<OptionsBean> CREATOR = new Parcelable.Creator<OptionsBean>() {
        @Override
        public OptionsBean createFromParcel(Parcel source) {
            return new OptionsBean(source);
        }

        @Override
        public OptionsBean[] newArray(int size) {
            return new OptionsBean[size];
        }
    };
}
