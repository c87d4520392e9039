/*
 * Connects each child view that ShareMatchHistoryView works with to a field on it, and later
 * disconnects them. The constructor searches the given source view once per layout id and stores
 * each result straight into a field of the target. The target must therefore exist, and its layout
 * must already be inflated into source, before the constructor runs. A missing id leaves its field
 * null instead of failing, but a view of the wrong class stops construction. unbind() is the
 * matching teardown: it works once, clears the same fields the constructor filled in the same
 * order, and then drops the binding's own reference to the target.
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

import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CustomListView;

/**
 * Implements the Butter Knife Unbinder contract, so the owner can keep this object as an Unbinder
 * and call unbind() when its views go away. The bound on T lets a subclass of
 * ShareMatchHistoryView use this binding with its own type as T.
 */
public class ShareMatchHistoryView_ViewBinding<T extends ShareMatchHistoryView> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(). A null value is how unbind() tells
   * that the bindings were already released. Being protected, it can be reached by subclasses of
   * this binding.
   */
  protected T target;

  /**
   * Must run on the main thread because it reads the view tree. Each lookup is a separate search
   * under source, so more than a hundred tree walks happen here. If source is not the root that
   * holds these ids, every optional field simply ends up null and no error is raised.
   */
  @UiThread
  public ShareMatchHistoryView_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind() later reaches the same object whose fields the
    // constructor writes directly.
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent under source. If the id is present
    // but the view is not the requested class, it throws IllegalStateException and quotes the
    // field string passed here. Example: if tv_share_match_single_name were an ImageView,
    // construction would stop with a message naming field 'tvShareMatchSingleName'. Fields
    // assigned on earlier lines would stay set and no later field would be assigned.
    target.ivShareMatchSingleLogo = Utils.findOptionalViewAsType(source, R.id.iv_share_match_single_logo, "field 'ivShareMatchSingleLogo'", ImageView.class);
    target.tvShareMatchSingleName = Utils.findOptionalViewAsType(source, R.id.tv_share_match_single_name, "field 'tvShareMatchSingleName'", TextView.class);
    target.rlyShareMatchSingleTitle = Utils.findOptionalViewAsType(source, R.id.rly_share_match_single_title, "field 'rlyShareMatchSingleTitle'", RelativeLayout.class);
    // Team A's logo, name and three label and content TextView pairs, followed by the
    // RelativeLayout and LinearLayout fields. None of these lookups is required, so any of these
    // fields may be null afterwards, and code that reads them has to check first.
    target.ivShareTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_share_team_a_logo, "field 'ivShareTeamALogo'", ImageView.class);
    target.tvShareTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_share_team_a_name, "field 'tvShareTeamAName'", TextView.class);
    target.tvShareTeamAttA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_att_a, "field 'tvShareTeamAttA'", TextView.class);
    target.tvShareTeamDefA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_def_a, "field 'tvShareTeamDefA'", TextView.class);
    target.tvShareTeamTecA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_tec_a, "field 'tvShareTeamTecA'", TextView.class);
    target.tvShareTeamAttContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_att_content, "field 'tvShareTeamAttContent'", TextView.class);
    target.tvShareTeamDefContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_def_content, "field 'tvShareTeamDefContent'", TextView.class);
    target.tvShareTeamTecContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_tec_content, "field 'tvShareTeamTecContent'", TextView.class);
    target.rlyShareTeamAAbility = Utils.findOptionalViewAsType(source, R.id.rly_share_team_a_ability, "field 'rlyShareTeamAAbility'", RelativeLayout.class);
    target.llyShareMatchSingleTeamA = Utils.findOptionalViewAsType(source, R.id.lly_share_match_single_team_a, "field 'llyShareMatchSingleTeamA'", LinearLayout.class);
    // The fields for the match time area are bound in the same optional way. Each id is looked up
    // independently, so how these views are nested in the layout makes no difference to the
    // binding.
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", TextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", TextView.class);
    target.ivWinA = Utils.findOptionalViewAsType(source, R.id.iv_win_a, "field 'ivWinA'", ImageView.class);
    target.ivWinB = Utils.findOptionalViewAsType(source, R.id.iv_win_b, "field 'ivWinB'", ImageView.class);
    target.rlyMatchTime = Utils.findOptionalViewAsType(source, R.id.rly_match_time, "field 'rlyMatchTime'", RelativeLayout.class);
    // Team B uses a different id pattern from team A, for example tv_team_att_visiting against
    // tv_share_team_att_a, so one side's ids cannot be derived from the other's. An id renamed in
    // the layout changes its R.id constant, and this line and its match in unbind() must follow.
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
    // The weather LinearLayout is bound as its own field, separately from the TextViews and the
    // ImageView, so the container and its contents can be handled independently.
    target.tvMatchVenue = Utils.findOptionalViewAsType(source, R.id.tv_match_venue, "field 'tvMatchVenue'", TextView.class);
    target.imgWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.img_weather_temperature, "field 'imgWeatherTemperature'", ImageView.class);
    target.tvWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.tv_weather_temperature, "field 'tvWeatherTemperature'", TextView.class);
    target.tvWeatherDes = Utils.findOptionalViewAsType(source, R.id.tv_weather_des, "field 'tvWeatherDes'", TextView.class);
    target.tvWeatherWet = Utils.findOptionalViewAsType(source, R.id.tv_weather_wet, "field 'tvWeatherWet'", TextView.class);
    target.llyShareMatchSingleWeather = Utils.findOptionalViewAsType(source, R.id.lly_share_match_single_weather, "field 'llyShareMatchSingleWeather'", LinearLayout.class);
    target.tvRecentlyCompetition = Utils.findOptionalViewAsType(source, R.id.tv_recently_competition, "field 'tvRecentlyCompetition'", TextView.class);
    // The sub fields use findViewById directly, with no class check and no descriptive error
    // message. Like the optional lookups, they yield null when the id is missing.
    target.sub1 = source.findViewById(R.id.sub_1);
    // The two recent-match lists are requested as CustomListView, so the layout must place that
    // class, or a subclass of it, at these ids. A plain ListView here would make construction
    // throw IllegalStateException.
    target.listHomeRecentlyCompetition = Utils.findOptionalViewAsType(source, R.id.list_home_recently_competition, "field 'listHomeRecentlyCompetition'", CustomListView.class);
    target.subListMiddle = source.findViewById(R.id.sub_list_middle);
    target.listVisitingRecentlyCompetition = Utils.findOptionalViewAsType(source, R.id.list_visiting_recently_competition, "field 'listVisitingRecentlyCompetition'", CustomListView.class);
    // The history section binds one TextView and two sub views, and the sub views again skip the
    // class check.
    target.subHistoryAgainstTop = source.findViewById(R.id.sub_history_against_top);
    target.tvHistoryAgainst = Utils.findOptionalViewAsType(source, R.id.tv_history_against, "field 'tvHistoryAgainst'", TextView.class);
    target.subHistoryAgainst = source.findViewById(R.id.sub_history_against);
    // Most statistics from here down are bound as a triple: home TextView, visiting TextView, then
    // the LinearLayout row. The exceptions are the progress bars and sub views that appear between
    // some groups.
    target.tvRecentlyAverageData = Utils.findOptionalViewAsType(source, R.id.tv_recently_average_data, "field 'tvRecentlyAverageData'", TextView.class);
    target.subRecentlyAverageData = source.findViewById(R.id.sub_recently_average_data);
    // Each row's LinearLayout is looked up independently of its two TextViews. A missing row
    // container therefore leaves only that field null, and its TextViews still bind.
    target.tvHomeGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_home_goal_count, "field 'tvHomeGoalCount'", TextView.class);
    target.tvVisitingGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_goal_count, "field 'tvVisitingGoalCount'", TextView.class);
    target.llyRecentlyAverageGoal = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_goal, "field 'llyRecentlyAverageGoal'", LinearLayout.class);
    target.tvHomeLoseGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_home_lose_goal_count, "field 'tvHomeLoseGoalCount'", TextView.class);
    target.tvVisitingLoseGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_lose_goal_count, "field 'tvVisitingLoseGoalCount'", TextView.class);
    target.llyRecentlyAverageLoseGoal = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_lose_goal, "field 'llyRecentlyAverageLoseGoal'", LinearLayout.class);
    target.tvHomeDifferenceGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_home_difference_goal_count, "field 'tvHomeDifferenceGoalCount'", TextView.class);
    target.tvVisitingDifferenceGoalCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_difference_goal_count, "field 'tvVisitingDifferenceGoalCount'", TextView.class);
    target.llyRecentlyAverageDifferenceGoal = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_difference_goal, "field 'llyRecentlyAverageDifferenceGoal'", LinearLayout.class);
    target.subAverageDifferenceGoal = source.findViewById(R.id.sub_average_difference_goal);
    target.tvHomeShotCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_count, "field 'tvHomeShotCount'", TextView.class);
    target.tvVisitingShotCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_count, "field 'tvVisitingShotCount'", TextView.class);
    target.llyRecentlyAverageShot = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_shot, "field 'llyRecentlyAverageShot'", LinearLayout.class);
    // The shot bars are requested as android ProgressBar, while the shot-rate and
    // passing-success-rate bars below use RoundProgressBar. Each id has to hold a view of the
    // class requested on its line, or the cast fails when the binding is created.
    target.progressShotHome = Utils.findOptionalViewAsType(source, R.id.progress_shot_home, "field 'progressShotHome'", ProgressBar.class);
    target.progressShotVisiting = Utils.findOptionalViewAsType(source, R.id.progress_shot_visiting, "field 'progressShotVisiting'", ProgressBar.class);
    target.llyShot = Utils.findOptionalViewAsType(source, R.id.lly_shot, "field 'llyShot'", LinearLayout.class);
    target.tvHomeShotOnCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_on_count, "field 'tvHomeShotOnCount'", TextView.class);
    target.tvVisitingShotOnCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_on_count, "field 'tvVisitingShotOnCount'", TextView.class);
    target.llyRecentlyAverageShotOn = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_shot_on, "field 'llyRecentlyAverageShotOn'", LinearLayout.class);
    target.tvHomeShotOffCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_off_count, "field 'tvHomeShotOffCount'", TextView.class);
    target.tvVisitingShotOffCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_off_count, "field 'tvVisitingShotOffCount'", TextView.class);
    target.llyRecentlyAverageShotOff = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_shot_off, "field 'llyRecentlyAverageShotOff'", LinearLayout.class);
    target.tvHomeShotBlockedCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_blocked_count, "field 'tvHomeShotBlockedCount'", TextView.class);
    target.tvVisitingShotBlockedCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_blocked_count, "field 'tvVisitingShotBlockedCount'", TextView.class);
    target.llyRecentlyAverageBlocked = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_blocked, "field 'llyRecentlyAverageBlocked'", LinearLayout.class);
    target.tvHomeShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_home_shot_frame_count, "field 'tvHomeShotFrameCount'", TextView.class);
    target.tvVisitingShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_shot_frame_count, "field 'tvVisitingShotFrameCount'", TextView.class);
    target.llyRecentlyAverageShotFrame = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_shot_frame, "field 'llyRecentlyAverageShotFrame'", LinearLayout.class);
    // RoundProgressBar comes from the foundation module. The cast accepts that class or any
    // subclass of it at these ids, but rejects any other progress widget.
    target.progressHomeShotRate = Utils.findOptionalViewAsType(source, R.id.progress_home_shot_rate, "field 'progressHomeShotRate'", RoundProgressBar.class);
    target.progressVisitingShotRate = Utils.findOptionalViewAsType(source, R.id.progress_visiting_shot_rate, "field 'progressVisitingShotRate'", RoundProgressBar.class);
    target.llyRecentlyAverageShotRate = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_shot_rate, "field 'llyRecentlyAverageShotRate'", LinearLayout.class);
    target.subRecentlyAverageShot = source.findViewById(R.id.sub_recently_average_shot);
    target.tvHomePassingRate = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_rate, "field 'tvHomePassingRate'", TextView.class);
    target.tvVisitingPassingRate = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_rate, "field 'tvVisitingPassingRate'", TextView.class);
    target.llyRecentlyAveragePassingRate = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_passing_rate, "field 'llyRecentlyAveragePassingRate'", LinearLayout.class);
    // The control bars are plain ProgressBar, paired with the LinearLayout llyCtrl, in the same
    // shape as progressShotHome, progressShotVisiting and llyShot above.
    target.progressControlHome = Utils.findOptionalViewAsType(source, R.id.progress_control_home, "field 'progressControlHome'", ProgressBar.class);
    target.progressControlVisiting = Utils.findOptionalViewAsType(source, R.id.progress_control_visiting, "field 'progressControlVisiting'", ProgressBar.class);
    target.llyCtrl = Utils.findOptionalViewAsType(source, R.id.lly_ctrl, "field 'llyCtrl'", LinearLayout.class);
    target.tvHomePassingCount = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_count, "field 'tvHomePassingCount'", TextView.class);
    target.tvVisitingPassingCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_count, "field 'tvVisitingPassingCount'", TextView.class);
    target.llyRecentlyAveragePassing = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_passing, "field 'llyRecentlyAveragePassing'", LinearLayout.class);
    target.tvHomePassingSuccessCount = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_success_count, "field 'tvHomePassingSuccessCount'", TextView.class);
    target.tvVisitingPassingSuccessCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_success_count, "field 'tvVisitingPassingSuccessCount'", TextView.class);
    target.llyRecentlyAveragePassingSuccess = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_passing_success, "field 'llyRecentlyAveragePassingSuccess'", LinearLayout.class);
    // Both passing-success-rate bars are RoundProgressBar, the same class as the shot-rate pair at
    // progress_home_shot_rate and progress_visiting_shot_rate.
    target.progressHomePassingSuccessRate = Utils.findOptionalViewAsType(source, R.id.progress_home_passing_success_rate, "field 'progressHomePassingSuccessRate'", RoundProgressBar.class);
    target.progressVisitingPassingSuccessRate = Utils.findOptionalViewAsType(source, R.id.progress_visiting_passing_success_rate, "field 'progressVisitingPassingSuccessRate'", RoundProgressBar.class);
    target.llyRecentlyAveragePassingSuccessRate = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_passing_success_rate, "field 'llyRecentlyAveragePassingSuccessRate'", LinearLayout.class);
    // subPassing is fetched without a class check, like subRecentlyAverageShot after the shot
    // group.
    target.subPassing = source.findViewById(R.id.sub_passing);
    // The remaining rows, from steals to red and yellow cards, all follow the triple pattern, with
    // no bars or sub views between them.
    target.tvHomeStealsCount = Utils.findOptionalViewAsType(source, R.id.tv_home_steals_count, "field 'tvHomeStealsCount'", TextView.class);
    target.tvVisitingStealsCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_steals_count, "field 'tvVisitingStealsCount'", TextView.class);
    target.llyRecentlyAverageSteals = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_steals, "field 'llyRecentlyAverageSteals'", LinearLayout.class);
    target.tvHomeInterceptionCount = Utils.findOptionalViewAsType(source, R.id.tv_home_interception_count, "field 'tvHomeInterceptionCount'", TextView.class);
    target.tvVisitingInterceptionCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_interception_count, "field 'tvVisitingInterceptionCount'", TextView.class);
    target.llyRecentlyAverageInterception = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_interception, "field 'llyRecentlyAverageInterception'", LinearLayout.class);
    target.tvHomeBlockCount = Utils.findOptionalViewAsType(source, R.id.tv_home_block_count, "field 'tvHomeBlockCount'", TextView.class);
    target.tvVisitingBlockCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_block_count, "field 'tvVisitingBlockCount'", TextView.class);
    target.llyRecentlyAverageBlock = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_block, "field 'llyRecentlyAverageBlock'", LinearLayout.class);
    target.tvHomeSaveCount = Utils.findOptionalViewAsType(source, R.id.tv_home_save_count, "field 'tvHomeSaveCount'", TextView.class);
    target.tvVisitingSaveCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_save_count, "field 'tvVisitingSaveCount'", TextView.class);
    target.llyRecentlyAverageSave = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_save, "field 'llyRecentlyAverageSave'", LinearLayout.class);
    target.tvHomeFightCount = Utils.findOptionalViewAsType(source, R.id.tv_home_fight_count, "field 'tvHomeFightCount'", TextView.class);
    target.tvVisitingFightCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_fight_count, "field 'tvVisitingFightCount'", TextView.class);
    target.llyRecentlyAverageFight = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_fight, "field 'llyRecentlyAverageFight'", LinearLayout.class);
    target.tvHomeRedYellowCardCount = Utils.findOptionalViewAsType(source, R.id.tv_home_red_yellow_card_count, "field 'tvHomeRedYellowCardCount'", TextView.class);
    target.tvVisitingRedYellowCardCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_red_yellow_card_count, "field 'tvVisitingRedYellowCardCount'", TextView.class);
    target.llyRecentlyAverageRedYellowCard = Utils.findOptionalViewAsType(source, R.id.lly_recently_average_red_yellow_card, "field 'llyRecentlyAverageRedYellowCard'", LinearLayout.class);
    // The history container and the no-data label are bound last. Both are optional, so a layout
    // without tv_no_data just leaves tvNoData null instead of failing.
    target.rlyMatchHistory = Utils.findOptionalViewAsType(source, R.id.rly_match_history, "field 'rlyMatchHistory'", RelativeLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so that the guard and all the nulling below act on one
    // reference, even though this.target is cleared at the end.
    T target = this.target;
    // A second call finds target already null and throws, so callers must call unbind() only once.
    // Example: the first call clears every field and sets target to null, and the next call stops
    // on this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the target's references to its views, so the old view tree can
    // be garbage collected while the target object itself lives on. This list mirrors the
    // constructor entry for entry; a field added there but not here keeps its view after unbind().
    target.ivShareMatchSingleLogo = null;
    target.tvShareMatchSingleName = null;
    target.rlyShareMatchSingleTitle = null;
    target.ivShareTeamALogo = null;
    target.tvShareTeamAName = null;
    target.tvShareTeamAttA = null;
    target.tvShareTeamDefA = null;
    target.tvShareTeamTecA = null;
    target.tvShareTeamAttContent = null;
    target.tvShareTeamDefContent = null;
    target.tvShareTeamTecContent = null;
    target.rlyShareTeamAAbility = null;
    target.llyShareMatchSingleTeamA = null;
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
    target.llyShareMatchSingleWeather = null;
    target.tvRecentlyCompetition = null;
    // The sub fields are cleared in the same way as the typed ones, even though they were bound
    // without a class check.
    target.sub1 = null;
    target.listHomeRecentlyCompetition = null;
    target.subListMiddle = null;
    target.listVisitingRecentlyCompetition = null;
    target.subHistoryAgainstTop = null;
    target.tvHistoryAgainst = null;
    target.subHistoryAgainst = null;
    target.tvRecentlyAverageData = null;
    target.subRecentlyAverageData = null;
    target.tvHomeGoalCount = null;
    target.tvVisitingGoalCount = null;
    target.llyRecentlyAverageGoal = null;
    target.tvHomeLoseGoalCount = null;
    target.tvVisitingLoseGoalCount = null;
    target.llyRecentlyAverageLoseGoal = null;
    target.tvHomeDifferenceGoalCount = null;
    target.tvVisitingDifferenceGoalCount = null;
    target.llyRecentlyAverageDifferenceGoal = null;
    target.subAverageDifferenceGoal = null;
    target.tvHomeShotCount = null;
    target.tvVisitingShotCount = null;
    target.llyRecentlyAverageShot = null;
    target.progressShotHome = null;
    target.progressShotVisiting = null;
    target.llyShot = null;
    target.tvHomeShotOnCount = null;
    target.tvVisitingShotOnCount = null;
    target.llyRecentlyAverageShotOn = null;
    target.tvHomeShotOffCount = null;
    target.tvVisitingShotOffCount = null;
    target.llyRecentlyAverageShotOff = null;
    target.tvHomeShotBlockedCount = null;
    target.tvVisitingShotBlockedCount = null;
    target.llyRecentlyAverageBlocked = null;
    target.tvHomeShotFrameCount = null;
    target.tvVisitingShotFrameCount = null;
    target.llyRecentlyAverageShotFrame = null;
    target.progressHomeShotRate = null;
    target.progressVisitingShotRate = null;
    target.llyRecentlyAverageShotRate = null;
    target.subRecentlyAverageShot = null;
    target.tvHomePassingRate = null;
    target.tvVisitingPassingRate = null;
    target.llyRecentlyAveragePassingRate = null;
    target.progressControlHome = null;
    target.progressControlVisiting = null;
    target.llyCtrl = null;
    target.tvHomePassingCount = null;
    target.tvVisitingPassingCount = null;
    target.llyRecentlyAveragePassing = null;
    target.tvHomePassingSuccessCount = null;
    target.tvVisitingPassingSuccessCount = null;
    target.llyRecentlyAveragePassingSuccess = null;
    target.progressHomePassingSuccessRate = null;
    target.progressVisitingPassingSuccessRate = null;
    target.llyRecentlyAveragePassingSuccessRate = null;
    target.subPassing = null;
    target.tvHomeStealsCount = null;
    target.tvVisitingStealsCount = null;
    target.llyRecentlyAverageSteals = null;
    target.tvHomeInterceptionCount = null;
    target.tvVisitingInterceptionCount = null;
    target.llyRecentlyAverageInterception = null;
    target.tvHomeBlockCount = null;
    target.tvVisitingBlockCount = null;
    target.llyRecentlyAverageBlock = null;
    target.tvHomeSaveCount = null;
    target.tvVisitingSaveCount = null;
    target.llyRecentlyAverageSave = null;
    target.tvHomeFightCount = null;
    target.tvVisitingFightCount = null;
    target.llyRecentlyAverageFight = null;
    target.tvHomeRedYellowCardCount = null;
    target.tvVisitingRedYellowCardCount = null;
    target.llyRecentlyAverageRedYellowCard = null;
    // After the last two fields, every field the constructor assigned is null again, including
    // those that were already null because their id was missing.
    target.rlyMatchHistory = null;
    target.tvNoData = null;

    // Cleared last so the guard above fires on any later call, and so this binding no longer keeps
    // the target reachable.
    this.target = null;
  }
}
