/*
 * Looks up the views of one head-to-head history row and stores them on a ViewHolder, then
 * releases them again. The constructor resolves each view id inside the inflated row and assigns
 * the result to the matching holder field. unbind sets those fields and the held target back to
 * null. A second unbind call finds target already null and throws, so each binding can be released
 * only once.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class MatchAgainstMatchAdapter$ViewHolder_ViewBinding<T extends MatchAgainstMatchAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; a null here after unbind is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MatchAgainstMatchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These are optional lookups: an id missing from the row leaves the field null instead of
    // failing. The quoted string names the field in the error raised when a found view cannot be
    // cast to the given class.
    target.rlyHistoryAgainst = Utils.findOptionalViewAsType(source, R.id.rly_history_against, "field 'rlyHistoryAgainst'", RelativeLayout.class);
    target.tvHistoryAgainstHomeWin = Utils.findOptionalViewAsType(source, R.id.tv_history_against_home_win, "field 'tvHistoryAgainstHomeWin'", ImageView.class);
    target.tvHistoryAgainstScore = Utils.findOptionalViewAsType(source, R.id.tv_history_against_score, "field 'tvHistoryAgainstScore'", TextView.class);
    target.tvHistoryAgainstVisitingWin = Utils.findOptionalViewAsType(source, R.id.tv_history_against_visiting_win, "field 'tvHistoryAgainstVisitingWin'", ImageView.class);
    target.tvHistoryAgainstHomeName = Utils.findOptionalViewAsType(source, R.id.tv_history_against_home_name, "field 'tvHistoryAgainstHomeName'", TextView.class);
    target.tvHistoryAgainstVisitingName = Utils.findOptionalViewAsType(source, R.id.tv_history_against_visiting_name, "field 'tvHistoryAgainstVisitingName'", TextView.class);
    target.tvAgainstMatchDate = Utils.findOptionalViewAsType(source, R.id.tv_against_match_date, "field 'tvAgainstMatchDate'", TextView.class);
    target.imgHistoryAgainstHomeLogo = Utils.findOptionalViewAsType(source, R.id.img_history_against_home_logo, "field 'imgHistoryAgainstHomeLogo'", ImageView.class);
    target.imgHistoryAgainstVisitingLogo = Utils.findOptionalViewAsType(source, R.id.img_history_against_visiting_logo, "field 'imgHistoryAgainstVisitingLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the row's views be collected even while the holder object
    // itself stays alive.
    target.rlyHistoryAgainst = null;
    target.tvHistoryAgainstHomeWin = null;
    target.tvHistoryAgainstScore = null;
    target.tvHistoryAgainstVisitingWin = null;
    target.tvHistoryAgainstHomeName = null;
    target.tvHistoryAgainstVisitingName = null;
    target.tvAgainstMatchDate = null;
    target.imgHistoryAgainstHomeLogo = null;
    target.imgHistoryAgainstVisitingLogo = null;

    this.target = null;
  }
}
