/*
 * Shows a player's club teams as a paged list. loadTeams requests a page starting at a cursor, and
 * its main-thread callback appends the result to teamList, which the adapter was built on. The
 * callback then updates the host PlayerActivity's refresh layout and the empty-state text.
 * Becoming visible triggers a full refresh, and getLastId exposes the cursor from the latest page.
 */
package com.velbetix.openplayer.fragment.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.adapter.PlayerClubAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.PlayerTeamsBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.CustomListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerClubFragment extends BaseFragment {
    @Nullable
    @BindView(R.id.list_player_club)
    CustomListView listPlayerClub;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private PlayerClubAdapter adapter;
    private String playerId;
    private ArrayList<PlayerTeamsBean.ListBean> teamList = new ArrayList<>();
    /**
     * Cursor and remaining count from the latest successful page; both stay 0 until the first
     * answer arrives.
     */
    private int lastId;
    private int lastLeft;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view recreation, so inflation, binding, argument reading and adapter
        // setup run only on the first call; later calls return the same tree with its loaded rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_player_club, container, false);
            ButterKnife.bind(this, rootView);
            // getArguments() must be non-null here or this throws; a missing "player_id" key
            // leaves playerId null.
            playerId = getArguments().getString("player_id");
            adapter = new PlayerClubAdapter(teamList);
            listPlayerClub.setAdapter(adapter);
        }

        return rootView;
    }

    // A refresh restarts paging from the first record and drops the loaded teams. The request is
    // released with the view (BaseFragment), so no answer reaches a closed screen.
    public void loadTeams(final boolean isRefresh, int startId) {
        if (isRefresh) {
            startId = 0;
            teamList.clear();
        }
        // Cancelling the previous request means only the newest call's page is appended, so an
        // older answer cannot add rows after a refresh has cleared the list.
        if (null != viewSubscription) {
            viewSubscription.unsubscribe();
        }
        // The request runs on an io thread and onSuccess runs on the main thread, so the append
        // and all view updates happen there.
        viewSubscription = NetTask.getService(true).getPlayerTeams(playerId, 10, startId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerTeamsBean>(getActivity()) {
                    @Override
                    protected void onSuccess(PlayerTeamsBean result) {
                        ((PlayerActivity) getActivity()).refreshLayout.setRefreshing(false);
                        ((PlayerActivity) getActivity()).refreshLayout.setLoading(false);
                        lastLeft = result.last_left;
                        lastId = result.last_id;
                        // Example: last_left 5 keeps loading enabled; 0 or a negative count turns
                        // it off.
                        if (lastLeft <= 0) {
                            ((PlayerActivity) getActivity()).refreshLayout.setHasMore(false);
                        } else {
                            ((PlayerActivity) getActivity()).refreshLayout.setHasMore(true);
                        }
                        teamList.addAll(result.list);
                        // Checked after appending, so the empty text shows only when the whole
                        // accumulated list is empty, not just this page.
                        if (teamList.size() <= 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            listPlayerClub.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            listPlayerClub.setVisibility(View.VISIBLE);
                        }
                        adapter.setTeamsData(teamList);
                    }
                });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible the list is rebuilt from the start; hasMore is
        // set true at once and the answer's last_left corrects it later.
        if (isVisible) {
            loadTeams(true, 0);
            ((PlayerActivity) getActivity()).refreshLayout.setHasMore(true);
        }
    }
    public int getLastId() {
        return lastId;
    }
}
