/*
 * Shows a competition's played matches as a list that is paged 10 at a time. A bottom selector
 * filters the list by sort order and by a club. initData reads the competition id and a JSON map
 * of club labels to filter values from the intent, then binds the adapter, runs the first load and
 * wires refresh and load-more. loadMatches sends the competition id, sortType, selectedEndValue
 * and the two cursor ids, then appends the response on the main thread. Both selector callbacks
 * change one filter and then reload from the start with cursors cleared.
 */
package com.velbetix.openplayer.activity.competition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.adapter.CompetitionPlayedSeasonAdapter;
import com.velbetix.openplayer.http.entity.CompetitionSeasonScheduleBean;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayedSeasonActivity extends BaseActivity implements BottomSelectorView.onSelectEndListener, BottomSelectorView.onSelectStartListener {

    /**
     * The views are bound as optional, but initData uses all three without null checks, so the
     * layout set in initData must contain them.
     */
    @Nullable @BindView(R.id.list_played_season) ListView listPlayedSeason;
    @Nullable @BindView(R.id.srll_played) SwipeRefreshAndLoadMoreLayout srllPlayed;
    @Nullable @BindView(R.id.swipe_bottom_selector) BottomSelectorView bottomSelector;
    private CompetitionPlayedSeasonAdapter adapter;
    /**
     * The adapter gets this same instance, so clearing or appending here changes the adapter's
     * data directly.
     */
    private ArrayList<MatchDetailBean> matches = new ArrayList<>();
    /**
     * An empty string means time order and "stage" means order by rounds, as set in
     * onStartSelected.
     */
    private String sortType = "";
    /**
     * These are the paging cursors, copied from each response and sent back on the next request.
     * Both are empty for the first page.
     */
    private String lastId = "";
    private String firstId = "";
    /**
     * The response's count of items left. firstLeft decides whether load-more stays enabled.
     */
    private int lastLeft = 0;
    private int firstLeft = 0;
    private String competitionId;
    /**
     * Only the keys matter here, because onStartSelected compares the chosen label and every value
     * is empty.
     */
    private LinkedHashMap<String, String> startMap = new LinkedHashMap<>();
    private LinkedHashMap<String, String> endMap = new LinkedHashMap<>();
    /**
     * This stays null until a club is chosen, so requests before that pass null as the club
     * filter.
     */
    private String selectedEndValue = null;

    @Override protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_played_season);
        setTitleText(getString(R.string.played_season));

        competitionId = getIntent().getStringExtra("competition_id");
        String teamsStr = getIntent().getStringExtra("team");
        Gson gson = new Gson();
        // Parsing into a LinkedHashMap keeps the JSON's entry order, so the selector lists clubs
        // in that order.
        endMap = gson.fromJson(teamsStr, new TypeToken<LinkedHashMap<String, Object>>() {}
                .getType());
        adapter = new CompetitionPlayedSeasonAdapter(matches);

        // The adapter is attached before the first load so that the response has a list to redraw.
        listPlayedSeason.setAdapter(adapter);

        loadMatches(true);

        srllPlayed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                loadMatches(true);
                // This turns load-more back on in case an earlier final page switched it off.
                srllPlayed.setHasMore(true);
            }
        });

        // load more
        srllPlayed.setOnLoadListener(new SwipeRefreshAndLoadMoreLayout.OnLoadListener() {
            @Override public void onLoadMore() {
                loadMatches(false);
                srllPlayed.setLoading(true);
            }
        });

        setupBottomSelector();
    }

    private void setupBottomSelector() {
        // The two prompts match the defaults, which are time order and no club filter.
        bottomSelector.setBottomPrompt(getString(R.string.sort_by_time), getString(R.string.club));
        // Insertion order puts the time option first and the rounds option second in the selector.
        startMap.put(getString(R.string.sort_by_time), "");
        startMap.put(getString(R.string.sort_by_rounds), "");
        bottomSelector.setItemNumberVisibility(false);
        bottomSelector.setStartMap(startMap);
        bottomSelector.setEndMap(endMap);
        bottomSelector.setSelectStartListener(this);
        bottomSelector.setSelectEndListener(this);
    }

    /**
     * A refresh empties the list and drops both cursors before requesting. Otherwise pages of 10 are
     * appended using the cursors from the previous response.
     */
    private void loadMatches(boolean isRefresh) {
        if (isRefresh) {
            matches.clear();
            lastId = "";
            firstId = "";
        }
        // Example: after a refresh both cursors are "". A response with first_id A, last_id B and
        // first_left 3 leaves more pages, so the next load-more sends lastId B and firstId A.
        NetTask.getService(true).getSeasonSchedules(competitionId, sortType, selectedEndValue, lastId, firstId, 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<CompetitionSeasonScheduleBean>(this) {
                    @Override protected void onSuccess(CompetitionSeasonScheduleBean
                            competitionSeasonScheduleBean) {
                        // Both indicators are stopped because the same callback answers refreshes
                        // and load-mores alike.
                        srllPlayed.setLoading(false);
                        srllPlayed.setRefreshing(false);

                        firstId = competitionSeasonScheduleBean.first_id;
                        firstLeft = competitionSeasonScheduleBean.first_left;
                        lastLeft = competitionSeasonScheduleBean.last_left;
                        lastId = competitionSeasonScheduleBean.last_id;

                        // a first_left of 0 means there are no more items.
                        if (firstLeft == 0) {
                            srllPlayed.setHasMore(false);
                            // The cleared cursors make any later request go out without cursors,
                            // but unlike a refresh the list is not emptied.
                            lastId = "";
                            firstId = "";
                        } else {
                            srllPlayed.setHasMore(true);
                        }

                        matches.addAll(competitionSeasonScheduleBean.played_matches);
                        // The adapter receives the current sortType with the full list, not just
                        // the new page.
                        adapter.setMatches(matches, sortType);
                    }
                });
    }

    @Override public void onStartSelected(String startValue, int position) {
        // The localized label is compared without case. Any other label, including the time label,
        // resets to time order.
        if (getString(R.string.sort_by_rounds).equalsIgnoreCase(startValue)) {
            sortType = "stage";
        } else {
            sortType = "";
        }
        loadMatches(true);
    }

    @Override public void onEndSelected(String endValue, int position) {
        // A label that is not in endMap gives null, which sends no club value.
        selectedEndValue = endMap.get(endValue);
        loadMatches(true);
    }

}
