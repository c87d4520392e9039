/*
 * Lists a player's upcoming fixtures in a ListView inside a swipe layout that supports
 * pull-to-refresh and load-more, paging by a server-supplied last_id cursor. onCreateView builds
 * the adapter over the shared matches list and requests the first page at once. A refresh clears
 * the list and the cursor, while load-more reuses the cursor. Each request takes a sequence number
 * and only the newest response is applied, so a request that has been overtaken cannot append
 * stale rows. Tapping a row opens MatchActivity with status 0 and that row's match.
 */
package com.velbetix.openplayer.fragment.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.adapter.ScheduleFixtureAdapter;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.SchedulesFixtureBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleFixtureFragment extends Fragment implements AdapterView.OnItemClickListener {

    private static final int STATE_INITIAL = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING_MORE = 2;
    private static final int STATE_LOADED = 3;

    @Nullable
    @BindView(R.id.srl_schedule_fixture)
    SwipeRefreshAndLoadMoreLayout sclScheduleFixture;
    @Nullable
    @BindView(R.id.list_schedule_fixture)
    ListView listScheduleFixture;

    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String playerId;
    private ScheduleFixtureAdapter adapter;
    /**
     * Backing list given to the adapter; it grows as pages are appended and is cleared only by a
     * refresh.
     */
    private ArrayList<MatchDetailBean> matches = new ArrayList<>();
    /**
     * Paging cursor: "" asks for the first page before any response, and means no further page
     * after one.
     */
    private String lastId = "";

    /**
     * Starts as STATE_INITIAL and becomes STATE_LOADED with the first applied response;
     * loadFixtures reads it to tell a cursor that has not started from one that is used up.
     */
    private int loadState = STATE_INITIAL;

    /**
     * Incremented for each request; a response is applied only if the value it captured still
     * equals this field.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_schedule_fixture, container, false);

        ButterKnife.bind(this, view);

        playerId = getArguments().getString("player_id");

        sclScheduleFixture.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary),
                ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));

        adapter = new ScheduleFixtureAdapter(matches);
        listScheduleFixture.setAdapter(adapter);
        listScheduleFixture.setOnItemClickListener(this);
        // The first page is requested with an empty cursor before the gesture listeners below are
        // set.
        loadFixtures(true);

        sclScheduleFixture.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadFixtures(true);
            }
        });
        sclScheduleFixture.setOnLoadListener(new SwipeRefreshAndLoadMoreLayout.OnLoadListener() {
            @Override
            public void onLoadMore() {
                loadFixtures(false);
            }
        });
        return view;
    }

    private void loadFixtures(boolean isRefresh) {

        if (isRefresh) {
            lastId = "";
            matches.clear();
            sclScheduleFixture.setHasMore(true);
        } else if (loadState != STATE_INITIAL && TextUtils.isEmpty(lastId)) {
            sclScheduleFixture.setHasMore(false);
            return;
        }

        // Example: a refresh taking seq 5 while load-more seq 4 is pending leaves requestSeq at 5,
        // so the reply to seq 4 returns early.
        final int seq = ++requestSeq;
        NetTask.getService(true).getSchedulesFixture(playerId, 10, lastId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<SchedulesFixtureBean>(getActivity()) {

                    @Override
                    protected void onSuccess(SchedulesFixtureBean bean) {

                        if (seq != requestSeq) {
                            return;
                        }

                        // Both spinners stop whichever gesture started the request.
                        sclScheduleFixture.setRefreshing(false);
                        sclScheduleFixture.setLoading(false);

                        loadState = STATE_LOADED;

                        if (bean != null) {
                            // Paging continues only when the server returns a non-empty last_id
                            // that differs from the current one, ignoring case. Matches are
                            // appended in that case and on an empty cursor (the final page); a
                            // repeated or empty cursor ends paging.
                            if (!TextUtils.isEmpty(bean.last_id) && !lastId.equalsIgnoreCase(bean.last_id)) {
                                sclScheduleFixture.setHasMore(true);
                                lastId = bean.last_id;
                                if (bean.matches != null && bean.matches.size() >= 0) {
                                    matches.addAll(bean.matches);
                                }
                            } else {
                                if (TextUtils.isEmpty(bean.last_id)) {
                                    lastId = "";
                                    if (bean.matches != null) {
                                        matches.addAll(bean.matches);
                                    }
                                }
                                sclScheduleFixture.setHasMore(false);
                            }
                        } else {
                            // A null body ends paging and leaves the loaded rows as they were.
                            sclScheduleFixture.setHasMore(false);
                        }

                        // The whole swipe layout is hidden when there are no rows, not only the
                        // list, so the pull gesture goes with it.
                        if (matches.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            sclScheduleFixture.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            sclScheduleFixture.setVisibility(View.GONE);
                        }

                        adapter.setMatches(matches);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent matchIntent = new Intent(parent.getContext(), MatchActivity.class);
        matchIntent.putExtra("status", 0);
        // position indexes matches directly, the same list the adapter shows.
        matchIntent.putExtra("match_detail", matches.get(position));
        parent.getContext().startActivity(matchIntent);
    }
}
