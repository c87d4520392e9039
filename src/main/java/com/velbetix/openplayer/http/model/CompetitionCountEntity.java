/*
 * Parcelable pairing of a count with a competition, written as the int first and then the nested
 * competition.
 */
package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetitionCountEntity  implements Parcelable {
    public int count;
    public Competition competition;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // The competition is written with its class name, so the constructor reads it back after
        // the count with Competition's class loader; a null competition returns as null.
        dest.writeParcelable(this.competition, flags);
    }

    public CompetitionCountEntity() {
    }

    protected CompetitionCountEntity(Parcel in) {
        this.count = in.readInt();
        this.competition = in.readParcelable(Competition.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompetitionCountEntity> CREATOR = new Parcelable.Creator<CompetitionCountEntity>() {
        @Override
        public CompetitionCountEntity createFromParcel(Parcel source) {
            return new CompetitionCountEntity(source);
        }

        @Override
        public CompetitionCountEntity[] newArray(int size) {
            return new CompetitionCountEntity[size];
        }
    };
}
