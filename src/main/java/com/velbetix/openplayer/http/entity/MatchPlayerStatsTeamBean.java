/*
 * Pairs two lists of per-player match statistics, team_a and team_b, and parcels them after
 * BaseBean's own state. The base part is written first and read first through super(in), and the
 * two lists follow in the same order on both sides.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class MatchPlayerStatsTeamBean extends BaseBean{
    public ArrayList<MatchPlayerStatsContentBean> team_a;
    public ArrayList<MatchPlayerStatsContentBean> team_b;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores elements without class names, so the reader must use
        // MatchPlayerStatsContentBean.CREATOR. A null list is written as -1 and comes back as
        // null.
        dest.writeTypedList(this.team_a);
        dest.writeTypedList(this.team_b);
    }

    public MatchPlayerStatsTeamBean() {
    }

    protected MatchPlayerStatsTeamBean(Parcel in) {
        super(in);
        this.team_a = in.createTypedArrayList(MatchPlayerStatsContentBean.CREATOR);
        this.team_b = in.createTypedArrayList(MatchPlayerStatsContentBean.CREATOR);
    }

    public static final Parcelable.Creator<MatchPlayerStatsTeamBean> CREATOR = new Parcelable.Creator<MatchPlayerStatsTeamBean>() {
        @Override
        public MatchPlayerStatsTeamBean createFromParcel(Parcel source) {
            return new MatchPlayerStatsTeamBean(source);
        }

        @Override
        public MatchPlayerStatsTeamBean[] newArray(int size) {
            return new MatchPlayerStatsTeamBean[size];
        }
    };
}
