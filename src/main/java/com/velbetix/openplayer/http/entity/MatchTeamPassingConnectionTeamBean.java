/*
 * Records one player's passes: player_id plus a list of MatchTeamPassingToBean entries, each with
 * a target_id and an int count. It is parceled after BaseBean's data, with the string first and
 * then the list.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.List;

public class MatchTeamPassingConnectionTeamBean extends BaseBean {
    public String player_id;
    /**
     * Declared as List, but after unparceling it holds the ArrayList that createTypedArrayList
     * builds.
     */
    public List<MatchTeamPassingToBean> passing_to;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.player_id);
        // writeTypedList calls each element's writeToParcel, so each element's BaseBean data is
        // nested inside this stream as well.
        dest.writeTypedList(this.passing_to);
    }

    public MatchTeamPassingConnectionTeamBean() {
    }

    protected MatchTeamPassingConnectionTeamBean(Parcel in) {
        super(in);
        this.player_id = in.readString();
        // A null passing_to written as -1 comes back null, not as an empty list.
        this.passing_to = in.createTypedArrayList(MatchTeamPassingToBean.CREATOR);
    }

    public static final Parcelable.Creator<MatchTeamPassingConnectionTeamBean> CREATOR = new Parcelable.Creator<MatchTeamPassingConnectionTeamBean>() {
        @Override
        public MatchTeamPassingConnectionTeamBean createFromParcel(Parcel source) {
            return new MatchTeamPassingConnectionTeamBean(source);
        }

        @Override
        public MatchTeamPassingConnectionTeamBean[] newArray(int size) {
            return new MatchTeamPassingConnectionTeamBean[size];
        }
    };
}
