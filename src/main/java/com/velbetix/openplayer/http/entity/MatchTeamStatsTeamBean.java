/*
 * Pairs the two sides' MatchTeamContentBean totals, team_a and team_b, and parcels them after
 * BaseBean's data, with team_a written and read first. MatchTeamStatsBean holds it as team_stats.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class MatchTeamStatsTeamBean extends BaseBean {
    public MatchTeamContentBean team_a;
    public MatchTeamContentBean team_b;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null side is written as a null marker and reads back as null.
        dest.writeParcelable(this.team_a, flags);
        dest.writeParcelable(this.team_b, flags);
    }

    public MatchTeamStatsTeamBean() {
    }

    protected MatchTeamStatsTeamBean(Parcel in) {
        super(in);
        // MatchTeamContentBean's class loader resolves the stored class name for each side, and
        // the two reads must stay in the order of the writes.
        this.team_a = in.readParcelable(MatchTeamContentBean.class.getClassLoader());
        this.team_b = in.readParcelable(MatchTeamContentBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchTeamStatsTeamBean> CREATOR = new Parcelable.Creator<MatchTeamStatsTeamBean>() {
        @Override
        public MatchTeamStatsTeamBean createFromParcel(Parcel source) {
            return new MatchTeamStatsTeamBean(source);
        }

        @Override
        public MatchTeamStatsTeamBean[] newArray(int size) {
            return new MatchTeamStatsTeamBean[size];
        }
    };
}
