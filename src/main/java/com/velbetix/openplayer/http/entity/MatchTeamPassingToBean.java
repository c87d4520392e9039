/*
 * Pairs target_id with the int passing and parcels them after BaseBean's data, the string first
 * and then the int.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class MatchTeamPassingToBean extends BaseBean {
    public String target_id;
    /**
     * Defaults to 0 when not set, and a 0 is parceled as is.
     */
    public int passing;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay ahead of the field writes to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.target_id);
        dest.writeInt(this.passing);
    }

    public MatchTeamPassingToBean() {
    }

    /**
     * Reads the string, then the int, in the same order writeToParcel wrote them.
     */
    protected MatchTeamPassingToBean(Parcel in) {
        super(in);
        this.target_id = in.readString();
        this.passing = in.readInt();
    }

    public static final Parcelable.Creator<MatchTeamPassingToBean> CREATOR = new Parcelable.Creator<MatchTeamPassingToBean>() {
        @Override
        public MatchTeamPassingToBean createFromParcel(Parcel source) {
            return new MatchTeamPassingToBean(source);
        }

        @Override
        public MatchTeamPassingToBean[] newArray(int size) {
            return new MatchTeamPassingToBean[size];
        }
    };
}
