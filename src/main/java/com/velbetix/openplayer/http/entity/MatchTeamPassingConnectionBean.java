/*
 * Holds two lists of per-player passing entries, team_a and team_b, parceled after the data that
 * BaseBean writes. writeToParcel writes the BaseBean part, then team_a, then team_b, and the
 * Parcel constructor reads in that order. Swapping the two write calls without swapping the reads
 * would switch the sides on arrival.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class MatchTeamPassingConnectionBean extends BaseBean {
    /**
     * Declared as ArrayList, which is the type createTypedArrayList returns, so the read result is
     * assigned without a cast.
     */
    public ArrayList<MatchTeamPassingConnectionTeamBean> team_a;
    public ArrayList<MatchTeamPassingConnectionTeamBean> team_b;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as -1 and reads back as null, so code that reads these fields
        // must check for null before iterating.
        dest.writeTypedList(this.team_a);
        dest.writeTypedList(this.team_b);
    }

    public MatchTeamPassingConnectionBean() {
    }

    protected MatchTeamPassingConnectionBean(Parcel in) {
        super(in);
        // The element CREATOR rebuilds each entry, since typed lists store no class names.
        this.team_a = in.createTypedArrayList(MatchTeamPassingConnectionTeamBean.CREATOR);
        this.team_b = in.createTypedArrayList(MatchTeamPassingConnectionTeamBean.CREATOR);
    }

    public static final Parcelable.Creator<MatchTeamPassingConnectionBean> CREATOR = new Parcelable.Creator<MatchTeamPassingConnectionBean>() {
        @Override
        public MatchTeamPassingConnectionBean createFromParcel(Parcel source) {
            return new MatchTeamPassingConnectionBean(source);
        }

        @Override
        public MatchTeamPassingConnectionBean[] newArray(int size) {
            return new MatchTeamPassingConnectionBean[size];
        }
    };
}
