/*
 * Bundles three lists (competitions, teams, and users typed as PlayerBean) and parcels them after
 * BaseBean's data as three typed lists in that fixed order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class SearchRecommendationsBean extends BaseBean {

    public ArrayList<CompetitionBean> competitions;
    public ArrayList<TeamBean> teams;
    public ArrayList<PlayerBean> users;

    public SearchRecommendationsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each list is written as a count followed by its elements, or as -1 for null, so the
        // three lists have to be read back in the same sequence.
        dest.writeTypedList(this.competitions);
        dest.writeTypedList(this.teams);
        dest.writeTypedList(this.users);
    }

    protected SearchRecommendationsBean(Parcel in) {
        super(in);
        // Each list gets the CREATOR of its own element type; a null list stays null and an empty
        // one becomes an empty ArrayList.
        this.competitions = in.createTypedArrayList(CompetitionBean.CREATOR);
        this.teams = in.createTypedArrayList(TeamBean.CREATOR);
        this.users = in.createTypedArrayList(PlayerBean.CREATOR);
    }

    public static final Creator<SearchRecommendationsBean> CREATOR = new Creator<SearchRecommendationsBean>() {
        @Override
        public SearchRecommendationsBean createFromParcel(Parcel source) {
            return new SearchRecommendationsBean(source);
        }

        @Override
        public SearchRecommendationsBean[] newArray(int size) {
            return new SearchRecommendationsBean[size];
        }
    };
}
