/*
 * Lists a season's matches page by page inside CompetitionActivity. loadSchedule requests a page,
 * splits the reply into played and future matches, and chooses between two displays. The main list
 * shows either upcoming games with a row linking to the played ones, or played games directly. The
 * reply's cursors and remaining counts are stored, and the cursors are exposed through getLastId
 * and getFirstId. Becoming visible restarts the load from empty cursors.
 */
package com.velbetix.openplayer.fragment.competition;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.velbetix.foundationmoudle.view.CustomRecyclerView;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.competition.PlayedSeasonActivity;
import com.velbetix.openplayer.adapter.CompetitionSeasonAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.CompetitionSeasonScheduleBean;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeasonScheduleFragment extends BaseFragment {

    /**
     * Optional ButterKnife views, but loadSchedule calls them directly, so the layout must supply
     * all three ids.
     */
    @Nullable
    @BindView(R.id.list_competition_season)
    CustomRecyclerView listCompetitionSeason;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @Nullable
    @BindView(R.id.rly_competition_check_played)
    RelativeLayout rlyCompetitionCheckPlayed;

    private CompetitionSeasonAdapter adapter;
    /**
     * Rows handed to the adapter: upcoming matches, or played ones when the reply has no upcoming
     * matches.
     */
    private ArrayList<MatchDetailBean> futureMatches = new ArrayList<>();
    /**
     * Only the list the adapter is built with; later rows arrive through updateMatches with
     * futureMatches.
     */
    private ArrayList<MatchDetailBean> matches = new ArrayList<>();
    private String teamId = "";
    /**
     * Played matches held back from the main list when upcoming ones exist; sent whole to
     * PlayedSeasonActivity by the check-played row.
     */
    private ArrayList<MatchDetailBean> playedMatches = new ArrayList<>();
    /**
     * Set from the arguments on creation and replaced by the seasonId each successful load was
     * called with.
     */
    private String seasonId;
    private String stage = null;
    /**
     * Cursors from the last reply, null until one arrives.
     */
    private String lastId;
    private String firstId;
    /**
     * Remaining counts the server reports on each side of the page; 0 turns has-more off.
     */
    private int lastLeft;
    private int firstLeft;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_competition_season, container, false);
        ButterKnife.bind(this, rootView);
        // The arguments must carry season_id; a fragment created without an arguments bundle
        // throws here.
        seasonId = getArguments().getString("season_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listCompetitionSeason.setLayoutManager(linearLayoutManager);
        listCompetitionSeason.setHasFixedSize(true);
        adapter = new CompetitionSeasonAdapter(getActivity(), matches);
        listCompetitionSeason.setAdapter(adapter);
        return rootView;
    }

    /**
     * Fetches one schedule page. With isFromNet true it empties both match lists and replaces the
     * passed cursors with empty strings, so a refresh starts from the first page whatever cursors
     * the caller gave; with false the page is appended.
     */
    public void loadSchedule(boolean isFromNet, String seasonId, String stage, String teamId, String lastId, String firstId) {
        if (isFromNet) {
            playedMatches.clear();
            futureMatches.clear();
            lastId = "";
            firstId = "";
        }
        NetTask.getService(true).getSeasonSchedules(seasonId, stage, teamId, lastId, firstId, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<CompetitionSeasonScheduleBean>(getActivity()) {
            @Override
            protected void onSuccess(CompetitionSeasonScheduleBean result) {
                // Three cases. When played and future both have rows, future is shown with the
                // link row and paging follows lastLeft. When only played has rows, played is shown
                // directly and paging follows firstLeft. When played is empty, any future rows are
                // shown and paging follows lastLeft. When neither has rows, has-more keeps its
                // earlier value.
                if (result.played_matches != null && result.played_matches.size() > 0) {
                    lastLeft = result.last_left;
                    firstLeft = result.first_left;
                    if (result.future_matches != null && result.future_matches.size() > 0) {
                        // 底部显示查看已赛
                        rlyCompetitionCheckPlayed.setVisibility(View.VISIBLE);
                        playedMatches.addAll(result.played_matches);
                        futureMatches.addAll(result.future_matches);

                        if (lastLeft == 0) {
                            ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(false);
                        } else {
                            ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(true);
                        }
                    } else if (result.future_matches == null || result.future_matches.size() == 0) {
                        // 直接显示已赛数据
                        rlyCompetitionCheckPlayed.setVisibility(View.GONE);
                        // Played matches go into futureMatches here because that is the list the
                        // adapter displays.
                        futureMatches.addAll(result.played_matches);
                        if (firstLeft == 0) {
                            ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(false);
                        } else {
                            ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(true);
                        }
                    }
                } else {
                    rlyCompetitionCheckPlayed.setVisibility(View.GONE);
                    lastLeft = result.last_left;
                    firstLeft = result.first_left;
                    // 直接将另一个数据加载上来
                    if (result.future_matches != null && result.future_matches.size() > 0) {
                        futureMatches.addAll(result.future_matches);
                        if (lastLeft == 0) {
                            ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(false);
                        } else {
                            ((CompetitionActivity) getActivity()).refreshLayout.setHasMore(true);
                        }
                    }
                }
                // The adapter is always updated. When there is nothing to show, tvNoData
                // is made visible.
                if (futureMatches.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    // stage here is the method parameter, not the field, because the parameter
                    // shadows the field inside the callback.
                    adapter.updateMatches(futureMatches, stage);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    adapter.updateMatches(futureMatches, stage);
                }
                ((CompetitionActivity) getActivity()).refreshLayout.setLoading(false);
                ((CompetitionActivity) getActivity()).refreshLayout.setRefreshing(false);
                // Qualified with SeasonScheduleFragment.this because the method parameters share
                // these names. The stored cursors are read back through getLastId and getFirstId; the
                // season is the one the "check played" row sends.
                SeasonScheduleFragment.this.seasonId = seasonId;
                SeasonScheduleFragment.this.lastId = result.last_id;
                SeasonScheduleFragment.this.firstId = result.first_id;
            }
        });

    }

    @Optional
    @OnClick(R.id.rly_competition_check_played)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rly_competition_check_played:
                // Hands over the played matches collected so far, the stored season and the
                // activity's team map serialized to JSON with Gson.
                Intent i = new Intent(getContext(), PlayedSeasonActivity.class);
                i.putExtra("played_season", playedMatches);
                i.putExtra("competition_id", seasonId);
                i.putExtra("team", new Gson().toJson(((CompetitionActivity) getActivity()).getTeamMap()));
                startActivity(i);
                break;
        }
    }

    public void setSelectedIndex(int selectedView) {
    }

    /**
     * Cursor from the last successful reply, or null before any.
     */
    public String getLastId() {
        return lastId;
    }

    public String getFirstId() {
        return firstId;
    }

    /**
     * Reads the filter values from the activity each time the fragment is shown and restarts with
     * empty cursors, so returning to the tab drops any loaded pages.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            stage = ((CompetitionActivity) getActivity()).getClubId();
            teamId = ((CompetitionActivity) getActivity()).getStageType();
            loadSchedule(true, ((CompetitionActivity) getActivity()).getSeasonId(), teamId, stage, "", "");
        }
    }
}
