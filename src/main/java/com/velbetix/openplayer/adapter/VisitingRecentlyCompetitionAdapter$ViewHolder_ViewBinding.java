/*
 * Binds the six views of a VisitingRecentlyCompetitionAdapter.ViewHolder by id and releases them
 * again. The constructor stores each looked-up view in the holder's fields and keeps the holder in
 * target. unbind nulls those fields and then target, so unbinding twice throws.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class VisitingRecentlyCompetitionAdapter$ViewHolder_ViewBinding<T extends VisitingRecentlyCompetitionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitingRecentlyCompetitionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // An absent id leaves the field null rather than throwing; a present one is cast to the
    // requested class.
    target.rlyRecentlyVisiting = Utils.findOptionalViewAsType(source, R.id.rly_recently_visiting, "field 'rlyRecentlyVisiting'", RelativeLayout.class);
    target.tvVisitingRecentlyTeamA = Utils.findOptionalViewAsType(source, R.id.tv_visiting_recently_team_a, "field 'tvVisitingRecentlyTeamA'", TextView.class);
    target.tvVisitingRecentlyScore = Utils.findOptionalViewAsType(source, R.id.tv_visiting_recently_score, "field 'tvVisitingRecentlyScore'", TextView.class);
    target.tvVisitingRecentlyTeamB = Utils.findOptionalViewAsType(source, R.id.tv_visiting_recently_team_b, "field 'tvVisitingRecentlyTeamB'", TextView.class);
    target.tvVisitingRecentlyDate = Utils.findOptionalViewAsType(source, R.id.tv_visiting_recently_date, "field 'tvVisitingRecentlyDate'", TextView.class);
    target.tvVisitingRecentlyResult = Utils.findOptionalViewAsType(source, R.id.tv_visiting_recently_result, "field 'tvVisitingRecentlyResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyRecentlyVisiting = null;
    target.tvVisitingRecentlyTeamA = null;
    target.tvVisitingRecentlyScore = null;
    target.tvVisitingRecentlyTeamB = null;
    target.tvVisitingRecentlyDate = null;
    target.tvVisitingRecentlyResult = null;

    // Cleared last, so the check above sees null on any later call.
    this.target = null;
  }
}
