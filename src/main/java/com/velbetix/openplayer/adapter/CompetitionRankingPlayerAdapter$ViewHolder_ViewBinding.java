/*
 * Connects each view field of a CompetitionRankingPlayerAdapter.ViewHolder to its view in a
 * ranking row, and later clears those fields. The constructor looks up eight views by id with
 * ButterKnife's Utils.findOptionalViewAsType, which casts each view to the given class and leaves
 * the field null when the id is absent, in line with the holder's @Nullable fields. unbind then
 * nulls every field and drops the target.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class CompetitionRankingPlayerAdapter$ViewHolder_ViewBinding<T extends CompetitionRankingPlayerAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, and that null marks the binding as released.
   */
  protected T target;

  /**
   * Lookups go through source, so source must be the inflated row that holds these ids.
   */
  @UiThread
  public CompetitionRankingPlayerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llyCompetitionPlayerRanking = Utils.findOptionalViewAsType(source, R.id.lly_competition_player_ranking, "field 'llyCompetitionPlayerRanking'", LinearLayout.class);
    target.tvPlayerRanking = Utils.findOptionalViewAsType(source, R.id.tv_player_ranking, "field 'tvPlayerRanking'", TextView.class);
    target.tvPlayerName = Utils.findOptionalViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.ivPlayerLogo = Utils.findOptionalViewAsType(source, R.id.iv_player_logo, "field 'ivPlayerLogo'", ImageView.class);
    target.tvClubName = Utils.findOptionalViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
    target.tvPlayerAppearance = Utils.findOptionalViewAsType(source, R.id.tv_player_appearance, "field 'tvPlayerAppearance'", TextView.class);
    target.tvPlayerGoal = Utils.findOptionalViewAsType(source, R.id.tv_player_goal, "field 'tvPlayerGoal'", TextView.class);
    target.tvPlayerPlayingMinute = Utils.findOptionalViewAsType(source, R.id.tv_player_playing_minute, "field 'tvPlayerPlayingMinute'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llyCompetitionPlayerRanking = null;
    target.tvPlayerRanking = null;
    target.tvPlayerName = null;
    target.ivPlayerLogo = null;
    target.tvClubName = null;
    target.tvPlayerAppearance = null;
    target.tvPlayerGoal = null;
    target.tvPlayerPlayingMinute = null;

    // Clearing the target last means any later unbind call hits the check above.
    this.target = null;
  }
}
