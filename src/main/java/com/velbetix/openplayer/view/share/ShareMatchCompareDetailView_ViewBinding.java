/*
 * Connects each view field of a ShareMatchCompareDetailView to a child of a source view by
 * resource ID, and later clears those fields. The constructor runs every lookup once and writes
 * straight into the target's fields, so the fields hold views only once a binding object exists.
 * unbind walks the same fields in the same order, setting each to null, then drops its own target
 * reference so that a second unbind fails. Both methods must list the same fields: a field added
 * to one but not the other is either never filled or never released.
 */
package com.velbetix.openplayer.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;

/**
 * T is bounded by ShareMatchCompareDetailView, so the same binding serves that class or any
 * subclass, which inherits the bound fields.
 */
public class ShareMatchCompareDetailView_ViewBinding<T extends ShareMatchCompareDetailView> implements Unbinder {
  /**
   * Holds the bound object from construction until unbind and is null afterwards, which is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Must be called on the UI thread, as the annotation states; source is the view tree searched
   * for the IDs, and target only receives the results.
   */
  @UiThread
  public ShareMatchCompareDetailView_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the ID is absent from source instead of
    // throwing, so code reading any of these fields must allow null; when a view is found but is
    // not of the given class, it throws IllegalStateException, naming the quoted field in the
    // message.
    target.ivShareMatchCompareLogo = Utils.findOptionalViewAsType(source, R.id.iv_share_match_compare_logo, "field 'ivShareMatchCompareLogo'", ImageView.class);
    target.tvShareMatchCompareName = Utils.findOptionalViewAsType(source, R.id.tv_share_match_compare_name, "field 'tvShareMatchCompareName'", TextView.class);
    target.rlyShareMatchCompareTitle = Utils.findOptionalViewAsType(source, R.id.rly_share_match_compare_title, "field 'rlyShareMatchCompareTitle'", RelativeLayout.class);
    // Team A block: logo and name, three value TextViews (Att, Def, Tec), each paired with a
    // Content TextView, then the ability RelativeLayout and the team LinearLayout.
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
    // Match time row: date, time and week labels, the tvPsA and tvPsB pair, and one win ImageView
    // per side, all inside rlyMatchTime. Assignment order here has no effect, since each lookup is
    // independent of the others.
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", TextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", TextView.class);
    target.ivWinA = Utils.findOptionalViewAsType(source, R.id.iv_win_a, "field 'ivWinA'", ImageView.class);
    target.ivWinB = Utils.findOptionalViewAsType(source, R.id.iv_win_b, "field 'ivWinB'", ImageView.class);
    target.rlyMatchTime = Utils.findOptionalViewAsType(source, R.id.rly_match_time, "field 'rlyMatchTime'", RelativeLayout.class);
    // Team B block mirrors team A, with Visiting in place of the A suffix; a new stat added to one
    // side needs its counterpart added here and in unbind.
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
    // Venue and weather strip: one ImageView and three TextViews, plus the
    // llyShareMatchCompareWeather container.
    target.tvMatchVenue = Utils.findOptionalViewAsType(source, R.id.tv_match_venue, "field 'tvMatchVenue'", TextView.class);
    target.imgWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.img_weather_temperature, "field 'imgWeatherTemperature'", ImageView.class);
    target.tvWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.tv_weather_temperature, "field 'tvWeatherTemperature'", TextView.class);
    target.tvWeatherDes = Utils.findOptionalViewAsType(source, R.id.tv_weather_des, "field 'tvWeatherDes'", TextView.class);
    target.tvWeatherWet = Utils.findOptionalViewAsType(source, R.id.tv_weather_wet, "field 'tvWeatherWet'", TextView.class);
    target.llyShareMatchCompareWeather = Utils.findOptionalViewAsType(source, R.id.lly_share_match_compare_weather, "field 'llyShareMatchCompareWeather'", LinearLayout.class);
    target.tvPerformanceStats = Utils.findOptionalViewAsType(source, R.id.tv_performance_stats, "field 'tvPerformanceStats'", TextView.class);
    // The avatars are requested as CircleImageView and the charts as PanelRoseChartView, so the
    // layout must declare those classes or subclasses at these IDs, or the cast check throws
    // IllegalStateException instead of returning null.
    target.imgComparePlayerAvatarA = Utils.findOptionalViewAsType(source, R.id.img_compare_player_avatar_a, "field 'imgComparePlayerAvatarA'", CircleImageView.class);
    target.tvComparePlayerNameA = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_name_a, "field 'tvComparePlayerNameA'", TextView.class);
    target.pieChartPlayerA = Utils.findOptionalViewAsType(source, R.id.pie_chart_player_a, "field 'pieChartPlayerA'", PanelRoseChartView.class);
    target.imgComparePlayerAvatarB = Utils.findOptionalViewAsType(source, R.id.img_compare_player_avatar_b, "field 'imgComparePlayerAvatarB'", CircleImageView.class);
    target.tvComparePlayerNameB = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_name_b, "field 'tvComparePlayerNameB'", TextView.class);
    target.pieChartPlayerB = Utils.findOptionalViewAsType(source, R.id.pie_chart_player_b, "field 'pieChartPlayerB'", PanelRoseChartView.class);
    // Per-player score, goal, assists and attend values, bound as A/B TextView pairs with no
    // container field of their own.
    target.tvCompareScoreA = Utils.findOptionalViewAsType(source, R.id.tv_compare_score_a, "field 'tvCompareScoreA'", TextView.class);
    target.tvCompareScoreB = Utils.findOptionalViewAsType(source, R.id.tv_compare_score_b, "field 'tvCompareScoreB'", TextView.class);
    target.tvCompareGoalA = Utils.findOptionalViewAsType(source, R.id.tv_compare_goal_a, "field 'tvCompareGoalA'", TextView.class);
    target.tvCompareGoalB = Utils.findOptionalViewAsType(source, R.id.tv_compare_goal_b, "field 'tvCompareGoalB'", TextView.class);
    target.tvCompareAssistsA = Utils.findOptionalViewAsType(source, R.id.tv_compare_assists_a, "field 'tvCompareAssistsA'", TextView.class);
    target.tvCompareAssistsB = Utils.findOptionalViewAsType(source, R.id.tv_compare_assists_b, "field 'tvCompareAssistsB'", TextView.class);
    target.tvCompareAttendA = Utils.findOptionalViewAsType(source, R.id.tv_compare_attend_a, "field 'tvCompareAttendA'", TextView.class);
    target.tvCompareAttendB = Utils.findOptionalViewAsType(source, R.id.tv_compare_attend_b, "field 'tvCompareAttendB'", TextView.class);
    // Shot section: a header label, then for each shot category a pair of per-player count
    // TextViews followed by the LinearLayout row that holds them; the two ProgressBars are checked
    // only against ProgressBar, so any subclass in the layout also fits.
    target.tvPlayerShotStats = Utils.findOptionalViewAsType(source, R.id.tv_player_shot_stats, "field 'tvPlayerShotStats'", TextView.class);
    target.tvPlayerAShotCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_shot_count, "field 'tvPlayerAShotCount'", TextView.class);
    target.tvPlayerBShotCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_shot_count, "field 'tvPlayerBShotCount'", TextView.class);
    // Each row container is bound after its own A/B pair, which gives the target one handle per
    // row as well as its two count TextViews.
    target.llyCompareShot = Utils.findOptionalViewAsType(source, R.id.lly_compare_shot, "field 'llyCompareShot'", LinearLayout.class);
    target.progressShotA = Utils.findOptionalViewAsType(source, R.id.progress_shot_a, "field 'progressShotA'", ProgressBar.class);
    target.progressShotB = Utils.findOptionalViewAsType(source, R.id.progress_shot_b, "field 'progressShotB'", ProgressBar.class);
    target.tvPlayerAShotOnCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_shot_on_count, "field 'tvPlayerAShotOnCount'", TextView.class);
    target.tvPlayerBShotOnCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_shot_on_count, "field 'tvPlayerBShotOnCount'", TextView.class);
    target.llyCompareShotOn = Utils.findOptionalViewAsType(source, R.id.lly_compare_shot_on, "field 'llyCompareShotOn'", LinearLayout.class);
    target.tvPlayerAShotOffCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_shot_off_count, "field 'tvPlayerAShotOffCount'", TextView.class);
    target.tvPlayerBShotOffCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_shot_off_count, "field 'tvPlayerBShotOffCount'", TextView.class);
    target.llyCompareShotOff = Utils.findOptionalViewAsType(source, R.id.lly_compare_shot_off, "field 'llyCompareShotOff'", LinearLayout.class);
    target.tvPlayerAShotBlockedCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_shot_blocked_count, "field 'tvPlayerAShotBlockedCount'", TextView.class);
    target.tvPlayerBShotBlockedCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_shot_blocked_count, "field 'tvPlayerBShotBlockedCount'", TextView.class);
    target.llyCompareBlocked = Utils.findOptionalViewAsType(source, R.id.lly_compare_blocked, "field 'llyCompareBlocked'", LinearLayout.class);
    // The frame row is the fifth and last shot category; a new category needs a count pair and a
    // row container both here and in unbind.
    target.tvPlayerAShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_shot_frame_count, "field 'tvPlayerAShotFrameCount'", TextView.class);
    target.tvPlayerBShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_shot_frame_count, "field 'tvPlayerBShotFrameCount'", TextView.class);
    target.llyCompareShotFrame = Utils.findOptionalViewAsType(source, R.id.lly_compare_shot_frame, "field 'llyCompareShotFrame'", LinearLayout.class);
    // Passing section: a header label, one per-player count pair and two row containers; only the
    // first row has its counts bound here.
    target.tvPlayerPass = Utils.findOptionalViewAsType(source, R.id.tv_player_pass, "field 'tvPlayerPass'", TextView.class);
    target.tvPlayerAPassingCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_passing_count, "field 'tvPlayerAPassingCount'", TextView.class);
    target.tvPlayerBPassingCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_passing_count, "field 'tvPlayerBPassingCount'", TextView.class);
    target.llyComparePassing = Utils.findOptionalViewAsType(source, R.id.lly_compare_passing, "field 'llyComparePassing'", LinearLayout.class);
    target.llyComparePassingSuccess = Utils.findOptionalViewAsType(source, R.id.lly_compare_passing_success, "field 'llyComparePassingSuccess'", LinearLayout.class);
    // The defence section binds only the header and six LinearLayout rows, so any text inside
    // those rows cannot be reached through fields of the target.
    target.tvPlayerDefense = Utils.findOptionalViewAsType(source, R.id.tv_player_defense, "field 'tvPlayerDefense'", TextView.class);
    target.llyCompareSteals = Utils.findOptionalViewAsType(source, R.id.lly_compare_steals, "field 'llyCompareSteals'", LinearLayout.class);
    target.llyCompareInterception = Utils.findOptionalViewAsType(source, R.id.lly_compare_interception, "field 'llyCompareInterception'", LinearLayout.class);
    target.llyCompareBlock = Utils.findOptionalViewAsType(source, R.id.lly_compare_block, "field 'llyCompareBlock'", LinearLayout.class);
    target.llyCompareSave = Utils.findOptionalViewAsType(source, R.id.lly_compare_save, "field 'llyCompareSave'", LinearLayout.class);
    target.llyCompareFight = Utils.findOptionalViewAsType(source, R.id.lly_compare_fight, "field 'llyCompareFight'", LinearLayout.class);
    target.llyCompareRedYellowCard = Utils.findOptionalViewAsType(source, R.id.lly_compare_red_yellow_card, "field 'llyCompareRedYellowCard'", LinearLayout.class);
    // The two rate blocks are bound as RelativeLayout containers only.
    target.rlyCompareShotRate = Utils.findOptionalViewAsType(source, R.id.rly_compare_shot_rate, "field 'rlyCompareShotRate'", RelativeLayout.class);
    // This is the last lookup; after it, every field holds either a view from source or null for
    // an absent ID.
    target.rlyComparePassingRate = Utils.findOptionalViewAsType(source, R.id.rly_compare_passing_rate, "field 'rlyComparePassingRate'", RelativeLayout.class);
  }

  /**
   * CallSuper means a subclass binding that overrides this must call it, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the target was cleared, throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the target's references to the child views, so a target
    // that outlives its view tree does not keep those views reachable; the list must match the
    // constructor's field for field.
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
    // Clearing container fields such as rlyMatchTime matters as much as clearing their children,
    // since a ViewGroup references every view inside it.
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
    target.llyShareMatchCompareWeather = null;
    target.tvPerformanceStats = null;
    // Player comparison fields are cleared in the order they were bound, which keeps the two lists
    // easy to check against each other.
    target.imgComparePlayerAvatarA = null;
    target.tvComparePlayerNameA = null;
    target.pieChartPlayerA = null;
    target.imgComparePlayerAvatarB = null;
    target.tvComparePlayerNameB = null;
    target.pieChartPlayerB = null;
    target.tvCompareScoreA = null;
    target.tvCompareScoreB = null;
    target.tvCompareGoalA = null;
    target.tvCompareGoalB = null;
    target.tvCompareAssistsA = null;
    target.tvCompareAssistsB = null;
    target.tvCompareAttendA = null;
    target.tvCompareAttendB = null;
    // Shot section fields follow the constructor's order of header, counts and row container, with
    // the two ProgressBars after the first row.
    target.tvPlayerShotStats = null;
    target.tvPlayerAShotCount = null;
    target.tvPlayerBShotCount = null;
    target.llyCompareShot = null;
    target.progressShotA = null;
    target.progressShotB = null;
    target.tvPlayerAShotOnCount = null;
    target.tvPlayerBShotOnCount = null;
    target.llyCompareShotOn = null;
    target.tvPlayerAShotOffCount = null;
    target.tvPlayerBShotOffCount = null;
    target.llyCompareShotOff = null;
    target.tvPlayerAShotBlockedCount = null;
    target.tvPlayerBShotBlockedCount = null;
    target.llyCompareBlocked = null;
    target.tvPlayerAShotFrameCount = null;
    target.tvPlayerBShotFrameCount = null;
    target.llyCompareShotFrame = null;
    target.tvPlayerPass = null;
    target.tvPlayerAPassingCount = null;
    target.tvPlayerBPassingCount = null;
    target.llyComparePassing = null;
    target.llyComparePassingSuccess = null;
    // The defence and rate containers come last, ending the list exactly where the constructor's
    // list ends.
    target.tvPlayerDefense = null;
    target.llyCompareSteals = null;
    target.llyCompareInterception = null;
    target.llyCompareBlock = null;
    target.llyCompareSave = null;
    target.llyCompareFight = null;
    target.llyCompareRedYellowCard = null;
    target.rlyCompareShotRate = null;
    target.rlyComparePassingRate = null;

    // This is cleared last, after every field, so the target reference is the marker that makes a
    // repeated unbind fail at the check above.
    this.target = null;
  }
}
