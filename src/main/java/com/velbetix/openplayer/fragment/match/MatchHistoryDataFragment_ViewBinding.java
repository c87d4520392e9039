/*
 * Looks up the match-statistics views inside a fragment's root view and stores them into the
 * fragment's fields, then clears those fields again on unbind. The constructor does every lookup
 * at once, so the fragment can use its fields as soon as the binding exists. Most lookups are
 * optional: a view missing from the layout leaves its field null instead of failing. The only
 * state is the target reference. It is set once by the constructor and cleared by unbind, which
 * also allows unbind to run just once.
 */
package com.velbetix.openplayer.fragment.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CustomListView;

/**
 * The type parameter lets a subclass of MatchHistoryDataFragment be bound with the same lookups.
 * Each field written below must be reachable from this package, since it is assigned directly
 * rather than through setters.
 */
public class MatchHistoryDataFragment_ViewBinding<T extends MatchHistoryDataFragment> implements Unbinder {
  /**
   * Holds the fragment being bound from construction until unbind. A null value means the bindings
   * were already cleared, and unbind checks for exactly that.
   */
  protected T target;

  /**
   * Must run on the main thread because it reads the view tree. The source should be the inflated
   * root that contains the ids below. After this returns, each field holds either its view or
   * null.
   */
  @UiThread
  public MatchHistoryDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent from source. When the id exists
    // but holds a different widget class, the cast fails and the quoted field description is used
    // in the error message. So a layout can leave out a panel, but it cannot swap a widget's type.
    target.listHomeRecentlyCompetition = Utils.findOptionalViewAsType(source, R.id.list_home_recently_competition, "field 'listHomeRecentlyCompetition'", CustomListView.class);
    target.listVisitingRecentlyCompetition = Utils.findOptionalViewAsType(source, R.id.list_visiting_recently_competition, "field 'listVisitingRecentlyCompetition'", CustomListView.class);
    // These two use plain findViewById with no cast, so the fields are typed as View and may be
    // any widget or layout. They stay null when the id is missing.
    target.subHistoryAgainstTop = source.findViewById(R.id.sub_history_against_top);
    target.subListMiddle = source.findViewById(R.id.sub_list_middle);
    target.tvHistoryAgainst = Utils.findOptionalViewAsType(source, R.id.tv_history_against, "field 'tvHistoryAgainst'", TextView.class);
    target.listHistoryAgainst = Utils.findOptionalViewAsType(source, R.id.list_history_against, "field 'listHistoryAgainst'", ListView.class);
    target.tvHomeGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_home_goal_count, "field 'tvHomeGoalCount'", TextView.class);
    target.tvVisitingGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_goal_count, "field 'tvVisitingGoalCount'", TextView.class);
    target.tvHomeLoseGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_home_lose_goal_count, "field 'tvHomeLoseGoalCount'", TextView.class);
    target.tvVisitingLoseGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_lose_goal_count, "field 'tvVisitingLoseGoalCount'", TextView.class);
    target.tvHomeDifferenceGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_home_difference_goal_count, "field 'tvHomeDifferenceGoalCount'", TextView.class);
    target.tvVisitingDifferenceGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_difference_goal_count, "field 'tvVisitingDifferenceGoalCount'", TextView.class);
    target.tvHomeShotCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_count, "field 'tvHomeShotCount'", TextView.class);
    target.tvVisitingShotCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_count, "field 'tvVisitingShotCount'", TextView.class);
    // The shot totals use a standard horizontal ProgressBar. The ids are paired home/visiting, and
    // each pair is bound to the matching home/visiting field. Swapping two ids here would silently
    // show one side's data on the other.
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
    // The rate fields use RoundProgressBar from the foundation module rather than ProgressBar. A
    // layout that declares these ids must use that class, or the cast in the lookup fails.
    target.progressHomeShotRate = Utils.findOptionalViewAsType(source, R.id.progress_home_shot_rate, "field 'progressHomeShotRate'", RoundProgressBar.class);
    target.progressVisitingShotRate = Utils.findOptionalViewAsType(source, R.id.progress_visiting_shot_rate, "field 'progressVisitingShotRate'", RoundProgressBar.class);
    target.tvHomePassingRate = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_rate, "field 'tvHomePassingRate'", TextView.class);
    target.tvVisitingPassingRate = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_rate, "field 'tvVisitingPassingRate'", TextView.class);
    target.progressControlHome = Utils.findOptionalViewAsType(source, R.id.progress_control_home, "field 'progressControlHome'", ProgressBar.class);
    // The field keeps its spelling "progressControlVisting" while the id is
    // progress_control_visiting. Renaming either side needs the other, and the unbind line, to
    // change with it.
    target.progressControlVisting = Utils.findOptionalViewAsType(source, R.id.progress_control_visiting, "field 'progressControlVisting'", ProgressBar.class);
    target.tvHomePassingCount = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_count, "field 'tvHomePassingCount'", TextView.class);
    target.tvVisitingPassingCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_count, "field 'tvVisitingPassingCount'", TextView.class);
    target.tvHomePassingSuccessCount = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_success_count, "field 'tvHomePassingSuccessCount'", TextView.class);
    target.tvVisitingPassingSuccessCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_success_count, "field 'tvVisitingPassingSuccessCount'", TextView.class);
    target.progressHomePassingSuccessRate = Utils.findOptionalViewAsType(source, R.id.progress_home_passing_success_rate, "field 'progressHomePassingSuccessRate'", RoundProgressBar.class);
    target.progressVisitingPassingSuccessRate = Utils.findOptionalViewAsType(source, R.id.progress_visiting_passing_success_rate, "field 'progressVisitingPassingSuccessRate'", RoundProgressBar.class);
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
    // The container and the no-data label are bound last. Nothing here changes their visibility;
    // the fragment decides which one is shown.
    target.rlyMatchHistory = Utils.findOptionalViewAsType(source, R.id.rly_match_history, "field 'rlyMatchHistory'", RelativeLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so that the null check and every clear below act on the same
    // reference, even though this.target is reset at the end.
    T target = this.target;
    // A second call finds target already null and throws. Callers must therefore keep track of
    // whether they have unbound, rather than calling this defensively.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is reset here, in the same order. The fragment then
    // no longer holds views from a layout that has gone away. A field added to the constructor
    // must get its own line here too, or it keeps its stale view.
    target.listHomeRecentlyCompetition = null;
    target.listVisitingRecentlyCompetition = null;
    target.subHistoryAgainstTop = null;
    target.subListMiddle = null;
    target.tvHistoryAgainst = null;
    target.listHistoryAgainst = null;
    target.tvHomeGoalCount = null;
    target.tvVisitingGoalCount = null;
    target.tvHomeLoseGoalCount = null;
    target.tvVisitingLoseGoalCount = null;
    target.tvHomeDifferenceGoalCount = null;
    target.tvVisitingDifferenceGoalCount = null;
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
    target.tvHomePassingRate = null;
    target.tvVisitingPassingRate = null;
    target.progressControlHome = null;
    target.progressControlVisting = null;
    target.tvHomePassingCount = null;
    target.tvVisitingPassingCount = null;
    target.tvHomePassingSuccessCount = null;
    target.tvVisitingPassingSuccessCount = null;
    target.progressHomePassingSuccessRate = null;
    target.progressVisitingPassingSuccessRate = null;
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
    target.rlyMatchHistory = null;
    target.tvNoData = null;

    // Clearing target last means the check above trips on any later call. It also means this
    // binding no longer refers to the fragment itself.
    this.target = null;
  }
}
