/*
 * Connects each view field of a CompetitionSeasonAdapter.ViewHolder to its view in a match row,
 * and later clears those fields. The constructor finds fourteen views by id with ButterKnife's
 * Utils.findOptionalViewAsType, which casts each view to its declared type (FontTextView,
 * ImageView, TextView or RelativeLayout) and leaves the field null when the id is missing. unbind
 * nulls every field and then the target.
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
import com.velbetix.openplayer.view.FontTextView;

public class CompetitionSeasonAdapter$ViewHolder_ViewBinding<T extends CompetitionSeasonAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder under binding; set to null by unbind, which makes a repeated unbind detectable.
   */
  protected T target;

  /**
   * The source must be the inflated item_competition_season view or an equivalent view carrying
   * these ids, since every lookup searches within it.
   */
  @UiThread
  public CompetitionSeasonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Text fields are cast to FontTextView, so a view with one of these ids that is a plain
    // TextView would fail the cast here instead of later.
    target.tvCompetitionSeasonTag = Utils.findOptionalViewAsType(source, R.id.tv_competition_season_tag, "field 'tvCompetitionSeasonTag'", FontTextView.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", FontTextView.class);
    target.ivTeamAWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field 'ivTeamAWinP'", ImageView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", FontTextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", FontTextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", FontTextView.class);
    target.ivTeamBWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field 'ivTeamBWinP'", ImageView.class);
    target.tvSeasonDate = Utils.findOptionalViewAsType(source, R.id.tv_season_date, "field 'tvSeasonDate'", FontTextView.class);
    target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", RelativeLayout.class);
    target.ivResultTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_a_logo, "field 'ivResultTeamALogo'", ImageView.class);
    target.tvResultTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_a_name, "field 'tvResultTeamAName'", TextView.class);
    target.ivResultTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_b_logo, "field 'ivResultTeamBLogo'", ImageView.class);
    target.tvResultTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_b_name, "field 'tvResultTeamBName'", TextView.class);
    target.rlyItemCompetitionSchedule = Utils.findOptionalViewAsType(source, R.id.rly_item_competition_schedule, "field 'rlyItemCompetitionSchedule'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double release: once target is null, a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompetitionSeasonTag = null;
    target.tvWeek = null;
    target.ivTeamAWinP = null;
    target.tvPsA = null;
    target.tvScore = null;
    target.tvPsB = null;
    target.ivTeamBWinP = null;
    target.tvSeasonDate = null;
    target.rlyResult = null;
    target.ivResultTeamALogo = null;
    target.tvResultTeamAName = null;
    target.ivResultTeamBLogo = null;
    target.tvResultTeamBName = null;
    target.rlyItemCompetitionSchedule = null;

    // Nulling the target last lets the check above reject any later unbind call.
    this.target = null;
  }
}
