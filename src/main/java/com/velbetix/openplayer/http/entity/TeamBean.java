/*
 * Holds one team record with its ids, audit strings, logo, style, a nested AreaBean, the def, att
 * and tec strings, the rd and ranking doubles and a role list, and passes it between Android
 * components through a Parcel. writeToParcel and the Parcel constructor handle the nineteen fields
 * in one fixed order, and CREATOR is how the framework reaches that constructor. The fields are
 * public and set directly, so the no-argument constructor leaves strings, area and roles null and
 * the numbers zero.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class TeamBean extends BaseBean implements Parcelable {
    public String updated_by;
    public String created_by;
    public String _id;
    public String name;
    public String id;
    public int status;
    public String updated_at;
    public String created_at;
    public String logo_uri;
    public String op_id;
    public String team_style;
    public String short_name;
    public AreaBean area;
    public String def;
    public String att;
    public String tec;
    public double rd;
    public double ranking;
    public ArrayList<String> roles;

    public TeamBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.updated_by);
        dest.writeString(this.created_by);
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.logo_uri);
        dest.writeString(this.op_id);
        dest.writeString(this.team_style);
        dest.writeString(this.short_name);
        // writeParcelable also records the class name, so a null area is written as a marker and
        // read back as null.
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.def);
        dest.writeString(this.att);
        dest.writeString(this.tec);
        dest.writeDouble(this.rd);
        dest.writeDouble(this.ranking);
        // A null roles list is written as a length of -1, and createStringArrayList turns that
        // back into null.
        dest.writeStringList(this.roles);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A mismatch misreads every later value rather
     * than naming the bad field.
     */
    protected TeamBean(Parcel in) {
        this.updated_by = in.readString();
        this.created_by = in.readString();
        this._id = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.status = in.readInt();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.logo_uri = in.readString();
        this.op_id = in.readString();
        this.team_style = in.readString();
        this.short_name = in.readString();
        // The AreaBean class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.def = in.readString();
        this.att = in.readString();
        this.tec = in.readString();
        this.rd = in.readDouble();
        this.ranking = in.readDouble();
        this.roles = in.createStringArrayList();
    }

    /**
     * The framework finds this static field by name and uses it to rebuild TeamBean objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
