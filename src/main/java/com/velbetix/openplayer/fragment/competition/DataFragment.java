/*
 * Shows a season's statistics as three switchable lists (team standings, top scorers and top
 * assisters), driven by the activity's shared bottom selector, whose three buttons call back into
 * this fragment. Each loader fetches over the network on an IO thread and handles the reply on the
 * main thread. It then fills its field list, hands the list to the matching adapter, and toggles
 * which list and the no-data label are visible. currentTab records the active list. The host
 * activity must cast to both SwipeBaseActivity and CompetitionActivity, which supply the selector,
 * the season id and the refresh layout whose flags each successful reply resets.
 */
package com.velbetix.openplayer.fragment.competition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.adapter.CompetitionRankingGroupAdapter;
import com.velbetix.openplayer.adapter.CompetitionRankingLeagueAdapter;
import com.velbetix.openplayer.adapter.CompetitionRankingPlayerAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsBean;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsGroupStats;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsTeams;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.CustomListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataFragment extends BaseFragment implements BottomSelectorView.OnEndClickListener, BottomSelectorView.OnMiddleClickListener, BottomSelectorView.OnStartClickListener {

    /**
     * Standings rows from the latest reply; the league adapter reads this list directly and the
     * group adapter reads it through groupStats.
     */
    private ArrayList<CompetitionSeasonStatsTeams.StatsBean> teamStats = new ArrayList<>();
    /**
     * Scorer and assister rows accumulate page by page and are emptied only when a loader starts
     * fresh with isFromNet true.
     */
    private ArrayList<CompetitionSeasonStatsBean.RanksBean> goalRanks = new ArrayList<>();
    private ArrayList<CompetitionSeasonStatsBean.RanksBean> assistRanks = new ArrayList<>();
    /**
     * Bound by ButterKnife as optional views, but the loaders call them directly, so
     * frag_competition_data must provide all four ids.
     */
    @Nullable
    @BindView(R.id.list_competition_data_ranking)
    CustomListView listCompetitionDataRanking;
    @Nullable
    @BindView(R.id.list_competition_player_goal)
    CustomListView listGoal;
    @Nullable
    @BindView(R.id.list_competition_player_assist)
    CustomListView listAssist;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private CompetitionRankingGroupAdapter groupAdapter;
    private CompetitionRankingLeagueAdapter leagueAdapter;
    private CompetitionRankingPlayerAdapter goalAdapter;
    private CompetitionRankingPlayerAdapter assistAdapter;
    /**
     * Kept as a field so the group branch can remove this same header from the standings list.
     */
    private View headerView;
    private BottomSelectorView bottomSelector;
    /**
     * Flattened group rows: each team entry's group_stats appended in order, rebuilt on every
     * group-type reply.
     */
    private ArrayList<CompetitionSeasonStatsGroupStats> groupStats = new ArrayList<>();
    /**
     * Type string of the last non-empty standings reply, used to pick the standings adapter again
     * when the fragment is shown.
     */
    private String rankingType;
    /**
     * 0 is standings, 1 is scorers, 2 is assists.
     */
    private int currentTab = 0;
    /**
     * Paging cursors: an empty string asks for the first page, and each reply replaces the cursor
     * with its last_id so the next call continues after it.
     */
    private String goalLastId = "";
    private String assistLastId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_competition_data, container, false);
        ButterKnife.bind(this, rootView);
        // The scorer and assist lists get their adapters now; the standings list gets one only
        // once a reply reveals its type.
        groupAdapter = new CompetitionRankingGroupAdapter(groupStats);
        leagueAdapter = new CompetitionRankingLeagueAdapter(teamStats);
        goalAdapter = new CompetitionRankingPlayerAdapter(goalRanks, "goal");
        assistAdapter = new CompetitionRankingPlayerAdapter(assistRanks, "assist");
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_competition_club_ranking_header, null);
        listAssist.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.item_competition_player_ranking_assist_header, null));
        listCompetitionDataRanking.addHeaderView(headerView);
        listGoal.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.item_competition_player_ranking_goal_header, null));
        listGoal.setAdapter(goalAdapter);
        listAssist.setAdapter(assistAdapter);
        setupBottomSelector();
        return rootView;

    }

    private void setupBottomSelector() {
        // Registers this fragment for all three buttons, labelled with the list_integral,
        // list_shooter and list_assists strings in that order, matching tabs 0, 1 and 2.
        bottomSelector = ((SwipeBaseActivity) getActivity()).getBottomSelector();
        bottomSelector.setFlyMiddleVisibility(View.VISIBLE);
        bottomSelector.setBottomPrompt(getString(R.string.list_integral), getString(R.string.list_shooter), getString(R.string.list_assists));
        bottomSelector.setStartClickListener(this);
        bottomSelector.setStartMap(null);
        bottomSelector.setMiddleClickListener(this);
        bottomSelector.setMiddleMap(null);
        bottomSelector.setEndClickListener(this);
        bottomSelector.setEndMap(null);
    }

    /**
     * isFromNet true empties all four data lists before the request, so a full refresh also drops
     * any scorer and assist pages already loaded.
     */
    public void loadTeamStats(final boolean isFromNet, String seasonId, String stage) {
        if (isFromNet) {
            teamStats.clear();
            goalRanks.clear();
            assistRanks.clear();
            groupStats.clear();
        }
        NetTask.getService(true)
                .getSeasonTeamStats(seasonId, stage, 100).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<CompetitionSeasonStatsTeams>(getActivity()) {

            // Standings come in a single reply, so has-more is switched off to stop pull-up
            // loading on this tab.
            @Override
            protected void onSuccess(CompetitionSeasonStatsTeams stats) {
                ((CompetitionActivity) getActivity()).refreshLayout.setRefreshing(false);
                ((CompetitionActivity) getActivity()).refreshLayout.setLoading(false);
                ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(false);
                // Cleared again on arrival so the rows added below come only from this reply.
                if (isFromNet) {
                    teamStats.clear();
                    groupStats.clear();
                }
                if (stats != null && stats.stats != null && stats.stats.size() != 0) {
                    teamStats.addAll(stats.stats);
                    rankingType = stats.type;
                    listCompetitionDataRanking.setVisibility(View.VISIBLE
                    );
                    listGoal.setVisibility(View.GONE);
                    listAssist.setVisibility(View.GONE);
                    // For a group tournament, the club header is removed and the team entries'
                    // group_stats lists are concatenated; two entries with 4 rows each give 8
                    // rows. A type that is neither group nor league leaves the adapter unchanged.
                    if ("group".equalsIgnoreCase(stats.type)) {
                        listCompetitionDataRanking.removeHeaderView(headerView);
                        for (CompetitionSeasonStatsTeams.StatsBean bean : teamStats) {
                            groupStats.addAll(bean.group_stats);
                        }
                        listCompetitionDataRanking.setAdapter(groupAdapter);
                        groupAdapter.setGroupStatsList(groupStats);
                    } else if ("league".equalsIgnoreCase(stats.type)) {
                        listCompetitionDataRanking.setAdapter(leagueAdapter);
                        leagueAdapter.setStatsBeans(teamStats);
                    }
                
                } else {
                    // With no standings the fragment falls through to the scorers tab: it loads
                    // the first page and relabels the selector with only the scorer and assist
                    // prompts.
                    listCompetitionDataRanking.setVisibility(View.GONE);
                    listGoal.setVisibility(View.GONE);
                    listAssist.setVisibility(View.GONE);
                    currentTab = 1;
                    loadGoalRanks(true);
                    ((CompetitionActivity) getActivity()).bottomSelector.setBottomPrompt(getString(R.string.list_shooter), getString(R.string.list_assists));
                }
                // In the fallback case this shows the label until the scorer reply sets visibility
                // again.
                if (teamStats.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Resets to the standings tab and reloads it as a fresh request.
     */
    @Override
    public void initFlags() {
        currentTab = 0;
        loadTeamStats(true, ((CompetitionActivity) getActivity()).getSeasonId(), "");
    }

    /**
     * Switches to tab 1 and reloads scorers from the first page, discarding earlier pages.
     */
    @Override
    public void onMiddleClick() {
        currentTab = 1;
        loadGoalRanks(true);
    }

    /**
     * Switches to tab 2 and reloads assists from the first page.
     */
    @Override
    public void onEndClick() {
        currentTab = 2;
        loadAssistRanks(true);
    }

    /**
     * isFromNet true restarts from the first page by clearing rows and the cursor; false appends
     * the page that follows goalLastId. For example, a first call stores the reply's last_id and,
     * with last_left 3, turns has-more on. A later call with false then sends that id and appends
     * the new rows.
     */
    public void loadGoalRanks(final boolean isFromNet) {
        if (isFromNet) {
            goalRanks.clear();
            goalLastId = "";
        }
        NetTask.getService(true).getSeasonPlayerStats(((CompetitionActivity) getActivity()).getSeasonId(), goalLastId, "goal").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<CompetitionSeasonStatsBean>(getActivity()) {
            @Override
            protected void onSuccess(CompetitionSeasonStatsBean bean) {
                ((CompetitionActivity) getActivity()).refreshLayout.setRefreshing(false);
                ((CompetitionActivity) getActivity()).refreshLayout.setLoading(false);
                goalLastId = bean.last_id;
                // last_left counts the entries still on the server; 0 ends pull-up loading.
                if (bean.last_left == 0) {
                    ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(false);
                } else {
                    ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(true);
                }
                if (isFromNet) {
                    goalRanks.clear();
                }
                goalRanks.addAll(bean.ranks);
                // Only the scorers list is shown; an empty result then swaps it for the no-data
                // label.
                listCompetitionDataRanking.setVisibility(View.GONE);
                listGoal.setVisibility(View.VISIBLE);
                listAssist.setVisibility(View.GONE);
                goalAdapter.setRanks(goalRanks);
                if (goalRanks.size() == 0) {
                    listGoal.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    listGoal.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same paging flow as loadGoalRanks, with its own cursor and list, requesting the goal_assist
     * type.
     */
    public void loadAssistRanks(final boolean isFromNet) {
        if (isFromNet) {
            assistRanks.clear();
            assistLastId = "";
        }
        NetTask.getService(true).getSeasonPlayerStats(((CompetitionActivity) getActivity()).getSeasonId(), assistLastId, "goal_assist").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<CompetitionSeasonStatsBean>(getActivity()) {
            @Override
            protected void onSuccess(CompetitionSeasonStatsBean bean) {
                ((CompetitionActivity) getActivity()).refreshLayout.setRefreshing(false);
                ((CompetitionActivity) getActivity()).refreshLayout.setLoading(false);
                assistLastId = bean.last_id;
                if (bean.last_left == 0) {
                    ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(false);
                } else {
                    ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(true);
                }
                if (isFromNet) {
                    assistRanks.clear();
                }
                assistRanks.addAll(bean.ranks);
                listCompetitionDataRanking.setVisibility(View.GONE);
                listGoal.setVisibility(View.GONE);
                listAssist.setVisibility(View.VISIBLE);
                assistAdapter.setRanks(assistRanks);
                if (assistRanks.size() == 0) {
                    listAssist.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    listAssist.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reports the tab last set by initFlags, the click handlers or the empty-standings fallback.
     */
    public int getCurrentTab() {
        return currentTab;
    }


    /**
     * Each time the fragment is shown it starts a fresh standings request and reattaches every
     * adapter. Because loadTeamStats(true) empties the lists synchronously, the adapters receive
     * empty lists and the screen stays blank until the reply arrives.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            loadTeamStats(true, ((CompetitionActivity) getActivity()).getSeasonId(), "");
            listGoal.setAdapter(goalAdapter);
            listAssist.setAdapter(assistAdapter);
            // rankingType still holds the previous reply's type here, because the new request has
            // not returned yet.
            if ("group".equalsIgnoreCase(rankingType)) {
                listCompetitionDataRanking.setAdapter(groupAdapter);
            } else if ("league".equalsIgnoreCase(rankingType)) {
                listCompetitionDataRanking.setAdapter(leagueAdapter);
            }
            ((CompetitionActivity) getActivity()).bottomSelector.setCurrentSelect(10);
            groupAdapter.setGroupStatsList(groupStats);
            leagueAdapter.setStatsBeans(teamStats);
            goalAdapter.setRanks(goalRanks);
            assistAdapter.setRanks(assistRanks);
        }
    }
}
