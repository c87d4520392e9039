/*
 * Connects CompetitionActivity's view fields and click handler to an inflated layout. The
 * constructor lets the base class bind its fields first, then looks up each id and stores the
 * view, or null when the id is absent. Three clickable views are wired to target.onClick, and
 * unbind reverses all of it.
 */
package com.velbetix.openplayer.activity.competition;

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

public class CompetitionActivity_ViewBinding<T extends CompetitionActivity> extends SwipeBaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listeners it attached.
   */
  private View viewCompetitionSeason;

  private View viewSwipeRight1;

  private View viewSwipeBack;

  @UiThread
  public CompetitionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // An optional lookup yields null instead of failing when the id is missing, which matches the
    // @Nullable fields.
    target.rlyCompetition = Utils.findOptionalViewAsType(source, R.id.rly_competition, "field 'rlyCompetition'", RelativeLayout.class);
    target.imgCompetitionOverview = Utils.findOptionalViewAsType(source, R.id.img_competition_overview, "field 'imgCompetitionOverview'", ImageView.class);
    target.civCompetitionLogo = Utils.findOptionalViewAsType(source, R.id.civ_competition_logo, "field 'civCompetitionLogo'", ImageView.class);
    target.tvCompetitionName = Utils.findOptionalViewAsType(source, R.id.tv_competition_name, "field 'tvCompetitionName'", TextView.class);
    target.tvCompetitionDes = Utils.findOptionalViewAsType(source, R.id.tv_competition_des, "field 'tvCompetitionDes'", TextView.class);
    // Looked up directly so the same reference can both fill the field and receive a listener, and
    // only when the view exists.
    View view = source.findViewById(R.id.tv_competition_season);
    target.tvCompetitionSeason = Utils.castView(view, R.id.tv_competition_season, "field 'tvCompetitionSeason'", TextView.class);
    if (view != null) {
      viewCompetitionSeason = view;
      // The debouncing listener collapses rapid repeated clicks into one call to target.onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tabCompetition = Utils.findOptionalViewAsType(source, R.id.stl_competition, "field 'tabCompetition'", TabLayout.class);
    target.viewpagerCompetition = Utils.findOptionalViewAsType(source, R.id.viewpager_competition, "field 'viewpagerCompetition'", CustomViewPager.class);
    view = source.findViewById(R.id.iv_swipe_back);
    if (view != null) {
      viewSwipeBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_swipe_right1);
    if (view != null) {
      viewSwipeRight1 = view;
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
    // The target is copied before super.unbind() so the fields below can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();
    target.rlyCompetition = null;
    target.imgCompetitionOverview = null;
    target.civCompetitionLogo = null;
    target.tvCompetitionName = null;
    target.tvCompetitionDes = null;
    target.tvCompetitionSeason = null;
    target.tabCompetition = null;
    target.viewpagerCompetition = null;

    // Each listener captures target, so removing it stops the views from holding the activity.
    if (viewCompetitionSeason != null) {
      viewCompetitionSeason.setOnClickListener(null);
      viewCompetitionSeason = null;
    }
    if (viewSwipeBack != null) {
      viewSwipeBack.setOnClickListener(null);
      viewSwipeBack = null;
    }
    if (viewSwipeRight1 != null) {
      viewSwipeRight1.setOnClickListener(null);
      viewSwipeRight1 = null;
    }
  }
}
