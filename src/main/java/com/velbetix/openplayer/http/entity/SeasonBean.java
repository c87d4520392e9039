/*
 * Describes a season through date-like strings, rule and mode ints, counts, and three nested
 * objects: competition, title_sponsor and area. It implements Parcelable directly rather than
 * through BaseBean. writeToParcel and the Parcel constructor list all twenty fields in declaration
 * order. The constructor relies on that shared order to decode values that carry no names.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SeasonBean implements Parcelable {

    public String start_at;
    public String period;
    public int stats_mode;
    public String end_at;
    public int rule_extra_time;
    public String match_format;
    public String id;
    public String name;
    public int rule_stopped_watch;
    public String last_published_at;
    public CompetitionBean competition;
    public String updated_at;
    public int status;
    public int match_type;
    public int year;
    public int team_count;
    public String created_at;
    public TitleSponsorBean title_sponsor;
    public int rule_half_time;
    public AreaBean area;

    public SeasonBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No superclass data is written, so start_at is the first value in the parcel.
        dest.writeString(this.start_at);
        dest.writeString(this.period);
        dest.writeInt(this.stats_mode);
        dest.writeString(this.end_at);
        dest.writeInt(this.rule_extra_time);
        dest.writeString(this.match_format);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.rule_stopped_watch);
        dest.writeString(this.last_published_at);
        // Nested objects are written with their class name, so a null competition, title_sponsor
        // or area is kept as null.
        dest.writeParcelable(this.competition, flags);
        dest.writeString(this.updated_at);
        dest.writeInt(this.status);
        dest.writeInt(this.match_type);
        dest.writeInt(this.year);
        dest.writeInt(this.team_count);
        dest.writeString(this.created_at);
        dest.writeParcelable(this.title_sponsor, flags);
        dest.writeInt(this.rule_half_time);
        dest.writeParcelable(this.area, flags);
    }

    /**
     * Each read lines up with a write of the same type; for example, the int stats_mode follows
     * the two strings start_at and period exactly as they were written.
     */
    protected SeasonBean(Parcel in) {
        this.start_at = in.readString();
        this.period = in.readString();
        this.stats_mode = in.readInt();
        this.end_at = in.readString();
        this.rule_extra_time = in.readInt();
        this.match_format = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.rule_stopped_watch = in.readInt();
        this.last_published_at = in.readString();
        // Nested types are resolved through their own class loaders, which requires
        // CompetitionBean, TitleSponsorBean and AreaBean to expose a CREATOR.
        this.competition = in.readParcelable(CompetitionBean.class.getClassLoader());
        this.updated_at = in.readString();
        this.status = in.readInt();
        this.match_type = in.readInt();
        this.year = in.readInt();
        this.team_count = in.readInt();
        this.created_at = in.readString();
        this.title_sponsor = in.readParcelable(TitleSponsorBean.class.getClassLoader());
        this.rule_half_time = in.readInt();
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
    }

    /**
     * Parcel uses this field to rebuild SeasonBean when it is read back through readParcelable or
     * as part of a typed list.
     */
    public static final Creator<SeasonBean> CREATOR = new Creator<SeasonBean>() {
        @Override
        public SeasonBean createFromParcel(Parcel source) {
            return new SeasonBean(source);
        }

        @Override
        public SeasonBean[] newArray(int size) {
            return new SeasonBean[size];
        }
    };
}
