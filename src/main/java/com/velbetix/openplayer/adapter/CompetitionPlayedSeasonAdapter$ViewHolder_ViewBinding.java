/*
 * Fills the eleven view fields of a CompetitionPlayedSeasonAdapter.ViewHolder from a match row,
 * and clears them again later. The constructor looks up each view by id in source and stores it on
 * target. unbind nulls the same eleven fields and then target, and a second unbind throws
 * IllegalStateException.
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

public class CompetitionPlayedSeasonAdapter$ViewHolder_ViewBinding<T extends CompetitionPlayedSeasonAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding owns until unbind. Because the field is protected,
   * subclasses can read it.
   */
  protected T target;

  @UiThread
  public CompetitionPlayedSeasonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup tolerates a missing id by leaving the field null. The quoted name only labels
    // the error thrown when the view has a different type.
    target.tvCompetitionSeasonTag = Utils.findOptionalViewAsType(source, R.id.tv_competition_season_tag, "field 'tvCompetitionSeasonTag'", TextView.class);
    target.rlyItemCompetitionSchedule = Utils.findOptionalViewAsType(source, R.id.rly_item_competition_schedule, "field 'rlyItemCompetitionSchedule'", RelativeLayout.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSeasonDate = Utils.findOptionalViewAsType(source, R.id.tv_season_date, "field 'tvSeasonDate'", TextView.class);
    target.ivResultTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_a_logo, "field 'ivResultTeamALogo'", ImageView.class);
    target.tvResultTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_a_name, "field 'tvResultTeamAName'", TextView.class);
    target.ivResultTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_b_logo, "field 'ivResultTeamBLogo'", ImageView.class);
    target.tvResultTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_b_name, "field 'tvResultTeamBName'", TextView.class);
    // The field names do not follow the ids here: imgTeamAWin and imgTeamBWin bind iv_team_a_win_p
    // and iv_team_b_win_p.
    target.imgTeamAWin = Utils.findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field 'imgTeamAWin'", ImageView.class);
    target.imgTeamBWin = Utils.findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field 'imgTeamBWin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompetitionSeasonTag = null;
    target.rlyItemCompetitionSchedule = null;
    target.tvWeek = null;
    target.tvScore = null;
    target.tvSeasonDate = null;
    target.ivResultTeamALogo = null;
    target.tvResultTeamAName = null;
    target.ivResultTeamBLogo = null;
    target.tvResultTeamBName = null;
    target.imgTeamAWin = null;
    target.imgTeamBWin = null;

    this.target = null;
  }
}
