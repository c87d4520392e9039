package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Carries a notification entry like Notification, but with an extra_data payload and a String
 * status, and parcels it after its base class's data. Write and read orders match field by field,
 * with extra_data placed between verb and type in both. The nested ExtraData type parcels its own
 * int status and token the same way, in a fixed order.
 */
public class NotificationVerbBean extends BaseBean {
    public String user_id;
    public String title;
    public String created_at;
    public boolean is_read;
    public String verb;
    /**
     * Optional nested payload with its own numeric status and a token. When null, it is written
     * and read back as null.
     */
    public ExtraData extra_data;

    public int type;
    public String id;
    // 1 p/pT
    // 2 只读
    // 3 w/W
    public String status;
    public RedirectBean redirect;
    public NotificationVerbBean() {
    }



    public static final Creator<NotificationVerbBean> CREATOR = new Creator<NotificationVerbBean>() {
        @Override
        public NotificationVerbBean createFromParcel(Parcel source) {
            return new NotificationVerbBean(source);
        }

        @Override
        public NotificationVerbBean[] newArray(int size) {
            return new NotificationVerbBean[size];
        }
    };

    protected NotificationVerbBean(Parcel in) {
        super(in);
        this.user_id = in.readString();
        this.title = in.readString();
        this.created_at = in.readString();
        this.is_read = in.readByte() != 0;
        this.verb = in.readString();
        this.extra_data = in.readParcelable(ExtraData.class.getClassLoader());
        this.type = in.readInt();
        this.id = in.readString();
        this.status = in.readString();
        this.redirect = in.readParcelable(RedirectBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.user_id);
        dest.writeString(this.title);
        dest.writeString(this.created_at);
        dest.writeByte(this.is_read ? (byte) 1 : (byte) 0);
        dest.writeString(this.verb);
        dest.writeParcelable(this.extra_data, flags);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeParcelable(this.redirect, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Small nested Parcelable with no base class, so its Parcel form is just status followed by
     * token.
     */
    public static class ExtraData implements Parcelable {
        public int status;
        public String token;

        public ExtraData() {
        }


        public static final Creator<ExtraData> CREATOR = new Creator<ExtraData>() {
            @Override
            public ExtraData createFromParcel(Parcel source) {
                return new ExtraData(source);
            }

            @Override
            public ExtraData[] newArray(int size) {
                return new ExtraData[size];
            }
        };

        /**
         * Reads in the same order writeToParcel writes: the int first, then the string. A null
         * token is restored as null.
         */
        protected ExtraData(Parcel in) {
            this.status = in.readInt();
            this.token = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeString(this.token);
        }
    }
}
