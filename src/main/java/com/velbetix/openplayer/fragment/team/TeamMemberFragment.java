/*
 * Shows a team's players in a vertical RecyclerView and loads them from the server ten at a time,
 * filtered by a query and sorted by a stat key. The view and adapter are built once in
 * onCreateView; later loads only change the players list and hand it back to the adapter. Loads
 * start from onFragmentVisibleChange or from outside callers through loadPlayers. Each load
 * cancels the previous request, so only the latest response is applied. A response updates the
 * host TeamActivity's swipe layout and records lastQuery and lastId, and the next load uses
 * lastQuery to decide whether to clear the list or append to it.
 */
package com.velbetix.openplayer.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.adapter.TeamMemberAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.TeamPlayerDataBean;
import com.velbetix.openplayer.http.entity.TeamPlayersBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.BottomSelectorView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Must be hosted by a TeamActivity: onSuccess and onFragmentVisibleChange cast getActivity() to
 * it, and to SwipeBaseActivity, so any other host throws ClassCastException.
 */
public class TeamMemberFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.list_team_member)
    RecyclerView listTeamMember;
    /**
     * Read from the "team_id" argument once and sent with every player request.
     */
    private String teamId;
    private TeamMemberAdapter adapter;
    /**
     * Pages accumulate in this list. The same list object is passed to the adapter at creation and
     * on each update, and initFlags hands it out directly.
     */
    private ArrayList<TeamPlayerDataBean> players = new ArrayList<>();
    private String teamShortName;
    /**
     * Query of the last successful load, compared with the next query to decide whether to start a
     * fresh list; null before the first success.
     */
    private String lastQuery;
    /**
     * The last_id of the last successful response; 0 until one arrives.
     */
    private int lastId;

    private BottomSelectorView selector;

    /**
     * The request in flight, kept so that a new load can cancel it.
     */
    private Subscription loadSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is a BaseFragment field; once it is set, the earlier view is returned and none
        // of the setup below runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_team_member, container, false);

            // The arguments must carry these keys before the view is created; teamShortName is
            // handed to the adapter below.
            teamId = getArguments().getString("team_id");
            teamShortName = getArguments().getString("team_short_name");

            // Binding must come before any use of listTeamMember, which stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, rootView);

            adapter = new TeamMemberAdapter(getActivity(), teamShortName, players);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            listTeamMember.setLayoutManager(manager);
            listTeamMember.setHasFixedSize(true);
            listTeamMember.setAdapter(adapter);
        }

        return rootView;
    }

    /**
     * With clear true, the list is reset and the offset forced to 0; otherwise a changed query
     * clears the list but keeps the given offset. Example: lastQuery "2016", query "2017", clear
     * false gives reset true, while an equal query (ignoring case) or two empty queries appends
     * the page. The earlier alternatives ensure lastQuery is non-empty whenever equalsIgnoreCase
     * is reached.
     */
    public void loadPlayers(String query, int offset, boolean clear, String stats) {
        boolean reset = false;
        if (clear) {
            reset = true;
            offset = 0;
        } else if ((!TextUtils.isEmpty(query) || !TextUtils.isEmpty(lastQuery)) &&
                ((TextUtils.isEmpty(lastQuery) && !TextUtils.isEmpty(query)) ||
                (!TextUtils.isEmpty(lastQuery) && TextUtils.isEmpty(query)) ||
                (TextUtils.isEmpty(lastQuery) && TextUtils.isEmpty(query)) ||
                !lastQuery.equalsIgnoreCase(query))) {
            // the query changed since the last load, so start a fresh list
            reset = true;
        }
        // Copied into a final local so the anonymous subscriber below can read it.
        final boolean clearOnLoad = reset;
        // Unsubscribing drops the earlier request's pending result, so a slower older page cannot
        // be appended after a newer one.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        // Asks for 10 players from offset, sorted descending by the stat key (stats "goals"
        // becomes "goals:desc"). The call runs on the io scheduler, and the result is delivered on
        // the main thread because it touches views.
        loadSubscription = NetTask.getService(true)
                .getTeamPlayers(teamId,
                        10,
                        offset,
                        query,
                        stats + ":desc").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<TeamPlayersBean>(getActivity()) {
                    @Override
                    protected void onSuccess(final TeamPlayersBean bean) {
                        // The fragment may be detached by the time the response arrives; without
                        // an activity there is nothing to update.
                        if (TeamMemberFragment.this.getActivity() == null) {
                            return;
                        }
                        ((TeamActivity) TeamMemberFragment.this.getActivity()).swipeLayout.setLoading(false);
                        ((TeamActivity) TeamMemberFragment.this.getActivity()).swipeLayout.setRefreshing(false);
                        // Stored even when the page is empty.
                        lastId = bean.last_id;
                        // Any non-empty page, even one shorter than 10, leaves more loading
                        // enabled; only an empty or null list turns it off.
                        if (null != bean.list && bean.list.size() != 0) {
                            ((TeamActivity) TeamMemberFragment.this.getActivity()).swipeLayout.setHasMore(true);
                        } else {
                            ((TeamActivity) TeamMemberFragment.this.getActivity()).swipeLayout.setHasMore(false);
                        }
                        // The list is cleared only here, after the response, so the old entries
                        // stay on screen while the request is in flight.
                        if (clearOnLoad) {
                            players.clear();
                        }
                        if (bean.list != null) {
                            players.addAll(bean.list);
                        }
                        // Hands over the whole accumulated list together with the activity's
                        // current sort label.
                        adapter.updatePlayersWithStat(players, ((TeamActivity) TeamMemberFragment.this.getActivity()).getMemberSortLabel());
                        // Set only on success, so after a failed load the next call still compares
                        // against the last query that actually loaded.
                        lastQuery = query;
                    }
                });
    }

    /**
     * Returns the live list, not a copy; changes made by the caller show up at the next adapter
     * update.
     */
    public ArrayList<TeamPlayerDataBean> initFlags() {
        return players;
    }

    public int getLastId() {
        return lastId;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible, the bottom selector is shown without its middle
        // button, and the first page is reloaded with the activity's year. lastId is passed as the
        // offset, but clear = true resets it to 0.
        if (isVisible) {
            selector = ((SwipeBaseActivity) getActivity()).getBottomSelector();
            selector.setVisibility(View.VISIBLE);
            selector.setFlyMiddleVisibility(View.GONE);
            // The activity's sort key becomes the stat argument, so it reaches the request as
            // "<key>:desc".
            loadPlayers(((TeamActivity) getActivity()).getMemberYearFilter(), lastId, true, ((TeamActivity) getActivity()).getMemberSortKey());
        }
    }
}
