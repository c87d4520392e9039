/*
 * Describes a season of a competition: status, year, team count, several integer rule fields,
 * start and end strings, audit fields, a nested competition and a nested title sponsor.
 * writeToParcel emits the ints, the strings and the two nested Parcelables in one fixed sequence.
 * The Parcel constructor, reached through CREATOR, reads them back in exactly that sequence.
 */
package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Season implements Parcelable {

    public int status;
    public String match_type;
    public String updated_by;
    public String name;
    public int rule_stopped_watch;
    public String stats_mode;
    public int rule_extra_time;
    public String updated_at;
    public Competition competition;
    public String match_format;
    public String id;
    public String created_by;
    public int year;
    public int rule_half_time;
    public int team_count;
    public String created_at;
    public String start_at;
    public String end_at;
    public String competition_id;
    public int rule_round_robin;
    public Sponsor title_sponsor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.match_type);
        dest.writeString(this.updated_by);
        dest.writeString(this.name);
        dest.writeInt(this.rule_stopped_watch);
        dest.writeString(this.stats_mode);
        dest.writeInt(this.rule_extra_time);
        dest.writeString(this.updated_at);
        // The nested competition is written with its class name between updated_at and
        // match_format; the constructor reads it at that same point with Competition's loader.
        dest.writeParcelable(this.competition, flags);
        dest.writeString(this.match_format);
        dest.writeString(this.id);
        dest.writeString(this.created_by);
        dest.writeInt(this.year);
        dest.writeInt(this.rule_half_time);
        dest.writeInt(this.team_count);
        dest.writeString(this.created_at);
        dest.writeString(this.start_at);
        dest.writeString(this.end_at);
        dest.writeString(this.competition_id);
        dest.writeInt(this.rule_round_robin);
        // title_sponsor is the last value in the stream, so a field added after it must also be
        // read after the Sponsor readParcelable in the constructor.
        dest.writeParcelable(this.title_sponsor, flags);
    }

    /**
     * Leaves every int at 0 and every string and nested object null until the fields are filled.
     */
    public Season() {
    }

    protected Season(Parcel in) {
        this.status = in.readInt();
        this.match_type = in.readString();
        this.updated_by = in.readString();
        this.name = in.readString();
        this.rule_stopped_watch = in.readInt();
        this.stats_mode = in.readString();
        this.rule_extra_time = in.readInt();
        this.updated_at = in.readString();
        this.competition = in.readParcelable(Competition.class.getClassLoader());
        this.match_format = in.readString();
        this.id = in.readString();
        this.created_by = in.readString();
        this.year = in.readInt();
        this.rule_half_time = in.readInt();
        this.team_count = in.readInt();
        this.created_at = in.readString();
        this.start_at = in.readString();
        this.end_at = in.readString();
        this.competition_id = in.readString();
        this.rule_round_robin = in.readInt();
        this.title_sponsor = in.readParcelable(Sponsor.class.getClassLoader());
    }

    /**
     * The platform looks up CREATOR by name, which is what lets Season be read back out of other
     * parcels and Intent extras.
     */
    public static final Parcelable.Creator<Season> CREATOR = new Parcelable.Creator<Season>() {
        @Override
        public Season createFromParcel(Parcel source) {
            return new Season(source);
        }

        @Override
        public Season[] newArray(int size) {
            return new Season[size];
        }
    };


}
