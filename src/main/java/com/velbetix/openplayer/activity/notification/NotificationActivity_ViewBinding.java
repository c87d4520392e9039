/*
 * Binds the notification screen's views from a view tree into the target activity's fields and
 * sends clicks on the reload text to target.onClick through a debouncing listener. Every lookup is
 * optional, so a missing view leaves its field null. unbind clears the fields and removes the
 * listener through the view saved in reloadView.
 */
package com.velbetix.openplayer.activity.notification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;
import com.velbetix.openplayer.view.ScrollSwipeRefreshAndLoadMoreLayout;

public class NotificationActivity_ViewBinding<T extends NotificationActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the listener. It stays null when tv_reload was not found.
   */
  private View reloadView;

  @UiThread
  public NotificationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.listView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshAndLoadMoreLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshAndLoadMoreLayout, "field 'swipeRefreshAndLoadMoreLayout'", ScrollSwipeRefreshAndLoadMoreLayout.class);
    target.cpbProgressBar = Utils.findOptionalViewAsType(source, R.id.cpb_progressBar, "field 'cpbProgressBar'", CircleProgressBar.class);
    target.ivBlankNotice = Utils.findOptionalViewAsType(source, R.id.iv_blank_notice, "field 'ivBlankNotice'", ImageView.class);
    target.tvNoNet = Utils.findOptionalViewAsType(source, R.id.tv_no_net, "field 'tvNoNet'", TextView.class);
    target.flNoNet = Utils.findOptionalViewAsType(source, R.id.fl_no_net, "field 'flNoNet'", FrameLayout.class);
    View view;
    // Fetched once, so the same view fills tvReload and also receives the listener. The activity's
    // onClick then hides the no-network panel and restarts the first load.
    view = source.findViewById(R.id.tv_reload);
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    if (view != null) {
      reloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // A missing loading layout leaves itemLoadingLayout null. The activity's first-page handler
    // calls setVisibility on it.
    target.itemLoadingLayout = Utils.findOptionalViewAsType(source, R.id.item_loading_layout, "field 'itemLoadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, so the clearing below does not depend on what the base call does
    // to this.target.
    T target = this.target;

    super.unbind();

    target.listView = null;
    target.swipeRefreshAndLoadMoreLayout = null;
    target.cpbProgressBar = null;
    target.ivBlankNotice = null;
    target.tvNoNet = null;
    target.flNoNet = null;
    target.tvReload = null;
    target.itemLoadingLayout = null;

    // Removing the listener drops its hold on target. Nulling reloadView makes a second pass skip
    // it.
    if (reloadView != null) {
      reloadView.setOnClickListener(null);
      reloadView = null;
    }
  }
}
