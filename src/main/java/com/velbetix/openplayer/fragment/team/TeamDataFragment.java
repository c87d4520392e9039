/*
 * Shows a team's season statistics and records, with a year filter and a switch between season
 * totals and per-match averages. When the view is first built, the year options are fetched once
 * into a popup list. Each time the fragment becomes visible, and after each year choice, the stats
 * are fetched again for the chosen year. The reply is kept in teamStats, so the switch can
 * re-render it without another request. Each render also updates the host TeamActivity's share
 * view, hides or shows its share entry, and fills the record cards from the same reply.
 */
package com.velbetix.openplayer.fragment.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.OptionsBean;
import com.velbetix.openplayer.http.entity.TeamBaseInfoBean;
import com.velbetix.openplayer.http.entity.TeamFiltersBean;
import com.velbetix.openplayer.http.entity.TeamStatsBean;
import com.velbetix.openplayer.http.entity.TeamStatsInfoBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.util.ViewUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.popwindow.CustomPopWindow;
import com.velbetix.openplayer.view.popwindow.PopListAdapter;
import com.velbetix.openplayer.view.popwindow.PopListOptionBean;
import com.velbetix.openplayer.view.popwindow.PopListView;
import com.velbetix.openplayer.view.share.ShareTeamDataView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements PopListAdapter.ItemSelectedListener so the year popup built in bindFilters reports
 * the picked row back to onItemSelected. The host activity must be a TeamActivity, because the
 * fragment casts getActivity() to it to reach shareTeamDataView, shareKey and the swipe and
 * bottom-selector controls.
 */
public class TeamDataFragment extends BaseFragment implements PopListAdapter.ItemSelectedListener {
    /**
     * Read from the arguments under "team_id" and passed to both the filters request and the stats
     * request.
     */
    private String teamId;
    /**
     * Shown as the club label on all three player cards and passed to the share view's
     * bindRecords.
     */
    private String teamShortName;
    /**
     * Parcelable read from "baseInfoBean"; handed to the share view's bindBaseInfo on every stats
     * render and every switch toggle.
     */
    private TeamBaseInfoBean teamBaseInfo;

    @Nullable
    @BindView(R.id.iv_home_histogram)
    ImageView ivHomeHistogram;
    @Nullable
    @BindView(R.id.imgArrowSelectYear)
    ImageView imgArrowSelectYear;
    @Nullable
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Nullable
    @BindView(R.id.lly_team_win_rate)
    LinearLayout llyTeamRate;
    @Nullable
    @BindView(R.id.rly_team_most_score_record)
    RelativeLayout rlyTeamMostScoreRecord;
    @Nullable
    @BindView(R.id.tv_team_most_score_record_title)
    TextView tvTeamMostScoreRecordTitle;

    /**
     * Its checked state picks the mode: checked means per-match averages, unchecked means totals.
     * The listener set in onCreateView copies this state into showAverage.
     */
    @Nullable
    @BindView(R.id.switch_match_team)
    SwitchButton switchMatchTeam;
    @Nullable
    @BindView(R.id.tv_team_averaging)
    TextView tvTeamAveraging;
    @Nullable
    @BindView(R.id.tv_team_total)
    TextView tvTeamTotal;
    /**
     * Replaces the whole data block only when the reply has no stats and none of the six records.
     */
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Container for the whole data section. It stays visible whenever there are stats or at least
     * one record.
     */
    @Nullable
    @BindView(R.id.rly_team_data)
    RelativeLayout rlyTeamData;
    @Nullable
    @BindView(R.id.tv_team_data_filter)
    TextView tvTeamDataFilter;
    @Nullable
    @BindView(R.id.tv_team_total_data)
    TextView tvTeamTotalData;
    @Nullable
    @BindView(R.id.lly_data_team_stats)
    LinearLayout llyDataTeamStats;
    @Nullable
    @BindView(R.id.tv_team_history_stats)
    TextView tvTeamHistoryStats;
    @Nullable
    @BindView(R.id.sub_0)
    View sub0;
    @Nullable
    @BindView(R.id.sub_1)
    View sub1;
    /**
     * Shown in place of llyDataTeamStats when the reply has records but no stats grid.
     */
    @Nullable
    @BindView(R.id.tv_team_no_data_stats)
    TextView tvTeamNoDataStats;

    @Nullable
    @BindView(R.id.lly_team_player_record)
    LinearLayout llyTeamPlayerRecord;
    @Nullable
    @BindView(R.id.lly_team_record)
    LinearLayout llyTeamRecord;

    /**
     * Built once in bindFilters. It stays null until the filters request succeeds, and onClick
     * checks for that.
     */
    private CustomPopWindow filterPopWindow;
    /**
     * Rows for the year popup, in the same order as the server's by_year options. onItemSelected
     * uses its index argument to look up a row here, so the popup's indices must match this list.
     */
    private List<PopListOptionBean> filterOptions = new ArrayList<>();

    /**
     * Year value sent with the stats request. null means no year filter, and initFlags turns an
     * empty string into null before sending.
     */
    private String yearFilter = null;
    /**
     * Stats from the last successful reply. Both bind methods and the switch listener read it. It
     * is null before the first reply and whenever a reply carries no team_stats.
     */
    private TeamStatsBean teamStats;

    /**
     * Kept in step with switchMatchTeam so a reload in initFlags renders in the same mode the user
     * last chose.
     */
    private boolean showAverage = false;

    //球队信息
    @Nullable
    @BindView(R.id.tv_team_match_count)
    TextView tvTeamMatchCount;
    @Nullable
    @BindView(R.id.tv_team_win_rate)
    TextView tvTeamWinRate;
    @Nullable
    @BindView(R.id.progress_win_rate)
    ProgressBar progressWinRate;
    @Nullable
    @BindView(R.id.tv_team_win_count)
    TextView tvTeamWinCount;
    @Nullable
    @BindView(R.id.tv_team_draw_count)
    TextView tvTeamDrawCount;
    @Nullable
    @BindView(R.id.tv_team_lose_count)
    TextView tvTeamLoseCount;
    @Nullable
    @BindView(R.id.tv_data_goal_value1)
    TextView tvDataGoalValue1;
    @Nullable
    @BindView(R.id.tv_data_goal_name1)
    TextView tvDataGoalName1;
    @Nullable
    @BindView(R.id.tv_data_goal_value2)
    TextView tvDataGoalValue2;
    @Nullable
    @BindView(R.id.tv_data_goal_name2)
    TextView tvDataGoalName2;
    @Nullable
    @BindView(R.id.tv_data_goal_value3)
    TextView tvDataGoalValue3;
    @Nullable
    @BindView(R.id.tv_data_goal_name3)
    TextView tvDataGoalName3;
    @Nullable
    @BindView(R.id.progress_team_goal)
    ProgressBar progressTeamGoal;
    @Nullable
    @BindView(R.id.tv_data_shot_value1)
    TextView tvDataShotValue1;
    @Nullable
    @BindView(R.id.tv_data_shot_name1)
    TextView tvDataShotName1;
    @Nullable
    @BindView(R.id.tv_data_shot_value2)
    TextView tvDataShotValue2;
    @Nullable
    @BindView(R.id.tv_data_shot_name2)
    TextView tvDataShotName2;
    @Nullable
    @BindView(R.id.tv_data_shot_value3)
    TextView tvDataShotValue3;
    @Nullable
    @BindView(R.id.tv_data_shot_name3)
    TextView tvDataShotName3;

    @Nullable
    @BindView(R.id.progress_team_shot)
    ProgressBar progressTeamShot;
    @Nullable
    @BindView(R.id.tv_data_passing_value1)
    TextView tvDataPassingValue1;
    @Nullable
    @BindView(R.id.tv_data_passing_name1)
    TextView tvDataPassingName1;
    @Nullable
    @BindView(R.id.tv_data_passing_value2)
    TextView tvDataPassingValue2;
    @Nullable
    @BindView(R.id.tv_data_passing_name2)
    TextView tvDataPassingName2;
    @Nullable
    @BindView(R.id.tv_data_passing_value3)
    TextView tvDataPassingValue3;
    @Nullable
    @BindView(R.id.tv_data_passing_name3)
    TextView tvDataPassingName3;
    @Nullable
    @BindView(R.id.progress_team_passing)
    ProgressBar progressTeamPassing;
    @Nullable
    @BindView(R.id.tv_data_defense_value1)
    TextView tvDataDefenseValue1;
    @Nullable
    @BindView(R.id.tv_data_defense_name1)
    TextView tvDataDefenseName1;
    @Nullable
    @BindView(R.id.tv_data_defense_value2)
    TextView tvDataDefenseValue2;
    @Nullable
    @BindView(R.id.tv_data_defense_name2)
    TextView tvDataDefenseName2;
    @Nullable
    @BindView(R.id.tv_data_defense_value3)
    TextView tvDataDefenseValue3;
    @Nullable
    @BindView(R.id.tv_data_defense_name3)
    TextView tvDataDefenseName3;
    @Nullable
    @BindView(R.id.tv_data_defense2_value1)
    TextView tvDataDefense2Value1;
    @Nullable
    @BindView(R.id.tv_data_defense2_name1)
    TextView tvDataDefense2Name1;
    @Nullable
    @BindView(R.id.tv_data_defense2_value2)
    TextView tvDataDefense2Value2;
    @Nullable
    @BindView(R.id.tv_data_defense2_name2)
    TextView tvDataDefense2Name2;
    @Nullable
    @BindView(R.id.tv_data_defense2_value3)
    TextView tvDataDefense2Value3;
    @Nullable
    @BindView(R.id.tv_data_defense2_name3)
    TextView tvDataDefense2Name3;

    @Nullable
    @BindView(R.id.rly_result)
    RelativeLayout rlyResult;
    @Nullable
    @BindView(R.id.tv_team_most_score_home)
    TextView tvTeamMostScoreHome;
    @Nullable
    @BindView(R.id.img_team_most_score_home)
    ImageView imgTeamMostScoreHome;
    @Nullable
    @BindView(R.id.tv_score)
    TextView tvScore;
    @Nullable
    @BindView(R.id.tv_home_preview_date)
    TextView tvHomePreviewDate;
    @Nullable
    @BindView(R.id.img_team_most_score_visiting)
    ImageView imgTeamMostScoreVisiting;
    @Nullable
    @BindView(R.id.tv_team_most_score_visiting)
    TextView tvTeamMostScoreVisiting;
    @Nullable
    @BindView(R.id.tv_team_a_win_p)
    ImageView tvTeamAWinP;
    @Nullable
    @BindView(R.id.tv_team_b_win_p)
    ImageView tvTeamBWinP;

    @Nullable
    @BindView(R.id.item_team_match_score_date)
    View itemTeamMatchScoreDate;
    @Nullable
    @BindView(R.id.item_most_win_record)
    LinearLayout itemMostWinRecord;

    @Nullable
    @BindView(R.id.item_most_undefeated_record)
    LinearLayout itemMostUndefeatedRecord;
    @Nullable
    @BindView(R.id.item_top_appearance)
    LinearLayout itemTopAppearance;
    @Nullable
    @BindView(R.id.item_top_shot)
    LinearLayout itemTopShot;
    @Nullable
    @BindView(R.id.item_top_player)
    LinearLayout itemTopPlayer;
    @Nullable
    @BindView(R.id.v_select_year_divider)
    View vSelectYearDivider;
    @Nullable
    @BindView(R.id.tv_select_year_match_count)
    TextView tvSelectYearMatchCount;
    @Nullable
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Label of the year being shown. It starts as the first by_year option's label and changes on
     * each popup choice. It is copied into teamStats.selectedYear before the share view is bound.
     */
    private String currentYear;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is reused across calls. Arguments are read, views bound and filters requested
        // only the first time, and later calls return the same view as is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_team_data, container, false);
            // getArguments() must be non-null and hold these three keys. A missing key leaves the
            // matching field null.
            teamId = getArguments().getString("team_id");
            teamShortName = getArguments().getString("team_short_name");
            teamBaseInfo = getArguments().getParcelable("baseInfoBean");
            // Binding has to come before the listener below, because switchMatchTeam is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, rootView);
            ((TeamActivity) getActivity()).setFlyBottomSelectorVisibility(View.GONE);
            // On each toggle it recolours the two mode labels so the active one is red, then
            // re-renders both the on-screen grid and the share view from the cached teamStats.
            // Last it gives shareKey a new value, "0" plus the current millis (at 1234 ms the key
            // is "01234"), so the shared content is told apart from earlier renders.
            switchMatchTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showAverage = isChecked;
                    if (isChecked) {
                        tvTeamAveraging.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                        tvTeamTotal.setTextColor(getResources().getColor(R.color.op_444444));
                        bindAverageStats();
                        ((TeamActivity) getActivity()).shareTeamDataView.bindAverageStats(teamStats);
                    } else {
                        tvTeamAveraging.setTextColor(getResources().getColor(R.color.op_444444));
                        tvTeamTotal.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                        bindTotalStats();
                        ((TeamActivity) getActivity()).shareTeamDataView.bindTotalStats(teamStats);
                    }
                    ((TeamActivity) getActivity()).shareKey = "0" + System.currentTimeMillis();
                    ((TeamActivity) getActivity()).shareTeamDataView.bindBaseInfo(teamBaseInfo);
                }
            });
            // Only the filters are requested here. Stats are requested by initFlags, which runs
            // from onFragmentVisibleChange and onItemSelected.
            loadFilters();
        }
        return rootView;
    }

    /**
     * Requests stats for teamId and yearFilter on the io scheduler and handles the reply on the
     * main thread, so the views can be touched in onSuccess. It is called on every visibility gain
     * and after each year choice, so the screen always reflects the latest filter.
     */
    public void initFlags() {
        // An empty filter, such as "", is sent as null so the request carries no year value rather
        // than a blank one.
        if (StringUtil.isEmpty(yearFilter)) {
            yearFilter = null;
        }
        NetTask.getService(true).getTeamStats(teamId, yearFilter).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<TeamStatsInfoBean>(getActivity()) {
                    // Runs on the main thread. It first stops the activity's pull-to-refresh
                    // spinner, then stores the stats and picks one of three layouts: no stats and
                    // no records, records only, or full stats.
                    @Override
                    protected void onSuccess(final TeamStatsInfoBean bean) {
                        ((SwipeBaseActivity) getActivity()).refreshLayout.setRefreshing(false);
                        teamStats = bean.team_stats;
                        // With no team_stats, the data block is still shown when at least one
                        // player or team record exists; only the stats grid gives way to the
                        // no-data text. With no stats and no records, the whole block is replaced
                        // by tvNoData. Both paths hide the activity's share entry.
                        if (teamStats == null) {
                            // True if any one of the three player records or any one of the three
                            // team records is present. For example, a reply with only
                            // winning_streak set still takes this branch.
                            if ((bean.player_records != null && (bean.player_records.most_attend_player != null || bean.player_records.most_goal_player != null
                                    || bean.player_records.most_rating_player != null)) || (bean.team_records != null && (bean.team_records.max_goal_difference_match != null || bean.team_records.no_losing_streak != null
                                    || bean.team_records.winning_streak != null))) {

                                ((TeamActivity) getActivity()).hideSwipeRight1();

                                rlyTeamData.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                llyDataTeamStats.setVisibility(View.GONE);
                                tvTeamNoDataStats.setVisibility(View.VISIBLE);
                                tvTeamDataFilter.setVisibility(View.VISIBLE);
                                tvTeamTotalData.setVisibility(View.VISIBLE);

                                sub0.setVisibility(View.VISIBLE);

                                // Each record container depends only on whether its parent object
                                // exists, even if all three entries in it are null. bindRecords
                                // then hides the individual cards that are missing.
                                if (bean.player_records != null)
                                    llyTeamPlayerRecord.setVisibility(View.VISIBLE);
                                else llyTeamPlayerRecord.setVisibility(View.GONE);


                                if (bean.team_records != null)
                                    llyTeamRecord.setVisibility(View.VISIBLE);
                                else llyTeamRecord.setVisibility(View.GONE);
                            } else {
                                // Nothing to show, so the data block is swapped for the no-data
                                // text. bindRecords still runs afterwards on the same reply.
                                rlyTeamData.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                                ((TeamActivity) getActivity()).hideSwipeRight1();
                            }

                        } else {

                            ((TeamActivity) getActivity()).showSwipeRight1();


                            // Full-stats branch: the grid replaces the no-stats text and the share
                            // entry is shown again.
                            tvNoData.setVisibility(View.GONE);
                            rlyTeamData.setVisibility(View.VISIBLE);
                            tvTeamNoDataStats.setVisibility(View.GONE);
                            tvTeamDataFilter.setVisibility(View.VISIBLE);
                            tvTeamTotalData.setVisibility(View.VISIBLE);

                            sub0.setVisibility(View.VISIBLE);

                            llyDataTeamStats.setVisibility(View.VISIBLE);
                            // The renderer follows showAverage, so reloading after a year change
                            // keeps the average or total mode the user picked.
                            if (showAverage)
                                bindAverageStats();
                            else bindTotalStats();

                            //加载分享布局
                            if (((TeamActivity) getActivity()).shareTeamDataView == null)
                                ((TeamActivity) getActivity()).shareTeamDataView = new ShareTeamDataView(getActivity());
                            ((TeamActivity) getActivity()).shareKey = "0" + System.currentTimeMillis();
                            ((TeamActivity) getActivity()).shareTeamDataView.bindBaseInfo(teamBaseInfo);
                            // Set before the share view is bound, so the shared image carries the
                            // year label the user currently sees.
                            teamStats.selectedYear = currentYear;
                            if (showAverage)
                                ((TeamActivity) getActivity()).shareTeamDataView.bindAverageStats(teamStats);
                            else
                                ((TeamActivity) getActivity()).shareTeamDataView.bindTotalStats(teamStats);
                            ((TeamActivity) getActivity()).shareTeamDataView.bindRecords(bean, teamShortName);
                            // The share view is built in code rather than inflated into this
                            // layout, so it is measured and laid out here, giving it a size before
                            // it is captured.
                            ViewUtil.measureAndLayout(((TeamActivity) getActivity()).shareTeamDataView);//截图测量布局
                        }

                        // Runs for every reply in all three branches, so each record card is shown
                        // or hidden to match this reply rather than an older one.
                        bindRecords(bean);
                    }
                });
    }


    /**
     * Renders raw season totals from teamStats and does nothing while teamStats is null. The
     * win-rate block here is the same as in bindAverageStats. Only the goal, shot, passing and
     * defence values differ between the two modes.
     */
    private void bindTotalStats() {
        if (teamStats != null) {
            tvTeamMatchCount.setText("" + teamStats.total_match_count);
            // With zero matches the rate shows "-" instead of a number. Otherwise win_rate is
            // formatted with 0 decimal places and followed by "%".
            tvTeamWinRate.setText((teamStats.total_match_count == 0) ? "-" : "" + BigDecimalUtil.format(teamStats.win_rate, 0) + "%");
            // The bar is stacked: max is matches played, the first layer is wins, and the second
            // layer is wins plus draws. For 10 matches, 6 wins and 2 draws it shows 6, then 8, of
            // 10, and the 2 left over are losses.
            progressWinRate.setMax(teamStats.total_match_count);
            progressWinRate.setProgress(teamStats.won);
            progressWinRate.setSecondaryProgress(teamStats.won + teamStats.draw);
            tvTeamWinCount.setText(teamStats.won + "");
            tvTeamDrawCount.setText(teamStats.draw + "");
            tvTeamLoseCount.setText(teamStats.lost + "");

            tvDataGoalValue1.setText("" + teamStats.goal_scored);
            tvDataGoalValue2.setText("" + teamStats.goal_difference);
            tvDataGoalValue3.setText("" + teamStats.goal_against);
            // Scored against conceded: 15 scored and 5 conceded gives a max of 20 with progress
            // 15, so the bar shows the share of all goals the team scored.
            progressTeamGoal.setMax(teamStats.goal_scored + teamStats.goal_against);
            progressTeamGoal.setProgress(teamStats.goal_scored);
            // Total shots is the sum of four fields, for example 20 off target, 30 on target, 2
            // woodwork and 8 blocked gives 60.
            tvDataShotValue1.setText("" + (teamStats.shot_off_target + teamStats.shot_on_target + teamStats.woodwork + teamStats.blocked));
            tvDataShotValue2.setText(teamStats.shot_on_target + "");
            tvDataShotValue3.setText((teamStats.total_match_count == 0) ? "-" : "" + BigDecimalUtil.format(teamStats.shooting_accuracy, 0) + "%");
            // The accuracy percentage is cast to int, which truncates, so 66.7 becomes 66. No max
            // is set here, so it is read against the bar's existing max (a ProgressBar defaults to
            // 100).
            progressTeamShot.setProgress((int) teamStats.shooting_accuracy);
            // Passes attempted is successful plus unsuccessful. The second value shows the
            // successful ones alone.
            tvDataPassingValue1.setText("" + (teamStats.successful_pass + teamStats.unsuccessful_pass));
            tvDataPassingValue2.setText(teamStats.successful_pass + "");
            tvDataPassingValue3.setText((teamStats.total_match_count == 0) ? "-" : "" + BigDecimalUtil.format(teamStats.passing_accuracy, 0) + "%");
            progressTeamPassing.setProgress((int) teamStats.passing_accuracy);
            tvDataDefenseValue1.setText("" + teamStats.tackle_won);
            tvDataDefenseValue2.setText(teamStats.interception + "");
            tvDataDefenseValue3.setText(teamStats.block + "");
            tvDataDefense2Value1.setText("" + teamStats.clearance);
            tvDataDefense2Value2.setText(teamStats.save + "");
            // Shown as red then yellow, such as "1/12".
            tvDataDefense2Value3.setText(teamStats.red_card + "/" + teamStats.yellow_card);
        }
    }

    /**
     * Same layout as bindTotalStats, but each counting stat is divided by attend_match_count and
     * rounded to 1 decimal place. The win block and the two accuracy percentages stay as they are,
     * since they are not per-match counts. The win block still uses total_match_count while the
     * averages use attend_match_count.
     */
    private void bindAverageStats() {
        if (teamStats != null) {
            tvTeamMatchCount.setText("" + teamStats.total_match_count);
            tvTeamWinRate.setText((teamStats.total_match_count == 0) ? "-" : "" + BigDecimalUtil.format(teamStats.win_rate, 0) + "%");
            progressWinRate.setMax(teamStats.total_match_count);
            progressWinRate.setProgress(teamStats.won);
            progressWinRate.setSecondaryProgress(teamStats.won + teamStats.draw);
            tvTeamWinCount.setText(teamStats.won + "");
            tvTeamDrawCount.setText(teamStats.draw + "");
            tvTeamLoseCount.setText(teamStats.lost + "");

            // For example, 15 goals over 6 attended matches gives 2.5 goals per match.
            tvDataGoalValue1.setText("" + BigDecimalUtil.divide(teamStats.goal_scored, teamStats.attend_match_count, 1));
            tvDataGoalValue2.setText("" + BigDecimalUtil.divide(teamStats.goal_difference, teamStats.attend_match_count, 1));
            tvDataGoalValue3.setText("" + BigDecimalUtil.divide(teamStats.goal_against, teamStats.attend_match_count, 1));

            // The same four-part shot sum as in the totals, divided per match: 60 shots over 6
            // matches gives 10.0.
            tvDataShotValue1.setText("" + BigDecimalUtil.divide(teamStats.shot_off_target + teamStats.shot_on_target + teamStats.woodwork + teamStats.blocked, teamStats.attend_match_count, 1));
            // This value uses BigDecimalUtil.divideDefaultScale instead of divide(..., 1), so its
            // decimal places come from that helper.
            tvDataShotValue2.setText("" + BigDecimalUtil.divideDefaultScale(teamStats.shot_on_target, teamStats.attend_match_count));
            tvDataShotValue3.setText((teamStats.total_match_count == 0) ? "-" : "" + BigDecimalUtil.format(teamStats.shooting_accuracy, 0) + "%");
            // The two pass counts are added as doubles before dividing: 300 successful plus 100
            // unsuccessful over 8 matches gives 50.0.
            tvDataPassingValue1.setText("" + BigDecimalUtil.divide(BigDecimalUtil.add((double) teamStats.successful_pass, (double) teamStats.unsuccessful_pass), teamStats.attend_match_count, 1));
            tvDataPassingValue2.setText("" + BigDecimalUtil.divide(teamStats.successful_pass, teamStats.attend_match_count, 1));
            tvDataPassingValue3.setText((teamStats.total_match_count == 0) ? "-" : "" + BigDecimalUtil.format(teamStats.passing_accuracy, 0) + "%");
            tvDataDefenseValue1.setText("" + BigDecimalUtil.divide(teamStats.tackle_won, teamStats.attend_match_count, 1));
            tvDataDefenseValue2.setText("" + BigDecimalUtil.divide(teamStats.interception, teamStats.attend_match_count, 1));
            tvDataDefenseValue3.setText("" + BigDecimalUtil.divide(teamStats.block, teamStats.attend_match_count, 1));
            tvDataDefense2Value1.setText("" + BigDecimalUtil.divide(teamStats.clearance, teamStats.attend_match_count, 1));
            tvDataDefense2Value2.setText("" + BigDecimalUtil.divide(teamStats.save, teamStats.attend_match_count, 1));
            // Red and yellow cards are averaged separately and joined with "/". For example, 12
            // yellows over 6 attended matches is 2 per match on the yellow side.
            tvDataDefense2Value3.setText("" + BigDecimalUtil.divide(teamStats.red_card, teamStats.attend_match_count, 1) + "/" + BigDecimalUtil.divide(teamStats.yellow_card, teamStats.attend_match_count, 1));
        }
    }


    /**
     * Fills six cards from one reply: the winning streak, the unbeaten streak, the biggest-margin
     * match, and three player cards. Each card is made visible only when its record exists and set
     * to GONE otherwise, so nothing from an earlier reply stays on screen. A null reply leaves
     * every card as it was.
     */
    private void bindRecords(final TeamStatsInfoBean bean) {
        if (bean == null)
            return;

        // The streak cards share one sub-layout, so their child views are looked up through each
        // card's own findViewById, and the title string is what tells the two cards apart.
        // start_at and end_at are turned into strings before being passed to
        // TimeUtil.toDateString.
        if (bean.team_records != null && bean.team_records.winning_streak != null) {

            ((TextView) itemMostWinRecord.findViewById(R.id.tv_team_most_win_record)).setText(getString(R.string.most_win_record));
            ((TextView) itemMostWinRecord.findViewById(R.id.tv_team_win_record_count)).setText("" + bean.team_records.winning_streak.count);
            ((TextView) itemMostWinRecord.findViewById(R.id.tv_team_win_record_start)).setText(TimeUtil.toDateString("" + bean.team_records.winning_streak.start_at));
            ((TextView) itemMostWinRecord.findViewById(R.id.tv_team_win_record_end)).setText(TimeUtil.toDateString("" + bean.team_records.winning_streak.end_at));
            ((TextView) itemMostWinRecord.findViewById(R.id.tv_team_win_record_day)).setText("" + bean.team_records.winning_streak.days);

            // Shown only after all its text is set; a missing streak hides the card at the else.
            itemMostWinRecord.setVisibility(View.VISIBLE);
        } else itemMostWinRecord.setVisibility(View.GONE);
        // Same sub-layout and ids as the winning-streak card, filled from no_losing_streak with
        // the unbeaten title.
        if (bean.team_records != null && bean.team_records.no_losing_streak != null) {

            ((TextView) itemMostUndefeatedRecord.findViewById(R.id.tv_team_most_win_record)).setText(getString(R.string.most_undefeated_record));
            ((TextView) itemMostUndefeatedRecord.findViewById(R.id.tv_team_win_record_count)).setText("" + bean.team_records.no_losing_streak.count);
            ((TextView) itemMostUndefeatedRecord.findViewById(R.id.tv_team_win_record_start)).setText(TimeUtil.toDateString("" + bean.team_records.no_losing_streak.start_at));
            ((TextView) itemMostUndefeatedRecord.findViewById(R.id.tv_team_win_record_end)).setText(TimeUtil.toDateString("" + bean.team_records.no_losing_streak.end_at));
            ((TextView) itemMostUndefeatedRecord.findViewById(R.id.tv_team_win_record_day)).setText("" + bean.team_records.no_losing_streak.days);

            itemMostUndefeatedRecord.setVisibility(View.VISIBLE);
        } else itemMostUndefeatedRecord.setVisibility(View.GONE);

        // Biggest goal-difference match. The two team logos load asynchronously through Glide,
        // tied to this fragment's lifecycle. The placeholder shows until each logo arrives, then
        // onResourceReady sets it. SIZE_ORIGINAL keeps the image at the size it was downloaded at.
        if (bean.team_records != null && bean.team_records.max_goal_difference_match != null) {
            // Each logo is loaded only when match and that side's team exist. Otherwise the
            // ImageView keeps what it showed before.
            if (bean.team_records.max_goal_difference_match.match != null && bean.team_records.max_goal_difference_match.match.team_a != null)
            Glide.with(this).load(bean.team_records.max_goal_difference_match.match.team_a.logo_uri).diskCacheStrategy(
                    DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_blank_team)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override public void onResourceReady(GlideDrawable resource,
                                                              GlideAnimation<? super GlideDrawable> glideAnimation) {
                            imgTeamMostScoreHome.setImageDrawable(resource);
                        }
                    });
            if (bean.team_records.max_goal_difference_match.match != null && bean.team_records.max_goal_difference_match.match.team_b != null)
            Glide.with(this).load(bean.team_records.max_goal_difference_match.match.team_b.logo_uri).diskCacheStrategy(
                    DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_blank_team)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override public void onResourceReady(GlideDrawable resource,
                                                              GlideAnimation<? super GlideDrawable> glideAnimation) {
                            imgTeamMostScoreVisiting.setImageDrawable(resource);
                        }
                    });
            // The short name is preferred, and the full name is used when the short name is null
            // or empty.
            if (bean.team_records.max_goal_difference_match.match != null && bean.team_records.max_goal_difference_match.match.team_a
                    != null)
                tvTeamMostScoreHome.setText(TextUtils.isEmpty(bean.team_records.max_goal_difference_match.match.team_a.short_name) ? bean.team_records.max_goal_difference_match.match.team_a.name
                        : bean.team_records.max_goal_difference_match.match.team_a.short_name);
            if (bean.team_records.max_goal_difference_match.match != null && bean.team_records.max_goal_difference_match.match.team_b
                    != null)
                tvTeamMostScoreVisiting.setText(TextUtils.isEmpty(bean.team_records.max_goal_difference_match.match.team_b.short_name) ? bean.team_records.max_goal_difference_match.match.team_b.name
                        : bean.team_records.max_goal_difference_match.match.team_b.short_name);
            // The score is built as "fs_a-fs_b", so 3 and 0 shows "3-0". The date string comes
            // from start_at through TimeUtil.
            if (bean.team_records.max_goal_difference_match.match != null) {
                ((TextView) itemTeamMatchScoreDate.findViewById(R.id.tv_score))
                        .setText(bean.team_records.max_goal_difference_match.match.fs_a + "-" + bean.team_records.max_goal_difference_match.match.fs_b);
                ((TextView) itemTeamMatchScoreDate.findViewById(R.id.tv_home_preview_date))
                        .setText(TimeUtil.toDateString(bean.team_records.max_goal_difference_match.match.start_at));

                // The team_a marker shows only when team_a scored strictly more goals. A draw such
                // as 1-1 falls to the else and shows the team_b marker.
                if (bean.team_records.max_goal_difference_match.match.fs_a > bean.team_records.max_goal_difference_match.match.fs_b) {
                    itemTeamMatchScoreDate.findViewById(R.id.tv_team_b_win_p).setVisibility(View.GONE);
                    itemTeamMatchScoreDate.findViewById(R.id.tv_team_a_win_p).setVisibility(View.VISIBLE);
                } else {
                    itemTeamMatchScoreDate.findViewById(R.id.tv_team_a_win_p).setVisibility(View.GONE);
                    itemTeamMatchScoreDate.findViewById(R.id.tv_team_b_win_p).setVisibility(View.VISIBLE);
                }
            }
            // The card, its title and sub1 are shown together whenever the record exists, even
            // when its match is null. In that case the texts keep their previous contents.
            rlyTeamMostScoreRecord.setVisibility(View.VISIBLE);
            tvTeamMostScoreRecordTitle.setVisibility(View.VISIBLE);
            sub1.setVisibility(View.VISIBLE);

            // The listener captures this reply's bean, so a tap opens MatchActivity with the
            // match_id from the reply last bound. A tap does nothing when the match is null, and
            // each bind replaces the previous listener.
            rlyTeamMostScoreRecord.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (bean.team_records.max_goal_difference_match.match != null)
                    startActivity(new Intent(getActivity(), MatchActivity.class).putExtra("match_id",
                            bean.team_records.max_goal_difference_match.match.id));
                }
            });
        } else {
            // No biggest-margin record, so the card, its title and sub1 are all hidden together.
            rlyTeamMostScoreRecord.setVisibility(View.GONE);
            tvTeamMostScoreRecordTitle.setVisibility(View.GONE);
            sub1.setVisibility(View.GONE);
        }

        // Most appearances. All three player cards share one sub-layout, so the title and unit
        // strings are set on every bind to tell them apart. Photo, name and shirt number are
        // filled only when player is present. Club and position are filled either way.
        if (bean.player_records != null && bean.player_records.most_attend_player != null) {
            ((TextView) itemTopAppearance.findViewById(R.id.tv_best_player_title))
                    .setText(R.string.top_appearance);
            ((TextView) itemTopAppearance.findViewById(R.id.tv_best_player_unit))
                    .setText(R.string.count_attend);
            ((TextView) itemTopAppearance.findViewById(R.id.tv_team_best_player_count))
                    .setText("" + bean.player_records.most_attend_player.count);
            // The photo loads through Glide with a blank-user placeholder, and the loaded drawable
            // is set on the card's circular image view when ready.
            if (bean.player_records.most_attend_player.player != null) {
                Glide.with(this).load(bean.player_records.most_attend_player.player.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.velbetix.openplayer.R.drawable.ic_blank_user)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(new SimpleTarget<GlideDrawable>() {

                            @Override public void onResourceReady(GlideDrawable resource,
                                                                  GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((CircleImageView) itemTopAppearance.findViewById(R.id.civ_best_player)).setImageDrawable(resource);
                            }
                        });
                ((TextView) itemTopAppearance.findViewById(R.id.tv_team_best_player_name))
                        .setText(bean.player_records.most_attend_player.player.name);
                ((TextView) itemTopAppearance.findViewById(R.id.tv_team_best_player_num))
                        .setText("" + bean.player_records.most_attend_player.player.shirt_number);
            }
            ((TextView) itemTopAppearance.findViewById(R.id.tv_team_best_player_club))
                    .setText(teamShortName);
            ((TextView) itemTopAppearance.findViewById(R.id.tv_team_best_player_position))
                    .setText(MatchUtil.getPositionName(bean.player_records.most_attend_player.position));
            // Visible once filled; the else at the end hides it when the record is absent.
            itemTopAppearance.setVisibility(View.VISIBLE);

            // A tap opens PlayerActivity with player_id, and does nothing when the record has no
            // player.
            itemTopAppearance.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (bean.player_records.most_attend_player.player != null)
                    startActivity(new Intent(getActivity(), PlayerActivity.class).putExtra("player_id", bean.player_records.most_attend_player.player.id));
                }
            });
        } else itemTopAppearance.setVisibility(View.GONE);

        // Top scorer: the same card pattern as appearances, with the scorer title and goal unit,
        // and the same player null check around the photo and name.
        if (bean.player_records != null && bean.player_records.most_goal_player != null) {
            ((TextView) itemTopShot.findViewById(R.id.tv_best_player_title))
                    .setText(R.string.top_scorer);
            ((TextView) itemTopShot.findViewById(R.id.tv_best_player_unit))
                    .setText(R.string.count_goal);
            ((TextView) itemTopShot.findViewById(R.id.tv_team_best_player_count))
                    .setText("" + bean.player_records.most_goal_player.count);
            if (bean.player_records.most_goal_player.player != null) {
            Glide.with(this).load(bean.player_records.most_goal_player.player.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(com.velbetix.openplayer.R.drawable.ic_blank_user)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override public void onResourceReady(GlideDrawable resource,
                                                              GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ((CircleImageView) itemTopShot.findViewById(R.id.civ_best_player)).setImageDrawable(resource);
                        }
                    });
            ((TextView) itemTopShot.findViewById(R.id.tv_team_best_player_name))
                    .setText(bean.player_records.most_goal_player.player.name);
            ((TextView) itemTopShot.findViewById(R.id.tv_team_best_player_num))
                    .setText("" + bean.player_records.most_goal_player.player.shirt_number);
            }
            ((TextView) itemTopShot.findViewById(R.id.tv_team_best_player_club))
                    .setText(teamShortName);
            ((TextView) itemTopShot.findViewById(R.id.tv_team_best_player_position))
                    .setText(MatchUtil.getPositionName(bean.player_records.most_goal_player.position));
            // Visible once filled; hidden at the else when most_goal_player is absent.
            itemTopShot.setVisibility(View.VISIBLE);

            // A tap opens this reply's scorer in PlayerActivity when a player is present.
            itemTopShot.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (bean.player_records.most_goal_player.player != null)
                    startActivity(new Intent(getActivity(), PlayerActivity.class).putExtra("player_id", bean.player_records.most_goal_player.player.id));
                }
            });
        } else itemTopShot.setVisibility(View.GONE);

        // Top-rated player: the same pattern, except the count goes through BigDecimalUtil.format
        // with 0 decimal places instead of plain concatenation. Position is set before the player
        // block here.
        if (bean.player_records != null && bean.player_records.most_rating_player != null) {
            ((TextView) itemTopPlayer.findViewById(R.id.tv_best_player_title))
                    .setText(R.string.top_player);
            ((TextView) itemTopPlayer.findViewById(R.id.tv_best_player_unit))
                    .setText(R.string.best_player_times);
            ((TextView) itemTopPlayer.findViewById(R.id.tv_team_best_player_count))
                    .setText(BigDecimalUtil.format(bean.player_records.most_rating_player.count, 0));
            ((TextView) itemTopPlayer.findViewById(R.id.tv_team_best_player_position))
                    .setText(MatchUtil.getPositionName(bean.player_records.most_rating_player.position));
            // Photo, name and shirt number are filled only when player is present. Club and
            // position are filled either way.
            if (bean.player_records.most_rating_player.player != null) {
            Glide.with(this).load(bean.player_records.most_rating_player.player.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(com.velbetix.openplayer.R.drawable.ic_blank_user)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override public void onResourceReady(GlideDrawable resource,
                                                              GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ((CircleImageView) itemTopPlayer.findViewById(R.id.civ_best_player)).setImageDrawable(resource);
                        }
                    });
            ((TextView) itemTopPlayer.findViewById(R.id.tv_team_best_player_name))
                    .setText(bean.player_records.most_rating_player.player.name);
            ((TextView) itemTopPlayer.findViewById(R.id.tv_team_best_player_num))
                    .setText("" + bean.player_records.most_rating_player.player.shirt_number);
            }
            ((TextView) itemTopPlayer.findViewById(R.id.tv_team_best_player_club))
                    .setText(teamShortName);
            // Visible once filled; hidden at the else when most_rating_player is absent.
            itemTopPlayer.setVisibility(View.VISIBLE);

            // A tap opens this reply's top-rated player in PlayerActivity when a player is
            // present.
            itemTopPlayer.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (bean.player_records.most_rating_player.player != null)
                    startActivity(new Intent(getActivity(), PlayerActivity.class).putExtra("player_id", bean.player_records.most_rating_player.player.id));
                }
            });
        } else itemTopPlayer.setVisibility(View.GONE);
    }


    /**
     * Finds the "by_year" group among the filter groups and skips null entries. Its first option
     * becomes the default label, and every option is added as a popup row whose description is the
     * count, a space and the match-count string, for example 12 gives "12 " followed by that
     * string. The by_year group must have at least one option, because get(0) is read first.
     */
    private void bindFilters(ArrayList<TeamFiltersBean> filtersBeen) {
        for (TeamFiltersBean filter : filtersBeen) {
            if (filter != null && TextUtils.equals(filter.type, "by_year")) {
                // Only the label is taken as the default; yearFilter stays null, so the first
                // stats request carries no year.
                currentYear = filter.options.get(0).label;
                for (OptionsBean filterBean : filter.options) {
                    PopListOptionBean optionIds = new PopListOptionBean();
                    optionIds.label = filterBean.label;
                    optionIds.description = filterBean.count + " " + getActivity().getString(R.string.match_count);
                    optionIds.value = filterBean.value;
                    filterOptions.add(optionIds);
                }
            }
        }
        // If no by_year group came back, currentYear keeps its earlier value, which is null the
        // first time, and the TextView then shows empty text.
        tvTeamDataFilter.setText(currentYear);
        // The popup is built once, around a PopListView that holds filterOptions. The dismiss
        // listener turns the label back from red, which onClick sets, to the normal colour.
        if (filterPopWindow == null) {
            PopListView view = new PopListView(getActivity());
            view.setData(filterOptions);
            view.setSelectedListener(this);
            filterPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(view)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override public void onDismiss() {
                            tvTeamDataFilter.setTextColor(getResources().getColor(R.color.op_444444));
                        }
                    })
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
    }

    /**
     * Requests the filter groups for teamId on the io scheduler, with "" as the second argument,
     * and binds them on the main thread. onNext casts the reply to ArrayList<TeamFiltersBean>. An
     * error is swallowed, so filterPopWindow stays null and tapping the label does nothing.
     */
    private void loadFilters() {
        NetTask.getService(true).getTeamFilters(teamId, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
            }

            @Override public void onNext(Object o) {
                bindFilters((ArrayList<TeamFiltersBean>) o);
            }
        });
    }

    @Optional
    @OnClick({R.id.tv_team_data_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_team_data_filter:
                // Before the filters arrive there is no popup, so the tap is ignored.
                if (filterPopWindow == null) break;
                // The label turns red while the popup is open. The popup's dismiss listener turns
                // it back.
                tvTeamDataFilter.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                // Drops the popup below the label, 1 pixel lower on the y axis.
                filterPopWindow.showAsDropDown(tvTeamDataFilter, 0, 1);
                break;
        }
    }

    /**
     * Called by the popup list. index points into filterOptions and selectedValue becomes the
     * request filter. For example, picking row 2 shows filterOptions.get(2).label and reloads
     * stats with that row's value.
     */
    @Override
    public void onItemSelected(int index, String selectedValue) {
        yearFilter = selectedValue;
        // Dismissing first runs the dismiss listener, which resets the label colour before the new
        // text is set.
        filterPopWindow.dismiss();
        currentYear = filterOptions.get(index).label;
        tvTeamDataFilter.setText(currentYear);
        // Refetches stats with the new yearFilter. The render keeps showAverage, and the share
        // view picks up the new currentYear.
        initFlags();
    }

    /**
     * Each time the fragment becomes visible it hides the activity's bottom selector and reloads
     * stats with the current filter. Becoming hidden does nothing beyond the base class.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            ((TeamActivity) getActivity()).setFlyBottomSelectorVisibility(View.GONE);
            initFlags();
        }
    }
}
