/*
 * Holds a set of base fields, all strings except the area and the roles list, and parcels them
 * after BaseBean's data. The constructor reads them back in the same order, ending with roles.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.List;

/**
 * 战队基础信息
 * <p>
 */
public class TeamBaseInfoBean extends BaseBean{


    public String player_numbers;
    public String id;
    public String short_name;
    /**
     * Declared as a List, but createStringArrayList rebuilds it, so after unparcelling it is an
     * ArrayList or null.
     */
    public List<String> roles;

    /**
     * The modifier and the type sit on separate lines but declare one public AreaBean field.
     */
    public
    AreaBean area;
    public String name;
    /**
     * tec, att and def are strings here, so the parcel carries them as strings rather than ints.
     */
    public String tec;
    public String att;
    public String def;
    public String logo_uri;

    public TeamBaseInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.player_numbers);
        dest.writeString(this.id);
        dest.writeString(this.short_name);
        // The area sits between short_name and name in the run of strings, so its position must
        // match on both sides.
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.name);
        dest.writeString(this.tec);
        dest.writeString(this.att);
        dest.writeString(this.def);
        dest.writeString(this.logo_uri);
        // roles goes last; writeStringList records -1 for null, which createStringArrayList turns
        // back into null.
        dest.writeStringList(this.roles);
    }

    protected TeamBaseInfoBean(Parcel in) {
        super(in);
        this.player_numbers = in.readString();
        this.id = in.readString();
        this.short_name = in.readString();
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.name = in.readString();
        this.tec = in.readString();
        this.att = in.readString();
        this.def = in.readString();
        this.logo_uri = in.readString();
        this.roles = in.createStringArrayList();
    }

    public static final Creator<TeamBaseInfoBean> CREATOR = new Creator<TeamBaseInfoBean>() {
        @Override
        public TeamBaseInfoBean createFromParcel(Parcel source) {
            return new TeamBaseInfoBean(source);
        }

        @Override
        public TeamBaseInfoBean[] newArray(int size) {
            return new TeamBaseInfoBean[size];
        }
    };
}
