/*
 * Parcelable record of one player: identity, shirt number, grid index, goals, pass count, line
 * coordinates and an optional MatchTeamStartingPlayerBean. writeToParcel and the Parcel
 * constructor move the same fields in the same order, so a new field must be added at the same
 * place in both. startX is an int, while the other coordinates are floats. Instances are rebuilt
 * through CREATOR.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.openplayer.http.entity.MatchTeamStartingPlayerBean;

public class PassPlayer implements Parcelable {
    /**
     * Holds "-1" when built with the no-argument constructor, and the parcel value once read back.
     */
    public String playerId = "-1";
    public String playerName;
    public String playerPosition;
    public String shirtNumber;
    public int positionIndex;
    public int goals;
    public int startX;
    public float startY;

    public float stopX;
    public float stopY;
    public int passing;
    public String teamId;
    public String avatarUrl;
    public MatchTeamStartingPlayerBean playerInfo;

    public PassPlayer() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, with passing before goals and teamId
     * between startY and stopX, because a Parcel has no field names and any shift misreads every
     * later value.
     */
    protected PassPlayer(Parcel in) {
        playerId = in.readString();
        playerName = in.readString();
        playerPosition = in.readString();
        shirtNumber = in.readString();
        positionIndex = in.readInt();
        passing = in.readInt();
        goals = in.readInt();
        startX = in.readInt();
        startY = in.readFloat();
        teamId = in.readString();
        stopX = in.readFloat();
        stopY = in.readFloat();
        // Needs the class loader of MatchTeamStartingPlayerBean because writeParcelable stores the
        // class name and readParcelable resolves it with this loader.
        playerInfo = in.readParcelable(MatchTeamStartingPlayerBean.class.getClassLoader());
        avatarUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeString(playerName);
        dest.writeString(playerPosition);
        dest.writeString(shirtNumber);
        dest.writeInt(positionIndex);
        dest.writeInt(passing);
        dest.writeInt(goals);
        dest.writeInt(startX);
        dest.writeFloat(startY);
        dest.writeString(teamId);
        dest.writeFloat(stopX);
        dest.writeFloat(stopY);
        dest.writeParcelable(playerInfo, flags);
        dest.writeString(avatarUrl);
    }

    /**
     * Factory the Parcelable framework looks up by this name to rebuild single instances and
     * arrays.
     */
    public static final Creator<PassPlayer> CREATOR = new Creator<PassPlayer>() {
        @Override
        public PassPlayer createFromParcel(Parcel in) {
            return new PassPlayer(in);
        }

        @Override
        public PassPlayer[] newArray(int size) {
            return new PassPlayer[size];
        }
    };
}
