/*
 * Match bean carried through an Android Parcel, holding plain match fields and nested round,
 * competition, season, team, venue and stadium beans. writeToParcel writes the BaseBean part and
 * then every field in a fixed sequence. The Parcel constructor, which CREATOR calls, reads the
 * BaseBean part and then the fields in exactly that sequence. A parcel stores no field names, so
 * any added or reordered field must change identically in both places, or every later value
 * shifts.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class AgainstMatchBean extends BaseBean implements Parcelable {
    public RoundBean round;
    public String end_at;
    public String match_style;
    public CompetitionBean competition;
    public int fs_b;
    public int hs_b;
    public SeasonBean season;
    public String venue_id_draft;
    public String match_period;
    public int ps_a;
    public int fs_a;
    public String start_at;
    public String op_id;
    public int stats_mode;
    public int ps_b;
    public int rule_extra_time;
    public TeamBean team_b;
    public String start_at_draft;
    public int rule_half_time;
    public String id;
    public String stage_id;
    public TeamBean team_a;
    public String stadium_id_draft;
    public String updated_at;
    public VenueBean venue;
    public String status;
    public int match_type;
    public int hs_a;
    public String team_a_id_draft;
    public StadiumBean stadium;
    public String created_at;
    public String team_b_id_draft;
    public int rule_stopped_watch;

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first, matching the super(in) call at the start of the reading
        // constructor.
        super.writeToParcel(dest, flags);
        // Nested beans are written with their class name, so reading needs each class loader; a
        // null nested bean reads back as null.
        dest.writeParcelable(this.round, flags);
        // writeString accepts null, which reads back as null.
        dest.writeString(this.end_at);
        dest.writeString(this.match_style);
        dest.writeParcelable(this.competition, flags);
        dest.writeInt(this.fs_b);
        dest.writeInt(this.hs_b);
        dest.writeParcelable(this.season, flags);
        dest.writeString(this.venue_id_draft);
        dest.writeString(this.match_period);
        dest.writeInt(this.ps_a);
        dest.writeInt(this.fs_a);
        dest.writeString(this.start_at);
        dest.writeString(this.op_id);
        dest.writeInt(this.stats_mode);
        dest.writeInt(this.ps_b);
        dest.writeInt(this.rule_extra_time);
        dest.writeParcelable(this.team_b, flags);
        dest.writeString(this.start_at_draft);
        dest.writeInt(this.rule_half_time);
        dest.writeString(this.id);
        dest.writeString(this.stage_id);
        dest.writeParcelable(this.team_a, flags);
        dest.writeString(this.stadium_id_draft);
        dest.writeString(this.updated_at);
        dest.writeParcelable(this.venue, flags);
        dest.writeString(this.status);
        dest.writeInt(this.match_type);
        dest.writeInt(this.hs_a);
        dest.writeString(this.team_a_id_draft);
        dest.writeParcelable(this.stadium, flags);
        dest.writeString(this.created_at);
        dest.writeString(this.team_b_id_draft);
        dest.writeInt(this.rule_stopped_watch);
    }

    public AgainstMatchBean() {
    }

    protected AgainstMatchBean(Parcel in) {
        super(in);
        // Each read must sit at the same position as its write, starting with round and ending
        // with rule_stopped_watch.
        this.round = in.readParcelable(RoundBean.class.getClassLoader());
        this.end_at = in.readString();
        this.match_style = in.readString();
        this.competition = in.readParcelable(CompetitionBean.class.getClassLoader());
        this.fs_b = in.readInt();
        this.hs_b = in.readInt();
        this.season = in.readParcelable(SeasonBean.class.getClassLoader());
        this.venue_id_draft = in.readString();
        this.match_period = in.readString();
        this.ps_a = in.readInt();
        this.fs_a = in.readInt();
        this.start_at = in.readString();
        this.op_id = in.readString();
        this.stats_mode = in.readInt();
        this.ps_b = in.readInt();
        this.rule_extra_time = in.readInt();
        this.team_b = in.readParcelable(TeamBean.class.getClassLoader());
        this.start_at_draft = in.readString();
        this.rule_half_time = in.readInt();
        this.id = in.readString();
        this.stage_id = in.readString();
        this.team_a = in.readParcelable(TeamBean.class.getClassLoader());
        this.stadium_id_draft = in.readString();
        this.updated_at = in.readString();
        this.venue = in.readParcelable(VenueBean.class.getClassLoader());
        this.status = in.readString();
        this.match_type = in.readInt();
        this.hs_a = in.readInt();
        this.team_a_id_draft = in.readString();
        this.stadium = in.readParcelable(StadiumBean.class.getClassLoader());
        this.created_at = in.readString();
        this.team_b_id_draft = in.readString();
        this.rule_stopped_watch = in.readInt();
    }

    /**
     * The static CREATOR field is what Android uses to rebuild this type from a Parcel, for
     * example when a holding bean calls readParcelable.
     */
    public static final Creator<AgainstMatchBean> CREATOR = new Creator<AgainstMatchBean>() {
        @Override
        public AgainstMatchBean createFromParcel(Parcel source) {
            return new AgainstMatchBean(source);
        }

        @Override
        public AgainstMatchBean[] newArray(int size) {
            return new AgainstMatchBean[size];
        }
    };
}
