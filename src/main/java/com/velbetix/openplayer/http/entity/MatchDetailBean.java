/*
 * Carries one match's detail record (teams, scores, officials, venue and nested statistics) so it
 * can be passed between Android components as a Parcel. writeToParcel and the Parcel constructor
 * form a pair. The base class writes and reads its own part first. Then every field follows in one
 * fixed sequence that both sides must share, and that sequence is not the declaration order below.
 * CREATOR is how the framework rebuilds an instance, through that constructor.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.openplayer.http.model.EventsByPlayer;
import com.velbetix.openplayer.http.model.Season;
import com.velbetix.openplayer.http.model.Statistics;

import java.util.List;

public class MatchDetailBean extends BaseBean implements Parcelable {
	public CompetitionBean competition;
	public RoundBean round;
	public StadiumBean stadium;
	public VenueBean venue;
	public WeatherBean weather;
	public String start_at;
	public MatchStatsBean stats;
	public TeamBean team_a;
	public int rule_stopped_watch;
	public String match_period;
	public String op_id;
	public int result;
	public int playing_minute;
	public String end_at;
	public String id;
	public int s_a;
	public String match_style;
	public String match_title;
	public int s_b;
	public TeamBean team_b;
	public int stats_mode;
	public int ps_a;
	public int ps_b;
	public int match_type;
	public String winner;
	public String name;
	public String referee;
	public String referee_assist;
	public String referee_fourth;
	public List<PlayerBean> statisticians;
	public Season season;
	public String status;
	public String relation_id;
	public List<EventsByPlayer> events_by_players;
	public Statistics statistics;
	public MotmBean motm;
	public int fs_a;
	public int fs_b;


	@Override
	public int describeContents() {
		// Zero tells the framework that this bean's parcel holds no special objects such as file
		// descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay the first write, because the Parcel constructor calls super(in) before any
		// field read, so the base class's data has to sit at the front of the stream.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.competition, flags);
		dest.writeParcelable(this.round, flags);
		dest.writeParcelable(this.stadium, flags);
		dest.writeParcelable(this.venue, flags);
		dest.writeParcelable(this.weather, flags);
		dest.writeString(this.start_at);
		// status goes on the wire right after start_at even though it is declared much later, and
		// the constructor reads it at the same spot.
		dest.writeString(this.status);
		dest.writeParcelable(this.stats, flags);
		dest.writeParcelable(this.team_a, flags);
		dest.writeInt(this.rule_stopped_watch);
		dest.writeString(this.match_period);
		dest.writeString(this.op_id);
		dest.writeInt(this.result);
		dest.writeInt(this.playing_minute);
		dest.writeString(this.end_at);
		dest.writeString(this.id);
		dest.writeInt(this.s_a);
		dest.writeString(this.match_style);
		dest.writeString(this.match_title);
		dest.writeInt(this.s_b);
		dest.writeParcelable(this.team_b, flags);
		dest.writeInt(this.stats_mode);
		dest.writeInt(this.ps_a);
		dest.writeInt(this.ps_b);
		// fs_a and fs_b sit between ps_b and match_type on the wire. A new field must be added at
		// the same position and with the same type call in both methods, or every later read picks
		// up the wrong bytes.
		dest.writeInt(this.fs_a);
		dest.writeInt(this.fs_b);
		dest.writeInt(this.match_type);
		dest.writeString(this.winner);
		dest.writeString(this.relation_id);
		dest.writeString(this.name);
		dest.writeString(this.referee);
		dest.writeString(this.referee_assist);
		dest.writeString(this.referee_fourth);
		// writeTypedList writes a -1 marker for a null list, and createTypedArrayList turns that
		// back into null. An absent list therefore stays null rather than becoming empty. Each
		// element is written by its own writeToParcel.
		dest.writeTypedList(this.statisticians);
		dest.writeTypedList(this.events_by_players);
		// The last three nested objects go out as statistics, season, motm, which is not their
		// declaration order; the constructor reads them in the same order.
		dest.writeParcelable(this.statistics, flags);
		dest.writeParcelable(this.season, flags);
		dest.writeParcelable(this.motm, flags);
	}

	public MatchDetailBean() {
	}

	/**
	 * Reads fields in exactly the order and with the same types that writeToParcel wrote them.
	 * Each readParcelable gets the nested type's class loader so that class can be found when the
	 * parcel is unpacked, and a nested object written as null comes back null.
	 */
	protected MatchDetailBean(Parcel in) {
		super(in);
		this.competition = in.readParcelable(CompetitionBean.class.getClassLoader());
		this.round = in.readParcelable(RoundBean.class.getClassLoader());
		this.stadium = in.readParcelable(StadiumBean.class.getClassLoader());
		this.venue = in.readParcelable(VenueBean.class.getClassLoader());
		this.weather = in.readParcelable(WeatherBean.class.getClassLoader());
		this.start_at = in.readString();
		this.status = in.readString();
		this.stats = in.readParcelable(MatchStatsBean.class.getClassLoader());
		this.team_a = in.readParcelable(TeamBean.class.getClassLoader());
		this.rule_stopped_watch = in.readInt();
		this.match_period = in.readString();
		this.op_id = in.readString();
		this.result = in.readInt();
		this.playing_minute = in.readInt();
		this.end_at = in.readString();
		this.id = in.readString();
		this.s_a = in.readInt();
		this.match_style = in.readString();
		this.match_title = in.readString();
		this.s_b = in.readInt();
		this.team_b = in.readParcelable(TeamBean.class.getClassLoader());
		this.stats_mode = in.readInt();
		this.ps_a = in.readInt();
		this.ps_b = in.readInt();
		this.fs_a = in.readInt();
		this.fs_b = in.readInt();
		this.match_type = in.readInt();
		this.winner = in.readString();
		this.relation_id = in.readString();
		this.name = in.readString();
		this.referee = in.readString();
		this.referee_assist = in.readString();
		this.referee_fourth = in.readString();
		// Each element is rebuilt through its type's CREATOR, so these two calls must stay paired
		// with the two writeTypedList calls and in the same order.
		this.statisticians = in.createTypedArrayList(PlayerBean.CREATOR);
		this.events_by_players = in.createTypedArrayList(EventsByPlayer.CREATOR);
		this.statistics = in.readParcelable(Statistics.class.getClassLoader());
		this.season = in.readParcelable(Season.class.getClassLoader());
		this.motm = in.readParcelable(MotmBean.class.getClassLoader());
	}

	/**
	 * The framework calls createFromParcel to unpack one bean and newArray when it needs a typed
	 * array of them.
	 */
	public static final Creator<MatchDetailBean> CREATOR = new Creator<MatchDetailBean>() {
		@Override
		public MatchDetailBean createFromParcel(Parcel source) {
			return new MatchDetailBean(source);
		}

		@Override
		public MatchDetailBean[] newArray(int size) {
			return new MatchDetailBean[size];
		}
	};
}
