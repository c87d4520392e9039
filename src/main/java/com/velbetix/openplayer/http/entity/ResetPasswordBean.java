/*
 * Carries the account record returned for a password reset and lets Android pass it between
 * components by flattening it into a Parcel. writeToParcel and the Parcel constructor must move
 * the same fields, in the same order and with the same types, after the data handled by BaseBean.
 * A Parcel stores values without names and is read back strictly in sequence.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class ResetPasswordBean extends BaseBean{

    public int op_id;
    public String salt;
    public String phone;
    public String token;
    public AreaBean area;
    public String shirt_number;
    public String created_at;
    public String name;
    public String id;
    public ArrayList<String> roles;
    public String updated_at;
    public String avatar_uri;
    public int status;

    public ResetPasswordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first so that the constructor's super(in) consumes it before any field of
        // this class is read.
        super.writeToParcel(dest, flags);
        // The write order below differs from the field declarations, and only its match with the
        // constructor matters: nine strings and two ints, then roles, then area.
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeInt(this.op_id);
        dest.writeString(this.updated_at);
        dest.writeString(this.token);
        dest.writeInt(this.status);
        dest.writeString(this.created_at);
        dest.writeString(this.salt);
        dest.writeString(this.name);
        dest.writeString(this.avatar_uri);
        dest.writeString(this.shirt_number);
        // writeStringList stores -1 for a null list, which createStringArrayList turns back into
        // null rather than an empty list.
        dest.writeStringList(this.roles);
        dest.writeParcelable(this.area, flags);
    }

    /**
     * Reads in exactly the write order; swapping op_id and phone here would make readInt consume
     * bytes of the phone string.
     */
    protected ResetPasswordBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.phone = in.readString();
        this.op_id = in.readInt();
        this.updated_at = in.readString();
        this.token = in.readString();
        this.status = in.readInt();
        this.created_at = in.readString();
        this.salt = in.readString();
        this.name = in.readString();
        this.avatar_uri = in.readString();
        this.shirt_number = in.readString();
        this.roles = in.createStringArrayList();
        // The class loader lets Parcel find AreaBean's CREATOR; a null area written by
        // writeParcelable comes back as null.
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
    }

    /**
     * readParcelable and typed-list reads look up this public static field by name to rebuild
     * instances; newArray only allocates an array of nulls.
     */
    public static final Creator<ResetPasswordBean> CREATOR = new Creator<ResetPasswordBean>() {
        @Override
        public ResetPasswordBean createFromParcel(Parcel source) {
            return new ResetPasswordBean(source);
        }

        @Override
        public ResetPasswordBean[] newArray(int size) {
            return new ResetPasswordBean[size];
        }
    };
}
