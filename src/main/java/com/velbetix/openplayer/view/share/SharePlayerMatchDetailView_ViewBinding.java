/*
 * Binds the child views of a SharePlayerMatchDetailView to that view's fields and later clears
 * them again. The constructor looks up each view by its resource id in the given source view and
 * writes it straight into a field of the target. unbind() sets those same fields back to null and
 * drops the stored target. The lookups are optional, so one binding class can serve a layout that
 * lacks some of these views. The required order is: construct once, use the target's fields, then
 * call unbind() exactly once.
 */
package com.velbetix.openplayer.view.share;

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
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;
import com.velbetix.openplayer.view.stadiumstation.SinglePlayerPassingView;

/**
 * The type parameter lets a subclass of SharePlayerMatchDetailView reuse this binding and keep its
 * own type in the stored target.
 */
public class SharePlayerMatchDetailView_ViewBinding<T extends SharePlayerMatchDetailView> implements Unbinder {
  /**
   * This is the only state the class keeps. It is set in the constructor, read by unbind(), and
   * set to null at the end of unbind(). A null value here means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public SharePlayerMatchDetailView_ViewBinding(T target, View source) {
    // The target is stored before any lookup so that unbind() can later reach the same object and
    // null out its fields.
    this.target = target;

    // Butter Knife's optional lookup returns null when the id is absent under source, so a missing
    // view leaves the field null and does not fail. A view that exists but has the wrong type does
    // throw. The quoted field description goes into that error message. For example, if
    // iv_share_match_compare_logo turned out to be a TextView, the failure message would name
    // field 'ivShareMatchCompareLogo'.
    target.ivShareMatchCompareLogo = Utils.findOptionalViewAsType(source, R.id.iv_share_match_compare_logo, "field 'ivShareMatchCompareLogo'", ImageView.class);
    target.tvShareMatchCompareName = Utils.findOptionalViewAsType(source, R.id.tv_share_match_compare_name, "field 'tvShareMatchCompareName'", TextView.class);
    target.rlyShareMatchCompareTitle = Utils.findOptionalViewAsType(source, R.id.rly_share_match_compare_title, "field 'rlyShareMatchCompareTitle'", RelativeLayout.class);
    // This block binds the logo, name, three value labels and three content labels for side A,
    // plus their containers. Code that fills them must check each field for null, because any of
    // them can be absent in a given layout.
    target.ivShareTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_share_team_a_logo, "field 'ivShareTeamALogo'", ImageView.class);
    target.tvShareTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_share_team_a_name, "field 'tvShareTeamAName'", TextView.class);
    target.tvShareTeamAttA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_att_a, "field 'tvShareTeamAttA'", TextView.class);
    target.tvShareTeamDefA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_def_a, "field 'tvShareTeamDefA'", TextView.class);
    target.tvShareTeamTecA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_tec_a, "field 'tvShareTeamTecA'", TextView.class);
    target.tvShareTeamAttContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_att_content, "field 'tvShareTeamAttContent'", TextView.class);
    target.tvShareTeamDefContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_def_content, "field 'tvShareTeamDefContent'", TextView.class);
    target.tvShareTeamTecContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_tec_content, "field 'tvShareTeamTecContent'", TextView.class);
    target.rlyShareTeamAAbility = Utils.findOptionalViewAsType(source, R.id.rly_share_team_a_ability, "field 'rlyShareTeamAAbility'", RelativeLayout.class);
    target.llyShareMatchCompareTeamA = Utils.findOptionalViewAsType(source, R.id.lly_share_match_compare_team_a, "field 'llyShareMatchCompareTeamA'", LinearLayout.class);
    // The date, time and week labels, the two tvPs labels and the two win icons share the
    // rlyMatchTime container bound below. Any of them may be null.
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", TextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", TextView.class);
    target.ivWinA = Utils.findOptionalViewAsType(source, R.id.iv_win_a, "field 'ivWinA'", ImageView.class);
    target.ivWinB = Utils.findOptionalViewAsType(source, R.id.iv_win_b, "field 'ivWinB'", ImageView.class);
    target.rlyMatchTime = Utils.findOptionalViewAsType(source, R.id.rly_match_time, "field 'rlyMatchTime'", RelativeLayout.class);
    // Side B mirrors side A, but its ids and fields use a Visiting suffix instead of an A/B
    // letter. A change to one side's views does not carry over to the other automatically.
    target.ivShareTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_share_team_b_logo, "field 'ivShareTeamBLogo'", ImageView.class);
    target.tvShareTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_share_team_b_name, "field 'tvShareTeamBName'", TextView.class);
    target.tvTeamAttVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_att_visiting, "field 'tvTeamAttVisiting'", TextView.class);
    target.tvTeamDefVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_def_visiting, "field 'tvTeamDefVisiting'", TextView.class);
    target.tvTeamTecVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_tec_visiting, "field 'tvTeamTecVisiting'", TextView.class);
    target.tvTeamAttContentVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_att_content_visiting, "field 'tvTeamAttContentVisiting'", TextView.class);
    target.tvTeamDefContentVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_def_content_visiting, "field 'tvTeamDefContentVisiting'", TextView.class);
    target.tvTeamTecContentVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_tec_content_visiting, "field 'tvTeamTecContentVisiting'", TextView.class);
    target.rlyTeamAbilityVisiting = Utils.findOptionalViewAsType(source, R.id.rly_team_ability_visiting, "field 'rlyTeamAbilityVisiting'", RelativeLayout.class);
    target.llyMatchTeamB = Utils.findOptionalViewAsType(source, R.id.lly_match_team_b, "field 'llyMatchTeamB'", LinearLayout.class);
    // The venue label and the weather image and texts sit with the base container
    // rlyMatchDetailBase.
    target.tvMatchVenue = Utils.findOptionalViewAsType(source, R.id.tv_match_venue, "field 'tvMatchVenue'", TextView.class);
    target.imgWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.img_weather_temperature, "field 'imgWeatherTemperature'", ImageView.class);
    target.tvWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.tv_weather_temperature, "field 'tvWeatherTemperature'", TextView.class);
    target.tvWeatherDes = Utils.findOptionalViewAsType(source, R.id.tv_weather_des, "field 'tvWeatherDes'", TextView.class);
    target.tvWeatherWet = Utils.findOptionalViewAsType(source, R.id.tv_weather_wet, "field 'tvWeatherWet'", TextView.class);
    target.rlyMatchDetailBase = Utils.findOptionalViewAsType(source, R.id.rly_match_detail_base, "field 'rlyMatchDetailBase'", RelativeLayout.class);
    // This is a plain findViewById with no type check and no description. The field gets whatever
    // View has that id, or null if none exists.
    target.vDivider = source.findViewById(R.id.v_divider);
    // The requested type is CircleImageView rather than ImageView. A plain ImageView under
    // img_player_avatar would therefore fail this lookup with a wrong-type error.
    target.imgPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.img_player_avatar, "field 'imgPlayerAvatar'", CircleImageView.class);
    target.tvSinglePlayerName = Utils.findOptionalViewAsType(source, R.id.tv_single_player_name, "field 'tvSinglePlayerName'", TextView.class);
    target.tvSinglePlayerTeam = Utils.findOptionalViewAsType(source, R.id.tv_single_player_team, "field 'tvSinglePlayerTeam'", TextView.class);
    target.tvSinglePlayerSub1 = Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub1, "field 'tvSinglePlayerSub1'", TextView.class);
    target.tvSinglePlayerNum = Utils.findOptionalViewAsType(source, R.id.tv_single_player_num, "field 'tvSinglePlayerNum'", TextView.class);
    target.tvSinglePlayerSub2 = Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub2, "field 'tvSinglePlayerSub2'", TextView.class);
    target.tvSinglePlayerPosition = Utils.findOptionalViewAsType(source, R.id.tv_single_player_position, "field 'tvSinglePlayerPosition'", TextView.class);
    // ivTagMostPlayer is bound as an ImageView inside rlySinglePlayerInfo, like the player labels
    // above it.
    target.ivTagMostPlayer = Utils.findOptionalViewAsType(source, R.id.iv_tag_most_player, "field 'ivTagMostPlayer'", ImageView.class);
    target.rlySinglePlayerInfo = Utils.findOptionalViewAsType(source, R.id.rly_single_player_info, "field 'rlySinglePlayerInfo'", RelativeLayout.class);
    target.tvPerformanceStats = Utils.findOptionalViewAsType(source, R.id.tv_performance_stats, "field 'tvPerformanceStats'", TextView.class);
    // The chart is bound as a PanelRoseChartView. Swapping the view type in the layout requires
    // changing this class argument and the field type together.
    target.pieChartPlayer = Utils.findOptionalViewAsType(source, R.id.pie_chart_player, "field 'pieChartPlayer'", PanelRoseChartView.class);
    // The statistics come in groups of three value/name label pairs: goal, shot, passing, defense
    // and defense2. Their ids follow the pattern tv_data_<group>_value<n> and
    // tv_data_<group>_name<n> with n from 1 to 3. Adding a fourth row needs a new field, a lookup
    // here and a reset in unbind().
    target.tvDataGoalValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value1, "field 'tvDataGoalValue1'", TextView.class);
    target.tvDataGoalName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name1, "field 'tvDataGoalName1'", TextView.class);
    target.tvDataGoalValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value2, "field 'tvDataGoalValue2'", TextView.class);
    target.tvDataGoalName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name2, "field 'tvDataGoalName2'", TextView.class);
    target.tvDataGoalValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value3, "field 'tvDataGoalValue3'", TextView.class);
    target.tvDataGoalName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name3, "field 'tvDataGoalName3'", TextView.class);
    target.tvDataShotValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value1, "field 'tvDataShotValue1'", TextView.class);
    target.tvDataShotName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name1, "field 'tvDataShotName1'", TextView.class);
    target.tvDataShotValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value2, "field 'tvDataShotValue2'", TextView.class);
    target.tvDataShotName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name2, "field 'tvDataShotName2'", TextView.class);
    target.tvDataShotValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value3, "field 'tvDataShotValue3'", TextView.class);
    target.tvDataShotName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name3, "field 'tvDataShotName3'", TextView.class);
    // tvPlayerPass and tvPiePrompt are single labels placed before the passing rows.
    // tvPlayerDefense plays the same role before the defense rows.
    target.tvPlayerPass = Utils.findOptionalViewAsType(source, R.id.tv_player_pass, "field 'tvPlayerPass'", TextView.class);
    target.tvPiePrompt = Utils.findOptionalViewAsType(source, R.id.tv_pie_prompt, "field 'tvPiePrompt'", TextView.class);
    target.tvDataPassingValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value1, "field 'tvDataPassingValue1'", TextView.class);
    target.tvDataPassingName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name1, "field 'tvDataPassingName1'", TextView.class);
    target.tvDataPassingValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value2, "field 'tvDataPassingValue2'", TextView.class);
    target.tvDataPassingName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name2, "field 'tvDataPassingName2'", TextView.class);
    target.tvDataPassingValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value3, "field 'tvDataPassingValue3'", TextView.class);
    target.tvDataPassingName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name3, "field 'tvDataPassingName3'", TextView.class);
    target.tvPlayerDefense = Utils.findOptionalViewAsType(source, R.id.tv_player_defense, "field 'tvPlayerDefense'", TextView.class);
    target.tvDataDefenseValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value1, "field 'tvDataDefenseValue1'", TextView.class);
    target.tvDataDefenseName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name1, "field 'tvDataDefenseName1'", TextView.class);
    target.tvDataDefenseValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value2, "field 'tvDataDefenseValue2'", TextView.class);
    target.tvDataDefenseName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name2, "field 'tvDataDefenseName2'", TextView.class);
    target.tvDataDefenseValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value3, "field 'tvDataDefenseValue3'", TextView.class);
    target.tvDataDefenseName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name3, "field 'tvDataDefenseName3'", TextView.class);
    // The defense2 group uses its own ids, so its six labels are bound separately from the first
    // defense group.
    target.tvDataDefense2Value1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value1, "field 'tvDataDefense2Value1'", TextView.class);
    target.tvDataDefense2Name1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name1, "field 'tvDataDefense2Name1'", TextView.class);
    target.tvDataDefense2Value2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value2, "field 'tvDataDefense2Value2'", TextView.class);
    target.tvDataDefense2Name2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name2, "field 'tvDataDefense2Name2'", TextView.class);
    target.tvDataDefense2Value3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value3, "field 'tvDataDefense2Value3'", TextView.class);
    target.tvDataDefense2Name3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name3, "field 'tvDataDefense2Name3'", TextView.class);
    target.llyMatchPlayerDetail = Utils.findOptionalViewAsType(source, R.id.lly_match_player_detail, "field 'llyMatchPlayerDetail'", LinearLayout.class);
    // The passing view is looked up under view_player_stadium, an id that does not follow the
    // field name. Renaming either one must keep this pair in step.
    target.playerPassingView = Utils.findOptionalViewAsType(source, R.id.view_player_stadium, "field 'playerPassingView'", SinglePlayerPassingView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied into a local before the check, so the null test and the resets below
    // work on the same reference.
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException. Calling unbind()
    // twice is therefore an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field that the constructor assigned is reset here in the same order. The target then no
    // longer holds references to the views after unbinding. A field added to the constructor
    // without a matching line here would keep its view reachable.
    target.ivShareMatchCompareLogo = null;
    target.tvShareMatchCompareName = null;
    target.rlyShareMatchCompareTitle = null;
    target.ivShareTeamALogo = null;
    target.tvShareTeamAName = null;
    target.tvShareTeamAttA = null;
    target.tvShareTeamDefA = null;
    target.tvShareTeamTecA = null;
    target.tvShareTeamAttContent = null;
    target.tvShareTeamDefContent = null;
    target.tvShareTeamTecContent = null;
    target.rlyShareTeamAAbility = null;
    target.llyShareMatchCompareTeamA = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvPsA = null;
    target.tvPsB = null;
    target.ivWinA = null;
    target.ivWinB = null;
    target.rlyMatchTime = null;
    target.ivShareTeamBLogo = null;
    target.tvShareTeamBName = null;
    target.tvTeamAttVisiting = null;
    target.tvTeamDefVisiting = null;
    target.tvTeamTecVisiting = null;
    target.tvTeamAttContentVisiting = null;
    target.tvTeamDefContentVisiting = null;
    target.tvTeamTecContentVisiting = null;
    target.rlyTeamAbilityVisiting = null;
    target.llyMatchTeamB = null;
    target.tvMatchVenue = null;
    target.imgWeatherTemperature = null;
    target.tvWeatherTemperature = null;
    target.tvWeatherDes = null;
    target.tvWeatherWet = null;
    target.rlyMatchDetailBase = null;
    // vDivider is cleared like the typed fields, even though it was bound through plain
    // findViewById.
    target.vDivider = null;
    target.imgPlayerAvatar = null;
    target.tvSinglePlayerName = null;
    target.tvSinglePlayerTeam = null;
    target.tvSinglePlayerSub1 = null;
    target.tvSinglePlayerNum = null;
    target.tvSinglePlayerSub2 = null;
    target.tvSinglePlayerPosition = null;
    target.ivTagMostPlayer = null;
    target.rlySinglePlayerInfo = null;
    target.tvPerformanceStats = null;
    target.pieChartPlayer = null;
    target.tvDataGoalValue1 = null;
    target.tvDataGoalName1 = null;
    target.tvDataGoalValue2 = null;
    target.tvDataGoalName2 = null;
    target.tvDataGoalValue3 = null;
    target.tvDataGoalName3 = null;
    target.tvDataShotValue1 = null;
    target.tvDataShotName1 = null;
    target.tvDataShotValue2 = null;
    target.tvDataShotName2 = null;
    target.tvDataShotValue3 = null;
    target.tvDataShotName3 = null;
    target.tvPlayerPass = null;
    target.tvPiePrompt = null;
    target.tvDataPassingValue1 = null;
    target.tvDataPassingName1 = null;
    target.tvDataPassingValue2 = null;
    target.tvDataPassingName2 = null;
    target.tvDataPassingValue3 = null;
    target.tvDataPassingName3 = null;
    target.tvPlayerDefense = null;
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
    target.llyMatchPlayerDetail = null;
    target.playerPassingView = null;

    // Clearing the stored target last is what makes the guard above reject a later call. It also
    // stops this binding object from keeping the target alive.
    this.target = null;
  }
}
