/*
 * Shows team-level statistics for one match, with each team's goal, shot, passing and defense
 * views filled from a network response. onCreateView reads the match detail from the arguments,
 * keeps its id and both teams, and gives the team info to the passing view. Each time the fragment
 * becomes visible, initFlags cancels any earlier request and fetches the team stats. On success it
 * stops the host's refresh indicators. It then either fills the stat views and renders three share
 * views on the host activity, or shows a no-data message chosen by the match status. The host
 * activity must be a MatchActivity, since the callback casts to it.
 */
package com.velbetix.openplayer.fragment.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.ViewUtil;
import com.velbetix.openplayer.view.DefenseStatsView;
import com.velbetix.openplayer.view.GoalStatsView;
import com.velbetix.openplayer.view.PassingStatsView;
import com.velbetix.openplayer.view.ShotStatsView;
import com.velbetix.openplayer.view.share.ShareUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchTeamDataFragment extends BaseFragment {
    /**
     * Set only when the match_detail argument is present; otherwise it stays null and initFlags
     * requests with a null id.
     */
    private String matchId;
    private MatchDetailBean matchDetail;
    private TeamBean teamA;
    private TeamBean teamB;
    /**
     * Holds the latest response and is replaced on every successful load, including a null result.
     */
    private MatchTeamStatsBean matchTeamStats;

    @Nullable
    @BindView(R.id.view_goal_stats_share_compare)
    public GoalStatsView viewGoalStatsMatch;
    @Nullable
    @BindView(R.id.view_shot_stats_shot)
    ShotStatsView viewShotStatsShot;
    @Nullable
    @BindView(R.id.view_passing_stats)
    PassingStatsView viewPassingStats;
    @Nullable
    @BindView(R.id.view_defense_stats)
    DefenseStatsView viewDefenseStats;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @Nullable
    @BindView(R.id.lly_match_team)
    LinearLayout llyMatchTeam;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is declared in BaseFragment and is what this method returns.
        rootView = inflater.inflate(R.layout.frag_match_team_data, container, false);
        ButterKnife.bind(this, rootView);

        // Arguments must be set before the view is created, because getArguments() is dereferenced
        // directly.
        matchDetail = getArguments().getParcelable("match_detail");
        if (null != matchDetail) {
            matchId = matchDetail.id;
            teamA = matchDetail.team_a;
            teamB = matchDetail.team_b;

            // Runs before any stats arrive, so the passing view already has both teams and the
            // match type when setMatchData is called later.
            setupPassingStats(teamA, teamB, matchDetail.match_type);
        }

        return rootView;
    }

    public void initFlags() {
        // Cancelling the previous subscription means repeated visibility changes never leave two
        // requests running, and an older response cannot overwrite a newer one.
        if (null != viewSubscription) {
            viewSubscription.unsubscribe();
        }
        // The request runs on the io scheduler and results are delivered on the main thread,
        // because the callback touches views directly.
        viewSubscription = NetTask.getService(true).getMatchTeamStats(matchId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<MatchTeamStatsBean>(getActivity()) {
                    @Override
                    protected void onSuccess(MatchTeamStatsBean t) {
                        matchTeamStats = t;
                        ((MatchActivity) getActivity()).swipeRefresh.setRefreshing(false);
                        ((MatchActivity) getActivity()).swipeRefresh.setLoading(false);

                        // Stats are only shown for matches that were played (abandoned ones only with a match period)
                        if (null != matchTeamStats && (!matchDetail.status.equalsIgnoreCase("Postponed") &&
                                !matchDetail.status.equalsIgnoreCase("Cancelled") &&
                                !matchDetail.status.equalsIgnoreCase("Fixture"))
                                && (!matchDetail.status.equalsIgnoreCase("Abandoned") ||
                                !StringUtil.isEmpty(matchDetail.match_period))) {
                            ((SwipeBaseActivity) getActivity()).showSwipeRight1();

                            // The goal view is hidden when the goal list is null or empty, and
                            // shown only when there is at least one record.
                            if (null != matchTeamStats.goal_records && matchTeamStats.goal_records.size () > 0) {
                                // Needs teamA and teamB to be non-null, which holds only when
                                // match_detail was present in onCreateView.
                                viewGoalStatsMatch.showGoalRecords(matchTeamStats.goal_records, teamA.id, teamB.id, matchDetail.rule_stopped_watch);
                                viewGoalStatsMatch.setVisibility(View.VISIBLE);
                            } else {
                                viewGoalStatsMatch.setVisibility(View.GONE);
                            }

                            // Expects team_stats to be non-null; the defense lines below
                            // dereference it as well.
                            viewShotStatsShot.setStats(matchTeamStats.team_stats);

                            viewPassingStats.setMatchData(matchTeamStats, matchDetail.match_type, 0);
                            viewPassingStats.setTeamStats(matchTeamStats.team_stats);

                            // team_a feeds the home side and team_b the visiting side.
                            viewDefenseStats.setHomeStats(matchTeamStats.team_stats.team_a);
                            viewDefenseStats.setVisitingStats(matchTeamStats.team_stats.team_b);

                            // The no-data text and the stats container are always toggled
                            // together, so exactly one of them is visible.
                            tvNoData.setVisibility(View.GONE);
                            llyMatchTeam.setVisibility(View.VISIBLE);

                            ((MatchActivity) getActivity()).shareKey = 1 + "" + System.currentTimeMillis();
                            ((MatchActivity) getActivity()).shareCompareView.bindMatchData(matchDetail, matchTeamStats);
                            // Each share view is measured and laid out before it is passed to
                            // shareScreenshot, so it has a size when it is captured. The key is
                            // "1" joined with the current milliseconds; for example, 42 gives
                            // "142", and the team keys give "1TeamA42" and "1TeamB42".
                            ViewUtil.measureAndLayout(((MatchActivity) getActivity()).shareCompareView);
                            ShareUtil.getInstance(getActivity(), ((MatchActivity) getActivity()).shareKey, (MatchActivity) getActivity()).shareScreenshot(getActivity(), ((MatchActivity) getActivity()).shareKey, ((MatchActivity) getActivity()).shareCompareView, null, (MatchActivity) getActivity(), false, llyMatchTeam);

                            ((MatchActivity) getActivity()).shareKeyTeamA = 1 + "TeamA" + System.currentTimeMillis();
                            ((MatchActivity) getActivity()).shareTeamHomeView.setMatchData(matchDetail, matchTeamStats);
                            ViewUtil.measureAndLayout(((MatchActivity) getActivity()).shareTeamHomeView);
                            ShareUtil.getInstance(getActivity(), ((MatchActivity) getActivity()).shareKey, (MatchActivity) getActivity()).shareScreenshot(getActivity(), ((MatchActivity) getActivity()).shareKeyTeamA, ((MatchActivity) getActivity()).shareTeamHomeView, null, (MatchActivity) getActivity(), false, llyMatchTeam);

                            ((MatchActivity) getActivity()).shareKeyTeamB = 1 + "TeamB" + System.currentTimeMillis();
                            ((MatchActivity) getActivity()).shareTeamVisitingView.bindData(matchDetail, matchTeamStats);
                            ViewUtil.measureAndLayout(((MatchActivity) getActivity()).shareTeamVisitingView);
                            ShareUtil.getInstance(getActivity(), ((MatchActivity) getActivity()).shareKey, (MatchActivity) getActivity()).shareScreenshot(getActivity(), ((MatchActivity) getActivity()).shareKeyTeamB, ((MatchActivity) getActivity()).shareTeamVisitingView, null, (MatchActivity) getActivity(), false, llyMatchTeam);
                        } else {
                            ((SwipeBaseActivity) getActivity()).hideSwipeRight1();
                            // Reached when the response is null, or when the status is Postponed,
                            // Cancelled or Fixture, or Abandoned with an empty match_period.
                            tvNoData.setVisibility(View.VISIBLE);
                            llyMatchTeam.setVisibility(View.GONE);
                            // Only these four statuses get a message. For example, a null response
                            // for any other status shows the no-data view but keeps whatever text
                            // it already had.
                            if (matchDetail.status.equalsIgnoreCase("Fixture")) {
                                tvNoData.setText(getString(R.string.no_match_data_fixture));
                            } else if (matchDetail.status.equalsIgnoreCase("Abandoned")) {
                                tvNoData.setText(getString(R.string.no_match_data_abandoned));
                            }  else if (matchDetail.status.equalsIgnoreCase("Cancelled")) {
                                tvNoData.setText(getString(R.string.no_match_data_cancelled));
                            } else if (matchDetail.status.equalsIgnoreCase("Postponed")) {
                                tvNoData.setText(getString(R.string.no_match_data_delay));
                            }
                        }
                    }
                });
    }

    /**
     * Only forwards the teams and match type to the passing view, which must be bound by this
     * point.
     */
    private void setupPassingStats(TeamBean teamA, TeamBean teamB, int matchType) {
        viewPassingStats.setTeamInfo(teamA, teamB, matchType);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange (isVisible);

        // Data is loaded only when the fragment becomes visible, and again on every later time it
        // becomes visible; hiding it starts no request.
        if (isVisible) {
            initFlags();
        }
    }
}
