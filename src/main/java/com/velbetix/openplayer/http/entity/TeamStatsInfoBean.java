/*
 * Bundles a team's stats, player records and team records on top of BaseBean so they can be
 * parcelled together. writeToParcel lets BaseBean write its own data first, and the Parcel
 * constructor calls super(in) first, so the base fields sit ahead of the three nested objects in
 * the same order on both sides.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class TeamStatsInfoBean extends BaseBean {
    public TeamStatsBean team_stats;
    public TeamPlayerRecordsBean player_records;
    public TeamRecordsBean team_records;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.team_stats, flags);
        dest.writeParcelable(this.player_records, flags);
        dest.writeParcelable(this.team_records, flags);
    }

    public TeamStatsInfoBean() {
    }

    protected TeamStatsInfoBean(Parcel in) {
        super(in);
        // Each nested object is read with its own class's loader so the stored class name
        // resolves; a null written by writeParcelable comes back as null.
        this.team_stats = in.readParcelable(
                TeamStatsBean.class.getClassLoader());
        this.player_records = in.readParcelable(
                TeamPlayerRecordsBean.class.getClassLoader());
        this.team_records = in
                .readParcelable(TeamRecordsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeamStatsInfoBean> CREATOR = new Parcelable.Creator<TeamStatsInfoBean>() {
        @Override
        public TeamStatsInfoBean createFromParcel(Parcel source) {
            return new TeamStatsInfoBean(source);
        }

        @Override
        public TeamStatsInfoBean[] newArray(int size) {
            return new TeamStatsInfoBean[size];
        }
    };
}
