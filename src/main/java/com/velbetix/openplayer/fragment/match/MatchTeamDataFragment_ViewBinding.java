/*
 * Connects the six view fields of MatchTeamDataFragment to the views in the inflated source.
 * Optional lookups leave a field null when its id is missing. unbind() clears those fields and the
 * stored target.
 */
package com.velbetix.openplayer.fragment.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.DefenseStatsView;
import com.velbetix.openplayer.view.GoalStatsView;
import com.velbetix.openplayer.view.PassingStatsView;
import com.velbetix.openplayer.view.ShotStatsView;

public class MatchTeamDataFragment_ViewBinding<T extends MatchTeamDataFragment> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that null to detect a second call.
   */
  protected T target;

  @UiThread
  public MatchTeamDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field and is used in the error raised if the found view has
    // a different type.
    target.viewGoalStatsMatch = Utils.findOptionalViewAsType(source, R.id.view_goal_stats_share_compare, "field 'viewGoalStatsMatch'", GoalStatsView.class);
    target.viewShotStatsShot = Utils.findOptionalViewAsType(source, R.id.view_shot_stats_shot, "field 'viewShotStatsShot'", ShotStatsView.class);
    target.viewPassingStats = Utils.findOptionalViewAsType(source, R.id.view_passing_stats, "field 'viewPassingStats'", PassingStatsView.class);
    target.viewDefenseStats = Utils.findOptionalViewAsType(source, R.id.view_defense_stats, "field 'viewDefenseStats'", DefenseStatsView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llyMatchTeam = Utils.findOptionalViewAsType(source, R.id.lly_match_team, "field 'llyMatchTeam'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind() throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewGoalStatsMatch = null;
    target.viewShotStatsShot = null;
    target.viewPassingStats = null;
    target.viewDefenseStats = null;
    target.tvNoData = null;
    target.llyMatchTeam = null;

    // Dropping the reference lets the fragment be collected and marks this binding as spent.
    this.target = null;
  }
}
