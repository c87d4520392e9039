package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Represents one notification entry and parcels it after the data of its base class. The Parcel
 * constructor calls super(in) first and writeToParcel calls super.writeToParcel first, so the base
 * class's data leads the stream and the fields below follow in matching order.
 */
public class Notification extends BaseBean {
    public String user_id;
    public String title;
    public String created_at;
    public boolean is_read;
    public String verb;
    public int type;
    public String id;
    // 1 p/pT
    // 2 只读
    // 3 w/W
    public int status;
    public RedirectBean redirect;
    public String logo_uri;
    public Notification() {
    }


    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    protected Notification(Parcel in) {
        super(in);
        this.user_id = in.readString();
        this.title = in.readString();
        this.created_at = in.readString();
        // is_read travels as a byte, written as 1 for true and 0 for false. On reading, any
        // non-zero byte becomes true.
        this.is_read = in.readByte() != 0;
        this.verb = in.readString();
        this.type = in.readInt();
        this.id = in.readString();
        this.status = in.readInt();
        // A null redirect survives the round trip, because writeParcelable writes a null marker
        // that readParcelable turns back into null.
        this.redirect = in.readParcelable(RedirectBean.class.getClassLoader());
        this.logo_uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.user_id);
        dest.writeString(this.title);
        dest.writeString(this.created_at);
        dest.writeByte(this.is_read ? (byte) 1 : (byte) 0);
        dest.writeString(this.verb);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeParcelable(this.redirect, flags);
        dest.writeString(this.logo_uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
