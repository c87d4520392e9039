/*
 * Wires PlayerDataFragment's fields to views in the given layout and clears them again on unbind.
 * The constructor looks up each id under source: a missing view leaves its field null, while a
 * view of the wrong type makes the lookup throw. Only the club-name and year views get click
 * handlers, and both are routed through a debouncing listener to the fragment's single onClick.
 * These two views are kept so that unbind can detach their handlers after nulling every bound
 * field.
 */
package com.velbetix.openplayer.fragment.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CircleImageView;

/**
 * T lets the binding serve PlayerDataFragment or a subclass; target is the fragment being bound
 * and becomes null once unbind has run.
 */
public class PlayerDataFragment_ViewBinding<T extends PlayerDataFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; stays null when the layout has no club-name
   * view.
   */
  private View clubNameView;

  /**
   * Same role as clubNameView, for the year view.
   */
  private View yearView;

  /**
   * Must run on the main thread with source being the inflated fragment layout; every field is
   * written here, so the fragment's view fields are set only after this returns.
   */
  @UiThread
  public PlayerDataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Looked up with findViewById because the raw View is needed for the listener; castView still
    // throws if the view exists but is not a TextView, and passes a null view through.
    View clubName = source.findViewById(R.id.tv_player_club_name);
    target.tvPlayerClubName = Utils.castView(clubName, R.id.tv_player_club_name, "field 'tvPlayerClubName'", TextView.class);
    // A layout without this id leaves the field null and attaches no listener, so unbind finds
    // clubNameView null and skips it.
    if (clubName != null) {
      clubNameView = clubName;
      // The anonymous listener captures target, so the fragment stays reachable from this view
      // until unbind removes the listener; DebouncingOnClickListener ignores further taps on any
      // debounced view until the main thread re-enables it.
      clubName.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both handlers call the same onClick, and the tapped view passed in is its only way to
          // tell club name from year.
          target.onClick(p0);
        }
      });
    }
    // Bound the same way as the club name, with its own retained view and listener.
    View year = source.findViewById(R.id.tv_player_year);
    target.tvPlayerYear = Utils.castView(year, R.id.tv_player_year, "field 'tvPlayerYear'", TextView.class);
    if (year != null) {
      yearView = year;
      year.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // From here each field is bound with findOptionalViewAsType, which yields null when the id is
    // absent and throws IllegalStateException when the view has another type.
    target.ivHomeHistogram = Utils.findOptionalViewAsType(source, R.id.iv_home_histogram, "field 'ivHomeHistogram'", ImageView.class);
    // The quoted text is used only to build that error message; the lookup itself depends only on
    // the id and class.
    target.tvSelectYearMatchCount = Utils.findOptionalViewAsType(source, R.id.tv_select_year_match_count, "field 'tvSelectYearMatchCount'", TextView.class);
    target.imgArrowSelectYear = Utils.findOptionalViewAsType(source, R.id.imgArrowSelectYear, "field 'imgArrowSelectYear'", ImageView.class);
    target.ivArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvPlayerMatchCount = Utils.findOptionalViewAsType(source, R.id.tv_player_match_count, "field 'tvPlayerMatchCount'", TextView.class);
    target.tvPlayerStarting = Utils.findOptionalViewAsType(source, R.id.tv_player_starting, "field 'tvPlayerStarting'", TextView.class);
    // progressAttend is the only ProgressBar field; its id must point to a ProgressBar or a
    // subclass.
    target.progressAttend = Utils.findOptionalViewAsType(source, R.id.progress_attend, "field 'progressAttend'", ProgressBar.class);
    target.tvPlayerWinCount = Utils.findOptionalViewAsType(source, R.id.tv_player_win_count, "field 'tvPlayerWinCount'", TextView.class);
    target.tvPlayerDrawCount = Utils.findOptionalViewAsType(source, R.id.tv_player_draw_count, "field 'tvPlayerDrawCount'", TextView.class);
    target.tvPlayerLoseCount = Utils.findOptionalViewAsType(source, R.id.tv_player_lose_count, "field 'tvPlayerLoseCount'", TextView.class);
    // Containers are cast to their concrete class, FrameLayout here and LinearLayout for the lly
    // fields, so changing the layout's container type makes these lookups throw.
    target.itemPlayerDataSub1 = Utils.findOptionalViewAsType(source, R.id.item_player_data_sub_1, "field 'itemPlayerDataSub1'", FrameLayout.class);
    target.tvPlayerTotal = Utils.findOptionalViewAsType(source, R.id.tv_player_total, "field 'tvPlayerTotal'", TextView.class);
    // SwitchButton comes from the foundation module, not the platform; switch_player in the layout
    // must be that class or a subclass.
    target.switchPlayer = Utils.findOptionalViewAsType(source, R.id.switch_player, "field 'switchPlayer'", SwitchButton.class);
    target.tvPlayerAveraging = Utils.findOptionalViewAsType(source, R.id.tv_player_averaging, "field 'tvPlayerAveraging'", TextView.class);
    target.llyPlayerDataTitle = Utils.findOptionalViewAsType(source, R.id.lly_player_data_title, "field 'llyPlayerDataTitle'", LinearLayout.class);
    // Goal, shot, passing and both defence rows each bind three value and name pairs, numbered 1
    // to 3 in matching order.
    target.tvDataGoalValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value1, "field 'tvDataGoalValue1'", TextView.class);
    target.tvDataGoalName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name1, "field 'tvDataGoalName1'", TextView.class);
    target.tvDataGoalValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value2, "field 'tvDataGoalValue2'", TextView.class);
    target.tvDataGoalName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name2, "field 'tvDataGoalName2'", TextView.class);
    target.tvDataGoalValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value3, "field 'tvDataGoalValue3'", TextView.class);
    target.tvDataGoalName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name3, "field 'tvDataGoalName3'", TextView.class);
    target.llyAssistsFrom = Utils.findOptionalViewAsType(source, R.id.lly_assists_from, "field 'llyAssistsFrom'", LinearLayout.class);
    target.civAssistFrom = Utils.findOptionalViewAsType(source, R.id.civ_assist_from, "field 'civAssistFrom'", CircleImageView.class);
    // Several field names differ from their ids: this field reads tv_player_name_assist_from and
    // the content field reads tv_player_assist_from_content, so search by id, not by field name,
    // when editing the layout.
    target.tvPlayerAssistFrom = Utils.findOptionalViewAsType(source, R.id.tv_player_name_assist_from, "field 'tvPlayerAssistFrom'", TextView.class);
    target.tvPlayerAssistFromGender = Utils.findOptionalViewAsType(source, R.id.tv_player_assist_from_gender, "field 'tvPlayerAssistFromGender'", TextView.class);
    target.tvPlayerContentAssistFrom = Utils.findOptionalViewAsType(source, R.id.tv_player_assist_from_content, "field 'tvPlayerContentAssistFrom'", TextView.class);
    target.llyAssistsTo = Utils.findOptionalViewAsType(source, R.id.lly_assists_to, "field 'llyAssistsTo'", LinearLayout.class);
    // The assist-to block uses a different id pattern, such as tv_assist_to_gender; the binding
    // order has no effect because each lookup is independent.
    target.tvPlayerAssistToGender = Utils.findOptionalViewAsType(source, R.id.tv_assist_to_gender, "field 'tvPlayerAssistToGender'", TextView.class);
    target.civAssistTo = Utils.findOptionalViewAsType(source, R.id.civ_assist_to, "field 'civAssistTo'", CircleImageView.class);
    target.tvPlayerAssistTo = Utils.findOptionalViewAsType(source, R.id.tv_player_name_assist_to, "field 'tvPlayerAssistTo'", TextView.class);
    // tvDataSub2Value1 to 3 are bound without matching name fields, unlike the other stat rows.
    target.tvDataSub2Value1 = Utils.findOptionalViewAsType(source, R.id.tv_data_sub_2_value1, "field 'tvDataSub2Value1'", TextView.class);
    target.tvDataSub2Value2 = Utils.findOptionalViewAsType(source, R.id.tv_data_sub_2_value2, "field 'tvDataSub2Value2'", TextView.class);
    target.tvDataSub2Value3 = Utils.findOptionalViewAsType(source, R.id.tv_data_sub_2_value3, "field 'tvDataSub2Value3'", TextView.class);
    target.tvPlayerContentAssistTo = Utils.findOptionalViewAsType(source, R.id.tv_player_content_assist_to, "field 'tvPlayerContentAssistTo'", TextView.class);
    target.tvDataShotValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value1, "field 'tvDataShotValue1'", TextView.class);
    target.tvDataShotName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name1, "field 'tvDataShotName1'", TextView.class);
    target.tvDataShotValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value2, "field 'tvDataShotValue2'", TextView.class);
    target.tvDataShotName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name2, "field 'tvDataShotName2'", TextView.class);
    target.tvDataShotValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value3, "field 'tvDataShotValue3'", TextView.class);
    target.tvDataShotName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name3, "field 'tvDataShotName3'", TextView.class);
    target.tvDataPassingValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value1, "field 'tvDataPassingValue1'", TextView.class);
    target.tvDataPassingName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name1, "field 'tvDataPassingName1'", TextView.class);
    target.tvDataPassingValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value2, "field 'tvDataPassingValue2'", TextView.class);
    target.tvDataPassingName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name2, "field 'tvDataPassingName2'", TextView.class);
    target.tvDataPassingValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value3, "field 'tvDataPassingValue3'", TextView.class);
    target.tvDataPassingName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name3, "field 'tvDataPassingName3'", TextView.class);
    target.llyPassFrom = Utils.findOptionalViewAsType(source, R.id.lly_pass_from, "field 'llyPassFrom'", LinearLayout.class);
    // In the pass blocks, ids containing "given" feed the From fields and ids containing "give"
    // feed the To fields; for example, tv_player_des_pass_given_1 goes to tvPlayerPassFromGender.
    target.civPassFrom = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar_pass_given, "field 'civPassFrom'", CircleImageView.class);
    target.tvPlayerNamePassFrom = Utils.findOptionalViewAsType(source, R.id.tv_player_name_pass_given, "field 'tvPlayerNamePassFrom'", TextView.class);
    target.tvPlayerPassFromGender = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_given_1, "field 'tvPlayerPassFromGender'", TextView.class);
    target.tvPlayerContentPassFrom = Utils.findOptionalViewAsType(source, R.id.tv_player_content_pass_given, "field 'tvPlayerContentPassFrom'", TextView.class);
    target.tvPlayerDesPassGiven2 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_given_2, "field 'tvPlayerDesPassGiven2'", TextView.class);
    // tvPlayerPassToGender sits among the From lookups but reads the "give" id
    // tv_player_des_pass_give_1.
    target.tvPlayerPassToGender = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_give_1, "field 'tvPlayerPassToGender'", TextView.class);
    target.llyPassTo = Utils.findOptionalViewAsType(source, R.id.lly_pass_to, "field 'llyPassTo'", LinearLayout.class);
    target.civPassTo = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar_pass_give, "field 'civPassTo'", CircleImageView.class);
    target.tvPlayerNamePassTo = Utils.findOptionalViewAsType(source, R.id.tv_player_name_pass_give, "field 'tvPlayerNamePassTo'", TextView.class);
    target.tvPlayerDesPassGive2 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_give_2, "field 'tvPlayerDesPassGive2'", TextView.class);
    target.tvPlayerContentPassTo = Utils.findOptionalViewAsType(source, R.id.tv_player_content_pass_give, "field 'tvPlayerContentPassTo'", TextView.class);
    target.tvPlayerDesPassGive3 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_give_3, "field 'tvPlayerDesPassGive3'", TextView.class);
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
    // As in the club fragment's binding, a layout without tv_no_data leaves this field null.
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llyPlayerData = Utils.findOptionalViewAsType(source, R.id.lly_player_data, "field 'llyPlayerData'", LinearLayout.class);
    target.flyPlayerDataYear = Utils.findOptionalViewAsType(source, R.id.fly_player_data_year, "field 'flyPlayerDataYear'", FrameLayout.class);
    // sub2, sub3, sub12 and sub13 are type-checked ImageView lookups.
    target.sub2 = Utils.findOptionalViewAsType(source, R.id.sub_2, "field 'sub2'", ImageView.class);
    target.sub3 = Utils.findOptionalViewAsType(source, R.id.sub_3, "field 'sub3'", ImageView.class);
    // sub4 through sub11 take findViewById's result directly, so a missing id gives null and no
    // type check or field-labelled error is made.
    target.sub4 = source.findViewById(R.id.sub_4);
    target.sub5 = source.findViewById(R.id.sub_5);
    target.sub6 = source.findViewById(R.id.sub_6);
    target.sub7 = source.findViewById(R.id.sub_7);
    target.sub8 = source.findViewById(R.id.sub_8);
    target.sub9 = source.findViewById(R.id.sub_9);
    target.sub10 = source.findViewById(R.id.sub_10);
    target.sub11 = source.findViewById(R.id.sub_11);
    target.sub12 = Utils.findOptionalViewAsType(source, R.id.sub_12, "field 'sub12'", ImageView.class);
    target.sub13 = Utils.findOptionalViewAsType(source, R.id.sub_13, "field 'sub13'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the fragment no longer holds the old
    // view tree; code that may run after unbind must check for null.
    target.tvPlayerClubName = null;
    target.tvPlayerYear = null;
    target.ivHomeHistogram = null;
    target.tvSelectYearMatchCount = null;
    target.imgArrowSelectYear = null;
    target.ivArrowRight = null;
    target.tvPlayerMatchCount = null;
    target.tvPlayerStarting = null;
    target.progressAttend = null;
    target.tvPlayerWinCount = null;
    target.tvPlayerDrawCount = null;
    target.tvPlayerLoseCount = null;
    target.itemPlayerDataSub1 = null;
    target.tvPlayerTotal = null;
    target.switchPlayer = null;
    target.tvPlayerAveraging = null;
    target.llyPlayerDataTitle = null;
    target.tvDataGoalValue1 = null;
    target.tvDataGoalName1 = null;
    target.tvDataGoalValue2 = null;
    target.tvDataGoalName2 = null;
    target.tvDataGoalValue3 = null;
    target.tvDataGoalName3 = null;
    target.llyAssistsFrom = null;
    target.civAssistFrom = null;
    target.tvPlayerAssistFrom = null;
    target.tvPlayerAssistFromGender = null;
    target.tvPlayerContentAssistFrom = null;
    target.llyAssistsTo = null;
    target.tvPlayerAssistToGender = null;
    target.civAssistTo = null;
    target.tvPlayerAssistTo = null;
    target.tvDataSub2Value1 = null;
    target.tvDataSub2Value2 = null;
    target.tvDataSub2Value3 = null;
    target.tvPlayerContentAssistTo = null;
    target.tvDataShotValue1 = null;
    target.tvDataShotName1 = null;
    target.tvDataShotValue2 = null;
    target.tvDataShotName2 = null;
    target.tvDataShotValue3 = null;
    target.tvDataShotName3 = null;
    target.tvDataPassingValue1 = null;
    target.tvDataPassingName1 = null;
    target.tvDataPassingValue2 = null;
    target.tvDataPassingName2 = null;
    target.tvDataPassingValue3 = null;
    target.tvDataPassingName3 = null;
    target.llyPassFrom = null;
    target.civPassFrom = null;
    target.tvPlayerNamePassFrom = null;
    target.tvPlayerPassFromGender = null;
    target.tvPlayerContentPassFrom = null;
    target.tvPlayerDesPassGiven2 = null;
    target.tvPlayerPassToGender = null;
    target.llyPassTo = null;
    target.civPassTo = null;
    target.tvPlayerNamePassTo = null;
    target.tvPlayerDesPassGive2 = null;
    target.tvPlayerContentPassTo = null;
    target.tvPlayerDesPassGive3 = null;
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
    target.tvNoData = null;
    target.llyPlayerData = null;
    target.flyPlayerDataYear = null;
    target.sub2 = null;
    target.sub3 = null;
    target.sub4 = null;
    target.sub5 = null;
    target.sub6 = null;
    target.sub7 = null;
    target.sub8 = null;
    target.sub9 = null;
    target.sub10 = null;
    target.sub11 = null;
    target.sub12 = null;
    target.sub13 = null;

    // Removing the listeners drops the captured target reference from the views, and the null
    // checks skip views the layout never had.
    if (clubNameView != null) {
      clubNameView.setOnClickListener(null);
      clubNameView = null;
    }
    if (yearView != null) {
      yearView.setOnClickListener(null);
      yearView = null;
    }

    // Cleared last, so the guard above counts this binding as used only after all the cleanup has
    // run.
    this.target = null;
  }
}
