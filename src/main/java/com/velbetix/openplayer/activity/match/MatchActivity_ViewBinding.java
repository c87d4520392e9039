/*
 * Connects MatchActivity's view fields and its click handler to the inflated layout, after the
 * base class has done its own binding. Each field is looked up by id as optional, so a missing id
 * gives null instead of an error. The overview, the tab strip, the title bar and the back button
 * also get a debouncing listener that forwards to target.onClick. Those four views are kept in
 * fields so that unbind can detach the listeners after clearing the target's view fields.
 */
package com.velbetix.openplayer.activity.match;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity_ViewBinding;
import com.velbetix.openplayer.view.MatchOverviewView;

public class MatchActivity_ViewBinding<T extends MatchActivity> extends SwipeBaseActivity_ViewBinding<T> {
  /**
   * These fields hold the views that got click listeners, kept only so unbind can remove them;
   * each stays null when its id is absent.
   */
  private View flyMatchOverviewView;
  private View stlMatchView;
  private View rlyMatchTitleView;
  private View swipeBackView;

  @UiThread
  public MatchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.rlyMatch = Utils.findOptionalViewAsType(source, R.id.rly_match, "field 'rlyMatch'", RelativeLayout.class);
    View view;
    // The raw view is fetched first because it is needed for the listener, and castView still
    // checks its type before assigning the field.
    view = source.findViewById(R.id.fly_match_overview);
    target.flyMatchOverview = Utils.castView(view, R.id.fly_match_overview, "field 'flyMatchOverview'", MatchOverviewView.class);
    if (view != null) {
      flyMatchOverviewView = view;
      // The debouncing listener drops clicks that arrive before the previous click has been
      // handled, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.viewpagerMatch = Utils.findOptionalViewAsType(source, R.id.viewpager_match, "field 'viewpagerMatch'", CustomViewPager.class);
    view = source.findViewById(R.id.stl_match);
    target.stlMatch = Utils.castView(view, R.id.stl_match, "field 'stlMatch'", TabLayout.class);
    if (view != null) {
      stlMatchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgMatchOverView = Utils.findOptionalViewAsType(source, R.id.img_match_overview, "field 'imgMatchOverView'", ImageView.class);
    // The title bar has no field on the target; it is looked up only to attach its click.
    view = source.findViewById(R.id.rly_match_title);
    if (view != null) {
      rlyMatchTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_swipe_back);
    if (view != null) {
      swipeBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The target reference is taken before the base unbind so the fields below can still be
    // cleared afterwards.
    MatchActivity target = (MatchActivity) this.target;

    super.unbind();

    target.rlyMatch = null;
    target.flyMatchOverview = null;
    target.viewpagerMatch = null;
    target.stlMatch = null;
    target.tvWeek = null;
    target.tvTime = null;
    target.tvDate = null;
    target.imgMatchOverView = null;

    // Removing the listeners stops these views from reaching the activity through the forwarding
    // listeners once unbound.
    if (flyMatchOverviewView != null) {
      flyMatchOverviewView.setOnClickListener(null);
      flyMatchOverviewView = null;
    }
    if (stlMatchView != null) {
      stlMatchView.setOnClickListener(null);
      stlMatchView = null;
    }
    if (rlyMatchTitleView != null) {
      rlyMatchTitleView.setOnClickListener(null);
      rlyMatchTitleView = null;
    }
    if (swipeBackView != null) {
      swipeBackView.setOnClickListener(null);
      swipeBackView = null;
    }

  }
}
