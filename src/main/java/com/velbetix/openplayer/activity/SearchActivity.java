/*
 * Runs a keyword search across three result groups (competitions, teams, players) and shows them
 * in three lists, starting with recommendations fetched once in initData. Every edit of the search
 * box calls search(false) with no type filter. The response either opens a detail screen for an
 * exact match or fills the shared result buffers and hands them to the adapters. A "more" button
 * appears for any group with more than three hits, and tapping it reruns the search for that group
 * alone with expanded set. Back or a new edit returns to the unfiltered search, and
 * pull-to-refresh is gated by searchState so it repeats only a finished search.
 */
package com.velbetix.openplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.adapter.SearchCompetitionAdapter;
import com.velbetix.openplayer.adapter.SearchPlayerAdapter;
import com.velbetix.openplayer.adapter.SearchTeamAdapter;
import com.velbetix.openplayer.http.entity.CompetitionBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.SearchBean;
import com.velbetix.openplayer.http.entity.SearchRecommendationsBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.CustomListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity implements TextWatcher {
    /**
     * Search lifecycle used to gate pull-to-refresh: IDLE before any response, REFRESHING while a
     * pull-triggered search runs, DONE once a response arrived. The values are only compared for
     * equality.
     */
    private final static int STATE_IDLE = 0;
    private final static int STATE_REFRESHING = 1;
    private final static int STATE_DONE = 3;

    @Nullable
    @BindView(R.id.srl_search)
    SwipeRefreshLayout srlSearch;
    @Nullable
    @BindView(R.id.img_search_back)
    ImageView imgSearchBack;
    @Nullable
    @BindView(R.id.fly_search_back)
    FrameLayout flySearchBack;
    @Nullable
    @BindView(R.id.met_search_search)
    MaterialEditText metSearchSearch;
    @Nullable
    @BindView(R.id.fly_search)
    FrameLayout flySearch;
    @Nullable
    @BindView(R.id.list_search_competition)
    CustomListView listSearchCompetition;
    @Nullable
    @BindView(R.id.list_search_club)
    CustomListView listSearchClub;
    @Nullable
    @BindView(R.id.list_search_player)
    CustomListView listSearchPlayer;
    @Nullable
    @BindView(R.id.sub_1)
    View sub1;
    @Nullable
    @BindView(R.id.sub_2)
    View sub2;
    @Nullable
    @BindView(R.id.sub_3)
    View sub3;
    @Nullable
    @BindView(R.id.fly_search_more_competition)
    FrameLayout flySearchMoreCompetition;
    @Nullable
    @BindView(R.id.fly_search_more_club)
    FrameLayout flySearchMoreClub;
    @Nullable
    @BindView(R.id.fly_search_more_player)
    FrameLayout flySearchMorePlayer;
    @Nullable
    @BindView(R.id.tv_search_more_competition)
    TextView tvSearchMoreCompetition;
    @Nullable
    @BindView(R.id.tv_search_more_club)
    TextView tvSearchMoreClub;
    @Nullable
    @BindView(R.id.tv_search_more_player)
    TextView tvSearchMorePlayer;
    @Nullable
    @BindView(R.id.sub_team)
    View subTeam;
    @Nullable
    @BindView(R.id.sub_player)
    View subPlayer;

    /**
     * Backing lists given to the adapters when they are built; the rows shown change only through
     * the adapters' set and replace calls.
     */
    private ArrayList<CompetitionBean> competitionList = new ArrayList<>();
    private ArrayList<TeamBean> teamList = new ArrayList<>();
    private ArrayList<PlayerBean> playerList = new ArrayList<>();
    private SearchCompetitionAdapter competitionAdapter;
    private SearchTeamAdapter teamAdapter;
    private SearchPlayerAdapter playerAdapter;

    /**
     * Page index sent with every search request, next to a fixed page size of 10.
     */
    private int page;
    /**
     * Last text from the search box; when null or empty, search() sends no request.
     */
    private String keyword;
    /**
     * True only while a response with no type filter is being laid out; it is passed to the
     * adapters and then reset at the end of each response.
     */
    private boolean showingAll;
    /**
     * Empty means all groups. "competition", "team" or "user" limits the request to the single
     * group whose "more" button was tapped.
     */
    private String searchType;
    /**
     * Reused buffers, cleared on every search response before the new groups are copied in.
     */
    private ArrayList<CompetitionBean> competitionResults = new ArrayList<>();
    private ArrayList<TeamBean> teamResults = new ArrayList<>();
    private ArrayList<PlayerBean> playerResults = new ArrayList<>();

    private int searchState = STATE_IDLE;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_search);
        hideToolbar();

        srlSearch.setColorSchemeColors(getResources().getColor(R.color.op_theme_red));

        competitionAdapter = new SearchCompetitionAdapter(competitionList);
        teamAdapter = new SearchTeamAdapter(teamList);
        playerAdapter = new SearchPlayerAdapter(playerList);

        listSearchCompetition.setAdapter(competitionAdapter);
        listSearchClub.setAdapter(teamAdapter);
        listSearchPlayer.setAdapter(playerAdapter);

        // The text watcher is registered after the recommendations request, so no search fires
        // during setup.
        loadRecommendations();

        metSearchSearch.addTextChangedListener(this);
    }

    private void loadRecommendations() {
        // The request runs on the IO scheduler and the result comes back on the main thread, where
        // adapters and views are touched.
        NetTask.getService(true).getSearchRecommendations().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<SearchRecommendationsBean>(this) {
            @Override
            protected void onSuccess(SearchRecommendationsBean data) {
                if (data.competitions != null && data.competitions.size() > 0) {
                }
                if (data.teams != null && data.teams.size() > 0) {
                }
                if (data.users != null && data.users.size() > 0) {
                }
                // Recommendations replace the list contents as a whole, and the "more" buttons
                // stay hidden because only keyword results use them.
                competitionAdapter.setCompetitions(data.competitions);
                teamAdapter.setTeams(data.teams);
                playerAdapter.setPlayers(data.users);
                flySearchMoreCompetition.setVisibility(View.GONE);
                flySearchMoreClub.setVisibility(View.GONE);
                flySearchMorePlayer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * expanded is true when one group was requested through its "more" button, and it keeps that
     * group's button hidden. With a null or empty keyword nothing is sent, and the swipe indicator
     * is only stopped inside onSuccess.
     */
    private void search(final boolean expanded) {
        if (!TextUtils.isEmpty(keyword)) {
            NetTask.getService(true).search(keyword, searchType, 10, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<SearchBean>(this) {
                @Override
                protected void onSuccess(SearchBean data) {
                    // Any response stops the refresh spinner and marks the state DONE, so a later
                    // pull can refresh again.
                    srlSearch.setRefreshing(false);
                    if (searchState == STATE_IDLE) {
                        searchState = STATE_DONE;
                    } else if (searchState == STATE_REFRESHING) {
                        searchState = STATE_DONE;
                    }
                    // Each response starts from a blank screen: buffers emptied, and all more
                    // buttons, section titles and group views hidden, so groups missing from this
                    // response do not linger.
                    competitionResults.clear();
                    teamResults.clear();
                    playerResults.clear();
                    // 显示更多按钮
                    flySearchMoreCompetition.setVisibility(View.GONE);
                    flySearchMoreClub.setVisibility(View.GONE);
                    flySearchMorePlayer.setVisibility(View.GONE);
                    // 模块标题
                    subTeam.setVisibility(View.GONE);
                    subPlayer.setVisibility(View.GONE);
                    // 数据分组
                    sub1.setVisibility(View.GONE);
                    sub2.setVisibility(View.GONE);
                    sub3.setVisibility(View.GONE);
                    // A non-null code means one entity matched exactly. The first non-null of
                    // match, team, player and competition, in that order, opens its detail screen,
                    // and the group views stay hidden.
                    if (data.code != null) {
                        // 跳转正式结果
                        if (data.match != null) {
                            // 比赛详情
                            startActivity(new Intent(SearchActivity.this, MatchActivity.class)
                                    .putExtra("status", 1)
                                    .putExtra("match_detail", data.match));
                        } else if (data.team != null) {
                            // 球队详情
                            startActivity(new Intent(SearchActivity.this, TeamActivity.class)
                                    .putExtra("team_id", data.team.id)
                                    .putExtra("team_short_name", TextUtils.isEmpty(data.team.short_name) ? data.team.name : data.team.short_name));

                        } else if (data.player != null) {
                            // 球员详情
                            startActivity(new Intent(SearchActivity.this, PlayerActivity.class)
                                    .putExtra("player_id", data.player.id)
                                    .putExtra("current_item", 0));
                        } else if (data.competition != null) {
                            // 赛事详情
                            startActivity(new Intent(SearchActivity.this, CompetitionActivity.class)
                                    .putExtra("competition_id", data.competition.id));
                        }
                    } else {
                        // 呈现全部结果
                        if (data.competition != null && data.competition.list.size() > 0) {
                            // Example: with expanded false and 5 competitions, all 5 go into the
                            // buffer and the more button appears; with exactly 3, or after a
                            // "more" tap, it stays hidden.
                            competitionResults.addAll(data.competition.list);
                            sub1.setVisibility(View.VISIBLE);
                            if (!expanded && data.competition.list.size() > 3) {
                                tvSearchMoreCompetition.setText(R.string.search_more_competition);
                                flySearchMoreCompetition.setVisibility(View.VISIBLE);
                            }
                        }
                        if (data.team != null && data.team.list.size() > 0) {
                            teamResults.addAll(data.team.list);
                            sub2.setVisibility(View.VISIBLE);
                            if (!expanded && data.team.list.size() > 3) {
                                tvSearchMoreClub.setText(R.string.search_more_club);
                                flySearchMoreClub.setVisibility(View.VISIBLE);
                            }
                        }
                        if (data.user != null && data.user.list.size() > 0) {
                            playerResults.addAll(data.user.list);
                            sub3.setVisibility(View.VISIBLE);
                            if (!expanded && data.user.list.size() > 3) {
                                tvSearchMorePlayer.setText(R.string.search_more_player);
                                flySearchMorePlayer.setVisibility(View.VISIBLE);
                            }
                        }
                        // 判断分割线
                        if (!TextUtils.isEmpty(searchType)) {
                            // A typed filter shows one group, so the team and player section
                            // titles stay hidden. With no filter they are shown, and the adapters
                            // are told that all groups are listed.
                            showingAll = false;
                        } else {
                            showingAll = true;
                            subTeam.setVisibility(View.VISIBLE);
                            subPlayer.setVisibility(View.VISIBLE);
                        }
                        // Adapters get the shared buffers even when one is empty, which clears
                        // that group's rows.
                        competitionAdapter.replaceCompetitions(competitionResults, showingAll);
                        teamAdapter.replaceTeams(teamResults, showingAll);
                        playerAdapter.replacePlayers(playerResults, showingAll);
                    }
                    // Reset so the flag never carries into the next response; it is recomputed
                    // above each time.
                    showingAll = false;
                }
            });
        }
    }

    @Override
    @OnClick({R.id.fly_search_back, R.id.met_search_search, R.id.fly_search, R.id.fly_search_more_competition, R.id.fly_search_more_club, R.id.fly_search_more_player})
    @Optional
    public void onClick(View view) {
        // Base handling runs first. Clicks on the search box and search bar have no case here, so
        // only the base handles them.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_search_back:
                goBack();
                break;
            case R.id.fly_search_more_competition:
                // Restricts the next request to one group and expands it. The button is hidden at
                // once instead of waiting for the response.
                searchType = "competition";
                search(true);
                flySearchMoreCompetition.setVisibility(View.GONE);
                break;
            case R.id.fly_search_more_club:
                searchType = "team";
                search(true);
                flySearchMoreClub.setVisibility(View.GONE);
                break;
            case R.id.fly_search_more_player:
                searchType = "user";
                search(true);
                flySearchMorePlayer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit reruns a full search with the type filter cleared, which drops any earlier
        // "more" expansion.
        keyword = s.toString();
        searchType = "";
        search(false);
        // The listener is replaced on each edit and reads keyword and searchState when it fires. A
        // pull before any response, or with an empty box, only stops the spinner.
        srlSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (searchState == STATE_DONE && !TextUtils.isEmpty(keyword)) {
                    searchState = STATE_REFRESHING;
                    searchType = "";
                    search(false);
                } else {
                    srlSearch.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Back first leaves a single-group view by rerunning the unfiltered search. Only when no
     * filter is set does it fall through to the default back handling.
     */
    private void goBack() {
        if (!TextUtils.isEmpty(searchType)) {
            searchType = "";
            search(false);
        } else {
            super.onBackPressed();
        }
    }
}
