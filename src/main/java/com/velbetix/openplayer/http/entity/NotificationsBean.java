package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.List;

/**
 * Wraps a list of Notification items together with the values last_left and last_id. All three are
 * parceled after the base class's data, in the order last_left, last_id, list.
 */
public class NotificationsBean extends BaseBean {
    public int last_left;
    public String last_id;
    public List<Notification> list;
    public NotificationsBean() {
    }



    public static final Parcelable.Creator<NotificationsBean> CREATOR = new Parcelable.Creator<NotificationsBean>() {
        @Override
        public NotificationsBean createFromParcel(Parcel source) {
            return new NotificationsBean(source);
        }

        @Override
        public NotificationsBean[] newArray(int size) {
            return new NotificationsBean[size];
        }
    };

    protected NotificationsBean(Parcel in) {
        super(in);
        this.last_left = in.readInt();
        this.last_id = in.readString();
        // Each element is rebuilt through Notification.CREATOR. writeTypedList marks a null list
        // with -1, which createTypedArrayList turns back into null rather than an empty list.
        this.list = in.createTypedArrayList(Notification.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.last_left);
        dest.writeString(this.last_id);
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
