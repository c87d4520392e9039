/*
 * Holds a player's profile (name, nationality, timestamps, area, avatar and roles) and parcels it
 * after the base class's own data. writeToParcel and the Parcel constructor walk the same field
 * sequence, which is not the declaration order: avatar_uri, description and area come before
 * gender. CREATOR rebuilds instances through that constructor.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.List;

public class MatchPlayerBean extends BaseBean {
	public String name;
	public String nationality;
	public String updated_at;
	public int gender;
	public String created_at;
	public String id;
	public List<String> roles;
	public AreaBean area;
	public String avatar_uri;
	public String description;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
		dest.writeString(this.nationality);
		dest.writeString(this.updated_at);
		dest.writeString(this.avatar_uri);
		dest.writeString(this.description);
		dest.writeParcelable(this.area, flags);
		dest.writeInt(this.gender);
		dest.writeString(this.created_at);
		dest.writeString(this.id);
		// writeStringList and createStringArrayList keep a null roles list as null. roles is the
		// final entry on both sides, so new fields must go in the same place in both methods.
		dest.writeStringList(this.roles);
	}

	public MatchPlayerBean(){
	}

	protected MatchPlayerBean(Parcel in) {
		super(in);
		this.name = in.readString();
		this.nationality = in.readString();
		this.updated_at = in.readString();
		this.avatar_uri = in.readString();
		this.description = in.readString();
		this.area = in.readParcelable(AreaBean.class.getClassLoader());
		this.gender = in.readInt();
		this.created_at = in.readString();
		this.id = in.readString();
		this.roles = in.createStringArrayList();
	}

	public static final Parcelable.Creator<MatchPlayerBean> CREATOR = new Parcelable.Creator<MatchPlayerBean>() {
		@Override
		public MatchPlayerBean createFromParcel(Parcel source) {
			return new MatchPlayerBean(source);
		}

		@Override
		public MatchPlayerBean[] newArray(int size) {
			return new MatchPlayerBean[size];
		}
	};
}
