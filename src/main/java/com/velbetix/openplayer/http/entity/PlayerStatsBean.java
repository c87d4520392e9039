/*
 * Carries another flat statistics record that extends BaseBean and owns a separate nested
 * PositionsBean with three doubles. writeToParcel writes BaseBean's state first and then the
 * subclass fields, and the Parcel constructor calls super(in) and reads the same values in the
 * same order. The value pass appears twice in that sequence, once right after won and once just
 * before shot, and both methods handle both occurrences. The stream therefore stays aligned only
 * while the two lists change together.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Plain mutable record: every int and double starts at 0 and every String and positions starts at
 * null until set.
 */
public class PlayerStatsBean extends BaseBean {

    public int won;
    public int pass;
    public String team_id;
    public int yellow_card;
    public int goal;
    public int foul_conceded;
    public int total_match_count;
    public int block;
    public int draw;
    public int challenge_won;
    public int tackle_won;
    public int goal_assist;
    public int red_card;
    public double avg_rating;
    public int challenge_lost;
    public int blocked;
    public int corner;
    public int motm;
    public int free_kick;
    public double passing_accuracy;
    public int penalty;
    /**
     * Typed as this class's own PositionsBean, whose fields differ from
     * PlayerInfoStatsBean.PositionsBean; the two nested types are not interchangeable on the wire.
     */
    public PositionsBean positions;
    public int clearance;
    public int attend_match_count;
    public int goal_scored;
    public int playing_minutes;
    public int key_pass;
    public int goal_difference;
    public int offside;
    public int goal_against;
    public int own_goal;
    public double rating;
    public int starting;
    public int throw_in;
    public int successful_pass;
    public double shooting_accuracy;
    public int lost;
    public int save;
    public int shot_off_target;
    public int shot_on_target;
    public String position;
    public int successful_take_on;
    public int interception;
    public String _id;
    public int unsuccessful_pass;
    public int woodwork;
    public int tackle_lost;
    public int unsuccessful_take_on;
    public double win_rate;
    public int shot;

    /**
     * Needed explicitly since the Parcel constructor suppresses the implicit default constructor.
     */
    public PlayerStatsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, mirroring super(in) at the top of the Parcel constructor; BaseBean's
        // values precede every field below.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.won);
        dest.writeInt(this.pass);
        dest.writeString(this.team_id);
        dest.writeInt(this.yellow_card);
        dest.writeInt(this.goal);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.total_match_count);
        dest.writeInt(this.block);
        dest.writeInt(this.draw);
        dest.writeInt(this.challenge_won);
        dest.writeInt(this.tackle_won);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.red_card);
        dest.writeDouble(this.avg_rating);
        dest.writeInt(this.challenge_lost);
        dest.writeInt(this.blocked);
        dest.writeInt(this.corner);
        dest.writeInt(this.motm);
        dest.writeInt(this.free_kick);
        dest.writeDouble(this.passing_accuracy);
        dest.writeInt(this.penalty);
        // Written with its class name, so the read side can resolve it through PositionsBean's
        // class loader; null comes back as null.
        dest.writeParcelable(this.positions, flags);
        dest.writeInt(this.clearance);
        dest.writeInt(this.attend_match_count);
        dest.writeInt(this.goal_scored);
        dest.writeInt(this.playing_minutes);
        dest.writeInt(this.key_pass);
        dest.writeInt(this.goal_difference);
        dest.writeInt(this.offside);
        dest.writeInt(this.goal_against);
        dest.writeInt(this.own_goal);
        dest.writeDouble(this.rating);
        dest.writeInt(this.starting);
        dest.writeInt(this.throw_in);
        dest.writeInt(this.successful_pass);
        dest.writeDouble(this.shooting_accuracy);
        dest.writeInt(this.lost);
        dest.writeInt(this.save);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.shot_on_target);
        dest.writeString(this.position);
        dest.writeInt(this.successful_take_on);
        dest.writeInt(this.interception);
        dest.writeString(this._id);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeInt(this.woodwork);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.unsuccessful_take_on);
        dest.writeDouble(this.win_rate);
        // Second occurrence of pass in the stream, matched by the constructor's second readInt for
        // pass; removing either without the other shifts shot by one int.
        dest.writeInt(this.pass);
        // shot is the final value, so any new field added after it must also be read after shot.
        dest.writeInt(this.shot);
    }

    protected PlayerStatsBean(Parcel in) {
        // Reads BaseBean's part before any subclass field, matching writeToParcel.
        super(in);
        this.won = in.readInt();
        this.pass = in.readInt();
        this.team_id = in.readString();
        this.yellow_card = in.readInt();
        this.goal = in.readInt();
        this.foul_conceded = in.readInt();
        this.total_match_count = in.readInt();
        this.block = in.readInt();
        this.draw = in.readInt();
        this.challenge_won = in.readInt();
        this.tackle_won = in.readInt();
        this.goal_assist = in.readInt();
        this.red_card = in.readInt();
        this.avg_rating = in.readDouble();
        this.challenge_lost = in.readInt();
        this.blocked = in.readInt();
        this.corner = in.readInt();
        this.motm = in.readInt();
        this.free_kick = in.readInt();
        this.passing_accuracy = in.readDouble();
        this.penalty = in.readInt();
        // The nested class's loader lets readParcelable find PositionsBean.CREATOR for the class
        // name written at this slot.
        this.positions = in.readParcelable(PositionsBean.class.getClassLoader());
        this.clearance = in.readInt();
        this.attend_match_count = in.readInt();
        this.goal_scored = in.readInt();
        this.playing_minutes = in.readInt();
        this.key_pass = in.readInt();
        this.goal_difference = in.readInt();
        this.offside = in.readInt();
        this.goal_against = in.readInt();
        this.own_goal = in.readInt();
        this.rating = in.readDouble();
        this.starting = in.readInt();
        this.throw_in = in.readInt();
        this.successful_pass = in.readInt();
        this.shooting_accuracy = in.readDouble();
        this.lost = in.readInt();
        this.save = in.readInt();
        this.shot_off_target = in.readInt();
        this.shot_on_target = in.readInt();
        this.position = in.readString();
        this.successful_take_on = in.readInt();
        this.interception = in.readInt();
        this._id = in.readString();
        this.unsuccessful_pass = in.readInt();
        this.woodwork = in.readInt();
        this.tackle_lost = in.readInt();
        this.unsuccessful_take_on = in.readInt();
        this.win_rate = in.readDouble();
        // Consumes the second written copy of pass and assigns it again; since both copies come
        // from the same field, pass ends with that value.
        this.pass = in.readInt();
        this.shot = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<PlayerStatsBean> CREATOR = new Parcelable.Creator<PlayerStatsBean>() {
        @Override
        public PlayerStatsBean createFromParcel(Parcel source) {
            return new PlayerStatsBean(source);
        }

        @Override
        public PlayerStatsBean[] newArray(int size) {
            return new PlayerStatsBean[size];
        }
    };

    /**
     * Nested Parcelable of three doubles parceled as U, FC, GK, exactly three doubles in the outer
     * stream.
     */
    public static class PositionsBean implements Parcelable {
        public double U;
        public double FC;
        public double GK;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.U);
            dest.writeDouble(this.FC);
            dest.writeDouble(this.GK);
        }

        public PositionsBean() {
        }

        /**
         * Reads in the same U, FC, GK order as writeToParcel; swapping lines would silently
         * exchange values.
         */
        protected PositionsBean(Parcel in) {
            this.U = in.readDouble();
            this.FC = in.readDouble();
            this.GK = in.readDouble();
        }

        public static final Parcelable.Creator<PositionsBean> CREATOR = new Parcelable.Creator<PositionsBean>() {
            @Override
            public PositionsBean createFromParcel(Parcel source) {
                return new PositionsBean(source);
            }

            @Override
            public PositionsBean[] newArray(int size) {
                return new PositionsBean[size];
            }
        };
    }
}
