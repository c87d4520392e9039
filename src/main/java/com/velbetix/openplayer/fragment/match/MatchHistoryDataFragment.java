/*
 * Shows a match's pre-match history: each team's recent matches, their past meetings, and average
 * stats over recent games. onCreateView reads the match detail and both team ids from the
 * arguments and binds three list adapters to lists the fragment owns. Each time the fragment
 * becomes visible, initFlags requests the match preview, refills those lists in place and calls
 * showRecentAvgStats for the stat texts, ring progress bars and bars. If the response has no data
 * in any of its three sections, a no-data label replaces the whole layout. The host activity must
 * be a MatchActivity: it owns the refresh control, the share view and the share key this fragment
 * writes.
 */
package com.velbetix.openplayer.fragment.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.adapter.HomeRecentlyCompetitionAdapter;
import com.velbetix.openplayer.adapter.MatchAgainstMatchAdapter;
import com.velbetix.openplayer.adapter.VisitingRecentlyCompetitionAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.AgainstMatchBean;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPreviewBean;
import com.velbetix.openplayer.http.entity.MatchTeamPreviewBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.ViewUtil;
import com.velbetix.openplayer.view.CustomListView;
import com.velbetix.openplayer.view.share.ShareMatchHistoryView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every view field below is bound by ButterKnife.bind in onCreateView, so none can be touched
 * before that call. Team A fills the home views and team B the visiting views.
 */
public class MatchHistoryDataFragment extends BaseFragment {
    @Nullable
    @BindView(R.id.list_home_recently_competition)
    CustomListView listHomeRecentlyCompetition;
    @Nullable
    @BindView(R.id.list_visiting_recently_competition)
    CustomListView listVisitingRecentlyCompetition;
    @Nullable
    @BindView(R.id.list_history_against)
    ListView listHistoryAgainst;
    @Nullable
    @BindView(R.id.sub_history_against_top)
    View subHistoryAgainstTop;
    @Nullable
    @BindView(R.id.sub_list_middle)
    View subListMiddle;
    @Nullable
    @BindView(R.id.tv_history_against)
    TextView tvHistoryAgainst;

    /**
     * Ring progress bars for shooting and passing accuracy. Each gets an integer progress plus a
     * center text written separately in showRecentAvgStats.
     */
    @Nullable
    @BindView(R.id.progress_home_shot_rate)
    RoundProgressBar progressHomeShotRate;
    @Nullable
    @BindView(R.id.progress_home_passing_success_rate)
    RoundProgressBar progressHomePassingSuccessRate;
    @Nullable
    @BindView(R.id.progress_visiting_shot_rate)
    RoundProgressBar progressVisitingShotRate;
    @Nullable
    @BindView(R.id.progress_visiting_passing_success_rate)
    RoundProgressBar progressVisitingPassingSuccessRate;
    @Nullable
    @BindView(R.id.progress_control_home)
    ProgressBar progressControlHome;
    @Nullable
    @BindView(R.id.progress_control_visiting)
    ProgressBar progressControlVisting;
    @Nullable
    @BindView(R.id.progress_shot_home)
    ProgressBar progressShotHome;
    @Nullable
    @BindView(R.id.progress_shot_visiting)
    ProgressBar progressShotVisiting;
    @Nullable
    @BindView(R.id.tv_home_goal_count)
    TextView tvHomeGoalCount;
    @Nullable
    @BindView(R.id.tv_home_lose_goal_count)
    TextView tvHomeLoseGoalCount;
    @Nullable
    @BindView(R.id.tv_home_difference_goal_count)
    TextView tvHomeDifferenceGoalCount;
    @Nullable
    @BindView(R.id.tv_home_shot_count)
    TextView tvHomeShotCount;
    @Nullable
    @BindView(R.id.tv_home_shot_on_count)
    TextView tvHomeShotOnCount;
    @Nullable
    @BindView(R.id.tv_home_shot_off_count)
    TextView tvHomeShotOffCount;
    @Nullable
    @BindView(R.id.tv_home_shot_frame_count)
    TextView tvHomeShotFrameCount;
    @Nullable
    @BindView(R.id.tv_home_shot_blocked_count)
    TextView tvHomeShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_home_passing_count)
    TextView tvHomePassingCount;
    @Nullable
    @BindView(R.id.tv_home_passing_success_count)
    TextView tvHomePassingSuccessCount;
    @Nullable
    @BindView(R.id.tv_home_steals_count)
    TextView tvHomeStealsCount;
    @Nullable
    @BindView(R.id.tv_home_interception_count)
    TextView tvHomeInterceptionCount;
    @Nullable
    @BindView(R.id.tv_home_block_count)
    TextView tvHomeBlockCount;
    @Nullable
    @BindView(R.id.tv_home_save_count)
    TextView tvHomeSaveCount;
    @Nullable
    @BindView(R.id.tv_home_fight_count)
    TextView tvHomeFightCount;
    @Nullable
    @BindView(R.id.tv_home_red_yellow_card_count)
    TextView tvHomeRedYellowCardCount;
    @Nullable
    @BindView(R.id.tv_visiting_goal_count)
    TextView tvVisitingGoalCount;
    @Nullable
    @BindView(R.id.tv_visiting_lose_goal_count)
    TextView tvVisitingLoseGoalCount;
    @Nullable
    @BindView(R.id.tv_visiting_difference_goal_count)
    TextView tvVisitingDifferenceGoalCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_count)
    TextView tvVisitingShotCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_on_count)
    TextView tvVisitingShotOnCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_off_count)
    TextView tvVisitingShotOffCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_blocked_count)
    TextView tvVisitingShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_frame_count)
    TextView tvVisitingShotFrameCount;
    @Nullable
    @BindView(R.id.tv_visiting_passing_count)
    TextView tvVisitingPassingCount;
    @Nullable
    @BindView(R.id.tv_visiting_passing_success_count)
    TextView tvVisitingPassingSuccessCount;
    @Nullable
    @BindView(R.id.tv_visiting_steals_count)
    TextView tvVisitingStealsCount;
    @Nullable
    @BindView(R.id.tv_visiting_interception_count)
    TextView tvVisitingInterceptionCount;
    @Nullable
    @BindView(R.id.tv_visiting_block_count)
    TextView tvVisitingBlockCount;
    @Nullable
    @BindView(R.id.tv_visiting_save_count)
    TextView tvVisitingSaveCount;
    @Nullable
    @BindView(R.id.tv_visiting_fight_count)
    TextView tvVisitingFightCount;
    @Nullable
    @BindView(R.id.tv_visiting_red_yellow_card_count)
    TextView tvVisitingRedYellowCardCount;
    @Nullable
    @BindView(R.id.rly_match_history)
    RelativeLayout rlyMatchHistory;
    @Nullable
    @BindView(R.id.tv_home_passing_rate)
    TextView tvHomePassingRate;
    @Nullable
    @BindView(R.id.tv_visiting_passing_rate)
    TextView tvVisitingPassingRate;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The adapters keep references to the three lists below. Those lists are created once and
     * changed in place with clear and addAll, then handed back to the adapters after each change.
     */
    private HomeRecentlyCompetitionAdapter homeRecentAdapter;
    private VisitingRecentlyCompetitionAdapter visitingRecentAdapter;
    private MatchAgainstMatchAdapter againstAdapter;
    private ArrayList<MatchTeamPreviewBean> homeRecentMatches = new ArrayList<MatchTeamPreviewBean>();
    private ArrayList<MatchTeamPreviewBean> visitingRecentMatches = new ArrayList<MatchTeamPreviewBean>();
    private ArrayList<AgainstMatchBean> againstMatches = new ArrayList<AgainstMatchBean>();
    /**
     * Taken from matchDetail.id and used as the only argument of the preview request. It stays
     * null when no match detail was passed.
     */
    private String matchId;
    private String teamAId;
    private String teamBId;
    /**
     * Parcelable match detail from the arguments. It is later given to the share view together
     * with the preview bean and both team ids.
     */
    private MatchDetailBean matchDetail;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getArguments() must return a Bundle here. Without one, the reads below fail with a
        // NullPointerException before any adapter is set.
        rootView = inflater.inflate(R.layout.frag_match_history_data, container, false);
        ButterKnife.bind(this, rootView);
        // The ids are kept as strings and passed to the recent-match adapters, which get the id of
        // the side they show.
        matchDetail = getArguments().getParcelable("match_detail");
        teamAId = getArguments().getString("team_a_id");
        teamBId = getArguments().getString("team_b_id");
        matchDetail = getArguments().getParcelable("match_detail");
        if (matchDetail != null) {
            matchId = matchDetail.id;
        }

        // Adapters wrap the still-empty lists, so the lists show nothing until initFlags has a
        // successful response.
        homeRecentAdapter = new HomeRecentlyCompetitionAdapter(homeRecentMatches, teamAId);
        visitingRecentAdapter = new VisitingRecentlyCompetitionAdapter(visitingRecentMatches,
                teamBId);
        againstAdapter = new MatchAgainstMatchAdapter(againstMatches);
        listHomeRecentlyCompetition.setAdapter(homeRecentAdapter);
        listVisitingRecentlyCompetition.setAdapter(visitingRecentAdapter);
        listHistoryAgainst.setAdapter(againstAdapter);
        return rootView;
    }
    
    public void initFlags() {
        // Dropping the earlier subscription means only the latest request can update the views
        // when visibility changes several times in a row.
        if (null != viewSubscription) {
            viewSubscription.unsubscribe();
        }
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so onSuccess can change views directly.
        viewSubscription = NetTask.getService(true).getMatchPreview(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<MatchPreviewBean>(getActivity()) {
                    // Casting getActivity() to MatchActivity throws ClassCastException for any
                    // other host. The refresh and load-more indicators are stopped first, so they
                    // end on the empty path too.
                    @Override
                    protected void onSuccess(MatchPreviewBean bean) {
                        ((MatchActivity) getActivity()).swipeRefresh.setRefreshing(false);
                        ((MatchActivity) getActivity()).swipeRefresh.setLoading(false);
                        // The data counts as empty only when all three sections lack content: no
                        // meetings, no average stats for either team, and no recent matches for
                        // either team. For example, one team with three recent matches is enough
                        // to show the layout.
                        if ((bean.against_matches == null || bean.against_matches.size() == 0) &&
                                (bean.recent_avg_stats == null ||
                                        (bean.recent_avg_stats.team_a == null &&
                                                bean.recent_avg_stats.team_b == null))
                                &&
                                (bean.recent_matches == null ||
                                        ((bean.recent_matches.team_a == null || bean.recent_matches
                                                .team_a.size() == 0) &&
                                                (bean.recent_matches.team_b == null || bean
                                                        .recent_matches.team_b.size() == 0)))) {
                            ((SwipeBaseActivity) getActivity()).hideSwipeRight1();
                            // Returning here skips the clearing below, so lists and stats from an
                            // earlier load stay in place but hidden.
                            rlyMatchHistory.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        ((SwipeBaseActivity) getActivity()).showSwipeRight1();
                        // From here on at least one section has data, so the main layout is shown
                        // and the no-data label hidden before any section is filled.
                        rlyMatchHistory.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        // Lists are cleared before refilling so a repeated load does not append
                        // duplicate rows. A team with no recent matches ends up with an empty
                        // list, and its adapter is handed the list again.
                        homeRecentMatches.clear();
                        // Adapters are reset to the emptied lists right away. A side absent from
                        // the response then shows no rows instead of old ones.
                        visitingRecentMatches.clear();
                        homeRecentAdapter.setItems(homeRecentMatches);
                        visitingRecentAdapter.setMatches(visitingRecentMatches);
                        // All of the recent-match work is skipped when recent_matches is null,
                        // including placing the divider.
                        if (bean != null && bean.recent_matches != null) {
                            if (bean.recent_matches.team_a != null
                                    && bean.recent_matches.team_a.size() > 0) {
                                homeRecentMatches.addAll(bean.recent_matches.team_a);
                                homeRecentAdapter.setItems(homeRecentMatches);
                            }
                            if (bean.recent_matches.team_b != null
                                    && bean.recent_matches.team_b.size() > 0) {
                                visitingRecentMatches.addAll(bean.recent_matches.team_b);
                                visitingRecentAdapter.setMatches(visitingRecentMatches);
                            }
                            // Builds the params for the divider between the two recent lists: 1 px
                            // wide, centered horizontally, below the recent competition title,
                            // with 15 dp margins above and below.
                            RelativeLayout.LayoutParams params = new RelativeLayout
                                    .LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            params.addRule(RelativeLayout.BELOW, R.id.tv_recently_competition);
                            params.setMargins(0, DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(15.0F));
                            subListMiddle.setBackgroundColor(getResources().getColor(R.color
                                    .op_bg_border_red));
                            // The divider bottom follows the longer list so it spans both columns.
                            // With 5 home and 8 visiting rows it aligns to the visiting list; a
                            // tie aligns to the home list.
                            if (homeRecentMatches.size() >= visitingRecentMatches.size()) {
                                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id
                                        .list_home_recently_competition);
                            } else {
                                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id
                                        .list_visiting_recently_competition);
                            }
                            subListMiddle.setLayoutParams(params);
                        }
                        // Past meetings are rebuilt from scratch on each load. A null section
                        // leaves the list empty.
                        againstMatches.clear();
                        if (bean.against_matches != null) {
                            againstMatches.addAll(bean.against_matches);
                        }
                        // The meetings header and its top view are shown only when at least one
                        // past meeting exists.
                        if ((againstMatches == null || againstMatches.size() == 0)) {
                            tvHistoryAgainst.setVisibility(View.GONE);
                            subHistoryAgainstTop.setVisibility(View.GONE);
                        } else {
                            tvHistoryAgainst.setVisibility(View.VISIBLE);
                            subHistoryAgainstTop.setVisibility(View.VISIBLE);
                        }
                        // The adapter gets the list after its title's visibility is set, so both
                        // reflect the same response.
                        againstAdapter.setBeans(againstMatches);
                        // Runs before the share view is set up. A null team in the average stats
                        // is already replaced with a placeholder object in the bean the share view
                        // receives.
                        showRecentAvgStats(bean.recent_avg_stats);
                        // The share view is built and filled only once per activity, from the
                        // first successful response. Later reloads do not update its data. The
                        // share key is "0" followed by the current time in milliseconds.
                        if (((MatchActivity) getActivity()).shareHistoryView == null) {
                            ((MatchActivity) getActivity()).shareHistoryView = new
                                    ShareMatchHistoryView(getActivity());
                            ((MatchActivity) getActivity()).shareHistoryView.setMatchData
                                    (matchDetail, bean, teamAId, teamBId);
                            ((MatchActivity) getActivity()).shareKey = "0" + System.currentTimeMillis();
                        }
                        // Measured and laid out after every success, whether the share view was
                        // just created or already existed.
                        ViewUtil.measureAndLayout(((MatchActivity) getActivity())
                                        .shareHistoryView);
                    }
                });
    }

    /**
     * Writes both teams' averages into the stat views and scales the shot bars. A null bean
     * returns at once and keeps any earlier values.
     */
    private void showRecentAvgStats(MatchPreviewBean.RecentAvgStatsBean bean) {
        if (bean == null) {
            return;
        }
        // Null team objects are replaced on the bean itself, so each line below can read fields
        // without null checks.
        if (bean.team_a == null) {
            bean.team_a = new MatchPreviewBean.RecentAvgStatsBean.TeamBean();
        }
        if (bean.team_b == null) {
            bean.team_b = new MatchPreviewBean.RecentAvgStatsBean.TeamBean();
        }
        // Count values are formatted by BigDecimalUtil.format with a second argument of 1.
        // Percentage texts below pass 0 instead.
        tvHomeGoalCount.setText(BigDecimalUtil.format(bean.team_a.goal_scored, 1));
        tvHomeLoseGoalCount.setText(BigDecimalUtil.format(bean.team_a.goal_against, 1));
        tvHomeDifferenceGoalCount.setText(BigDecimalUtil.format(bean.team_a.goal_difference, 1));
        // Total shots are on target plus off target plus woodwork plus blocked. For example, 4.2 +
        // 3.1 + 0.3 + 1.4 gives 9.0.
        tvHomeShotCount.setText(BigDecimalUtil.format(bean.team_a.shot_on_target + bean.team_a.shot_off_target + bean.team_a.woodwork + bean.team_a.blocked, 1));
        tvHomeShotOnCount.setText(BigDecimalUtil.format(bean.team_a.shot_on_target, 1));
        tvHomeShotOffCount.setText(BigDecimalUtil.format(bean.team_a.shot_off_target, 1));
        tvHomeShotFrameCount.setText(BigDecimalUtil.format(bean.team_a.woodwork, 1));
        // The cast drops the fraction, so an accuracy of 47.9 fills the ring to 47.
        progressHomeShotRate.setProgress((int) (bean.team_a.shooting_accuracy));
        // With no matches counted, the ring text is "-" even though progress was already set from
        // the accuracy field.
        progressHomeShotRate.setCenterText(bean.team_a.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.team_a.shooting_accuracy, 0) + "%");
        progressHomePassingSuccessRate.setProgress((int) (bean.team_a.passing_accuracy));
        progressHomePassingSuccessRate.setCenterText(bean.team_a.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.team_a.passing_accuracy, 0) + "%");
        // The text field named for passing rate shows ctrl_ratio as a whole percentage, and shows
        // "0%" when no matches are counted.
        tvHomePassingRate.setText(bean.team_a.total_match_count == 0 ? "0%" : BigDecimalUtil.format(bean.team_a.ctrl_ratio, 0) + "%");
        // Total passes is successful plus unsuccessful passes, summed with BigDecimalUtil.add
        // before formatting.
        tvHomePassingCount.setText(BigDecimalUtil.format(BigDecimalUtil.add(bean.team_a.successful_pass, bean.team_a.unsuccessful_pass), 1));
        tvHomePassingSuccessCount.setText(BigDecimalUtil.format(bean.team_a.successful_pass, 1));
        progressControlHome.setProgress((int) bean.team_a.ctrl_ratio);
        tvHomeShotBlockedCount.setText(BigDecimalUtil.format(bean.team_a.blocked, 1));
        tvHomeStealsCount.setText(BigDecimalUtil.format(bean.team_a.tackle_won, 1));
        tvHomeInterceptionCount.setText(BigDecimalUtil.format(bean.team_a.interception, 1));
        tvHomeBlockCount.setText(BigDecimalUtil.format(bean.team_a.block, 1));
        tvHomeSaveCount.setText(BigDecimalUtil.format(bean.team_a.clearance, 1));
        // The save count view shows clearance and the fight count view shows save, for both teams.
        tvHomeFightCount.setText(BigDecimalUtil.format(bean.team_a.save, 1));
        // Cards show as red, then a slash, then yellow, each formatted the same way as the other
        // counts.
        tvHomeRedYellowCardCount.setText(BigDecimalUtil.format(bean.team_a.red_card, 1) + "/" +
                BigDecimalUtil.format(bean.team_a.yellow_card, 1));

        // The visiting side repeats the home mapping field for field, with team_b as the source.
        progressControlVisting.setProgress((int) bean.team_b.ctrl_ratio);
        tvVisitingGoalCount.setText(BigDecimalUtil.format(bean.team_b.goal_scored, 1));
        tvVisitingLoseGoalCount.setText(BigDecimalUtil.format(bean.team_b.goal_against, 1));
        tvVisitingDifferenceGoalCount.setText(BigDecimalUtil.format(bean.team_b.goal_difference, 1));
        tvVisitingShotCount.setText(BigDecimalUtil.format(bean.team_b.shot_on_target + bean.team_b.shot_off_target + bean.team_b.woodwork + bean.team_b.blocked, 1));
        tvVisitingShotOnCount.setText(BigDecimalUtil.format(bean.team_b.shot_on_target, 1));
        tvVisitingShotOffCount.setText(BigDecimalUtil.format(bean.team_b.shot_off_target, 1));
        tvVisitingShotBlockedCount.setText(BigDecimalUtil.format(bean.team_b.blocked, 1));
        tvVisitingShotFrameCount.setText(BigDecimalUtil.format(bean.team_b.woodwork, 1));
        progressVisitingShotRate.setProgress((int) (bean.team_b.shooting_accuracy));
        progressVisitingShotRate.setCenterText(bean.team_b.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.team_b.shooting_accuracy, 0) + "%");
        tvVisitingPassingRate.setText(bean.team_b.total_match_count == 0 ? "0%"
                : BigDecimalUtil.format(bean.team_b.ctrl_ratio, 0) + "%");
        tvVisitingPassingCount.setText(BigDecimalUtil.format(BigDecimalUtil.add
                (bean.team_b.successful_pass, bean.team_b.unsuccessful_pass), 1));
        tvVisitingPassingSuccessCount.setText(BigDecimalUtil.format(bean.team_b.successful_pass, 1));
        progressVisitingPassingSuccessRate.setProgress((int) bean.team_b.passing_accuracy);
        progressVisitingPassingSuccessRate.setCenterText(bean.team_b.total_match_count == 0
                ? "-" : BigDecimalUtil.format(bean.team_b.passing_accuracy, 0) + "%");
        tvVisitingStealsCount.setText(BigDecimalUtil.format(bean.team_b.tackle_won, 1));
        tvVisitingInterceptionCount.setText(BigDecimalUtil.format(bean.team_b.interception, 1));
        tvVisitingBlockCount.setText(BigDecimalUtil.format(bean.team_b.block, 1));
        tvVisitingSaveCount.setText(BigDecimalUtil.format(bean.team_b.clearance, 1));
        tvVisitingFightCount.setText(BigDecimalUtil.format(bean.team_b.save, 1));
        tvVisitingRedYellowCardCount.setText(BigDecimalUtil.format(bean.team_b.red_card, 1) + "/" +
                BigDecimalUtil.format(bean.team_b.yellow_card, 1));

        // Shot totals are worked out again here to size the horizontal bars. Both teams are
        // already non-null at this point.
        double homeShot = 0, visitShot = 0;
        if (bean.team_a != null) {
            homeShot = bean.team_a.shot_on_target + bean.team_a.shot_off_target + bean.team_a.woodwork + bean.team_a.blocked;
        }
        if (bean.team_b != null) {
            visitShot = bean.team_b.shot_on_target + bean.team_b.shot_off_target + bean.team_b.woodwork + bean.team_b.blocked;
        }
        // Both shot bars share one scale: 15, 30, 50, or the larger total
        if (homeShot <= 15 && visitShot <= 15) {
            // Both bars get the same maximum so their lengths compare. The first range, 15, 30 or
            // 50, holding both totals is used. With 12.4 and 22 the maximum is 30, and progress is
            // ceil(12.4) = 13 and 22.
            progressShotHome.setMax(15);
            progressShotVisiting.setMax(15);
            progressShotHome.setProgress((int) Math.ceil(homeShot));
            progressShotVisiting.setProgress((int) Math.ceil(visitShot));
        } else if (homeShot <= 30 && visitShot <= 30) {
            progressShotHome.setMax(30);
            progressShotVisiting.setMax(30);
            progressShotHome.setProgress((int) Math.ceil(homeShot));
            progressShotVisiting.setProgress((int) Math.ceil(visitShot));
        } else if (homeShot <= 50 && visitShot <= 50) {
            progressShotHome.setMax(50);
            progressShotVisiting.setMax(50);
            progressShotHome.setProgress((int) Math.ceil(homeShot));
            progressShotVisiting.setProgress((int) Math.ceil(visitShot));
        } else {
            // Above 50, the larger rounded-up total becomes the maximum. With 55.2 and 40 both
            // bars get a maximum of 56, so the home bar is full.
            progressShotHome.setMax(homeShot >= visitShot ? (int) Math.ceil(homeShot) : (int) Math.ceil(visitShot));
            progressShotVisiting.setMax(homeShot >= visitShot ? (int) Math.ceil(homeShot) : (int) Math.ceil(visitShot));
            progressShotHome.setProgress((int) Math.ceil(homeShot));
            progressShotVisiting.setProgress((int) Math.ceil(visitShot));
        }
    }

    /**
     * The visibility callback comes from BaseFragment. Each time the fragment turns visible, the
     * preview is fetched again, and hiding it starts nothing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloading only on becoming visible keeps the request from running while the fragment is
        // off screen.
        if (isVisible) {
            initFlags();
        }
    }
}
