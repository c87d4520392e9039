/*
 * Shows a side-by-side comparison of two players from one match: side A comes from the "player"
 * extra and side B from the "compare_object" extra. initData reads every intent extra, builds a
 * per-instance share key and calls bindPlayerCompareData once. That method fills the match header,
 * both player cards, two rose charts, the shot bars, the round progress rings and the stat rows,
 * then prepares an off-screen share view. Tapping the title's right item posts a delayed share,
 * and onShareClick opens a preview screen under request code 1. onActivityResult shares again when
 * that preview returns no data, and onDestroy releases the helper, so all of these must use the
 * same shareKey.
 */
package com.velbetix.openplayer.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.ShareMatchPreviewActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerEvaluationBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.util.ViewUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;
import com.velbetix.openplayer.view.share.ShareMatchCompareDetailView;
import com.velbetix.openplayer.view.share.ShareUtil;
import com.velbetix.openplayer.view.share.ShareView;

import java.util.ArrayList;

public class MatchPlayerCompareDetailActivity extends BaseActivity implements ShareView.ShareViewClickListener {
    /**
     * Match header data from the "match_detail" extra; it must be non-null, together with
     * compareStats, for any view to be filled, and it is forwarded unchanged to MatchActivity and
     * MatchPlayerDetailActivity.
     */
    private MatchDetailBean matchDetail;
    /**
     * Side B of the comparison; if its evaluation is null, bindPlayerCompareData replaces it with
     * a fresh bean in place, so later readers see the replacement.
     */
    private MatchPlayerStatsContentBean compareStats;
    /**
     * Side A of the comparison; only its player_stat is read, both for the stats and for the
     * player id opened from the info card.
     */
    private MatchPlayerDetailBean playerDetail;
    /**
     * Decides which club name labels the compare player: "home", in any letter case, selects
     * team_a; every other value, null included, selects team_b.
     */
    private String compareTeam;


    /**
     * Both team lists start empty but are overwritten in initData with whatever the intent holds,
     * and they are only passed on to MatchPlayerDetailActivity.
     */
    private ArrayList<MatchPlayerStatsContentBean> teamBStats = new ArrayList<>();
    private ArrayList<MatchPlayerStatsContentBean> teamAStats = new ArrayList<>();

    @Nullable
    @BindView(R.id.lly_match_player_compare_detail)
    LinearLayout llyMatchPlayerCompareDetail;
    @Nullable
    @BindView(R.id.iv_result_team_a_logo)
    ImageView ivResultTeamALogo;
    @Nullable
    @BindView(R.id.tv_result_team_a_name)
    TextView tvResultTeamAName;
    @Nullable
    @BindView(R.id.tv_score)
    TextView tvScore;
    @Nullable
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @Nullable
    @BindView(R.id.tv_result_team_b_name)
    TextView tvResultTeamBName;
    @Nullable
    @BindView(R.id.iv_result_team_b_logo)
    ImageView ivResultTeamBLogo;
    /**
     * Shows the match start date from matchDetail.start_at, formatted by TimeUtil.toDateString.
     */
    @Nullable
    @BindView(R.id.tv_match_date)
    TextView tvPlayerAPreviewDate;
    @Nullable
    @BindView(R.id.img_player_avatar)
    CircleImageView imgPlayerAvatar;
    @Nullable
    @BindView(R.id.tv_single_player_name)
    TextView tvSinglePlayerName;
    /**
     * Never given text here; tapping it finishes the screen.
     */
    @Nullable
    @BindView(R.id.tv_single_player_score)
    TextView tvSinglePlayerScore;
    @Nullable
    @BindView(R.id.tv_single_player_num)
    TextView tvSinglePlayerNum;
    /**
     * Row that holds the side A position; it is hidden when the position is empty or "U".
     */
    @Nullable
    @BindView(R.id.tv_single_player_sub2)
    TextView tvSinglePlayerSub2;
    @Nullable
    @BindView(R.id.tv_single_player_position)
    TextView tvSinglePlayerPosition;
    @Nullable
    @BindView(R.id.rly_single_player_info)
    RelativeLayout rlySinglePlayerInfo;
    @Nullable
    @BindView(R.id.tv_single_player_sub1)
    TextView tvSinglePlayerSub1;
    @Nullable
    @BindView(R.id.tv_single_player_team)
    TextView tvSinglePlayerTeam;
    @Nullable
    @BindView(R.id.lly_compare_player)
    LinearLayout llyComparePlayer;
    @Nullable
    @BindView(R.id.img_compare_player_avatar)
    CircleImageView imgComparePlayerAvatar;
    @Nullable
    @BindView(R.id.tv_compare_player_name)
    TextView tvComparePlayerName;
    @Nullable
    @BindView(R.id.tv_compare_player_club)
    TextView tvComparePlayerClub;
    @Nullable
    @BindView(R.id.tv_compare_player_num)
    TextView tvComparePlayerNum;
    @Nullable
    @BindView(R.id.tv_compare_player_position)
    TextView tvComparePlayerPosition;
    @Nullable
    @BindView(R.id.iv_team_a_win_p)
    ImageView ivTeamAWinP;
    /**
     * Position row of the compare card, hidden under the same empty-or-"U" rule as side A.
     */
    @Nullable
    @BindView(R.id.sub_3)
    View sub3;
    @Nullable
    @BindView(R.id.tv_compare_score_b)
    TextView tvCompareScoreB;
    @Nullable
    @BindView(R.id.tv_compare_score_a)
    TextView tvCompareScoreA;
    @Nullable
    @BindView(R.id.tv_ps_b)
    TextView tvPsB;
    @Nullable
    @BindView(R.id.tv_ps_a)
    TextView tvPsA;
    @Nullable
    @BindView(R.id.iv_team_b_win_p)
    ImageView ivTeamBWinP;
    @Nullable
    @BindView(R.id.rly_result)
    RelativeLayout rlyResult;
    @Nullable
    @BindView(R.id.tv_compare_goal_b)
    TextView tvCompareGoalB;
    @Nullable
    @BindView(R.id.tv_compare_goal_a)
    TextView tvCompareGoalA;
    @Nullable
    @BindView(R.id.tv_compare_assists_b)
    TextView tvCompareAssistsB;
    @Nullable
    @BindView(R.id.tv_compare_assists_a)
    TextView tvCompareAssistsA;
    @Nullable
    @BindView(R.id.tv_compare_attend_b)
    TextView tvCompareAttendB;
    @Nullable
    @BindView(R.id.tv_compare_attend_a)
    TextView tvCompareAttendA;
    @Nullable
    @BindView(R.id.lly_compare_red_yellow_card)
    LinearLayout llyCompareRedYellowCard;
    @Nullable
    @BindView(R.id.lly_compare_steals)
    LinearLayout llyCompareSteals;
    @Nullable
    @BindView(R.id.lly_compare_interception)
    LinearLayout llyCompareInterception;
    @Nullable
    @BindView(R.id.lly_compare_block)
    LinearLayout llyCompareBlock;
    /**
     * The row under this id shows clearance counts, not saves.
     */
    @Nullable
    @BindView(R.id.lly_compare_save)
    LinearLayout llyCompareSave;
    /**
     * The row under this id shows the save counts.
     */
    @Nullable
    @BindView(R.id.lly_compare_fight)
    LinearLayout llyCompareFight;
    @Nullable
    @BindView(R.id.img_compare_player_avatar_a)
    CircleImageView imgComparePlayerAvatarA;
    @Nullable
    @BindView(R.id.tv_compare_player_name_a)
    TextView tvComparePlayerNameA;
    @Nullable
    @BindView(R.id.img_compare_player_avatar_b)
    CircleImageView imgComparePlayerAvatarB;
    @Nullable
    @BindView(R.id.tv_compare_player_name_b)
    TextView tvComparePlayerNameB;
    @Nullable
    @BindView(R.id.tv_performance_stats)
    TextView tvPerformanceStats;
    @Nullable
    @BindView(R.id.pie_chart_player_a)
    PanelRoseChartView pieChartPlayerA;
    @Nullable
    @BindView(R.id.pie_chart_player_b)
    PanelRoseChartView pieChartPlayerB;
    @Nullable
    @BindView(R.id.tv_player_shot_stats)
    TextView tvPlayerShotStats;
    @Nullable
    @BindView(R.id.tv_player_a_shot_count)
    TextView tvPlayerAShotCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_count)
    TextView tvPlayerBShotCount;
    @Nullable
    @BindView(R.id.progress_shot_a)
    ProgressBar progressShotA;
    @Nullable
    @BindView(R.id.progress_shot_b)
    ProgressBar progressShotB;
    @Nullable
    @BindView(R.id.tv_player_a_shot_on_count)
    TextView tvPlayerAShotOnCount;
    @Nullable
    @BindView(R.id.tv_player_a_shot_off_count)
    TextView tvPlayerAShotOffCount;
    @Nullable
    @BindView(R.id.tv_player_a_shot_blocked_count)
    TextView tvPlayerAShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_player_a_shot_frame_count)
    TextView tvPlayerAShotFrameCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_on_count)
    TextView tvPlayerBShotOnCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_off_count)
    TextView tvPlayerBShotOffCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_blocked_count)
    TextView tvPlayerBShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_frame_count)
    TextView tvPlayerBShotFrameCount;
    @Nullable
    @BindView(R.id.rly_compare_shot_rate)
    RelativeLayout rlyCompareShotRate;
    @Nullable
    @BindView(R.id.tv_player_pass)
    TextView tvPlayerPass;
    @Nullable
    @BindView(R.id.tv_player_a_passing_count)
    TextView tvPlayerAPassingCount;
    @Nullable
    @BindView(R.id.tv_player_b_passing_count)
    TextView tvPlayerBPassingCount;
    @Nullable
    @BindView(R.id.lly_compare_passing)
    LinearLayout llyComparePassing;
    @Nullable
    @BindView(R.id.lly_compare_passing_success)
    LinearLayout llyComparePassingSuccess;
    @Nullable
    @BindView(R.id.rly_compare_passing_rate)
    RelativeLayout rlyComparePassingRate;
    @Nullable
    @BindView(R.id.tv_player_defense)
    TextView tvPlayerDefense;
    @Nullable
    @BindView(R.id.lly_compare_shot)
    LinearLayout llyCompareShot;
    @Nullable
    @BindView(R.id.lly_compare_shot_on)
    LinearLayout llyCompareShotOn;
    @Nullable
    @BindView(R.id.lly_compare_shot_off)
    LinearLayout llyCompareShotOff;
    @Nullable
    @BindView(R.id.lly_compare_blocked)
    LinearLayout llyCompareBlocked;
    @Nullable
    @BindView(R.id.lly_compare_shot_frame)
    LinearLayout llyCompareShotFrame;
    /**
     * Shown only when side A's motm equals 1.
     */
    @Nullable
    @BindView(R.id.iv_tag_most_player)
    ImageView ivTagMostPlayer;
    
    /**
     * Off-screen view rendered for sharing; it is created on first bind and reused, so it stays
     * null if the bind guard fails.
     */
    private ShareMatchCompareDetailView shareView;
    /**
     * Key that ties this screen's share requests to one ShareUtil helper.
     */
    private String shareKey;
    private String teamId;



    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The layout and titles are set before the extras are read; the right title text is the
        // share trigger handled in onClick.
        setMidLayout(R.layout.act_match_player_compare_detail);
        setTitleText(getString(R.string.player_compare));
        setTitleRightText(getString(R.string.share));
        // These extra keys must match the ones the launching screen used; a missing Parcelable
        // extra yields null, which makes bindPlayerCompareData skip all binding.
        matchDetail= getIntent().getParcelableExtra("match_detail");
        compareStats= getIntent().getParcelableExtra("compare_object");
        playerDetail= getIntent().getParcelableExtra("player");
        compareTeam= getIntent().getStringExtra("compare_team");
        teamAStats= getIntent().getParcelableArrayListExtra("team_a");
        teamBStats= getIntent().getParcelableArrayListExtra("team_b");
        teamId = getIntent().getStringExtra("team_id");
        // Unique per screen instance: pageName plus the current milliseconds. The same key must reach
        // ShareUtil.getInstance, ShareUtil.share and release in onDestroy so they all address one
        // share helper.
        shareKey = pageName + System.currentTimeMillis();

        // Runs once per creation; nothing here refreshes the views later.
        bindPlayerCompareData();
    }

    /**
     * Binds every view from matchDetail, playerDetail and compareStats in a fixed order: header,
     * side A card, side B card, charts, shots, passing, defence, cards, then the share view. If
     * either guard field is null, nothing is touched and the layout keeps its defaults.
     */
    private void bindPlayerCompareData() {
        if (matchDetail != null && compareStats != null) {
            // Each team logo loads at its original size, since Integer.MIN_VALUE is Glide's
            // original-size marker. It shows the blank-team placeholder until the SimpleTarget
            // receives the drawable.
            Glide.with(this).load(matchDetail.team_a.logo_uri).placeholder(R.drawable.ic_blank_team)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ivResultTeamALogo.setImageDrawable(glideDrawable);
                }
            });
            Glide.with(this).load(matchDetail.team_b.logo_uri).placeholder(R.drawable.ic_blank_team)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ivResultTeamBLogo.setImageDrawable(glideDrawable);
                }
            });
            // The short name is preferred; TextUtils.isEmpty treats both null and "" as empty, so
            // either falls back to the full name.
            tvResultTeamAName.setText(TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);
            tvResultTeamBName.setText(TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
            tvScore.setText(matchDetail.fs_a + " - " + matchDetail.fs_b);
            // Marks the winner. The full-time score decides first, then penalties on a tie, and
            // both markers hide when both are level. Example: fs 1-1 with ps 4-3 shows team A's
            // marker only.
            if (matchDetail.fs_a > matchDetail.fs_b){
                ivTeamAWinP.setVisibility(View.VISIBLE);
                ivTeamBWinP.setVisibility(View.GONE);
            }else if (matchDetail.fs_a < matchDetail.fs_b){
                ivTeamAWinP.setVisibility(View.GONE);
                ivTeamBWinP.setVisibility(View.VISIBLE);
            }else {
                if (matchDetail.ps_a > matchDetail.ps_b){
                    ivTeamAWinP.setVisibility(View.VISIBLE);
                    ivTeamBWinP.setVisibility(View.GONE);
                } else if (matchDetail.ps_a < matchDetail.ps_b){
                    ivTeamAWinP.setVisibility(View.GONE);
                    ivTeamBWinP.setVisibility(View.VISIBLE);
                }else {
                    ivTeamAWinP.setVisibility(View.GONE);
                    ivTeamBWinP.setVisibility(View.GONE);
                }
            }
            tvPlayerAPreviewDate.setText(TimeUtil.toDateString(matchDetail.start_at));

            // All side A numbers below come from this player_stat, while side B reads compareStats
            // directly.
            MatchPlayerDetailBean.PlayerStatBean player_stat = playerDetail.player_stat;
            Glide.with(this).load(player_stat.player.avatar_uri).placeholder(R.drawable.ic_player_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imgPlayerAvatar.setImageDrawable(glideDrawable);
                }
            });
            tvSinglePlayerTeam.setText(TextUtils.isEmpty(player_stat.team.short_name) ? player_stat.team.name : player_stat.team.short_name);
            tvSinglePlayerName.setText(player_stat.player.name);
            // The shirt number is joined to a localized suffix string, e.g. 10 followed by
            // R.string.number.
            tvSinglePlayerNum.setText(player_stat.shirt_number + getString(R.string.number));
            // Position "U" or an empty position hides the whole position row; the letter check
            // ignores case.
            if (TextUtils.isEmpty(player_stat.position) || "U".equalsIgnoreCase(player_stat.position)) {
                tvSinglePlayerSub2.setVisibility(View.GONE);
            } else {
                tvSinglePlayerSub2.setVisibility(View.VISIBLE);
                // MatchUtil.getPositionName maps the position code to the label shown.
                tvSinglePlayerPosition.setText(MatchUtil.getPositionName(player_stat.position));
            }
            if (player_stat.motm==1){
                ivTagMostPlayer.setVisibility(View.VISIBLE);
            }else {
                ivTagMostPlayer.setVisibility(View.GONE);
            }

            Glide.with(this).load(compareStats.player.avatar_uri).placeholder(R.drawable.ic_player_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imgComparePlayerAvatar.setImageDrawable(glideDrawable);
                }
            });
            tvComparePlayerName.setText(compareStats.player.name);
            // The compare player's club comes from the match teams chosen by compareTeam, not from
            // the compare player's own record.
            if ("home".equalsIgnoreCase(compareTeam)){
                tvComparePlayerClub.setText(TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);
            }else {
                tvComparePlayerClub.setText(TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
            }

            tvComparePlayerNum.setText(compareStats.shirt_number + getString(R.string.number));
            if (TextUtils.isEmpty(compareStats.position) || "U".equalsIgnoreCase(compareStats.position)) {
                sub3.setVisibility(View.GONE);
            } else {
                // The text is set before the row becomes visible, so the row never shows a stale
                // label.
                tvComparePlayerPosition.setText(MatchUtil.getPositionName(compareStats.position));
                sub3.setVisibility(View.VISIBLE);
            }

            // The same side A avatar is loaded a second time for the chart header above the rose
            // charts.
            Glide.with(this).load(player_stat.player.avatar_uri).placeholder(R.drawable.ic_player_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imgComparePlayerAvatarA.setImageDrawable(glideDrawable);
                }
            });
            tvComparePlayerNameA.setText(player_stat.player.name);
            // This load goes straight into the ImageView, unlike the other loads, which use a
            // SimpleTarget.
            Glide.with(this).load(compareStats.player.avatar_uri).placeholder(R.drawable.ic_player_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().dontAnimate().into(imgComparePlayerAvatarB);
            tvComparePlayerNameB.setText(compareStats.player.name);

            // Both charts use the same slot order (def, tec, con, att, phy) for the numbers and
            // the labels, so slice i of A lines up with slice i of B.
            int[] stateNumsA = new int[5];
            String[] roseStatsA = new String[5];
            // A missing evaluation is replaced with a new bean, so the chart reads that bean's
            // field values instead of dereferencing null.
            if (player_stat.evaluation == null) player_stat.evaluation = new MatchPlayerEvaluationBean();
            stateNumsA[0] = player_stat.evaluation.defInt;
            stateNumsA[1] = player_stat.evaluation.tecInt;
            stateNumsA[2] = player_stat.evaluation.conInt;
            stateNumsA[3] = player_stat.evaluation.attInt;
            stateNumsA[4] = player_stat.evaluation.phyInt;
            roseStatsA[0] = player_stat.evaluation.def;
            roseStatsA[1] = player_stat.evaluation.tec;
            roseStatsA[2] = player_stat.evaluation.con;
            roseStatsA[3] = player_stat.evaluation.att;
            roseStatsA[4] = player_stat.evaluation.phy;
            int[] stateNumsB = new int[5];
            String[] roseStatsB = new String[5];
            // The same null guard as side A, applied to the compare player.
            if (compareStats.evaluation == null) compareStats.evaluation = new MatchPlayerEvaluationBean();
            stateNumsB[0] = compareStats.evaluation.defInt;
            stateNumsB[1] = compareStats.evaluation.tecInt;
            stateNumsB[2] = compareStats.evaluation.conInt;
            stateNumsB[3] = compareStats.evaluation.attInt;
            stateNumsB[4] = compareStats.evaluation.phyInt;
            roseStatsB[0] = compareStats.evaluation.def;
            roseStatsB[1] = compareStats.evaluation.tec;
            roseStatsB[2] = compareStats.evaluation.con;
            roseStatsB[3] = compareStats.evaluation.att;
            roseStatsB[4] = compareStats.evaluation.phy;
            // Both charts get the same flag as the third argument, so they are drawn in the same
            // mode.
            pieChartPlayerA.setData(stateNumsA, roseStatsA, true);
            pieChartPlayerB.setData(stateNumsB, roseStatsB, true);

            // Ratings pass 1 as BigDecimalUtil.format's second argument, while the percentage
            // rings below pass 0.
            tvCompareScoreA.setText(BigDecimalUtil.format(player_stat.rating, 1));
            tvCompareScoreB.setText(BigDecimalUtil.format(compareStats.rating, 1));

            // The + "" turns each int into text; setText with a bare int would treat it as a
            // string resource id.
            tvCompareGoalA.setText(player_stat.goal + "");
            tvCompareGoalB.setText(compareStats.goal + "");

            tvCompareAssistsA.setText(player_stat.goal_assist + "");
            tvCompareAssistsB.setText(compareStats.goal_assist + "");

            tvCompareAttendA.setText(player_stat.playing_minutes + "");
            tvCompareAttendB.setText(compareStats.playing_minutes + "");

            // Total shots are on target plus off target plus woodwork, and the shown count also
            // adds blocked shots. Example: 2 on, 3 off, 1 woodwork and 2 blocked give aShot 6 and
            // aBlockedShot 8.
            int aShot = player_stat.shot_on_target + player_stat.shot_off_target + player_stat.woodwork;
            int aBlockedShot = player_stat.blocked + aShot;
            int bShot = compareStats.shot_on_target + compareStats.shot_off_target + compareStats.woodwork;
            int bBlockedShot = compareStats.blocked + bShot;
            tvPlayerAShotCount.setText(aBlockedShot + "");
            tvPlayerBShotCount.setText(bBlockedShot + "");
            // Both bars share one scale so the two players' shot totals are comparable
            if (aBlockedShot <= 15 && bBlockedShot <= 15) {
                // The shared maximum steps through 15, 30 and 50, taking the first tier that holds
                // both totals. Example: A=12 and B=22 fail the 15 tier and both get max 30.
                progressShotA.setMax(15);
                progressShotB.setMax(15);
                progressShotA.setProgress(aBlockedShot);
                progressShotB.setProgress(bBlockedShot);
            } else if (aBlockedShot <= 30 && bBlockedShot <= 30) {
                progressShotA.setMax(30);
                progressShotB.setMax(30);
                progressShotA.setProgress(aBlockedShot);
                progressShotB.setProgress(bBlockedShot);
            } else if (aBlockedShot <= 50 && bBlockedShot <= 50) {
                progressShotA.setMax(50);
                progressShotB.setMax(50);
                progressShotA.setProgress(aBlockedShot);
                progressShotB.setProgress(bBlockedShot);
            } else {
                // Above 50, the larger total becomes the maximum. Example: A=60 and B=40 give max
                // 60, so A's bar is full and B's is two thirds.
                progressShotA.setMax(aBlockedShot >= bBlockedShot ? aBlockedShot : bBlockedShot);
                progressShotB.setMax(aBlockedShot >= bBlockedShot ? aBlockedShot : bBlockedShot);
                progressShotA.setProgress(aBlockedShot);
                progressShotB.setProgress(bBlockedShot);
            }
            // The four breakdown counts are shown raw. Blocked shots appear here even though aShot
            // leaves them out.
            tvPlayerAShotOnCount.setText(player_stat.shot_on_target + "");
            tvPlayerBShotOnCount.setText(compareStats.shot_on_target + "");
            tvPlayerAShotOffCount.setText(player_stat.shot_off_target + "");
            tvPlayerBShotOffCount.setText(compareStats.shot_off_target + "");
            tvPlayerAShotBlockedCount.setText(player_stat.blocked + "");
            tvPlayerBShotBlockedCount.setText(compareStats.blocked + "");
            tvPlayerAShotFrameCount.setText(player_stat.woodwork + "");
            tvPlayerBShotFrameCount.setText(compareStats.woodwork + "");

            ((TextView) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_title)).setText(getString(R.string.shot_rate));
            ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_a)).setProgress((int) player_stat.shooting_accuracy);
            ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_a)).setCenterText(BigDecimalUtil.format(player_stat.shooting_accuracy, 0) + "%");
            ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_b)).setProgress((int) compareStats.shooting_accuracy);
            ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_b)).setCenterText(BigDecimalUtil.format(compareStats.shooting_accuracy, 0) + "%");

            // Attempted passes are successful plus unsuccessful, e.g. 40 + 10 shows 50; the
            // success row below shows the 40 alone.
            tvPlayerAPassingCount.setText((player_stat.successful_pass + player_stat.unsuccessful_pass)+"");
            tvPlayerBPassingCount.setText((compareStats.successful_pass + compareStats.unsuccessful_pass)+"");
            ((TextView) llyComparePassingSuccess.findViewById(R.id.tv_data_compare_22_title)).setText(getString(R.string.passing_success));
            ((TextView) llyComparePassingSuccess.findViewById(R.id.tv_data_compare_22_a)).setText(player_stat.successful_pass + "");
            ((TextView) llyComparePassingSuccess.findViewById(R.id.tv_data_compare_22_b)).setText(compareStats.successful_pass + "");

            ((TextView) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_title)).setText(getString(R.string.passing_success_rate));
            ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_a)).setProgress((float) player_stat.passing_accuracy);
            ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_a)).setCenterText(BigDecimalUtil.format(player_stat.passing_accuracy, 0) + "%");
            ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_b)).setProgress((float) compareStats.passing_accuracy);
            ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_b)).setCenterText(BigDecimalUtil.format(compareStats.passing_accuracy, 0) + "%");

            ((TextView) llyCompareSteals.findViewById(R.id.tv_data_compare_25_title)).setText(getString(R.string.tackle));
            ((TextView) llyCompareSteals.findViewById(R.id.tv_data_compare_25_a)).setText(player_stat.tackle_won + "");
            ((TextView) llyCompareSteals.findViewById(R.id.tv_data_compare_25_b)).setText(compareStats.tackle_won + "");

            ((TextView) llyCompareInterception.findViewById(R.id.tv_data_compare_25_title)).setText(getString(R.string.interception));
            ((TextView) llyCompareInterception.findViewById(R.id.tv_data_compare_25_a)).setText(player_stat.interception + "");
            ((TextView) llyCompareInterception.findViewById(R.id.tv_data_compare_25_b)).setText(compareStats.interception + "");

            ((TextView) llyCompareBlock.findViewById(R.id.tv_data_compare_25_title)).setText(getString(R.string.block));
            ((TextView) llyCompareBlock.findViewById(R.id.tv_data_compare_25_a)).setText(player_stat.block + "");
            ((TextView) llyCompareBlock.findViewById(R.id.tv_data_compare_25_b)).setText(compareStats.block + "");

            ((TextView) llyCompareSave.findViewById(R.id.tv_data_compare_25_title)).setText(getString(R.string.clearance));
            ((TextView) llyCompareSave.findViewById(R.id.tv_data_compare_25_a)).setText(player_stat.clearance + "");
            ((TextView) llyCompareSave.findViewById(R.id.tv_data_compare_25_b)).setText(compareStats.clearance + "");

            ((TextView) llyCompareFight.findViewById(R.id.tv_data_compare_25_title)).setText(getString(R.string.fight));
            ((TextView) llyCompareFight.findViewById(R.id.tv_data_compare_25_a)).setText(player_stat.save + "");
            ((TextView) llyCompareFight.findViewById(R.id.tv_data_compare_25_b)).setText(compareStats.save + "");

            ((TextView) llyCompareRedYellowCard.findViewById(R.id.tv_data_compare_25_title)).setText(getString(R.string.red_yellow_card));
            ((TextView) llyCompareRedYellowCard.findViewById(R.id.tv_data_compare_25_a)).setText(player_stat.red_card + "/" + player_stat.yellow_card);
            ((TextView) llyCompareRedYellowCard.findViewById(R.id.tv_data_compare_25_b)).setText(compareStats.red_card + "/" + compareStats.yellow_card);

            // The share view is rebound with the same match and both players' stats, then measured
            // and laid out by ViewUtil before any share request uses it.
            if (shareView == null) shareView = new ShareMatchCompareDetailView(this);
            shareView.bindMatchCompare(matchDetail, player_stat, compareStats);
            ViewUtil.measureAndLayout(shareView);
        }
    }

    @Override
    @Optional
    @OnClick({R.id.fly_title_left, R.id.tv_single_player_score, R.id.fly_title_right, R.id.rly_match_detail_base, R.id.rly_single_player_info, R.id.lly_compare_player})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_title_left:
                closeActivity();
                break;
            case R.id.fly_title_right:
                // The share call runs 200 ms later on a Handler created on the UI thread. It
                // passes the prebuilt shareView, this screen as the click listener, the shared key
                // and the root layout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.share(MatchPlayerCompareDetailActivity.this, shareView, MatchPlayerCompareDetailActivity.this, shareKey, llyMatchPlayerCompareDetail);
                        LogUtil.debug("match detail match share key: " + shareKey);
                    }
                }, 200);
                break;
            // Opens the match screen with status 1 and the same match detail.
            case R.id.rly_match_detail_base:
                startActivity(new Intent(this, MatchActivity.class)
                        .putExtra("status", 1)
                        .putExtra("match_detail",matchDetail));
                break;
            case R.id.rly_single_player_info:
                // The player screen opens for side A's player id.
                startActivity(new Intent(this, PlayerActivity.class)
                        .putExtra("player_id",playerDetail.player_stat.player.id ));
                break;
            // Tapping the score text finishes the screen, just like going back.
            case R.id.tv_single_player_score:
                finish();
                break;
            case R.id.lly_compare_player:
                // Opens the detail screen for the compare player, passing its team and player ids
                // plus the match and both team lists this screen received.
                Intent intent=new Intent(this, MatchPlayerDetailActivity.class);
                intent.putExtra("match_id",matchDetail.id);
                String team_id=compareStats.team_id;
                String player_id=compareStats.player.id;
                intent.putExtra("team_id",team_id);
                intent.putExtra("player_id",player_id);
                intent.putExtra("match_detail",matchDetail);
                intent.putParcelableArrayListExtra("team_a",teamAStats);
                intent.putParcelableArrayListExtra("team_b",teamBStats);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Back and the left title item both route through closeActivity, which only finishes.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Called through ShareView.ShareViewClickListener with a file path. The preview opens with its
     * switch hidden, under request code 1, the code onActivityResult checks.
     */
    @Override
    public void onShareClick(String filePath) {
        startActivityForResult(
                new Intent(this, ShareMatchPreviewActivity.class)
                        .putExtra("shareViewPath", filePath)
                        .putExtra("showSwitch", false),
                1);
    }

    /**
     * Only request code 1 is handled; others just reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // When the preview comes back without a result intent, the helper is fetched again
                // under the same key and the share flow is started once more.
                if (data == null) {
                    ShareUtil.getInstance(this, shareKey, this);
                    ShareUtil.share(this, shareView, this, shareKey, llyMatchPlayerCompareDetail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Releases the share helper fetched under shareKey, the same key every share call used, after
     * the base class finishes its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareUtil.getInstance(this, shareKey, this).release();
    }
}
