package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a player's profile: contact and identity strings, teams, role lists, area and notification
 * settings. All of it is parceled after the base class's data. writeToParcel and the Parcel
 * constructor walk the fields in declaration order, so a new field must be added at the same
 * position in both. Nested teams, notification and area go through their own Parcelable code, and
 * the nested NotificationSetBean carries five string settings.
 */
public class PlayerBean extends BaseBean {
    public String created_by;
    public String updated_by;
    public int op_id;
    /**
     * String lists are parceled with writeStringList and rebuilt as new ArrayLists by
     * createStringArrayList. A null list comes back as null.
     */
    public ArrayList<String> stat_areas;
    public String email;
    /**
     * Team memberships, parceled as a typed list and rebuilt through TeamBean.CREATOR.
     */
    public ArrayList<TeamBean> teams;
    public String shirt_number;
    public String phone;
    public String id_card;
    public String country_code;
    public NotificationSetBean notification;
    public String passport;
    public String status;//"Inactive"
    public List<String> account_roles;
    public String wechat_name;
    public String unionid;
    public String wechat_id;
    public String nationality;
    public AreaBean area;
    public String created_at;
    public String updated_at;
    public String description;
    public String _id;
    public String birth;
    public ArrayList<String> roles;
    public int gender;
    /**
     * The empty-string defaults of age, height and weight apply only to objects made with the
     * no-arg constructor. The Parcel constructor replaces them with whatever was written, which
     * may be null.
     */
    public String age="";
    public String avatar_uri;
    public String height = "";
    public String weight = "";
    public String id;
    public String name;
    // 创建时邀请用户
    public boolean invited;

    public PlayerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data is written first so that super(in) in the Parcel constructor
        // consumes exactly those bytes before the reads below start.
        super.writeToParcel(dest, flags);
        dest.writeString(this.created_by);
        dest.writeString(this.updated_by);
        // An op_id that was never set is written and restored as 0.
        dest.writeInt(this.op_id);
        dest.writeStringList(this.stat_areas);
        dest.writeString(this.email);
        dest.writeTypedList(this.teams);
        dest.writeString(this.shirt_number);
        dest.writeString(this.phone);
        dest.writeString(this.id_card);
        dest.writeString(this.country_code);
        dest.writeParcelable(this.notification, flags);
        dest.writeString(this.passport);
        dest.writeString(this.status);
        dest.writeStringList(this.account_roles);
        dest.writeString(this.wechat_name);
        dest.writeString(this.unionid);
        dest.writeString(this.wechat_id);
        dest.writeString(this.nationality);
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.description);
        dest.writeString(this._id);
        dest.writeString(this.birth);
        dest.writeStringList(this.roles);
        dest.writeInt(this.gender);
        dest.writeString(this.age);
        dest.writeString(this.avatar_uri);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // invited goes last as a single byte, 1 or 0, matching the final readByte in the
        // constructor.
        dest.writeByte(this.invited ? (byte) 1 : (byte) 0);
    }

    protected PlayerBean(Parcel in) {
        super(in);
        this.created_by = in.readString();
        this.updated_by = in.readString();
        this.op_id = in.readInt();
        this.stat_areas = in.createStringArrayList();
        this.email = in.readString();
        this.teams = in.createTypedArrayList(TeamBean.CREATOR);
        this.shirt_number = in.readString();
        this.phone = in.readString();
        this.id_card = in.readString();
        this.country_code = in.readString();
        this.notification = in.readParcelable(NotificationsBean.class.getClassLoader());
        this.passport = in.readString();
        this.status = in.readString();
        this.account_roles = in.createStringArrayList();
        this.wechat_name = in.readString();
        this.unionid = in.readString();
        this.wechat_id = in.readString();
        this.nationality = in.readString();
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.description = in.readString();
        this._id = in.readString();
        this.birth = in.readString();
        this.roles = in.createStringArrayList();
        this.gender = in.readInt();
        this.age = in.readString();
        this.avatar_uri = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.invited = in.readByte() != 0;
    }

    /**
     * readParcelable looks this up whenever a PlayerBean is nested in another object, as in
     * MotmBean and the PlayerInfoConnectionBean record types.
     */
    public static final Parcelable.Creator<PlayerBean> CREATOR = new Parcelable.Creator<PlayerBean>() {
        @Override
        public PlayerBean createFromParcel(Parcel source) {
            return new PlayerBean(source);
        }

        @Override
        public PlayerBean[] newArray(int size) {
            return new PlayerBean[size];
        }
    };

    /**
     * Player notification preferences, one string per setting. They are parceled in declaration
     * order: pre24h, match_updated, match_published, pre2h, aft5m.
     */
    public static class NotificationSetBean implements Parcelable {
        public String pre24h;
        public String match_updated;
        public String match_published;
        public String pre2h;
        public String aft5m;

        public NotificationSetBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pre24h);
            dest.writeString(this.match_updated);
            dest.writeString(this.match_published);
            dest.writeString(this.pre2h);
            dest.writeString(this.aft5m);
        }

        /**
         * Must read the five strings in the same order writeToParcel writes them. There is no base
         * class, so nothing comes before pre24h in the stream.
         */
        protected NotificationSetBean(Parcel in) {
            this.pre24h = in.readString();
            this.match_updated = in.readString();
            this.match_published = in.readString();
            this.pre2h = in.readString();
            this.aft5m = in.readString();
        }

        public static final Parcelable.Creator<NotificationSetBean> CREATOR = new Parcelable
                .Creator<NotificationSetBean>() {
            @Override
            public NotificationSetBean createFromParcel(Parcel source) {
                return new NotificationSetBean(source);
            }

            @Override
            public NotificationSetBean[] newArray(int size) {
                return new NotificationSetBean[size];
            }
        };
    }
}
