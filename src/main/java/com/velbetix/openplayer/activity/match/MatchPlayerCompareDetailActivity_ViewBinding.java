/*
 * Connects the layout of a match player comparison screen to the activity that shows it. The
 * constructor looks up each view by resource id, casts it to its declared type and stores it
 * directly in the activity's fields, and unbind sets those fields back to null. Five views get
 * debounced click listeners that all forward to the activity's single onClick, so that method has
 * to tell them apart by the clicked view. Each of those five views is also kept in a field here so
 * unbind can detach its listener. Bound fields stay null until the constructor runs and are null
 * again after unbind.
 */
package com.velbetix.openplayer.activity.match;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;

/**
 * The type parameter lets a subclass of the activity reuse this binding. Because the binding
 * assigns the activity's fields directly from the same package, those fields cannot be made
 * private.
 */
public class MatchPlayerCompareDetailActivity_ViewBinding<T extends MatchPlayerCompareDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the score view only while it has a click listener attached, so unbind can clear that
   * listener. It stays null if the layout has no such view, and the next four fields follow the
   * same rule.
   */
  private View viewSinglePlayerScore;

  private View viewSinglePlayerInfo;

  private View viewComparePlayer;

  /**
   * Unlike the first three, the title-left and match-detail-base views have no matching field on
   * the activity, so this field and the next are the only references kept to them.
   */
  private View viewTitleLeft;

  private View viewMatchDetailBase;

  /**
   * Meant to run on the UI thread, as annotated. Each optional lookup searches source for an id
   * and casts the match to the field's type. A missing id leaves the field null instead of
   * failing, so layouts that omit a view still bind.
   */
  @UiThread
  public MatchPlayerCompareDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The quoted text in each call only names the field in the error that is raised when the found
    // view has a type different from the field's.
    target.llyMatchPlayerCompareDetail = Utils.findOptionalViewAsType(source, R.id.lly_match_player_compare_detail, "field 'llyMatchPlayerCompareDetail'", LinearLayout.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.ivTeamAWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field 'ivTeamAWinP'", ImageView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", TextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", TextView.class);
    target.ivTeamBWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field 'ivTeamBWinP'", ImageView.class);
    // The field tvPlayerAPreviewDate is filled from the tv_match_date id, so the field name and
    // layout id differ here. Renaming either one must keep this pairing.
    target.tvPlayerAPreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_match_date, "field 'tvPlayerAPreviewDate'", TextView.class);
    target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", RelativeLayout.class);
    target.ivResultTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_a_logo, "field 'ivResultTeamALogo'", ImageView.class);
    target.tvResultTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_a_name, "field 'tvResultTeamAName'", TextView.class);
    target.ivResultTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_b_logo, "field 'ivResultTeamBLogo'", ImageView.class);
    target.tvResultTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_b_name, "field 'tvResultTeamBName'", TextView.class);
    // Avatar views are cast to the app's CircleImageView, so the layout must declare that class
    // for these ids or binding fails with a type error.
    target.imgPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.img_player_avatar, "field 'imgPlayerAvatar'", CircleImageView.class);
    target.tvSinglePlayerName = Utils.findOptionalViewAsType(source, R.id.tv_single_player_name, "field 'tvSinglePlayerName'", TextView.class);
    target.tvSinglePlayerTeam = Utils.findOptionalViewAsType(source, R.id.tv_single_player_team, "field 'tvSinglePlayerTeam'", TextView.class);
    target.tvSinglePlayerSub1 = Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub1, "field 'tvSinglePlayerSub1'", TextView.class);
    target.tvSinglePlayerNum = Utils.findOptionalViewAsType(source, R.id.tv_single_player_num, "field 'tvSinglePlayerNum'", TextView.class);
    target.tvSinglePlayerSub2 = Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub2, "field 'tvSinglePlayerSub2'", TextView.class);
    target.tvSinglePlayerPosition = Utils.findOptionalViewAsType(source, R.id.tv_single_player_position, "field 'tvSinglePlayerPosition'", TextView.class);
    // Clickable views are looked up with plain findViewById instead, so that one search result can
    // both fill the field through castView and receive a listener. The local view variable is
    // reused for each later clickable lookup.
    View view = source.findViewById(R.id.tv_single_player_score);
    target.tvSinglePlayerScore = Utils.castView(view, R.id.tv_single_player_score, "field 'tvSinglePlayerScore'", TextView.class);
    // With no such view in the layout, the field is null, no listener is set and
    // viewSinglePlayerScore stays null, which unbind checks for.
    if (view != null) {
      viewSinglePlayerScore = view;
      // The debouncing listener ignores clicks that arrive in quick succession and passes the rest
      // to doClick. The anonymous class captures the final target, so the view keeps the activity
      // reachable until unbind removes the listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five click handlers call the same target.onClick with the clicked view.
          target.onClick(p0);
        }
      });
    }
    target.ivTagMostPlayer = Utils.findOptionalViewAsType(source, R.id.iv_tag_most_player, "field 'ivTagMostPlayer'", ImageView.class);
    // Same pattern as the score view: the single-player info container is bound to a field and
    // also gets a click listener.
    view = source.findViewById(R.id.rly_single_player_info);
    target.rlySinglePlayerInfo = Utils.castView(view, R.id.rly_single_player_info, "field 'rlySinglePlayerInfo'", RelativeLayout.class);
    if (view != null) {
      viewSinglePlayerInfo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.imgComparePlayerAvatar = Utils.findOptionalViewAsType(source, R.id.img_compare_player_avatar, "field 'imgComparePlayerAvatar'", CircleImageView.class);
    target.tvComparePlayerName = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_name, "field 'tvComparePlayerName'", TextView.class);
    target.tvComparePlayerClub = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_club, "field 'tvComparePlayerClub'", TextView.class);
    target.tvComparePlayerNum = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_num, "field 'tvComparePlayerNum'", TextView.class);
    target.tvComparePlayerPosition = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_position, "field 'tvComparePlayerPosition'", TextView.class);
    target.tvPerformanceStats = Utils.findOptionalViewAsType(source, R.id.tv_performance_stats, "field 'tvPerformanceStats'", TextView.class);
    target.imgComparePlayerAvatarA = Utils.findOptionalViewAsType(source, R.id.img_compare_player_avatar_a, "field 'imgComparePlayerAvatarA'", CircleImageView.class);
    target.tvComparePlayerNameA = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_name_a, "field 'tvComparePlayerNameA'", TextView.class);
    // The two rose charts use the app's PanelRoseChartView, one for each compared player, and must
    // be declared with that class in the layout.
    target.pieChartPlayerA = Utils.findOptionalViewAsType(source, R.id.pie_chart_player_a, "field 'pieChartPlayerA'", PanelRoseChartView.class);
    target.imgComparePlayerAvatarB = Utils.findOptionalViewAsType(source, R.id.img_compare_player_avatar_b, "field 'imgComparePlayerAvatarB'", CircleImageView.class);
    target.tvComparePlayerNameB = Utils.findOptionalViewAsType(source, R.id.tv_compare_player_name_b, "field 'tvComparePlayerNameB'", TextView.class);
    target.pieChartPlayerB = Utils.findOptionalViewAsType(source, R.id.pie_chart_player_b, "field 'pieChartPlayerB'", PanelRoseChartView.class);
    target.tvCompareScoreA = Utils.findOptionalViewAsType(source, R.id.tv_compare_score_a, "field 'tvCompareScoreA'", TextView.class);
    target.tvCompareScoreB = Utils.findOptionalViewAsType(source, R.id.tv_compare_score_b, "field 'tvCompareScoreB'", TextView.class);
    target.tvCompareGoalA = Utils.findOptionalViewAsType(source, R.id.tv_compare_goal_a, "field 'tvCompareGoalA'", TextView.class);
    target.tvCompareGoalB = Utils.findOptionalViewAsType(source, R.id.tv_compare_goal_b, "field 'tvCompareGoalB'", TextView.class);
    target.tvCompareAssistsA = Utils.findOptionalViewAsType(source, R.id.tv_compare_assists_a, "field 'tvCompareAssistsA'", TextView.class);
    target.tvCompareAssistsB = Utils.findOptionalViewAsType(source, R.id.tv_compare_assists_b, "field 'tvCompareAssistsB'", TextView.class);
    target.tvCompareAttendA = Utils.findOptionalViewAsType(source, R.id.tv_compare_attend_a, "field 'tvCompareAttendA'", TextView.class);
    target.tvCompareAttendB = Utils.findOptionalViewAsType(source, R.id.tv_compare_attend_b, "field 'tvCompareAttendB'", TextView.class);
    target.tvPlayerShotStats = Utils.findOptionalViewAsType(source, R.id.tv_player_shot_stats, "field 'tvPlayerShotStats'", TextView.class);
    target.tvPlayerAShotCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_shot_count, "field 'tvPlayerAShotCount'", TextView.class);
    target.tvPlayerBShotCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_shot_count, "field 'tvPlayerBShotCount'", TextView.class);
    // Each shot kind binds two count labels and one row container. Only the total-shots row also
    // has a pair of ProgressBar views.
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
    target.tvPlayerAShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_shot_frame_count, "field 'tvPlayerAShotFrameCount'", TextView.class);
    target.tvPlayerBShotFrameCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_shot_frame_count, "field 'tvPlayerBShotFrameCount'", TextView.class);
    target.llyCompareShotFrame = Utils.findOptionalViewAsType(source, R.id.lly_compare_shot_frame, "field 'llyCompareShotFrame'", LinearLayout.class);
    target.rlyCompareShotRate = Utils.findOptionalViewAsType(source, R.id.rly_compare_shot_rate, "field 'rlyCompareShotRate'", RelativeLayout.class);
    // The passing section binds a header, a rate container, two count labels and two rows. The
    // defense section below binds only its header and one row container per statistic.
    target.tvPlayerPass = Utils.findOptionalViewAsType(source, R.id.tv_player_pass, "field 'tvPlayerPass'", TextView.class);
    target.rlyComparePassingRate = Utils.findOptionalViewAsType(source, R.id.rly_compare_passing_rate, "field 'rlyComparePassingRate'", RelativeLayout.class);
    target.tvPlayerAPassingCount = Utils.findOptionalViewAsType(source, R.id.tv_player_a_passing_count, "field 'tvPlayerAPassingCount'", TextView.class);
    target.tvPlayerBPassingCount = Utils.findOptionalViewAsType(source, R.id.tv_player_b_passing_count, "field 'tvPlayerBPassingCount'", TextView.class);
    target.llyComparePassing = Utils.findOptionalViewAsType(source, R.id.lly_compare_passing, "field 'llyComparePassing'", LinearLayout.class);
    target.llyComparePassingSuccess = Utils.findOptionalViewAsType(source, R.id.lly_compare_passing_success, "field 'llyComparePassingSuccess'", LinearLayout.class);
    target.tvPlayerDefense = Utils.findOptionalViewAsType(source, R.id.tv_player_defense, "field 'tvPlayerDefense'", TextView.class);
    target.llyCompareSteals = Utils.findOptionalViewAsType(source, R.id.lly_compare_steals, "field 'llyCompareSteals'", LinearLayout.class);
    target.llyCompareInterception = Utils.findOptionalViewAsType(source, R.id.lly_compare_interception, "field 'llyCompareInterception'", LinearLayout.class);
    target.llyCompareBlock = Utils.findOptionalViewAsType(source, R.id.lly_compare_block, "field 'llyCompareBlock'", LinearLayout.class);
    target.llyCompareSave = Utils.findOptionalViewAsType(source, R.id.lly_compare_save, "field 'llyCompareSave'", LinearLayout.class);
    target.llyCompareFight = Utils.findOptionalViewAsType(source, R.id.lly_compare_fight, "field 'llyCompareFight'", LinearLayout.class);
    target.llyCompareRedYellowCard = Utils.findOptionalViewAsType(source, R.id.lly_compare_red_yellow_card, "field 'llyCompareRedYellowCard'", LinearLayout.class);
    // The compare-player container is the third clickable view and follows the same
    // field-plus-listener pattern.
    view = source.findViewById(R.id.lly_compare_player);
    target.llyComparePlayer = Utils.castView(view, R.id.lly_compare_player, "field 'llyComparePlayer'", LinearLayout.class);
    if (view != null) {
      viewComparePlayer = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // sub3 is taken as a plain View with no cast and no listener, and it is null when the layout
    // lacks sub_3.
    target.sub3 = source.findViewById(R.id.sub_3);
    // The title-left and match-detail-base views get listeners but no activity field, so after
    // binding the only references held to them are viewTitleLeft and viewMatchDetailBase.
    view = source.findViewById(R.id.fly_title_left);
    if (view != null) {
      viewTitleLeft = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.rly_match_detail_base);
    if (view != null) {
      viewMatchDetailBase = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Undoes the constructor: it clears every bound field on the activity, then detaches the five
   * click listeners.
   */
  @Override
  public void unbind() {
    // Copies target into a local before super.unbind(), so the assignments below still reach the
    // activity whatever the base unbind does with this.target.
    MatchPlayerCompareDetailActivity target = this.target;

    super.unbind();

    // Nulling these drops the activity's references to its views. This list has to match the
    // fields filled in the constructor, or a field would outlive the binding.
    target.llyMatchPlayerCompareDetail = null;
    target.tvWeek = null;
    target.ivTeamAWinP = null;
    target.tvPsA = null;
    target.tvScore = null;
    target.tvPsB = null;
    target.ivTeamBWinP = null;
    target.tvPlayerAPreviewDate = null;
    target.rlyResult = null;
    target.ivResultTeamALogo = null;
    target.tvResultTeamAName = null;
    target.ivResultTeamBLogo = null;
    target.tvResultTeamBName = null;
    target.imgPlayerAvatar = null;
    target.tvSinglePlayerName = null;
    target.tvSinglePlayerTeam = null;
    target.tvSinglePlayerSub1 = null;
    target.tvSinglePlayerNum = null;
    target.tvSinglePlayerSub2 = null;
    target.tvSinglePlayerPosition = null;
    target.tvSinglePlayerScore = null;
    target.ivTagMostPlayer = null;
    target.rlySinglePlayerInfo = null;
    target.imgComparePlayerAvatar = null;
    target.tvComparePlayerName = null;
    target.tvComparePlayerClub = null;
    target.tvComparePlayerNum = null;
    target.tvComparePlayerPosition = null;
    target.tvPerformanceStats = null;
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
    target.rlyCompareShotRate = null;
    target.tvPlayerPass = null;
    target.rlyComparePassingRate = null;
    target.tvPlayerAPassingCount = null;
    target.tvPlayerBPassingCount = null;
    target.llyComparePassing = null;
    target.llyComparePassingSuccess = null;
    target.tvPlayerDefense = null;
    target.llyCompareSteals = null;
    target.llyCompareInterception = null;
    target.llyCompareBlock = null;
    target.llyCompareSave = null;
    target.llyCompareFight = null;
    target.llyCompareRedYellowCard = null;
    target.llyComparePlayer = null;
    target.sub3 = null;

    // Each listener view is checked for null because its lookup may have found nothing. Setting
    // the listener to null frees the anonymous listener and the activity it captured, and clearing
    // the field makes a second call skip the view.
    if (viewSinglePlayerScore != null) {
      viewSinglePlayerScore.setOnClickListener(null);
      viewSinglePlayerScore = null;
    }
    if (viewSinglePlayerInfo != null) {
      viewSinglePlayerInfo.setOnClickListener(null);
      viewSinglePlayerInfo = null;
    }
    if (viewComparePlayer != null) {
      viewComparePlayer.setOnClickListener(null);
      viewComparePlayer = null;
    }
    if (viewTitleLeft != null) {
      viewTitleLeft.setOnClickListener(null);
      viewTitleLeft = null;
    }
    if (viewMatchDetailBase != null) {
      viewMatchDetailBase.setOnClickListener(null);
      viewMatchDetailBase = null;
    }
  }
}
