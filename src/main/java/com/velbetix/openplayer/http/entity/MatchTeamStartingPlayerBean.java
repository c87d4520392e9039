/*
 * Holds a player's profile: name, nationality, avatar_uri, description, an AreaBean, an int
 * gender, two timestamps, id and a list of role strings. The fields are parceled one by one, with
 * strings, a nested parcelable and an int mixed together, so the Parcel constructor has to follow
 * writeToParcel's sequence exactly. MatchTeamStartingTeamBean holds it as player.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MatchTeamStartingPlayerBean implements Parcelable {
    public String name;
    public String nationality;
    public String updated_at;
    public String avatar_uri;
    public String description;
    public AreaBean area;
    /**
     * Defaults to 0; no meaning for its values is defined here.
     */
    public int gender;
    public String created_at;
    public String id;
    public List<String> roles;

    public MatchTeamStartingPlayerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.nationality);
        dest.writeString(this.updated_at);
        dest.writeString(this.avatar_uri);
        dest.writeString(this.description);
        // writeParcelable records AreaBean's class before its data, and a null area comes back
        // null.
        dest.writeParcelable(this.area, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.created_at);
        dest.writeString(this.id);
        // writeStringList writes the size and then each string. A null list becomes -1 and
        // createStringArrayList returns null for it, while null elements stay null.
        dest.writeStringList(this.roles);
    }

    protected MatchTeamStartingPlayerBean(Parcel in) {
        this.name = in.readString();
        this.nationality = in.readString();
        this.updated_at = in.readString();
        this.avatar_uri = in.readString();
        this.description = in.readString();
        // AreaBean's class loader resolves the class name that writeParcelable stored.
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.gender = in.readInt();
        this.created_at = in.readString();
        this.id = in.readString();
        this.roles = in.createStringArrayList();
    }

    public static final Parcelable.Creator<MatchTeamStartingPlayerBean> CREATOR = new Parcelable.Creator<MatchTeamStartingPlayerBean>() {
        @Override
        public MatchTeamStartingPlayerBean createFromParcel(Parcel source) {
            return new MatchTeamStartingPlayerBean(source);
        }

        @Override
        public MatchTeamStartingPlayerBean[] newArray(int size) {
            return new MatchTeamStartingPlayerBean[size];
        }
    };
}
