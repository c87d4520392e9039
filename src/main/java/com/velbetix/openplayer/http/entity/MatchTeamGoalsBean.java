/*
 * Holds one goal entry, an int code and three strings, and parcels it as code, minute_at,
 * set_piece, start_at; the Parcel constructor reads back in that order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchTeamGoalsBean implements Parcelable {
    /**
     * Defaults to 0 when not set, and a 0 is parceled like any other value.
     */
    public int code;

    public String minute_at;

    public String set_piece;

    /**
     * Times are kept as raw strings; nothing here parses or checks them.
     */
    public String start_at;

    public MatchTeamGoalsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.minute_at);
        dest.writeString(this.set_piece);
        dest.writeString(this.start_at);
    }

    protected MatchTeamGoalsBean(Parcel in) {
        this.code = in.readInt();
        this.minute_at = in.readString();
        this.set_piece = in.readString();
        this.start_at = in.readString();
    }

    /**
     * MatchTeamGoalRecordsBean passes this CREATOR to createTypedArrayList to rebuild each entry
     * of its goals list.
     */
    public static final Parcelable.Creator<MatchTeamGoalsBean> CREATOR = new Parcelable.Creator<MatchTeamGoalsBean>() {
        @Override
        public MatchTeamGoalsBean createFromParcel(Parcel source) {
            return new MatchTeamGoalsBean(source);
        }

        @Override
        public MatchTeamGoalsBean[] newArray(int size) {
            return new MatchTeamGoalsBean[size];
        }
    };
}
