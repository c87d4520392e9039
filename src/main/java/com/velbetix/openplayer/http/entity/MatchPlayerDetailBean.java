/*
 * Bundles one player's statistics with passing links and a team line-up, and carries all of it
 * through Android Parcels. The outer bean writes the base class's data first, then the stat
 * object, then the two lists. Each nested class parcels itself with the same pairing of
 * writeToParcel and a Parcel constructor that must read fields in an identical order and with
 * identical types. PassingConnectionBean contains a list of PassingToBean, so unpacking
 * passing_connection goes through both CREATORs. The nested classes implement Parcelable directly
 * rather than extending BaseBean, so their streams carry no base data.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class MatchPlayerDetailBean extends BaseBean {
	public PlayerStatBean player_stat;
	/**
	 * Each entry pairs one player id with that player's list of PassingToBean targets.
	 */
	public ArrayList<PassingConnectionBean> passing_connection;
	public ArrayList<TeamFormationBean> team_formation;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Stays first so that it matches super(in), which runs first in the Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.player_stat, flags);
		// A null list is written as a -1 marker and read back as null, not as an empty list.
		dest.writeTypedList(this.passing_connection);
		dest.writeTypedList(this.team_formation);
	}

	public MatchPlayerDetailBean() {
	}

	/**
	 * Mirrors writeToParcel: the base data, then player_stat, then passing_connection, then
	 * team_formation.
	 */
	protected MatchPlayerDetailBean(Parcel in) {
		super(in);
		this.player_stat = in.readParcelable(PlayerStatBean.class.getClassLoader());
		// Element creation goes through each nested class's CREATOR, which calls that class's
		// Parcel constructor once per entry.
		this.passing_connection = in.createTypedArrayList(PassingConnectionBean.CREATOR);
		this.team_formation = in.createTypedArrayList(TeamFormationBean.CREATOR);
	}

	public static final Parcelable.Creator<MatchPlayerDetailBean> CREATOR = new Parcelable.Creator<MatchPlayerDetailBean>() {
		@Override
		public MatchPlayerDetailBean createFromParcel(Parcel source) {
			return new MatchPlayerDetailBean(source);
		}

		@Override
		public MatchPlayerDetailBean[] newArray(int size) {
			return new MatchPlayerDetailBean[size];
		}
	};

	/**
	 * A flat record of counts and ratings. Most fields are ints, but rating, shooting_accuracy and
	 * passing_accuracy are doubles, so they need writeDouble and readDouble. Using an int call for
	 * any of them would shift every later field. player, evaluation and team are nested
	 * Parcelables, and team_id is a separate string stored alongside team.
	 */
	public static class PlayerStatBean implements Parcelable {
		public PlayerBean player;
		public int won;
		public int offside;
		public int free_kick;
		public int woodwork;
		public int penalty;
		public int interception;
		public int goal_scored;
		public double rating;
		public int key_pass;
		public double shooting_accuracy;
		public String team_id;
		public int shot;
		public int tackle_lost;
		public int challenge_won;
		public int successful_pass;
		public int successful_take_on;
		public String position;
		public int block;
		public int lost;
		public int blocked;
		public int yellow_card;
		public int unsuccessful_take_on;
		public int total_match_count;
		public int shot_on_target;
		public String id;
		public int red_card;
		public int draw;
		public int challenge_lost;
		public int unsuccessful_pass;
		public int goal_difference;
		public int goal_against;
		public int attend_match_count;
		public double passing_accuracy;
		public int clearance;
		public int playing_minutes;
		public MatchPlayerEvaluationBean evaluation;
		public int save;
		public String shirt_number;
		public int throw_in;
		public int goal;
		public int goal_assist;
		public int tackle_won;
		public int foul_conceded;
		public int shot_off_target;
		public int own_goal;
		public int corner;
		public int motm;
		public TeamBean team;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// There is no super call here because this class implements Parcelable directly, so
			// the stream starts with player.
			dest.writeParcelable(this.player, flags);
			dest.writeInt(this.won);
			dest.writeInt(this.offside);
			dest.writeInt(this.free_kick);
			dest.writeInt(this.woodwork);
			dest.writeInt(this.penalty);
			dest.writeInt(this.interception);
			dest.writeInt(this.goal_scored);
			// A double takes eight bytes on the wire, unlike the four-byte ints around it. Its
			// read must also be readDouble, at the same position.
			dest.writeDouble(this.rating);
			dest.writeInt(this.key_pass);
			dest.writeDouble(this.shooting_accuracy);
			dest.writeString(this.team_id);
			dest.writeInt(this.shot);
			dest.writeInt(this.tackle_lost);
			dest.writeInt(this.challenge_won);
			dest.writeInt(this.successful_pass);
			dest.writeInt(this.successful_take_on);
			dest.writeString(this.position);
			dest.writeInt(this.block);
			dest.writeInt(this.lost);
			dest.writeInt(this.blocked);
			dest.writeInt(this.yellow_card);
			dest.writeInt(this.unsuccessful_take_on);
			dest.writeInt(this.total_match_count);
			dest.writeInt(this.shot_on_target);
			dest.writeString(this.id);
			dest.writeInt(this.red_card);
			dest.writeInt(this.draw);
			dest.writeInt(this.challenge_lost);
			dest.writeInt(this.unsuccessful_pass);
			dest.writeInt(this.goal_difference);
			dest.writeInt(this.goal_against);
			dest.writeInt(this.attend_match_count);
			dest.writeDouble(this.passing_accuracy);
			dest.writeInt(this.clearance);
			dest.writeInt(this.playing_minutes);
			// A null evaluation is written as null and readParcelable returns null. It does not
			// come back as a MatchPlayerEvaluationBean holding its "-" and 30 defaults.
			dest.writeParcelable(this.evaluation, flags);
			dest.writeInt(this.save);
			dest.writeString(this.shirt_number);
			dest.writeInt(this.throw_in);
			dest.writeInt(this.goal);
			dest.writeInt(this.goal_assist);
			dest.writeInt(this.tackle_won);
			dest.writeInt(this.foul_conceded);
			dest.writeInt(this.shot_off_target);
			dest.writeInt(this.own_goal);
			dest.writeInt(this.corner);
			dest.writeInt(this.motm);
			dest.writeParcelable(this.team, flags);
		}

		public PlayerStatBean() {
		}

		/**
		 * Reads the fields in the same order and with the same types as writeToParcel above.
		 * Moving or retyping one line on either side corrupts all the fields after it.
		 */
		protected PlayerStatBean(Parcel in) {
			this.player = in.readParcelable(PlayerBean.class.getClassLoader());
			this.won = in.readInt();
			this.offside = in.readInt();
			this.free_kick = in.readInt();
			this.woodwork = in.readInt();
			this.penalty = in.readInt();
			this.interception = in.readInt();
			this.goal_scored = in.readInt();
			this.rating = in.readDouble();
			this.key_pass = in.readInt();
			this.shooting_accuracy = in.readDouble();
			this.team_id = in.readString();
			this.shot = in.readInt();
			this.tackle_lost = in.readInt();
			this.challenge_won = in.readInt();
			this.successful_pass = in.readInt();
			this.successful_take_on = in.readInt();
			this.position = in.readString();
			this.block = in.readInt();
			this.lost = in.readInt();
			this.blocked = in.readInt();
			this.yellow_card = in.readInt();
			this.unsuccessful_take_on = in.readInt();
			this.total_match_count = in.readInt();
			this.shot_on_target = in.readInt();
			this.id = in.readString();
			this.red_card = in.readInt();
			this.draw = in.readInt();
			this.challenge_lost = in.readInt();
			this.unsuccessful_pass = in.readInt();
			this.goal_difference = in.readInt();
			this.goal_against = in.readInt();
			this.attend_match_count = in.readInt();
			this.passing_accuracy = in.readDouble();
			this.clearance = in.readInt();
			this.playing_minutes = in.readInt();
			this.evaluation = in.readParcelable(MatchPlayerEvaluationBean.class.getClassLoader());
			this.save = in.readInt();
			this.shirt_number = in.readString();
			this.throw_in = in.readInt();
			this.goal = in.readInt();
			this.goal_assist = in.readInt();
			this.tackle_won = in.readInt();
			this.foul_conceded = in.readInt();
			this.shot_off_target = in.readInt();
			this.own_goal = in.readInt();
			this.corner = in.readInt();
			this.motm = in.readInt();
			this.team = in.readParcelable(TeamBean.class.getClassLoader());
		}

		public static final Creator<PlayerStatBean> CREATOR = new Creator<PlayerStatBean>() {
			@Override
			public PlayerStatBean createFromParcel(Parcel source) {
				return new PlayerStatBean(source);
			}

			@Override
			public PlayerStatBean[] newArray(int size) {
				return new PlayerStatBean[size];
			}
		};
	}

	/**
	 * Groups one player id with a list of targets. The list is parceled with writeTypedList, so
	 * unpacking calls PassingToBean.CREATOR once per element.
	 */
	public static class PassingConnectionBean implements Parcelable {
		public String player_id;
		public ArrayList<PassingToBean> passing_to;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.player_id);
			dest.writeTypedList(this.passing_to);
		}

		public PassingConnectionBean() {
		}

		protected PassingConnectionBean(Parcel in) {
			this.player_id = in.readString();
			this.passing_to = in.createTypedArrayList(PassingToBean.CREATOR);
		}

		public static final Creator<PassingConnectionBean> CREATOR = new Creator<PassingConnectionBean>() {
			@Override
			public PassingConnectionBean createFromParcel(Parcel source) {
				return new PassingConnectionBean(source);
			}

			@Override
			public PassingConnectionBean[] newArray(int size) {
				return new PassingConnectionBean[size];
			}
		};
	}

	public static class PassingToBean implements Parcelable {
		public String target_id;
		public int passing;
		/**
		 * Starts at -1 instead of Java's 0 for beans made by the no-argument constructor. The
		 * Parcel constructor overwrites it with whatever was written, so an unset -1 survives a
		 * round trip.
		 */
		public int position=-1;
		public String shirt_number;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.target_id);
			dest.writeInt(this.passing);
			dest.writeInt(this.position);
			dest.writeString(this.shirt_number);
		}

		public PassingToBean() {
		}

		/**
		 * Reads target_id, passing, position and shirt_number in the order they were written.
		 */
		protected PassingToBean(Parcel in) {
			this.target_id = in.readString();
			this.passing = in.readInt();
			this.position = in.readInt();
			this.shirt_number = in.readString();
		}

		public static final Creator<PassingToBean> CREATOR = new Creator<PassingToBean>() {
			@Override
			public PassingToBean createFromParcel(Parcel source) {
				return new PassingToBean(source);
			}

			@Override
			public PassingToBean[] newArray(int size) {
				return new PassingToBean[size];
			}
		};
	}

	/**
	 * Describes one person in the line-up. Here shirt_number is an int, while PlayerStatBean and
	 * PassingToBean hold it as a String, so values moved between them need converting.
	 */
	public static class TeamFormationBean implements Parcelable {
		public String id;
		public String name;
		public String created_at;
		public String updated_at;
		public int shirt_number;
		public AreaBean area;
		public String description;
		public int gender;
		public String nationality;
		public String avatar_uri;
		public String relation_id;
		public String team_id;
		public int height;
		public String birth;
		public int weight;
		public String log_at;
		public ArrayList<String> roles;
		public ArrayList<String> stat_areas;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.id);
			dest.writeString(this.name);
			dest.writeString(this.created_at);
			dest.writeString(this.updated_at);
			// This is an int write, so the matching read must be readInt; writeString would not
			// fit the same slot.
			dest.writeInt(this.shirt_number);
			dest.writeParcelable(this.area, flags);
			dest.writeString(this.description);
			dest.writeInt(this.gender);
			dest.writeString(this.nationality);
			dest.writeString(this.avatar_uri);
			dest.writeString(this.relation_id);
			dest.writeString(this.team_id);
			dest.writeInt(this.height);
			dest.writeString(this.birth);
			dest.writeInt(this.weight);
			dest.writeString(this.log_at);
			// Both string lists keep null as null. roles comes before stat_areas on both sides.
			dest.writeStringList(this.roles);
			dest.writeStringList(this.stat_areas);
		}

		public TeamFormationBean() {
		}

		/**
		 * Mirrors writeToParcel field by field, ending with the two string lists.
		 */
		protected TeamFormationBean(Parcel in) {
			this.id = in.readString();
			this.name = in.readString();
			this.created_at = in.readString();
			this.updated_at = in.readString();
			this.shirt_number = in.readInt();
			this.area = in.readParcelable(AreaBean.class.getClassLoader());
			this.description = in.readString();
			this.gender = in.readInt();
			this.nationality = in.readString();
			this.avatar_uri = in.readString();
			this.relation_id = in.readString();
			this.team_id = in.readString();
			this.height = in.readInt();
			this.birth = in.readString();
			this.weight = in.readInt();
			this.log_at = in.readString();
			this.roles = in.createStringArrayList();
			this.stat_areas = in.createStringArrayList();
		}

		/**
		 * The outer bean uses this through createTypedArrayList when it unpacks team_formation.
		 */
		public static final Creator<TeamFormationBean> CREATOR = new Creator<TeamFormationBean>() {
			@Override
			public TeamFormationBean createFromParcel(Parcel source) {
				return new TeamFormationBean(source);
			}

			@Override
			public TeamFormationBean[] newArray(int size) {
				return new TeamFormationBean[size];
			}
		};
	}
}
