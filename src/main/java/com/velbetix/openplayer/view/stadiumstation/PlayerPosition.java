/*
 * Parcelable record of a player's slot on the pitch: coordinates, size, grid index, ids, name,
 * avatar URL and an optional MatchTeamStartingPlayerBean. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so both must change together. Instances are rebuilt
 * through CREATOR.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.openplayer.http.entity.MatchTeamStartingPlayerBean;

public class PlayerPosition implements Parcelable {
    public float x;
    public float y;

    public int positionIndex;
    public float width;
    public float height;
    public String playerId;
    public String teamId;
    /**
     * Starts at -1 when built with the no-argument constructor; a parcel overwrites it.
     */
    public int passingIndex = -1;
    public String name;
    public String avatarUrl;
    public MatchTeamStartingPlayerBean playerInfo;

    public PlayerPosition() {
    }

    /**
     * Order must match writeToParcel: id, x, y, index, teamId, width, height, passingIndex, name,
     * avatarUrl and finally playerInfo.
     */
    protected PlayerPosition(Parcel in) {
        playerId = in.readString();
        x = in.readFloat();
        y = in.readFloat();
        positionIndex = in.readInt();
        teamId = in.readString();
        width = in.readFloat();
        height = in.readFloat();
        passingIndex = in.readInt();
        name = in.readString();
        avatarUrl = in.readString();
        // Needs the bean's class loader because readParcelable resolves the class name stored by
        // writeParcelable.
        playerInfo = in.readParcelable(MatchTeamStartingPlayerBean.class.getClassLoader());
    }

    /**
     * Factory the Parcelable framework uses by this name to rebuild single instances and arrays.
     */
    public static final Creator<PlayerPosition> CREATOR = new Creator<PlayerPosition>() {
        @Override
        public PlayerPosition createFromParcel(Parcel in) {
            return new PlayerPosition(in);
        }

        @Override
        public PlayerPosition[] newArray(int size) {
            return new PlayerPosition[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(positionIndex);
        dest.writeString(teamId);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeInt(passingIndex);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeParcelable(playerInfo, flags);
    }
}
