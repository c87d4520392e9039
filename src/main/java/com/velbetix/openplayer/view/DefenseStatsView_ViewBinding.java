/*
 * Binds and releases DefenseStatsView's twelve label fields. The constructor looks up each id
 * under the source view and casts it to TextView. Every lookup is optional, so an absent id stores
 * null instead of failing. unbind nulls the same fields and drops the target, so each binding can
 * be cleared once.
 */
package com.velbetix.openplayer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class DefenseStatsView_ViewBinding<T extends DefenseStatsView> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public DefenseStatsView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when the found view is not a
    // TextView.
    target.tvHomeStealsCount = Utils.findOptionalViewAsType(source, R.id.tv_home_steals_count, "field 'tvHomeStealsCount'", TextView.class);
    target.tvVisitingStealsCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_steals_count, "field 'tvVisitingStealsCount'", TextView.class);
    target.tvHomeInterceptionCount = Utils.findOptionalViewAsType(source, R.id.tv_home_interception_count, "field 'tvHomeInterceptionCount'", TextView.class);
    target.tvVisitingInterceptionCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_interception_count, "field 'tvVisitingInterceptionCount'", TextView.class);
    target.tvHomeBlockCount = Utils.findOptionalViewAsType(source, R.id.tv_home_block_count, "field 'tvHomeBlockCount'", TextView.class);
    target.tvVisitingBlockCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_block_count, "field 'tvVisitingBlockCount'", TextView.class);
    target.tvHomeSaveCount = Utils.findOptionalViewAsType(source, R.id.tv_home_save_count, "field 'tvHomeSaveCount'", TextView.class);
    target.tvVisitingSaveCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_save_count, "field 'tvVisitingSaveCount'", TextView.class);
    target.tvHomeFightCount = Utils.findOptionalViewAsType(source, R.id.tv_home_fight_count, "field 'tvHomeFightCount'", TextView.class);
    target.tvVisitingFightCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_fight_count, "field 'tvVisitingFightCount'", TextView.class);
    target.tvHomeRedYellowCardCount = Utils.findOptionalViewAsType(source, R.id.tv_home_red_yellow_card_count, "field 'tvHomeRedYellowCardCount'", TextView.class);
    target.tvVisitingRedYellowCardCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_red_yellow_card_count, "field 'tvVisitingRedYellowCardCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeStealsCount = null;
    target.tvVisitingStealsCount = null;
    target.tvHomeInterceptionCount = null;
    target.tvVisitingInterceptionCount = null;
    target.tvHomeBlockCount = null;
    target.tvVisitingBlockCount = null;
    target.tvHomeSaveCount = null;
    target.tvVisitingSaveCount = null;
    target.tvHomeFightCount = null;
    target.tvVisitingFightCount = null;
    target.tvHomeRedYellowCardCount = null;
    target.tvVisitingRedYellowCardCount = null;

    // Dropping the reference lets the view be collected even while this binding object is still
    // held.
    this.target = null;
  }
}
