/*
 * Shows a team's matches in a vertical list loaded page by page from the network, sorted by a key
 * chosen in the host activity. `onCreateView` inflates the layout once and hands the shared
 * `matches` list to the adapter. `loadMatches` requests up to 10 matches starting after a cursor,
 * appends them, and updates the host's swipe layout and the empty-state view. Each time the
 * fragment becomes visible it reloads from the first page using the host's year filter and sort
 * key. The host activity must be a `TeamActivity`, and the arguments must carry `team_id`.
 */
package com.velbetix.openplayer.fragment.team;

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
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.adapter.TeamMatchAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.TeamMatchesStatsBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.BottomSelectorView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamMatchFragment extends BaseFragment {

  /**
   * Of these states only `STATE_DONE` is assigned in this class, on a successful load; `loadState`
   * otherwise stays at its initial idle value.
   */
  private static final int STATE_IDLE = 0;
  private static final int STATE_LOADING = 1;
  private static final int STATE_ERROR = 2;
  private static final int STATE_DONE = 3;

  @Nullable
  @BindView(R.id.list_team_match)
  RecyclerView listTeamMatch;
  @Nullable @BindView(R.id.tv_no_data) TextView tvNoData;

  private BottomSelectorView bottomSelector;
  private TeamMatchAdapter adapter;

  private String teamId;
  /**
   * Paging cursor taken from the last response's `last_id`; callers read it through `getLastId()`
   * and pass it back to fetch the next page.
   */
  private int lastId;
  private int loadState = STATE_IDLE;
  /**
   * The same list instance is given to the adapter and exposed by `getMatches()`, so pages are
   * appended in place and outside changes show up in the adapter too.
   */
  private ArrayList<MatchDetailBean> matches = new ArrayList<>();
  private Subscription matchSubscription;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // `rootView` survives view recreation, so binding, reading `team_id` and adapter setup happen
    // only on the first call; later calls return the cached view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.frag_team_match, container, false);
      ButterKnife.bind(this, rootView);
      teamId = getArguments().getString("team_id");
      LinearLayoutManager matchManager = new LinearLayoutManager(getActivity());
      matchManager.setOrientation(LinearLayoutManager.VERTICAL);
      listTeamMatch.setLayoutManager(matchManager);
      listTeamMatch.setHasFixedSize(true);
      adapter = new TeamMatchAdapter(getActivity(), teamId, matches);
      listTeamMatch.setAdapter(adapter);
    }
    return rootView;
  }

  /**
   * With `refresh` set, the `lastId` argument is overwritten with 0 and the list is emptied, so
   * the request starts from the first page; otherwise the given cursor is used and results are
   * appended. The key is sent with ":desc" appended, for example key "date" becomes "date:desc".
   */
  public void loadMatches(String season, int lastId, boolean refresh, String key) {
    if (refresh) {
      lastId = 0;
      matches.clear();
      if (adapter != null) {
        // Notifies right after clearing so the list shows no stale rows while the new request is
        // in flight.
        adapter.notifyDataSetChanged();
      }
    }
    // Cancels the previous request so an older response cannot append its page after a newer
    // refresh has cleared the list.
    if (matchSubscription != null) {
      matchSubscription.unsubscribe();
    }
    // page size 10, sorted descending by the given key
    matchSubscription = NetTask.getService(true).getTeamMatches(teamId, season, 10, lastId, key + ":desc")
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxSubscribe<TeamMatchesStatsBean>(getActivity()) {
          @Override
          protected void onSuccess(TeamMatchesStatsBean bean) {
            loadState = STATE_DONE;
            ((TeamActivity) getActivity()).swipeLayout.setRefreshing(false);
            ((TeamActivity) getActivity()).swipeLayout.setLoading(false);
            // Qualified with `this` because the `lastId` parameter shadows the field; this stores
            // the server's cursor for the next page.
            TeamMatchFragment.this.lastId = bean.last_id;
            // An empty or null page turns off load-more; any non-empty page, even a short one,
            // keeps it on.
            if (bean.list == null || bean.list.size() == 0) {
              ((TeamActivity) getActivity()).swipeLayout.setHasMore(false);
            } else {
              ((TeamActivity) getActivity()).swipeLayout.setHasMore(true);
            }
            if (bean.list != null) {
              matches.addAll(bean.list);
            }
            // The adapter is given the whole accumulated list plus the host's current sort label,
            // not just the new page.
            adapter.updateMatches(matches, ((TeamActivity) getActivity()).getMatchSortLabel());
            // The empty-state text replaces the list only when nothing has been loaded across all
            // pages.
            if (matches.size() == 0) {
              tvNoData.setVisibility(View.VISIBLE);
              listTeamMatch.setVisibility(View.GONE);
            } else {
              tvNoData.setVisibility(View.GONE);
              listTeamMatch.setVisibility(View.VISIBLE);
            }
          }
        });
  }

  /**
   * Returns the live list, not a copy.
   */
  public ArrayList<MatchDetailBean> getMatches() {
    return matches;
  }

  public int getLastId() {
    return lastId;
  }

  @Override
  public void onDestroy() {
    // Unsubscribing here stops a late response from updating views and the host activity after the
    // fragment is destroyed.
    if (matchSubscription != null && !matchSubscription.isUnsubscribed()) {
      matchSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    if (isVisible) {
      ((TeamActivity) getActivity()).setFlyBottomSelectorVisibility(0);
      bottomSelector = ((SwipeBaseActivity) getActivity()).getBottomSelector();
      bottomSelector.setFlyMiddleVisibility(View.GONE);
      // Passes `lastId`, but since `refresh` is true it is reset to 0, so each time the fragment
      // becomes visible the list is reloaded from the start.
      loadMatches(((TeamActivity) getActivity()).getMatchYearFilter(), lastId, true,((TeamActivity) getActivity()).getMatchSortKey());
    }
  }
}
