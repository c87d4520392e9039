/*
 * Carries two lists of MatchDetailBean plus first/last id strings and first/last int counters,
 * parcelled after whatever BaseBean writes for itself. Writing and reading are split across the
 * class hierarchy. The base state always goes first, then these fields in one fixed order that the
 * write method and the Parcel constructor share.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class CompetitionSeasonScheduleBean extends BaseBean {

    public String last_id;
    public String first_id;
    public int last_left;
    public int first_left;
    public ArrayList<MatchDetailBean> future_matches;
    public ArrayList<MatchDetailBean> played_matches;

    public CompetitionSeasonScheduleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first because the Parcel constructor calls super(in) before any other read.
        // Moving it shifts every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.last_id);
        dest.writeString(this.first_id);
        dest.writeInt(this.last_left);
        dest.writeInt(this.first_left);
        // writeTypedList stores a count, or a null marker, and then each element through its own
        // writeToParcel. createTypedArrayList reverses this with MatchDetailBean.CREATOR, so a
        // null list is read back as null, not as an empty list.
        dest.writeTypedList(this.future_matches);
        dest.writeTypedList(this.played_matches);
    }

    protected CompetitionSeasonScheduleBean(Parcel in) {
        super(in);
        this.last_id = in.readString();
        this.first_id = in.readString();
        this.last_left = in.readInt();
        this.first_left = in.readInt();
        this.future_matches = in.createTypedArrayList(MatchDetailBean.CREATOR);
        this.played_matches = in.createTypedArrayList(MatchDetailBean.CREATOR);
    }

    public static final Parcelable.Creator<CompetitionSeasonScheduleBean> CREATOR = new Parcelable.Creator<CompetitionSeasonScheduleBean>() {
        @Override
        public CompetitionSeasonScheduleBean createFromParcel(Parcel source) {
            return new CompetitionSeasonScheduleBean(source);
        }

        @Override
        public CompetitionSeasonScheduleBean[] newArray(int size) {
            return new CompetitionSeasonScheduleBean[size];
        }
    };
}
