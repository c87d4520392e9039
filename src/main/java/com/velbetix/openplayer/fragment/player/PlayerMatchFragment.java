/*
 * Shows a player's matches in a vertical RecyclerView, while the paging cursor and the refresh
 * layout belong to the host PlayerActivity. Each time the fragment becomes visible it reloads from
 * the first page, using the activity's selected year and sort key. A call to loadMatches with
 * isRefresh false keeps the rows already loaded. Each response arrives on the main thread,
 * advances the activity's start index, sets whether more pages exist, and switches between the
 * list and a no-data label. Only the newest request's subscription is kept, and it is cancelled on
 * destroy.
 */
package com.velbetix.openplayer.fragment.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.adapter.PlayerMatchesAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.PlayerMatchesInfoBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerMatchFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.list_player_match)
    RecyclerView listView;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String playerId;
    private PlayerMatchesAdapter adapter;
    /**
     * Backing list handed to the adapter; it grows page by page and is emptied only by a refresh.
     */
    private ArrayList<PlayerMatchesInfoBean.ListBean> matches = new ArrayList<>();
    /**
     * The one pending request; starting a new load replaces it, so a stale page cannot append
     * after a newer request starts.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is cached in rootView, so binding, argument reading and adapter setup
        // run once, and later calls return the same view with its rows intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_player_match, container, false);
            ButterKnife.bind(this, rootView);

            playerId = getArguments().getString("player_id");

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(manager);
            listView.setHasFixedSize(true);
            adapter = new PlayerMatchesAdapter(getActivity(), matches, playerId);
            listView.setAdapter(adapter);
            ((PlayerActivity) getActivity()).refreshLayout.setColorSchemeColors(getResources().getColor(R.color.op_theme_red));
        }
        return rootView;
    }

    public void loadMatches(String day, boolean isRefresh, String sort) {

        // Cancelling the previous request first means only this call's response can reach
        // onSuccess.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // A refresh resets the activity's cursor to 0 and drops loaded rows before the request
        // below reads getStartIndex().
        if (isRefresh) {
            ((PlayerActivity) getActivity()).setStartIndex(0);
            matches.clear();
        }
        // results are requested in descending order of the sort key
        subscription = NetTask.getService(true).getPlayerMatches(playerId, 10, ((PlayerActivity) getActivity()).getStartIndex(), day, sort + ":desc")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<PlayerMatchesInfoBean>(getActivity()) {
            @Override
            protected void onSuccess(PlayerMatchesInfoBean bean) {
                // Drops the response if the fragment is no longer attached, since every step below
                // goes through the activity.
                if (getActivity() == null) {
                    return;
                }
                ((PlayerActivity) getActivity()).setStartIndex(bean.last_id);
                // An empty or missing page overwrites the cursor just stored with 0 and marks the
                // end of paging.
                if (bean.list == null || bean.list.size() == 0) {
                    ((PlayerActivity) getActivity()).setStartIndex(0);
                    ((PlayerActivity) getActivity()).refreshLayout.setHasMore(false);
                } else {
                    ((PlayerActivity) getActivity()).refreshLayout.setHasMore(true);
                }
                if (bean.list != null) {
                    matches.addAll(bean.list);
                }
                // The adapter gets the whole accumulated list together with the activity's current
                // sort label.
                adapter.updateData(matches, ((PlayerActivity) getActivity()).getSelectedSortText());
                ((PlayerActivity) getActivity()).refreshLayout.setRefreshing(false);
                ((PlayerActivity) getActivity()).refreshLayout.setLoading(false);
                if (matches.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Every return to this tab reloads from the first page, so earlier paging is discarded.
        if (isVisible) {
            ((PlayerActivity) getActivity()).bottomSelector.setVisibility(View.VISIBLE);
            ((PlayerActivity) getActivity()).refreshLayout.setHasMore(true);
            loadMatches(((PlayerActivity) getActivity()).getSelectedYear(), true, ((PlayerActivity) getActivity()).getSortKey());
        }
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
