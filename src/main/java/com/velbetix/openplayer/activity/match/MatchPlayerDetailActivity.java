/*
 * Shows one player's statistics for a single match and lets the user share them as an image.
 * initData reads the match bean, team id, player id and optional team-A/team-B stat lists from the
 * launching intent. It fetches the team lists only when both were not supplied, always fetches the
 * player detail, and fills the match header from the intent bean. The player-detail response
 * drives the player panels, the pass view, the five-part rating chart and the share view, and it
 * sets shareKey, which ShareUtil uses to share, preview and release. Clicks open the player page,
 * the match page, or a compare picker that receives the team lists.
 */
package com.velbetix.openplayer.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.ShareMatchPreviewActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerEvaluationBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsTeamBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.util.ViewUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;
import com.velbetix.openplayer.view.share.SharePlayerMatchDetailView;
import com.velbetix.openplayer.view.share.ShareUtil;
import com.velbetix.openplayer.view.share.ShareView;
import com.velbetix.openplayer.view.stadiumstation.SinglePlayerPassingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchPlayerDetailActivity extends BaseActivity implements ShareView.ShareViewClickListener {

    /**
     * Taken from matchDetail.id and stays null when no match bean was passed; both requests send
     * it as given.
     */
    private String matchId;
    private String teamId;
    private String playerId;
    private MatchDetailBean matchDetail;
    private MatchPlayerDetailBean playerDetail;
    /**
     * Created empty here and only cleared or appended to afterwards, so code that reads teamAStats
     * and teamBStats never meets null. They are filled from the intent or from loadTeamStats and
     * forwarded as-is to the compare screen.
     */
    private ArrayList<MatchPlayerStatsContentBean> teamAStats = new ArrayList<>();
    private ArrayList<MatchPlayerStatsContentBean> teamBStats = new ArrayList<>();
    /**
     * Rebuilt as pageName plus the current millisecond time in both network callbacks, so
     * whichever response arrives last sets the key. The same key is passed to every ShareUtil call
     * here so share, preview and release refer to one share session.
     */
    private String shareKey;
    /**
     * Built once, on the first player-detail response, and then rebound on later responses; it is
     * measured and laid out in code and handed to ShareUtil as the image source.
     */
    private SharePlayerMatchDetailView sharePlayerView;

    /**
     * The panel fields are looked up once in initData. Several panels reuse the same child ids
     * (the three shot panels all contain tv_data_shot_value1..3), so each lookup in
     * bindPlayerStats must go through its own panel rather than the activity.
     */
    private FrameLayout goalPanel;
    private FrameLayout shotPanel;
    private FrameLayout shotOnTargetPanel;
    private FrameLayout shotOffTargetPanel;
    private FrameLayout passingPanel;
    private FrameLayout defensePanel;
    private FrameLayout defense2Panel;

    @Nullable
    @BindView(R.id.iv_tag_most_player)
    ImageView ivTagMostPlayer;
    @Nullable
    @BindView(R.id.img_player_avatar)
    CircleImageView imgPlayerAvatar;
    @Nullable
    @BindView(R.id.tv_ps_a)
    TextView tvPsA;
    @Nullable
    @BindView(R.id.tv_ps_b)
    TextView tvPsB;
    @Nullable
    @BindView(R.id.tv_single_player_team)
    TextView tvSinglePlayerTeam;
    @Nullable
    @BindView(R.id.tv_single_player_num)
    TextView tvSinglePlayerNum;
    @Nullable
    @BindView(R.id.tv_single_player_sub1)
    TextView tvSinglePlayerSub1;
    @Nullable
    @BindView(R.id.tv_single_player_sub2)
    TextView tvSinglePlayerSub2;
    @Nullable
    @BindView(R.id.tv_single_player_position)
    TextView tvSinglePlayerPosition;
    @Nullable
    @BindView(R.id.tv_home_preview_date)
    TextView tvHomePreviewDate;
    @Nullable
    @BindView(R.id.pie_chart_player)
    PanelRoseChartView pieChartPlayer;
    @Nullable
    @BindView(R.id.tv_pie_prompt)
    TextView tvPiePrompt;
    @Nullable
    @BindView(R.id.view_player_stadium)
    SinglePlayerPassingView playerPassingView;
    @Nullable
    @BindView(R.id.lly_match_player_detail)
    LinearLayout llyMatchPlayerDetail;
    @Nullable
    @BindView(R.id.tv_player_compare)
    TextView tvPlayerCompare;
    @Nullable
    @BindView(R.id.tv_result_team_a_name)
    TextView tvResultTeamAName;
    @Nullable
    @BindView(R.id.tv_result_team_b_name)
    TextView tvResultTeamBName;
    @Nullable
    @BindView(R.id.tv_score)
    TextView tvScore;
    @Nullable
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @Nullable
    @BindView(R.id.iv_result_team_a_logo)
    ImageView ivResultTeamALogo;
    @Nullable
    @BindView(R.id.iv_result_team_b_logo)
    ImageView ivResultTeamBLogo;
    @Nullable
    @BindView(R.id.iv_team_a_win_p)
    ImageView ivTeamAWinP;
    @Nullable
    @BindView(R.id.iv_team_b_win_p)
    ImageView ivTeamBWinP;
    @Nullable
    @BindView(R.id.rly_single_player_info)
    RelativeLayout rlySinglePlayerInfo;
    @Nullable
    @BindView(R.id.rly_match_detail_base)
    RelativeLayout rlyMatchDetailBase;
    @Nullable
    @BindView(R.id.rly_result)
    RelativeLayout rlyResult;
    @Nullable
    @BindView(R.id.tv_single_player_name)
    TextView tvSinglePlayerName;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the findViewById calls below, because the panels live inside this
        // content layout.
        setMidLayout(R.layout.act_match_player_detail);

        setTitleText(getString(R.string.player_data));
        setTitleRightText(getString(R.string.share));

        goalPanel = (FrameLayout) findViewById(R.id.item_player_detail_1);
        shotPanel = (FrameLayout) findViewById(R.id.item_player_detail_2);
        shotOnTargetPanel = (FrameLayout) findViewById(R.id.item_player_detail_3);
        shotOffTargetPanel = (FrameLayout) findViewById(R.id.item_player_detail_4);
        passingPanel = (FrameLayout) findViewById(R.id.item_player_detail_5);
        defensePanel = (FrameLayout) findViewById(R.id.item_player_detail_6);
        defense2Panel = (FrameLayout) findViewById(R.id.item_player_detail_7);

        /** intent content **/
        matchDetail = getIntent().getParcelableExtra("match_detail");
        // Without a match bean, matchId stays null and showMatchHeader returns early, so the
        // header stays blank.
        if (matchDetail != null) {
            matchId = matchDetail.id;
        }
        teamId = getIntent().getStringExtra("team_id");
        playerId = getIntent().getStringExtra("player_id");
        ArrayList<MatchPlayerStatsContentBean> teamAList = getIntent().getParcelableArrayListExtra("team_a");
        ArrayList<MatchPlayerStatsContentBean> teamBList = getIntent().getParcelableArrayListExtra("team_b");
        // Copies only when both lists arrived. If just one was passed, neither is copied and the
        // size check below triggers a fetch of both.
        if (teamAList != null && teamBList != null) {
            teamAStats.addAll(getIntent().getParcelableArrayListExtra("team_a"));
            teamBStats.addAll(getIntent().getParcelableArrayListExtra("team_b"));
        }

        // team lists not passed in: fetch them
        if (teamAStats == null || teamAStats.size() == 0 || teamBStats == null || teamBStats.size() == 0) {
            // Runs alongside loadPlayerDetail; the two responses can arrive in either order, and
            // each sets shareKey independently.
            loadTeamStats();
        }
        loadPlayerDetail();
        showMatchHeader();
    }

    private void loadTeamStats() {
        NetTask.getService(true).getMatchPlayerStats(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<MatchPlayerStatsTeamBean>(this) {
                    @Override
                    protected void onSuccess(MatchPlayerStatsTeamBean statsTeamBean) {
                        // Clearing first keeps a repeated response from appending duplicate
                        // players to lists that may already hold intent data.
                        teamAStats.clear();
                        teamBStats.clear();
                        teamAStats.addAll(statsTeamBean.team_a);
                        teamBStats.addAll(statsTeamBean.team_b);
                        // Gives every entry a non-null evaluation with its Int setters applied
                        // before the lists are forwarded to the compare screen.
                        prepareTeamAEvaluation();
                        prepareTeamBEvaluation();
                        shareKey = pageName + System.currentTimeMillis();
                    }
                });
    }

    /**
     * Walks teamAStats and, for each entry, replaces a null evaluation with a new bean. It then
     * passes each of the five string scores (att, tec, phy, def, con) to the matching set...Int
     * setter on that same bean. An empty list returns at once.
     */
    private void prepareTeamAEvaluation() {
        if (teamAStats == null) return;
        if (teamAStats.size() == 0) return;

        int size = teamAStats.size();
        for (int i = 0; i < size; i++) {
            if (teamAStats.get(i).evaluation == null) {
                teamAStats.get(i).evaluation = new MatchPlayerEvaluationBean();
            }
            teamAStats.get(i).evaluation.setAttInt(teamAStats.get(i).evaluation.att);
            teamAStats.get(i).evaluation.setTecInt(teamAStats.get(i).evaluation.tec);
            teamAStats.get(i).evaluation.setPhyInt(teamAStats.get(i).evaluation.phy);
            teamAStats.get(i).evaluation.setDefInt(teamAStats.get(i).evaluation.def);
            teamAStats.get(i).evaluation.setConInt(teamAStats.get(i).evaluation.con);
        }
    }

    /**
     * Same walk as prepareTeamAEvaluation, applied to teamBStats.
     */
    private void prepareTeamBEvaluation() {
        if (teamBStats == null) return;
        if (teamBStats.size() == 0) return;

        int size = teamBStats.size();
        for (int i = 0; i < size; i++) {
            if (teamBStats.get(i).evaluation == null) {
                teamBStats.get(i).evaluation = new MatchPlayerEvaluationBean();
            }
            teamBStats.get(i).evaluation.setAttInt(teamBStats.get(i).evaluation.att);
            teamBStats.get(i).evaluation.setTecInt(teamBStats.get(i).evaluation.tec);
            teamBStats.get(i).evaluation.setPhyInt(teamBStats.get(i).evaluation.phy);
            teamBStats.get(i).evaluation.setDefInt(teamBStats.get(i).evaluation.def);
            teamBStats.get(i).evaluation.setConInt(teamBStats.get(i).evaluation.con);
        }
    }

    private void showMatchHeader() {
        if (matchDetail == null) return;

        /** match team logo and name **/
        Glide.with(MatchPlayerDetailActivity.this).load(matchDetail.team_a.logo_uri).placeholder(R.drawable.ic_blank_team).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().into(ivResultTeamALogo);
        Glide.with(MatchPlayerDetailActivity.this).load(matchDetail.team_b.logo_uri).placeholder(R.drawable.ic_blank_team).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade().into(ivResultTeamBLogo);
        // Uses short_name when it is non-empty and falls back to name otherwise; bindPlayerStats
        // applies the same rule with the test inverted.
        tvResultTeamAName.setText(!TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.short_name : matchDetail.team_a.name);
        tvResultTeamBName.setText(!TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.short_name : matchDetail.team_b.name);
        tvScore.setText(matchDetail.fs_a + " - " + matchDetail.fs_b);
        // Picks which win marker to show. fs_a and fs_b decide first, and ps_a and ps_b only when
        // those are equal. For example, 1 - 1 with ps_a 4 and ps_b 3 shows team A's marker. If
        // both pairs are equal, both markers are hidden.
        if (matchDetail.fs_a > matchDetail.fs_b) {
            ivTeamAWinP.setVisibility(View.VISIBLE);
            ivTeamBWinP.setVisibility(View.GONE);
        } else if (matchDetail.fs_a < matchDetail.fs_b) {
            ivTeamAWinP.setVisibility(View.GONE);
            ivTeamBWinP.setVisibility(View.VISIBLE);
        } else {
            if (matchDetail.ps_a > matchDetail.ps_b) {
                ivTeamAWinP.setVisibility(View.VISIBLE);
                ivTeamBWinP.setVisibility(View.GONE);
            } else if (matchDetail.ps_a < matchDetail.ps_b) {
                ivTeamAWinP.setVisibility(View.GONE);
                ivTeamBWinP.setVisibility(View.VISIBLE);
            } else {
                ivTeamAWinP.setVisibility(View.GONE);
                ivTeamBWinP.setVisibility(View.GONE);
            }
        }
        tvHomePreviewDate.setText(TimeUtil.toDateString(matchDetail.start_at));

    }

    private void loadPlayerDetail() {
        NetTask.getService(true).getMatchPlayerDetail(matchId, teamId, playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<MatchPlayerDetailBean>(this) {
                    @Override
                    protected void onSuccess(MatchPlayerDetailBean bean) {
                        // Kept so the compare screen can receive the whole response; it stays null
                        // until this callback runs.
                        playerDetail = bean;
                        /** player stats **/
                        bindPlayerStats(bean.player_stat);
                        // The Int setters run here, before showEvaluationChart reads
                        // defInt..phyInt. A missing evaluation is replaced by a new bean without
                        // calling the setters, so the chart then gets whatever that bean starts
                        // with.
                        if (bean.player_stat.evaluation != null) {
                            bean.player_stat.evaluation.setDefInt(bean.player_stat.evaluation.def);
                            bean.player_stat.evaluation.setTecInt(bean.player_stat.evaluation.tec);
                            bean.player_stat.evaluation.setPhyInt(bean.player_stat.evaluation.phy);
                            bean.player_stat.evaluation.setAttInt(bean.player_stat.evaluation.att);
                            bean.player_stat.evaluation.setConInt(bean.player_stat.evaluation.con);
                        } else {
                            bean.player_stat.evaluation = new MatchPlayerEvaluationBean();
                        }
                        /** show player game passing **/
                        showPassDistribution(bean.player_stat.player, bean);
                        /** show pie chart **/
                        showEvaluationChart(bean.player_stat.evaluation);
                        /** 分享界面初始化 分享图 **/
                        if (sharePlayerView == null) {
                            sharePlayerView = new SharePlayerMatchDetailView(MatchPlayerDetailActivity.this);
                        }
                        sharePlayerView.bindPlayerDetail(bean);
                        sharePlayerView.bindMatchDetail(matchDetail, bean.player_stat);

                        shareKey = pageName + System.currentTimeMillis();
                        // The share view is never attached to the window, so it has to be measured
                        // and laid out in code before ShareUtil can render it.
                        ViewUtil.measureAndLayout(sharePlayerView);
                    }
                });
    }

    /**
     * Fills the player header and the seven data panels from one player_stat record. Every count
     * is turned into text with + "". Rates are shown as "-" when their base count is zero, so a
     * player with no passes or shots gets no meaningless percentage.
     */
    private void bindPlayerStats(MatchPlayerDetailBean.PlayerStatBean data) {

        Glide.with(MatchPlayerDetailActivity.this)
                .load(data.player.avatar_uri)
                .placeholder(R.drawable.ic_player_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imgPlayerAvatar.setImageDrawable(resource);
                    }
                });

        // The marker is shown only when motm is exactly 1; any other value hides it.
        if (data.motm == 1) {
            ivTagMostPlayer.setVisibility(View.VISIBLE);
        } else {
            ivTagMostPlayer.setVisibility(View.GONE);
        }
        tvSinglePlayerName.setText(data.player.name);
        tvSinglePlayerTeam.setText(TextUtils.isEmpty(data.team.short_name) ? data.team.name : data.team.short_name);
        tvSinglePlayerNum.setText(data.shirt_number + " " + getString(R.string.number));

        // The second subtitle is shown only when position is non-empty and is not "U" in any
        // letter case. The position text itself is always set through MatchUtil.getPositionName.
        if (!TextUtils.isEmpty(data.position) && !"U".equalsIgnoreCase(data.position)) {
            tvSinglePlayerSub2.setVisibility(View.VISIBLE);
        } else {
            tvSinglePlayerSub2.setVisibility(View.GONE);
        }
        tvSinglePlayerPosition.setText(MatchUtil.getPositionName(data.position));

        /** player data **/
        ((TextView) goalPanel.findViewById(R.id.tv_data_goal_value1)).setText(data.goal + "");
        ((TextView) goalPanel.findViewById(R.id.tv_data_goal_value2)).setText(data.goal_assist + "");
        ((TextView) goalPanel.findViewById(R.id.tv_data_goal_value3)).setText(BigDecimalUtil.format(data.rating, 1));
        ((TextView) goalPanel.findViewById(R.id.tv_data_goal_name2)).setText(getString(R.string.assists));
        ((TextView) goalPanel.findViewById(R.id.tv_data_goal_name3)).setText(getString(R.string.rating));

        // Sums all four shot outcomes. For example, 2 off target, 3 on target, 1 woodwork and 1
        // blocked give 7. A total of 0 shows "-" for the shot rate in both the shot panel and the
        // on-target panel.
        int totalShots = data.shot_off_target + data.shot_on_target + data.woodwork + data.blocked;
        ((TextView) shotPanel.findViewById(R.id.tv_data_shot_value1)).setText((data.successful_pass + data.unsuccessful_pass) == 0 ? "-" : BigDecimalUtil.format(data.passing_accuracy, 0) + "%");
        ((TextView) shotPanel.findViewById(R.id.tv_data_shot_value2)).setText(totalShots == 0 ? "-" : BigDecimalUtil.format(data.shooting_accuracy, 0) + "%");
        ((TextView) shotPanel.findViewById(R.id.tv_data_shot_value3)).setText(data.playing_minutes + "");
        ((TextView) shotPanel.findViewById(R.id.tv_data_shot_name1)).setText(getString(R.string.passing_success_rate));
        ((TextView) shotPanel.findViewById(R.id.tv_data_shot_name3)).setText(getString(R.string.appearance_time));
        ((TextView) shotPanel.findViewById(R.id.tv_data_shot_name2)).setText(getString(R.string.shot_rate));

        ((TextView) shotOnTargetPanel.findViewById(R.id.tv_data_shot_value1)).setText(totalShots + "");
        ((TextView) shotOnTargetPanel.findViewById(R.id.tv_data_shot_value2)).setText(data.shot_on_target + "");
        ((TextView) shotOnTargetPanel.findViewById(R.id.tv_data_shot_value3)).setText(totalShots == 0 ? "-" : BigDecimalUtil.format(data.shooting_accuracy, 0) + "%");

        ((TextView) shotOffTargetPanel.findViewById(R.id.tv_data_shot_value1)).setText(data.shot_off_target + "");
        ((TextView) shotOffTargetPanel.findViewById(R.id.tv_data_shot_value2)).setText(data.blocked + "");
        ((TextView) shotOffTargetPanel.findViewById(R.id.tv_data_shot_value3)).setText(data.woodwork + "");
        ((TextView) shotOffTargetPanel.findViewById(R.id.tv_data_shot_name1)).setText(getString(R.string.shot_off));
        ((TextView) shotOffTargetPanel.findViewById(R.id.tv_data_shot_name2)).setText(getString(R.string.blocked));
        ((TextView) shotOffTargetPanel.findViewById(R.id.tv_data_shot_name3)).setText(getString(R.string.shot_frame));

        ((TextView) passingPanel.findViewById(R.id.tv_data_passing_value1)).setText((data.successful_pass + data.unsuccessful_pass) + "");
        ((TextView) passingPanel.findViewById(R.id.tv_data_passing_value2)).setText(data.successful_pass + "");
        ((TextView) passingPanel.findViewById(R.id.tv_data_passing_value3)).setText((data.successful_pass + data.unsuccessful_pass) == 0 ? "-" : BigDecimalUtil.format(data.passing_accuracy, 0) + "%");

        ((TextView) defensePanel.findViewById(R.id.tv_data_defense_value1)).setText(data.tackle_won + "");
        ((TextView) defensePanel.findViewById(R.id.tv_data_defense_value2)).setText(data.interception + "");
        ((TextView) defensePanel.findViewById(R.id.tv_data_defense_value3)).setText(data.block + "");

        ((TextView) defense2Panel.findViewById(R.id.tv_data_defense2_value1)).setText(data.clearance + "");
        ((TextView) defense2Panel.findViewById(R.id.tv_data_defense2_value2)).setText(data.save + "");
        ((TextView) defense2Panel.findViewById(R.id.tv_data_defense2_value3)).setText(data.red_card + "/" + data.yellow_card);
    }

    /**
     * The caption is built from the player's name followed by the pass-distribution string;
     * drawing is left to SinglePlayerPassingView.
     */
    private void showPassDistribution(PlayerBean receiver, MatchPlayerDetailBean data) {
        tvPiePrompt.setText(receiver.name + getString(R.string.pass_distribution));
        playerPassingView.setData(data);
    }

    /**
     * Places the five scores in a fixed order (def, tec, con, att, phy) at indexes 0 to 4. The
     * numeric values come from the Int fields and the labels from the matching string fields, so
     * values[i] and labels[i] always describe the same score.
     */
    private void showEvaluationChart(MatchPlayerEvaluationBean evaluation) {
        int[] values = new int[5];
        String[] labels = new String[5];
        if (evaluation == null) {
            evaluation = new MatchPlayerEvaluationBean();
        }
        values[0] = evaluation.defInt;
        values[1] = evaluation.tecInt;
        values[2] = evaluation.conInt;
        values[3] = evaluation.attInt;
        values[4] = evaluation.phyInt;

        labels[0] = evaluation.def;
        labels[1] = evaluation.tec;
        labels[2] = evaluation.con;
        labels[3] = evaluation.att;
        labels[4] = evaluation.phy;

        // The whole evaluation is passed as two parallel arrays of length five; the chart's third
        // argument is always true here.
        pieChartPlayer.setData(values, labels, true);
    }

    @Override
    @OnClick({
            R.id.fly_title_left,
            R.id.fly_title_right,
            R.id.rly_single_player_info,
            R.id.rly_match_detail_base,
            R.id.tv_player_compare
    })
    @Optional
    public void onClick(View v) {
        // The base class handles the click first, so title-bar clicks get its handling before the
        // cases below run.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rly_single_player_info:
                Intent intentPlayer = new Intent(this, PlayerActivity.class);
                intentPlayer.putExtra("player_id", playerId);
                startActivity(intentPlayer);
                break;
            case R.id.rly_match_detail_base:
                Intent intent = new Intent(this, MatchActivity.class).putExtra("status", 1).putExtra("match_detail", matchDetail);
                startActivity(intent);
                break;
            case R.id.fly_title_left:
                // Frees the share session under the current shareKey when the left title button is
                // pressed.
                ShareUtil.getInstance(this, shareKey, this).release();
                break;
            case R.id.fly_title_right:
                // The share call is posted 200 ms later on a Handler created on the main thread,
                // so it runs on the UI thread after the click returns. This activity is passed as
                // the listener, so the rendered image comes back through onShareClick.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.share(MatchPlayerDetailActivity.this, sharePlayerView, MatchPlayerDetailActivity.this, shareKey, llyMatchPlayerDetail);
                        LogUtil.debug("match detail match share key: " + shareKey);
                    }
                }, 200);
                break;
            case R.id.tv_player_compare:
                // Forwards the match, this player's full detail, the team id and both team lists.
                // Those lists hold the intent data or the fetched data, whichever is present.
                Intent intent1 = new Intent(this, MatchPlayerCompareSelectActivity.class);
                intent1.putExtra("match_detail", matchDetail);
                intent1.putExtra("player", playerDetail);
                intent1.putExtra("team_id", teamId);
                intent1.putParcelableArrayListExtra("team_a", teamAStats);
                intent1.putParcelableArrayListExtra("team_b", teamBStats);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onShareClick(String path) {
        // Request code 2 pairs this launch with the matching case in onActivityResult.
        startActivityForResult(new Intent(this, ShareMatchPreviewActivity.class).putExtra("shareViewPath", path), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When the preview returns no intent, sharing restarts with the same shareKey and the
            // same share view. It passes null as the listener, unlike the title-bar share, which
            // passes this.
            case 2:
                if (data == null) {
                    ShareUtil.getInstance(this, shareKey, this);
                    ShareUtil.share(this, sharePlayerView, null, shareKey, llyMatchPlayerDetail);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share session under the last shareKey; super.onDestroy has already run by
        // this point.
        ShareUtil.getInstance(this, shareKey, this).release();
    }
}
