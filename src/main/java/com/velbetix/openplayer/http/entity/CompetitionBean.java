/*
 * Holds one competition's fields, mostly strings plus an int status and a nested AreaBean, and
 * lets the object be written to and rebuilt from an Android Parcel. A Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must list the fields in the same order. The
 * framework rebuilds instances through the static CREATOR.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetitionBean implements Parcelable{

    public String logo_uri;
    public String op_id;
    public int status;
    public String created_at;
    public String short_name;
    public AreaBean area;
    public String updated_at;
    public String id;
    public String name;
    public String organization;
    public String official_url;
    public String description;
    public String banner_uri;

    public CompetitionBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo_uri);
        dest.writeString(this.op_id);
        dest.writeInt(this.status);
        dest.writeString(this.created_at);
        dest.writeString(this.short_name);
        // writeParcelable stores the runtime class name before the contents, so a null area comes
        // back as null on the read side.
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.updated_at);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.organization);
        dest.writeString(this.official_url);
        dest.writeString(this.description);
        dest.writeString(this.banner_uri);
    }

    protected CompetitionBean(Parcel in) {
        this.logo_uri = in.readString();
        this.op_id = in.readString();
        this.status = in.readInt();
        this.created_at = in.readString();
        this.short_name = in.readString();
        // AreaBean's class loader lets readParcelable resolve the stored class name. This read
        // must stay between short_name and updated_at, exactly where the write puts it.
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.updated_at = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.organization = in.readString();
        this.official_url = in.readString();
        this.description = in.readString();
        this.banner_uri = in.readString();
    }

    public static final Parcelable.Creator<CompetitionBean> CREATOR = new Parcelable.Creator<CompetitionBean>() {
        @Override
        public CompetitionBean createFromParcel(Parcel source) {
            return new CompetitionBean(source);
        }

        @Override
        public CompetitionBean[] newArray(int size) {
            return new CompetitionBean[size];
        }
    };
}
