/*
 * Connects the team-data fragment's fields to views in its inflated layout and wires the click on
 * the data filter view. The constructor looks up every view in `source` and assigns it to the
 * matching field of `target`. `unbind()` reverses this by nulling each field, detaching the click
 * listener it installed and finally dropping `target`. It follows ButterKnife's `Unbinder`
 * contract, so it must be built once per view hierarchy and unbound at most once. A missing view
 * leaves its field null rather than failing, so the fragment has to tolerate nulls for every bound
 * field.
 */
package com.velbetix.openplayer.fragment.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;

/**
 * The type parameter lets a subclass of `TeamDataFragment` reuse this binding, since only fields
 * declared on `TeamDataFragment` are touched.
 */
public class TeamDataFragment_ViewBinding<T extends TeamDataFragment> implements Unbinder {
  /**
   * Holds the bound fragment from construction until `unbind()`; the null check in `unbind()`
   * relies on this being cleared last, so a second call is detected.
   */
  protected T target;

  /**
   * Kept so `unbind()` can remove the click listener it set; stays null when the layout has no
   * filter view, in which case no listener was ever installed.
   */
  private View teamDataFilterView;

  @UiThread
  public TeamDataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description is only used in the error message ButterKnife raises when a view is
    // found but is not of the requested class.
    target.tvTeamTotalData = Utils.findOptionalViewAsType(source, R.id.tv_team_total_data, "field 'tvTeamTotalData'", TextView.class);
    target.ivHomeHistogram = Utils.findOptionalViewAsType(source, R.id.iv_home_histogram, "field 'ivHomeHistogram'", ImageView.class);
    target.tvYear = Utils.findOptionalViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // Plain lookup with no type check, so whatever `View` has this id is assigned as is, and null
    // if none.
    target.vSelectYearDivider = source.findViewById(R.id.v_select_year_divider);
    target.tvSelectYearMatchCount = Utils.findOptionalViewAsType(source, R.id.tv_select_year_match_count, "field 'tvSelectYearMatchCount'", TextView.class);
    target.imgArrowSelectYear = Utils.findOptionalViewAsType(source, R.id.imgArrowSelectYear, "field 'imgArrowSelectYear'", ImageView.class);
    target.ivArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvTeamMatchCount = Utils.findOptionalViewAsType(source, R.id.tv_team_match_count, "field 'tvTeamMatchCount'", TextView.class);
    target.tvTeamWinRate = Utils.findOptionalViewAsType(source, R.id.tv_team_win_rate, "field 'tvTeamWinRate'", TextView.class);
    target.progressWinRate = Utils.findOptionalViewAsType(source, R.id.progress_win_rate, "field 'progressWinRate'", ProgressBar.class);
    target.tvTeamWinCount = Utils.findOptionalViewAsType(source, R.id.tv_team_win_count, "field 'tvTeamWinCount'", TextView.class);
    target.tvTeamDrawCount = Utils.findOptionalViewAsType(source, R.id.tv_team_draw_count, "field 'tvTeamDrawCount'", TextView.class);
    target.tvTeamLoseCount = Utils.findOptionalViewAsType(source, R.id.tv_team_lose_count, "field 'tvTeamLoseCount'", TextView.class);
    target.tvTeamTotal = Utils.findOptionalViewAsType(source, R.id.tv_team_total, "field 'tvTeamTotal'", TextView.class);
    target.switchMatchTeam = Utils.findOptionalViewAsType(source, R.id.switch_match_team, "field 'switchMatchTeam'", SwitchButton.class);
    target.tvTeamAveraging = Utils.findOptionalViewAsType(source, R.id.tv_team_averaging, "field 'tvTeamAveraging'", TextView.class);
    target.progressTeamGoal = Utils.findOptionalViewAsType(source, R.id.progress_team_goal, "field 'progressTeamGoal'", ProgressBar.class);
    // Goal, shot, passing and both defense blocks each bind three value/name pairs numbered 1 to 3
    // under parallel ids, so a layout change to one block usually needs the same change in the
    // others.
    target.tvDataGoalValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value1, "field 'tvDataGoalValue1'", TextView.class);
    target.tvDataGoalName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name1, "field 'tvDataGoalName1'", TextView.class);
    target.tvDataGoalValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value2, "field 'tvDataGoalValue2'", TextView.class);
    target.tvDataGoalName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name2, "field 'tvDataGoalName2'", TextView.class);
    target.tvDataGoalValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value3, "field 'tvDataGoalValue3'", TextView.class);
    target.tvDataGoalName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name3, "field 'tvDataGoalName3'", TextView.class);
    target.progressTeamShot = Utils.findOptionalViewAsType(source, R.id.progress_team_shot, "field 'progressTeamShot'", ProgressBar.class);
    target.tvDataShotValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value1, "field 'tvDataShotValue1'", TextView.class);
    target.tvDataShotName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name1, "field 'tvDataShotName1'", TextView.class);
    target.tvDataShotValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value2, "field 'tvDataShotValue2'", TextView.class);
    target.tvDataShotName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name2, "field 'tvDataShotName2'", TextView.class);
    target.tvDataShotValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value3, "field 'tvDataShotValue3'", TextView.class);
    target.tvDataShotName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name3, "field 'tvDataShotName3'", TextView.class);
    target.progressTeamPassing = Utils.findOptionalViewAsType(source, R.id.progress_team_passing, "field 'progressTeamPassing'", ProgressBar.class);
    target.tvDataPassingValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value1, "field 'tvDataPassingValue1'", TextView.class);
    target.tvDataPassingName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name1, "field 'tvDataPassingName1'", TextView.class);
    target.tvDataPassingValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value2, "field 'tvDataPassingValue2'", TextView.class);
    target.tvDataPassingName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name2, "field 'tvDataPassingName2'", TextView.class);
    target.tvDataPassingValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value3, "field 'tvDataPassingValue3'", TextView.class);
    target.tvDataPassingName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name3, "field 'tvDataPassingName3'", TextView.class);
    target.tvDataDefenseValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value1, "field 'tvDataDefenseValue1'", TextView.class);
    target.tvDataDefenseName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name1, "field 'tvDataDefenseName1'", TextView.class);
    target.tvDataDefenseValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value2, "field 'tvDataDefenseValue2'", TextView.class);
    target.tvDataDefenseName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name2, "field 'tvDataDefenseName2'", TextView.class);
    target.tvDataDefenseValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value3, "field 'tvDataDefenseValue3'", TextView.class);
    target.tvDataDefenseName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name3, "field 'tvDataDefenseName3'", TextView.class);
    target.tvDataDefense2Value1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value1, "field 'tvDataDefense2Value1'", TextView.class);
    target.tvDataDefense2Name1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name1, "field 'tvDataDefense2Name1'", TextView.class);
    target.tvDataDefense2Value2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value2, "field 'tvDataDefense2Value2'", TextView.class);
    target.tvDataDefense2Name2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name2, "field 'tvDataDefense2Name2'", TextView.class);
    target.tvDataDefense2Value3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value3, "field 'tvDataDefense2Value3'", TextView.class);
    target.tvDataDefense2Name3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name3, "field 'tvDataDefense2Name3'", TextView.class);
    target.tvTeamHistoryStats = Utils.findOptionalViewAsType(source, R.id.tv_team_history_stats, "field 'tvTeamHistoryStats'", TextView.class);
    // These record rows are bound as `LinearLayout` containers; if the layout ever declares a
    // different view type under these ids, the typed lookup fails at bind time rather than
    // returning null.
    target.itemMostWinRecord = Utils.findOptionalViewAsType(source, R.id.item_most_win_record, "field 'itemMostWinRecord'", LinearLayout.class);
    target.itemMostUndefeatedRecord = Utils.findOptionalViewAsType(source, R.id.item_most_undefeated_record, "field 'itemMostUndefeatedRecord'", LinearLayout.class);
    // Bound without a type check like the other untyped lookups, so any view class under this id
    // is accepted.
    target.itemTeamMatchScoreDate = source.findViewById(R.id.item_team_match_score_date);
    target.tvTeamMostScoreRecordTitle = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_record_title, "field 'tvTeamMostScoreRecordTitle'", TextView.class);
    // `sub1` and `sub0` are both looked up without type conversion; the one for `sub_0` is done
    // last but has no dependency on the earlier lookups.
    target.sub1 = source.findViewById(R.id.sub_1);
    target.tvTeamMostScoreHome = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_home, "field 'tvTeamMostScoreHome'", TextView.class);
    // This id is bound as an `ImageView`, so the layout must declare an image view here even
    // though the field sits among text fields.
    target.tvTeamAWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_a_win_p, "field 'tvTeamAWinP'", ImageView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTeamBWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_b_win_p, "field 'tvTeamBWinP'", ImageView.class);
    target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'", TextView.class);
    target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", RelativeLayout.class);
    target.tvTeamMostScoreVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_visiting, "field 'tvTeamMostScoreVisiting'", TextView.class);
    target.rlyTeamMostScoreRecord = Utils.findOptionalViewAsType(source, R.id.rly_team_most_score_record, "field 'rlyTeamMostScoreRecord'", RelativeLayout.class);
    target.imgTeamMostScoreHome = Utils.findOptionalViewAsType(source, R.id.img_team_most_score_home, "field 'imgTeamMostScoreHome'", ImageView.class);
    target.imgTeamMostScoreVisiting = Utils.findOptionalViewAsType(source, R.id.img_team_most_score_visiting, "field 'imgTeamMostScoreVisiting'", ImageView.class);
    target.itemTopAppearance = Utils.findOptionalViewAsType(source, R.id.item_top_appearance, "field 'itemTopAppearance'", LinearLayout.class);
    target.itemTopShot = Utils.findOptionalViewAsType(source, R.id.item_top_shot, "field 'itemTopShot'", LinearLayout.class);
    target.itemTopPlayer = Utils.findOptionalViewAsType(source, R.id.item_top_player, "field 'itemTopPlayer'", LinearLayout.class);
    // The filter view is looked up once and reused both for the typed field and for the listener,
    // rather than being looked up twice.
    View view = source.findViewById(R.id.tv_team_data_filter);
    // `castView` passes null through, so a layout without this id leaves `tvTeamDataFilter` null
    // and skips the listener below.
    target.tvTeamDataFilter = Utils.castView(view, R.id.tv_team_data_filter, "field 'tvTeamDataFilter'", TextView.class);
    // Only a present view gets a listener and is remembered; this keeps `unbind()` from touching a
    // view it never changed.
    if (view != null) {
      teamDataFilterView = view;
      // `DebouncingOnClickListener` suppresses a burst of rapid repeated clicks so `onClick` is
      // not run several times for one tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Forwards the clicked view itself, so the fragment's `onClick` can tell by id which
          // view fired; `target` is the final constructor parameter, so the listener keeps calling
          // that fragment even after the field is cleared, which is why `unbind()` removes the
          // listener.
          target.onClick(p0);
        }
      });
    }
    // The empty-state text and the section containers below are bound the same optional way, so
    // toggling their visibility in the fragment must allow for nulls.
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlyTeamData = Utils.findOptionalViewAsType(source, R.id.rly_team_data, "field 'rlyTeamData'", RelativeLayout.class);
    target.llyDataTeamStats = Utils.findOptionalViewAsType(source, R.id.lly_data_team_stats, "field 'llyDataTeamStats'", LinearLayout.class);
    target.llyTeamRecord = Utils.findOptionalViewAsType(source, R.id.lly_team_record, "field 'llyTeamRecord'", LinearLayout.class);
    target.llyTeamRate = Utils.findOptionalViewAsType(source, R.id.lly_team_win_rate, "field 'llyTeamRate'", LinearLayout.class);
    target.tvTeamNoDataStats = Utils.findOptionalViewAsType(source, R.id.tv_team_no_data_stats, "field 'tvTeamNoDataStats'", TextView.class);
    target.llyTeamPlayerRecord = Utils.findOptionalViewAsType(source, R.id.lly_team_player_record, "field 'llyTeamPlayerRecord'", LinearLayout.class);
    // Last lookup of the constructor; nothing in it depends on the order of the earlier lookups.
    target.sub0 = source.findViewById(R.id.sub_0);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here, including those whose lookup returned
    // null; a field added to the constructor must be added to this list too, or its view stays
    // referenced after unbinding.
    target.tvTeamTotalData = null;
    target.ivHomeHistogram = null;
    target.tvYear = null;
    target.vSelectYearDivider = null;
    target.tvSelectYearMatchCount = null;
    target.imgArrowSelectYear = null;
    target.ivArrowRight = null;
    target.tvTeamMatchCount = null;
    target.tvTeamWinRate = null;
    target.progressWinRate = null;
    target.tvTeamWinCount = null;
    target.tvTeamDrawCount = null;
    target.tvTeamLoseCount = null;
    target.tvTeamTotal = null;
    target.switchMatchTeam = null;
    target.tvTeamAveraging = null;
    target.progressTeamGoal = null;
    target.tvDataGoalValue1 = null;
    target.tvDataGoalName1 = null;
    target.tvDataGoalValue2 = null;
    target.tvDataGoalName2 = null;
    target.tvDataGoalValue3 = null;
    target.tvDataGoalName3 = null;
    target.progressTeamShot = null;
    target.tvDataShotValue1 = null;
    target.tvDataShotName1 = null;
    target.tvDataShotValue2 = null;
    target.tvDataShotName2 = null;
    target.tvDataShotValue3 = null;
    target.tvDataShotName3 = null;
    target.progressTeamPassing = null;
    target.tvDataPassingValue1 = null;
    target.tvDataPassingName1 = null;
    target.tvDataPassingValue2 = null;
    target.tvDataPassingName2 = null;
    target.tvDataPassingValue3 = null;
    target.tvDataPassingName3 = null;
    target.tvDataDefenseValue1 = null;
    target.tvDataDefenseName1 = null;
    target.tvDataDefenseValue2 = null;
    target.tvDataDefenseName2 = null;
    target.tvDataDefenseValue3 = null;
    target.tvDataDefenseName3 = null;
    target.tvDataDefense2Value1 = null;
    target.tvDataDefense2Name1 = null;
    target.tvDataDefense2Value2 = null;
    target.tvDataDefense2Name2 = null;
    target.tvDataDefense2Value3 = null;
    target.tvDataDefense2Name3 = null;
    target.tvTeamHistoryStats = null;
    target.itemMostWinRecord = null;
    target.itemMostUndefeatedRecord = null;
    target.itemTeamMatchScoreDate = null;
    target.tvTeamMostScoreRecordTitle = null;
    target.sub1 = null;
    target.tvTeamMostScoreHome = null;
    target.tvTeamAWinP = null;
    target.tvScore = null;
    target.tvTeamBWinP = null;
    target.tvHomePreviewDate = null;
    target.rlyResult = null;
    target.tvTeamMostScoreVisiting = null;
    target.rlyTeamMostScoreRecord = null;
    target.imgTeamMostScoreHome = null;
    target.imgTeamMostScoreVisiting = null;
    target.itemTopAppearance = null;
    target.itemTopShot = null;
    target.itemTopPlayer = null;
    target.tvTeamDataFilter = null;
    target.tvNoData = null;
    target.rlyTeamData = null;
    target.llyDataTeamStats = null;
    target.llyTeamRecord = null;
    target.llyTeamRate = null;
    target.tvTeamNoDataStats = null;
    target.llyTeamPlayerRecord = null;
    target.sub0 = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the fragment through the listener created in the constructor.
    if (teamDataFilterView != null) {
      teamDataFilterView.setOnClickListener(null);
      teamDataFilterView = null;
    }

    // Cleared last so that the guard at the start of this method rejects any later call.
    this.target = null;
  }
}
