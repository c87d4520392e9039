/*
 * Holds a user's identity, contact details, area, team, role list and token on top of BaseBean's
 * fields. Parcelling writes BaseBean's data first and then these fields in an order that differs
 * from the declaration order. The Parcel constructor follows the write order, not the
 * declarations.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class WXLoginBean extends BaseBean {

    public String id;
    public AreaBean area;
    public String avatar_uri;
    public String name;
    public String token;
    public String phone;
    public ArrayList<String> roles;
    public int shirt_number;//当球员时有
    public String nationality;
    public TeamBean team;
    public String country_code;
    public int op_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This sequence (name, area, nationality, token and so on) is the contract with the Parcel
        // constructor below; edit both lists together, or values land in the wrong fields.
        dest.writeString(this.name);
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.nationality);
        dest.writeString(this.token);
        dest.writeString(this.avatar_uri);
        // shirt_number is a plain int, so when it is unset it parcels as 0 rather than as an
        // absent value.
        dest.writeInt(this.shirt_number);
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.country_code);
        dest.writeInt(this.op_id);
        dest.writeParcelable(this.team, flags);
        // roles is written as a string list and rebuilt with createStringArrayList, so a null list
        // comes back null and an empty one comes back empty.
        dest.writeStringList(this.roles);
    }

    public WXLoginBean() {
    }

    protected WXLoginBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.nationality = in.readString();
        this.token = in.readString();
        this.avatar_uri = in.readString();
        this.shirt_number = in.readInt();
        this.id = in.readString();
        this.phone = in.readString();
        this.country_code = in.readString();
        this.op_id = in.readInt();
        this.team = in.readParcelable(TeamBean.class.getClassLoader());
        this.roles = in.createStringArrayList();
    }

    public static final Parcelable.Creator<WXLoginBean> CREATOR = new Parcelable.Creator<WXLoginBean>() {
        @Override
        public WXLoginBean createFromParcel(Parcel source) {
            return new WXLoginBean(source);
        }

        @Override
        public WXLoginBean[] newArray(int size) {
            return new WXLoginBean[size];
        }
    };

}
