/*
 * Copies the views of a ShotStatsView from a source view into the target's fields by resource id,
 * and later clears them. The constructor looks up each id under source and stores the view, cast
 * to the field's type, in the matching field. unbind nulls those same fields and drops the target
 * reference. The calls must come in order: construct once, then unbind at most once, because a
 * second unbind finds no target and throws.
 */
package com.velbetix.openplayer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;

public class ShotStatsView_ViewBinding<T extends ShotStatsView> implements Unbinder {
  /**
   * Held from construction until unbind; a null value here is what marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public ShotStatsView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is optional: if the layout has no view with that id, the field is left null
    // instead of failing. ShotStatsView code must therefore allow for any of these fields being
    // null. The quoted field name is used in the error raised when the found view is not of the
    // requested class.
    target.tvTeamGoal = Utils.findOptionalViewAsType(source, R.id.tv_team_goal, "field 'tvTeamGoal'", TextView.class);
    target.tvHomeShotCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_count, "field 'tvHomeShotCount'", FontTextView.class);
    target.tvVisitingShotCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_count, "field 'tvVisitingShotCount'", FontTextView.class);
    target.progressShotHome = Utils.findOptionalViewAsType(source, R.id.progress_shot_home, "field 'progressShotHome'", ProgressBar.class);
    target.progressShotVisiting = Utils.findOptionalViewAsType(source, R.id.progress_shot_visiting, "field 'progressShotVisiting'", ProgressBar.class);
    target.tvHomeShotOnCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_on_count, "field 'tvHomeShotOnCount'", TextView.class);
    target.tvVisitingShotOnCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_on_count, "field 'tvVisitingShotOnCount'", TextView.class);
    target.tvHomeShotOffCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_off_count, "field 'tvHomeShotOffCount'", TextView.class);
    target.tvVisitingShotOffCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_off_count, "field 'tvVisitingShotOffCount'", TextView.class);
    target.tvHomeShotBlockedCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_blocked_count, "field 'tvHomeShotBlockedCount'", TextView.class);
    target.tvVisitingShotBlockedCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_blocked_count, "field 'tvVisitingShotBlockedCount'", TextView.class);
    target.tvHomeShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_frame_count, "field 'tvHomeShotFrameCount'", TextView.class);
    target.tvVisitingShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_frame_count, "field 'tvVisitingShotFrameCount'", TextView.class);
    // The two rate indicators are looked up as RoundProgressBar, while the shot-count bars above
    // use the platform ProgressBar.
    target.progressHomeShotRate = Utils.findOptionalViewAsType(source, R.id.progress_home_shot_rate, "field 'progressHomeShotRate'", RoundProgressBar.class);
    target.progressVisitingShotRate = Utils.findOptionalViewAsType(source, R.id.progress_visiting_shot_rate, "field 'progressVisitingShotRate'", RoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the check, so the null test and the field clearing
    // work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the target's references to the bound views, so later use of a field
    // after unbind sees null.
    target.tvTeamGoal = null;
    target.tvHomeShotCount = null;
    target.tvVisitingShotCount = null;
    target.progressShotHome = null;
    target.progressShotVisiting = null;
    target.tvHomeShotOnCount = null;
    target.tvVisitingShotOnCount = null;
    target.tvHomeShotOffCount = null;
    target.tvVisitingShotOffCount = null;
    target.tvHomeShotBlockedCount = null;
    target.tvVisitingShotBlockedCount = null;
    target.tvHomeShotFrameCount = null;
    target.tvVisitingShotFrameCount = null;
    target.progressHomeShotRate = null;
    target.progressVisitingShotRate = null;

    // Clearing the stored target makes any repeated unbind call hit the IllegalStateException
    // above.
    this.target = null;
  }
}
