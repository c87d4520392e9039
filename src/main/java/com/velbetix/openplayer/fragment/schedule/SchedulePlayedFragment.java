/*
 * Lists a player's played matches with pull-to-refresh, load-more by a last_id cursor, and a "my"
 * toggle that narrows the request. A tap on the toggle's frame or image flips myFilter, restyles
 * the toggle and reloads from the first page. loadMatches sends the filter to the server, and when
 * it differs from currentFilter it clears the list and cursor and records the new filter.
 * Load-more is accepted only after the previous response is in, as tracked by loadState, and a
 * sequence number drops responses overtaken by a newer request. Tapping a row opens MatchActivity
 * with status 1.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.adapter.SchedulePlayedAdapter;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.SchedulesPlayedBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulePlayedFragment extends Fragment implements View.OnTouchListener, AdapterView.OnItemClickListener {

    private static final int STATE_INITIAL = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING_MORE = 2;
    private static final int STATE_LOADED = 3;

    @Nullable
    @BindView(R.id.srl_schedule_played)
    SwipeRefreshAndLoadMoreLayout sclSchedulePlayed;
    @Nullable
    @BindView(R.id.list_schedule_played)
    ListView listSchedulePlayed;

    @Nullable
    @BindView(R.id.fly_schedule_my)
    FrameLayout flyScheduleMy;

    @Nullable
    @BindView(R.id.tv_schedule_my)
    TextView tvScheduleMy;
    @Nullable
    @BindView(R.id.iv_schedule_my)
    ImageView imgScheduleMy;

    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String playerId;
    private SchedulePlayedAdapter adapter;
    private ArrayList<MatchDetailBean> matches = new ArrayList<>();
    private String lastId = "";
    /**
     * Filter used by the latest request; refresh and load-more send it again.
     */
    private String currentFilter = "";

    /**
     * Either "" or "my"; onClick flips it, and it goes both to the request and to the adapter.
     */
    private String myFilter = "";

    /**
     * STATE_LOADED after each applied response and STATE_LOADING_MORE while a load-more is
     * pending; load-more gestures in any other state are ignored.
     */
    private int loadState = STATE_INITIAL;

    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_schedule_played, container, false);
        ButterKnife.bind(this, view);

        playerId = getArguments().getString("player_id");

        adapter = new SchedulePlayedAdapter(matches);

        listSchedulePlayed.setOnItemClickListener(this);
        // onTouch returns false, so touches still reach the swipe layout's own handling.
        sclSchedulePlayed.setOnTouchListener(this);
        listSchedulePlayed.setAdapter(adapter);
        // The first page is requested with the empty filter when the view is created.
        loadMatches(currentFilter, true);

        sclSchedulePlayed.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary),
                ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        sclSchedulePlayed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                loadMatches(currentFilter, true);
            }
        });
        sclSchedulePlayed.setOnLoadListener(new SwipeRefreshAndLoadMoreLayout.OnLoadListener() {

            @Override
            public void onLoadMore() {
                // Example: a second load-more gesture before the first reply finds
                // STATE_LOADING_MORE, so only the spinner is stopped and no duplicate request goes
                // out.
                if (loadState == STATE_LOADED) {
                    loadState = STATE_LOADING_MORE;
                    loadMatches(currentFilter, false);
                } else {
                    sclSchedulePlayed.finishLoading();
                }
            }
        });
        imgScheduleMy.setBackgroundResource(R.drawable.ic_unselect_circle);
        return view;
    }

    private void loadMatches(String filter, boolean isRefresh) {

        if (isRefresh) {
            lastId = "";
            matches.clear();
            sclSchedulePlayed.setHasMore(true);
        } else if (loadState != STATE_INITIAL && TextUtils.isEmpty(lastId)) {
            sclSchedulePlayed.setHasMore(false);
            return;
        }
        // a changed filter starts the list over
        if (!currentFilter.equalsIgnoreCase(filter)) {
            lastId = "";
            matches.clear();
            currentFilter = filter;
        }

        final int seq = ++requestSeq;
        NetTask.getService(true).getSchedulesPlayed(playerId, 10, filter, lastId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<SchedulesPlayedBean>(getActivity()) {

                    @Override
                    protected void onSuccess(SchedulesPlayedBean bean) {

                        // Drops replies to requests superseded by a later call, such as a refresh
                        // started while a load-more was pending.
                        if (seq != requestSeq) {
                            return;
                        }
                        loadState = STATE_LOADED;

                        sclSchedulePlayed.setRefreshing(false);
                        sclSchedulePlayed.setLoading(false);

                        // The cursor is stored as received, even if null or empty;
                        // TextUtils.isEmpty treats both as the end on the next load-more.
                        lastId = bean.last_id;
                        if (bean.matches != null && bean.matches.size() > 0) {
                            matches.addAll(bean.matches);
                        }

                        if (matches.size() > 0) {
                            // The adapter is updated only when rows exist; with none, the no-data
                            // label replaces the swipe layout.
                            adapter.updateMatches(matches, myFilter);
                            tvNoData.setVisibility(View.GONE);
                            sclSchedulePlayed.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            sclSchedulePlayed.setVisibility(View.GONE);
                        }
                    }

                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent matchIntent = new Intent(parent.getContext(), MatchActivity.class);
        matchIntent.putExtra("status", 1);
        // position indexes matches directly, the list the adapter was built on.
        matchIntent.putExtra("match_detail", matches.get(position));
        parent.getContext().startActivity(matchIntent);
    }


    @OnClick({R.id.iv_schedule_my, R.id.fly_schedule_my})
    @Optional
    public void onClick(View imgScheduleMy) {

        // The frame and the image both toggle the filter.
        switch (imgScheduleMy.getId()) {
            case R.id.iv_schedule_my:
            case R.id.fly_schedule_my:
                // Empty means the toggle is off; switching it on uses "my", and switching it off
                // returns to "".
                if (TextUtils.isEmpty(myFilter)) {
                    myFilter = "my";
                    tvScheduleMy.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                    this.imgScheduleMy.setBackgroundResource(R.drawable.ic_selected_circle);
                } else {
                    tvScheduleMy.setTextColor(getResources().getColor(R.color.op_text_dark_black));
                    this.imgScheduleMy.setBackgroundResource(R.drawable.ic_unselect_circle);
                    myFilter = "";
                }
                // Reloads from the first page with the new value; because it differs from
                // currentFilter, loadMatches also records it.
                loadMatches(myFilter, true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        return false;
    }
}
