/*
 * Carries one player's statistics for a single match between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed order that differs from their
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order, so the two methods together define the wire format. The nested player and evaluation
 * objects travel as their own Parcelables inside the same stream.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 比赛球员数据统计
 */
public class MatchPlayerStatsContentBean implements Parcelable{
    /**
     * The no-argument constructor leaves each count at 0, so an unset statistic reads the same as
     * a real zero.
     */
    public int tackle_won;//抢断次数
    public int throw_in;//界外球次数
    public int foul_conceded;//犯规次数
    public int clearance;//解围次数
    public int own_goal;//乌龙球
    public int unsuccessful_pass;//传球失败次数
    public int goal;//进球数
    public int interception;//拦截次数
    public int shot_off_target;//偏离目标射门次数
    public int attend_match_count;
    public int tackle_lost;//被抢断次数
    public int key_pass;//关键传球次数
    public int goal_assist;//助攻次数
    public int goal_against;//失球数
    public int woodwork;
    public int challenge_lost;//对抗失败次数
    public int offside;//越位次数
    public int successful_pass;//传球成功次数
    public int corner;//角球次数
    public int red_card;//红牌数
    public int shot_on_target;//射正次数
    public int challenge_won;//对抗胜利次数
    public int yellow_card;//黄牌数
    public int total_match_count;//总比赛场次
    public int unsuccessful_take_on;//过人失败次数
    public int save;//扑救次数
    public int free_kick;//任意球次数
    public int block;//封堵次数
    public int successful_take_on;//过人成功次数
    public int motm;//是否最佳球员
    public int playing_minutes;//上场时间
    public int recived;
    public int lost;
    public int penalty;//点球次数
    public int blocked;//被封堵次数

    /**
     * These four values cross the parcel with writeDouble and readDouble, so their type must match
     * on both sides; an int in either place would misalign the stream.
     */
    public double rating;//评分
    public double shooting_accuracy;//射门准确率
    public double passing_accuracy;//传球准确率
    public double save_success;//救球成功

    /**
     * Any of these strings may be null, because writeString accepts null and readString returns it
     * as null.
     */
    public String position;//比赛位置
    public String shirt_number;//球衣号
    public String team_id;
    public String id;

    /**
     * Nested Parcelables: writeParcelable stores the concrete class name ahead of the contents,
     * and a null reference is written as a marker that reads back as null.
     */
    public MatchPlayerEvaluationBean evaluation;
    public PlayerBean player;

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tackle_won);
        dest.writeDouble(this.rating);
        dest.writeInt(this.throw_in);
        dest.writeString(this.position);
        dest.writeInt(this.foul_conceded);
        dest.writeInt(this.clearance);
        dest.writeInt(this.own_goal);
        dest.writeInt(this.unsuccessful_pass);
        dest.writeInt(this.goal);
        dest.writeString(this.shirt_number);
        dest.writeInt(this.interception);
        dest.writeDouble(this.shooting_accuracy);
        dest.writeInt(this.shot_off_target);
        dest.writeInt(this.blocked);
        dest.writeInt(this.penalty);
        dest.writeInt(this.attend_match_count);
        dest.writeInt(this.tackle_lost);
        dest.writeInt(this.key_pass);
        // The player object sits in the middle of the int run, so any field added near it must be
        // read back at the same spot.
        dest.writeParcelable(this.player, flags);
        dest.writeInt(this.goal_assist);
        dest.writeInt(this.goal_against);
        dest.writeInt(this.woodwork);
        dest.writeInt(this.challenge_lost);
        dest.writeInt(this.offside);
        dest.writeInt(this.successful_pass);
        dest.writeInt(this.corner);
        dest.writeInt(this.red_card);
        dest.writeInt(this.shot_on_target);
        dest.writeInt(this.challenge_won);
        dest.writeString(this.id);
        dest.writeInt(this.yellow_card);
        dest.writeInt(this.total_match_count);
        dest.writeDouble(this.passing_accuracy);
        dest.writeInt(this.unsuccessful_take_on);
        dest.writeInt(this.save);
        dest.writeString(this.team_id);
        dest.writeInt(this.free_kick);
        dest.writeInt(this.block);
        dest.writeInt(this.successful_take_on);
        dest.writeInt(this.motm);
        dest.writeInt(this.playing_minutes);
        dest.writeDouble(this.save_success);
        dest.writeInt(this.recived);
        dest.writeInt(this.lost);
        dest.writeParcelable(this.evaluation, flags);
    }

    public MatchPlayerStatsContentBean() {
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them. It is protected, so outside
     * callers build instances from a Parcel through CREATOR.
     */
    protected MatchPlayerStatsContentBean(Parcel in) {
        this.tackle_won = in.readInt();
        this.rating = in.readDouble();
        this.throw_in = in.readInt();
        this.position = in.readString();
        this.foul_conceded = in.readInt();
        this.clearance = in.readInt();
        this.own_goal = in.readInt();
        this.unsuccessful_pass = in.readInt();
        this.goal = in.readInt();
        this.shirt_number = in.readString();
        this.interception = in.readInt();
        this.shooting_accuracy = in.readDouble();
        this.shot_off_target = in.readInt();
        this.blocked = in.readInt();
        this.penalty = in.readInt();
        this.attend_match_count = in.readInt();
        this.tackle_lost = in.readInt();
        this.key_pass = in.readInt();
        // Passing PlayerBean's class loader lets the Parcel resolve the stored class name to that
        // class's CREATOR.
        this.player = in.readParcelable(PlayerBean.class.getClassLoader());
        this.goal_assist = in.readInt();
        this.goal_against = in.readInt();
        this.woodwork = in.readInt();
        this.challenge_lost = in.readInt();
        this.offside = in.readInt();
        this.successful_pass = in.readInt();
        this.corner = in.readInt();
        this.red_card = in.readInt();
        this.shot_on_target = in.readInt();
        this.challenge_won = in.readInt();
        this.id = in.readString();
        this.yellow_card = in.readInt();
        this.total_match_count = in.readInt();
        this.passing_accuracy = in.readDouble();
        this.unsuccessful_take_on = in.readInt();
        this.save = in.readInt();
        this.team_id = in.readString();
        this.free_kick = in.readInt();
        this.block = in.readInt();
        this.successful_take_on = in.readInt();
        this.motm = in.readInt();
        this.playing_minutes = in.readInt();
        this.save_success = in.readDouble();
        this.recived = in.readInt();
        this.lost = in.readInt();
        this.evaluation = in.readParcelable(MatchPlayerEvaluationBean.class.getClassLoader());
    }

    /**
     * Android finds this field by name during unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<MatchPlayerStatsContentBean> CREATOR = new Parcelable.Creator<MatchPlayerStatsContentBean>() {
        @Override
        public MatchPlayerStatsContentBean createFromParcel(Parcel source) {
            return new MatchPlayerStatsContentBean(source);
        }

        @Override
        public MatchPlayerStatsContentBean[] newArray(int size) {
            return new MatchPlayerStatsContentBean[size];
        }
    };
}
