/*
 * Parcelable competition bean holding status, identifiers, names, logo and official URLs, a
 * description, an area and a list of seasons, on top of BaseBean. The write and read sequences
 * match, with the season list placed between short_name and organization rather than in
 * declaration order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class CompetitionBaseBean extends BaseBean implements Parcelable {

    public int status;
    public String op_id;
    public String name;
    public String logo_uri;
    public String id;
    public AreaBean area;
    public String short_name;
    public String organization;
    public String official_url;
    public String description;
    /**
     * An ArrayList, because createTypedArrayList returns one when the bean is read back.
     */
    public ArrayList<SeasonBean> seasons;

    public CompetitionBaseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeString(this.op_id);
        dest.writeString(this.name);
        dest.writeString(this.logo_uri);
        dest.writeString(this.id);
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.short_name);
        // writeTypedList writes each SeasonBean without its class name, so reading must use
        // SeasonBean.CREATOR; a null list reads back as null, and an empty list reads back as
        // empty.
        dest.writeTypedList(this.seasons);
        dest.writeString(this.organization);
        dest.writeString(this.official_url);
        dest.writeString(this.description);
    }

    protected CompetitionBaseBean(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.op_id = in.readString();
        this.name = in.readString();
        this.logo_uri = in.readString();
        this.id = in.readString();
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.short_name = in.readString();
        this.seasons = in.createTypedArrayList(SeasonBean.CREATOR);
        this.organization = in.readString();
        this.official_url = in.readString();
        this.description = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads the BaseBean state first.
     */
    public static final Creator<CompetitionBaseBean> CREATOR = new Creator<CompetitionBaseBean>() {
        @Override
        public CompetitionBaseBean createFromParcel(Parcel source) {
            return new CompetitionBaseBean(source);
        }

        @Override
        public CompetitionBaseBean[] newArray(int size) {
            return new CompetitionBaseBean[size];
        }
    };
}
