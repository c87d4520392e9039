/*
 * Connects a TeamMatchAdapter.ViewHolder to the views of one inflated plain match row, and later
 * disconnects it. The constructor finds each resource id inside the source view and stores the
 * view in the matching holder field. unbind sets those fields back to null and clears its own
 * reference. unbind may run once only, after construction, and a repeat call throws
 * IllegalStateException.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.FontTextView;

public class TeamMatchAdapter$ViewHolder_ViewBinding<T extends TeamMatchAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind reads null here as a sign that the
   * bindings are already cleared.
   */
  protected T target;

  @UiThread
  public TeamMatchAdapter$ViewHolder_ViewBinding(T target, View
      source) {
    this.target = target;

    // These lookups are optional, so a view missing from the layout leaves its field null. A view
    // of a class other than the one given fails, and the quoted field name appears in the failure
    // message.
    target.rlyTeamMatch = Utils.findOptionalViewAsType(source, R.id.rly_team_match, "field 'rlyTeamMatch'", RelativeLayout.class);
    target.tvTeamMatchSortContent = Utils.findOptionalViewAsType(source, R.id.tv_team_match_sort_content, "field 'tvTeamMatchSortContent'", FontTextView.class);
    target.tvTeamMatchSortTitle = Utils.findOptionalViewAsType(source, R.id.tv_team_match_sort_title, "field 'tvTeamMatchSortTitle'", TextView.class);
    target.imgTeamMatchA = Utils.findOptionalViewAsType(source, R.id.img_team_match_a, "field 'imgTeamMatchA'", ImageView.class);
    target.tvTeamMostScoreHome = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_home, "field 'tvTeamMostScoreHome'", TextView.class);
    target.tvTeamAWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_a_win_p, "field 'tvTeamAWinP'", ImageView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", FontTextView.class);
    target.tvTeamBWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_b_win_p, "field 'tvTeamBWinP'", ImageView.class);
    // Bound as TextView here to match the field type in ViewHolder. The sort row binding uses
    // FontTextView for the same id.
    target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'", TextView.class);
    target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", LinearLayout.class);
    target.tvTeamMostScoreVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_visiting, "field 'tvTeamMostScoreVisiting'", TextView.class);
    target.imgTeamMatchB = Utils.findOptionalViewAsType(source, R.id.img_team_match_b, "field 'imgTeamMatchB'", ImageView.class);
    target.itemTeamMatchScoreDate = Utils.findOptionalViewAsType(source, R.id.item_team_match_score_date, "field 'itemTeamMatchScoreDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyTeamMatch = null;
    target.tvTeamMatchSortContent = null;
    target.tvTeamMatchSortTitle = null;
    target.imgTeamMatchA = null;
    target.tvTeamMostScoreHome = null;
    target.tvTeamAWinP = null;
    target.tvScore = null;
    target.tvTeamBWinP = null;
    target.tvHomePreviewDate = null;
    target.rlyResult = null;
    target.tvTeamMostScoreVisiting = null;
    target.imgTeamMatchB = null;
    target.itemTeamMatchScoreDate = null;

    // Dropping the holder is what makes a second unbind hit the guard above.
    this.target = null;
  }
}
