/*
 * Looks up each of the twelve row views by resource id inside an inflated row and stores it in the
 * matching field of a TeamMatchesAdapter.ViewHolder. unbind then sets those fields back to null.
 * The binding holds on to its holder until unbind is called, and it can be unbound only once.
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

public class TeamMatchesAdapter$ViewHolder_ViewBinding<T extends TeamMatchesAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is the marker that
   * the bindings have been cleared.
   */
  protected T target;

  @UiThread
  public TeamMatchesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the row layout has no view with that id, which
    // matches the @Nullable holder fields. The quoted field name is used in the error raised when
    // the view found is not of the requested class.
    target.tvTeamMatchSortContent = Utils.findOptionalViewAsType(source, R.id.tv_team_match_sort_content, "field 'tvTeamMatchSortContent'", TextView.class);
    target.tvTeamMostScoreHome = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_home, "field 'tvTeamMostScoreHome'", TextView.class);
    target.tvTeamAWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_a_win_p, "field 'tvTeamAWinP'", ImageView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTeamBWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_b_win_p, "field 'tvTeamBWinP'", ImageView.class);
    target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'", TextView.class);
    target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", RelativeLayout.class);
    target.tvTeamMostScoreVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_visiting, "field 'tvTeamMostScoreVisiting'", TextView.class);
    target.llyTeamMatchSort = Utils.findOptionalViewAsType(source, R.id.lly_team_match_sort, "field 'llyTeamMatchSort'", LinearLayout.class);
    target.tvTeamMatchSortTitle = Utils.findOptionalViewAsType(source, R.id.tv_team_match_sort_title, "field 'tvTeamMatchSortTitle'", TextView.class);
    target.imgTeamMatchA = Utils.findOptionalViewAsType(source, R.id.img_team_match_a, "field 'imgTeamMatchA'", ImageView.class);
    target.imgTeamMatchB = Utils.findOptionalViewAsType(source, R.id.img_team_match_b, "field 'imgTeamMatchB'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTeamMatchSortContent = null;
    target.tvTeamMostScoreHome = null;
    target.tvTeamAWinP = null;
    target.tvScore = null;
    target.tvTeamBWinP = null;
    target.tvHomePreviewDate = null;
    target.rlyResult = null;
    target.tvTeamMostScoreVisiting = null;
    target.llyTeamMatchSort = null;
    target.tvTeamMatchSortTitle = null;
    target.imgTeamMatchA = null;
    target.imgTeamMatchB = null;

    // Clearing the reference last lets the check above catch any repeated unbind.
    this.target = null;
  }
}
