/*
 * Binds SwipeBaseActivity's views from the inflated source. Clicks on the back icon and on the two
 * right-hand text views go to target.onClick(View), which subclasses may override. Container views
 * use optional lookups, while the three clickable views are found and then cast, so a missing id
 * just leaves that field null without a listener. unbind() clears every field it set and detaches
 * each listener it attached, after the base binding has unbound.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.OPScrollView;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

public class SwipeBaseActivity_ViewBinding<T extends SwipeBaseActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only for unbind(); null when the layout has no iv_swipe_back.
   */
  private View boundIvSwipeBack;

  private View boundTvSwipeRight1;

  private View boundTvSwipeRight2;

  @UiThread
  public SwipeBaseActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // An absent id gives null rather than an error, while a view of another type fails with the
    // quoted field name.
    target.flySwipeBase = Utils.findOptionalViewAsType(source, R.id.fly_swipe_base, "field 'flySwipeBase'", FrameLayout.class);
    target.sclSwipe = Utils.findOptionalViewAsType(source, R.id.scl_swipe, "field 'sclSwipe'", OPScrollView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.scrl_swipe, "field 'refreshLayout'", SwipeRefreshAndLoadMoreLayout.class);
    View view;
    view = source.findViewById(R.id.iv_swipe_back);
    // castView returns null for a missing view, and the check below then skips the listener.
    target.ivSwipeBack = Utils.castView(view, R.id.iv_swipe_back, "field 'ivSwipeBack'", ImageView.class);
    if (view != null) {
      boundIvSwipeBack = view;
      // Debounced: further taps are ignored until the main thread re-enables clicks, so one burst
      // of taps calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvSwipeTitle = Utils.findOptionalViewAsType(source, R.id.tv_swipe_title, "field 'tvSwipeTitle'", TextView.class);
    view = source.findViewById(R.id.tv_swipe_right1);
    target.tvSwipeRight1 = Utils.castView(view, R.id.tv_swipe_right1, "field 'tvSwipeRight1'", TextView.class);
    if (view != null) {
      boundTvSwipeRight1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_swipe_right2);
    target.tvSwipeRight2 = Utils.castView(view, R.id.tv_swipe_right2, "field 'tvSwipeRight2'", TextView.class);
    if (view != null) {
      boundTvSwipeRight2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.rlySwipeTitle = Utils.findOptionalViewAsType(source, R.id.fly_swipe_title, "field 'rlySwipeTitle'", FrameLayout.class);
    target.bottomSelector = Utils.findOptionalViewAsType(source, R.id.swipe_bottom_selector, "field 'bottomSelector'", BottomSelectorView.class);
    target.flyBottomSelector = Utils.findOptionalViewAsType(source, R.id.fly_bottom_selector, "field 'flyBottomSelector'", FrameLayout.class);
    target.flyChildTitle = Utils.findOptionalViewAsType(source, R.id.fly_child_title, "field 'flyChildTitle'", FrameLayout.class);
    target.llyTeamJoin = Utils.findOptionalViewAsType(source, R.id.lly_team_join, "field 'llyTeamJoin'", LinearLayout.class);
    target.tvTeamJoinContent = Utils.findOptionalViewAsType(source, R.id.tv_team_join_content, "field 'tvTeamJoinContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), so the fields can still be cleared through this local.
    T target = this.target;
    super.unbind();

    target.flySwipeBase = null;
    target.sclSwipe = null;
    target.refreshLayout = null;
    target.ivSwipeBack = null;
    target.tvSwipeTitle = null;
    target.tvSwipeRight1 = null;
    target.tvSwipeRight2 = null;
    target.rlySwipeTitle = null;
    target.bottomSelector = null;
    target.flyBottomSelector = null;
    target.flyChildTitle = null;
    target.llyTeamJoin = null;
    target.tvTeamJoinContent = null;

    // Listeners are removed because each one captures target; a view kept elsewhere would
    // otherwise hold on to the activity.
    if (boundIvSwipeBack != null) {
      boundIvSwipeBack.setOnClickListener(null);
      boundIvSwipeBack = null;
    }
    if (boundTvSwipeRight1 != null) {
      boundTvSwipeRight1.setOnClickListener(null);
      boundTvSwipeRight1 = null;
    }
    if (boundTvSwipeRight2 != null) {
      boundTvSwipeRight2.setOnClickListener(null);
      boundTvSwipeRight2 = null;
    }
  }
}
