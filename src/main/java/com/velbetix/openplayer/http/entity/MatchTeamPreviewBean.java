/*
 * Holds one match summary: start_at, fs_a, fs_b, id, two TeamBean sides and match_result. Unlike
 * the BaseBean subclasses here, it implements Parcelable directly, so no superclass data comes
 * before its own fields. Both TeamBean values go through writeParcelable, which records their
 * class so readParcelable can rebuild them in the same order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchTeamPreviewBean implements Parcelable {
    public String start_at;
    public String fs_a;
    public String fs_b;
    public String id;
    public TeamBean team_a;
    public TeamBean team_b;
    /**
     * Written last and read last, after the two nested TeamBean values.
     */
    public String match_result;

    public MatchTeamPreviewBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.start_at);
        dest.writeString(this.fs_a);
        dest.writeString(this.fs_b);
        dest.writeString(this.id);
        // A null team is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.team_a, flags);
        dest.writeParcelable(this.team_b, flags);
        dest.writeString(this.match_result);
    }

    protected MatchTeamPreviewBean(Parcel in) {
        this.start_at = in.readString();
        this.fs_a = in.readString();
        this.fs_b = in.readString();
        this.id = in.readString();
        // TeamBean's class loader must be able to find the class name stored in the parcel;
        // otherwise readParcelable fails with BadParcelableException.
        this.team_a = in.readParcelable(TeamBean.class.getClassLoader());
        this.team_b = in.readParcelable(TeamBean.class.getClassLoader());
        this.match_result = in.readString();
    }

    public static final Parcelable.Creator<MatchTeamPreviewBean> CREATOR = new Parcelable.Creator<MatchTeamPreviewBean>() {
        @Override
        public MatchTeamPreviewBean createFromParcel(Parcel source) {
            return new MatchTeamPreviewBean(source);
        }

        @Override
        public MatchTeamPreviewBean[] newArray(int size) {
            return new MatchTeamPreviewBean[size];
        }
    };
}
