/*
 * Binds the six views of a recent-match row to a HomeRecentlyCompetitionAdapter.ViewHolder,
 * looking each up by id in the row view. unbind sets every field back to null and then refuses
 * further calls.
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

public class HomeRecentlyCompetitionAdapter$ViewHolder_ViewBinding<T extends HomeRecentlyCompetitionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRecentlyCompetitionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id yields null, and a view of the wrong class throws, naming the field in the
    // message.
    target.rlyRecentlyHome = Utils.findOptionalViewAsType(source, R.id.rly_recently_home, "field 'rlyRecentlyHome'", RelativeLayout.class);
    target.tvHomeRecentlyTeamA = Utils.findOptionalViewAsType(source, R.id.tv_home_recently_team_a, "field 'tvHomeRecentlyTeamA'", TextView.class);
    target.tvHomeRecentlyScore = Utils.findOptionalViewAsType(source, R.id.tv_home_recently_score, "field 'tvHomeRecentlyScore'", TextView.class);
    target.tvHomeRecentlyTeamB = Utils.findOptionalViewAsType(source, R.id.tv_home_recently_team_b, "field 'tvHomeRecentlyTeamB'", TextView.class);
    target.tvHomeRecentlyDate = Utils.findOptionalViewAsType(source, R.id.tv_home_recently_date, "field 'tvHomeRecentlyDate'", TextView.class);
    target.tvHomeRecentlyResult = Utils.findOptionalViewAsType(source, R.id.tv_home_recently_result, "field 'tvHomeRecentlyResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind has already cleared this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyRecentlyHome = null;
    target.tvHomeRecentlyTeamA = null;
    target.tvHomeRecentlyScore = null;
    target.tvHomeRecentlyTeamB = null;
    target.tvHomeRecentlyDate = null;
    target.tvHomeRecentlyResult = null;

    // Clearing the target is what makes the check above fail on a repeat call.
    this.target = null;
  }
}
