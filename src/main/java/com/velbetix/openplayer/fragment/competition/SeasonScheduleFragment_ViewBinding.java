/*
 * ButterKnife binding for SeasonScheduleFragment: it stores three optional views in the fragment's
 * fields and routes taps on the check-played row to onClick, and unbind undoes both.
 */
package com.velbetix.openplayer.fragment.competition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.CustomRecyclerView;
import com.velbetix.openplayer.R;

public class SeasonScheduleFragment_ViewBinding<T extends SeasonScheduleFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View checkPlayedView;

  @UiThread
  public SeasonScheduleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The raw view is kept for the listener; castView passes a missing view through as null, so
    // the field may be null.
    view = source.findViewById(R.id.rly_competition_check_played);
    target.rlyCompetitionCheckPlayed = Utils.castView(view, R.id.rly_competition_check_played, "field 'rlyCompetitionCheckPlayed'", RelativeLayout.class);
    // The listener is attached only when the row exists, matching the @Optional handler; the
    // debouncing listener ignores taps that follow too closely.
    if (view != null) {
      checkPlayedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.listCompetitionSeason = Utils.findOptionalViewAsType(source, R.id.list_competition_season, "field 'listCompetitionSeason'", CustomRecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyCompetitionCheckPlayed = null;
    target.listCompetitionSeason = null;
    target.tvNoData = null;

    // Detaching the listener drops its reference to the fragment, which it captured as target.
    if (checkPlayedView != null) {
      checkPlayedView.setOnClickListener(null);
      checkPlayedView = null;
    }

    this.target = null;
  }
}
