/*
 * Shows the user's notifications in a list with pull-to-refresh and load-more, paging by the
 * last_id cursor the server returns. The single loadState field decides what each network result
 * means. A first page replaces the list and fades it in, a refresh replaces the list and
 * re-enables paging, and a load-more appends. Refresh and load-more start only from the idle
 * state, while the first request and the reload button begin in the initial state. Two broadcasts
 * and a successful return from a screen the adapter opened also trigger a refresh; the receiver is
 * registered in initData and unregistered in onDestroy.
 */
package com.velbetix.openplayer.activity.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.adapter.NotificationAdapter;
import com.velbetix.openplayer.http.entity.Notification;
import com.velbetix.openplayer.http.entity.NotificationsBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.view.ScrollSwipeRefreshAndLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: notification list page
 */

public class NotificationActivity extends BaseActivity {
  private static final String TAG = "NotificationActivity";
  private static final int STATE_LOADING_INITIAL = 0;
  private static final int STATE_REFRESHING = 1;
  private static final int STATE_LOADING_MORE = 2;
  private static final int STATE_IDLE = 3;
  /**
   * Starts at 0, the initial load. A success or an error for a request made in any of the three
   * busy states returns it to STATE_IDLE.
   */
  private int loadState = 0;
  private NotificationAdapter adapter;
  private Subscription subscription;
  /**
   * This same list instance is handed to the adapter in setupAdapter. replaceData and appendData
   * change it in place and then notify the adapter, so reassigning the field would cut the adapter
   * off from later data.
   */
  private List<Notification> notifications = new ArrayList<>();
  @Nullable
  @BindView(R.id.listView)
  ListView listView;
  @Nullable
  @BindView(R.id.swipeRefreshAndLoadMoreLayout)
  ScrollSwipeRefreshAndLoadMoreLayout swipeRefreshAndLoadMoreLayout;
  @Nullable
  @BindView(R.id.cpb_progressBar)
  CircleProgressBar cpbProgressBar;

  @Nullable
  @BindView(R.id.iv_blank_notice)
  ImageView ivBlankNotice;
  @Nullable
  @BindView(R.id.tv_no_net)
  TextView tvNoNet;
  @Nullable
  @BindView(R.id.fl_no_net)
  FrameLayout flNoNet;
  @Nullable
  @BindView(R.id.tv_reload)
  TextView tvReload;
  @Nullable
  @BindView(R.id.item_loading_layout)
  RelativeLayout itemLoadingLayout;


  /**
   * Cursor for the next page. It is set from last_id after each successful response and passed as
   * after by load-more, while refreshes and the first load pass an empty string instead.
   */
  private String lastId;

  private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {

      // Both actions lead to the same refresh. The spinner is shown first, and refreshData hides
      // it again if another load is already running.
      switch (intent.getAction()) {
        case "com.openplay.UPDATE_STATUS":
        case "com.velbetix.openplayer:broadcast_update_notification":
          swipeRefreshAndLoadMoreLayout.setRefreshing(true);
          refreshData();
          break;
        default:
          break;
      }
    }
  };

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    setMidLayout(R.layout.act_notification);
    setTitleText("通知");

    setupAdapter();
    setupRefreshLayout();

    // This first request runs while loadState still has its initial value, so its result takes the
    // first-page path that fades the list in.
    requestNotifications("");

    registerUpdateReceiver();
  }

  private void registerUpdateReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.velbetix.openplayer:broadcast_update_notification");
    intentFilter.addAction("com.openplay.UPDATE_STATUS");
    registerReceiver(updateReceiver, intentFilter);
  }

  private void setupAdapter() {
    adapter = new NotificationAdapter(this);
    adapter.setData(notifications);
    swipeRefreshAndLoadMoreLayout.setListView(listView);
    listView.setAdapter(adapter);
  }

  private void setupRefreshLayout() {
    swipeRefreshAndLoadMoreLayout.setColorSchemeColors(getResources().getColor(R.color.op_theme_red));
    swipeRefreshAndLoadMoreLayout.setType(1);
    swipeRefreshAndLoadMoreLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshData();
      }
    });
    swipeRefreshAndLoadMoreLayout.setOnLoadListener(new ScrollSwipeRefreshAndLoadMoreLayout.OnLoadListener() {
      @Override
      public void onLoad() {
        // Load-more is refused unless no request is in flight, so a page and a refresh are never
        // pending together. In the refused case, finishLoad releases the layout's loading
        // indicator.
        if (loadState == STATE_IDLE) {
          loadState = STATE_LOADING_MORE;
          requestNotifications(lastId);
        } else {
          LogUtil.error(TAG, "正在刷新中..不能加载更多");
          swipeRefreshAndLoadMoreLayout.finishLoad();
        }
      }
    });
  }

  private void refreshData() {
    // The request only subscribes here, and its result is delivered on the main thread, which this
    // code also runs on. So setting STATE_REFRESHING after the call still happens before the
    // handler sees the result.
    if (loadState == STATE_IDLE) {
      requestNotifications("");
      loadState = STATE_REFRESHING;
    } else {
      swipeRefreshAndLoadMoreLayout.setRefreshing(false);
      LogUtil.error(TAG, "正在刷新中..不能加更多");
    }
  }

  private void replaceData(List<Notification> data) {
    LogUtil.info(TAG, " load data after refresh");
    swipeRefreshAndLoadMoreLayout.setRefreshing(false);
    // Clearing before addAll gives a full replace. A null list from the server leaves the list
    // empty instead of failing.
    notifications.clear();
    if (data != null) {
      notifications.addAll(data);
    }
    adapter.notifyDataSetChanged();
  }

  private void appendData(NotificationsBean entity) {
    // An empty or missing page means the end, so load-more is turned off. Otherwise the page is
    // appended, and paging stops once last_left is zero or less. For example, a page of 10 with
    // last_left 0 adds 10 rows and disables further loads.
    if (entity.list == null || entity.list.size() <= 0) {
      swipeRefreshAndLoadMoreLayout.setHasMore(false);
      adapter.notifyDataSetChanged();
    } else {
      notifications.addAll(entity.list);

      if (entity.last_left <= 0) {
        swipeRefreshAndLoadMoreLayout.setHasMore(false);
      }
      adapter.notifyDataSetChanged();
    }
    // Ends the layout's loading phase on both branches.
    swipeRefreshAndLoadMoreLayout.setLoading(false);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A refresh is triggered only by a successful return from the request code that the adapter
    // uses.
    if (resultCode == RESULT_OK && requestCode == NotificationAdapter.REQUEST_NOTIFICATION) {
      LogUtil.info(TAG, "开始刷新数据");
      swipeRefreshAndLoadMoreLayout.setRefreshing(true);
      refreshData();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each request overwrites subscription, so only the latest one is unsubscribed here. That
    // stops its handlers from touching views after destroy.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    adapter = null;

    // Pairs with registerUpdateReceiver in initData.
    unregisterReceiver(updateReceiver);
  }

  @Override
  @OnClick({R.id.tv_reload})
  @Optional
  public void onClick(View view) {
    super.onClick(view);
    // Retry after a failed first load. It hides the no-network panel and the reload button, shows
    // the progress bar, and restarts in the initial state so the result is treated as a first
    // page.
    flNoNet.setVisibility(View.GONE);

    tvReload.setVisibility(View.GONE);
    cpbProgressBar.setVisibility(View.VISIBLE);
    loadState = STATE_LOADING_INITIAL;
    requestNotifications("");
  }

  private void requestNotifications(String after) {
    // The call runs on the io scheduler and its callbacks on the main thread, so the handlers
    // below may update views directly.
    subscription = NetTask.getService(true).getNotifications(after).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable error) {
        // Each state undoes its own indicator. A failed first load shows the no-network panel with
        // a reload button, a failed refresh stops the spinner, and a failed load-more finishes
        // loading. The state then returns to idle, so later requests are allowed.
        switch (loadState) {
          case STATE_LOADING_INITIAL:
            swipeRefreshAndLoadMoreLayout.setRefreshing(false);
            cpbProgressBar.setVisibility(View.GONE);
            flNoNet.setVisibility(View.VISIBLE);
            tvReload.setVisibility(View.VISIBLE);
            break;
          case STATE_REFRESHING:
            swipeRefreshAndLoadMoreLayout.setRefreshing(false);
            break;
          case STATE_LOADING_MORE:
            swipeRefreshAndLoadMoreLayout.finishLoad();
            break;
          default:
            break;
        }
        loadState = STATE_IDLE;
      }

      @Override
      public void onNext(Object o) {
        // The raw Subscriber receives Object, so each item is cast to NotificationsBean.
        handleResponse((NotificationsBean) o);
      }

      public void handleResponse(NotificationsBean entity) {
        // Each branch returns to idle and stores the next cursor before it updates the list.
        switch (loadState) {
          case STATE_LOADING_INITIAL:
            loadState = STATE_IDLE;
            lastId = entity.last_id;

            // The list is made transparent and the loading placeholder hidden, then the list fades
            // in over 800 ms as the first page fills it.
            listView.setAlpha(0);
            itemLoadingLayout.setVisibility(View.GONE);
            listView.animate().alpha(1).setDuration(800);

            replaceData(entity.list);
            break;
          case STATE_REFRESHING:
            loadState = STATE_IDLE;
            lastId = entity.last_id;
            notifications.clear();
            // A refresh restarts paging, so load-more is re-enabled even if an earlier page had
            // ended it.
            swipeRefreshAndLoadMoreLayout.setHasMore(true);
            replaceData(entity.list);
            break;
          case STATE_LOADING_MORE:
            loadState = STATE_IDLE;
            LogUtil.info(TAG, "加载更多...");
            lastId = entity.last_id;
            appendData(entity);
            break;
          default:
            break;
        }
      }
    });
  }

}
