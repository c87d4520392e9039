/*
 * Looks up the views of a match player detail screen in a given view tree, stores them in the
 * target activity's fields, and sends clicks on four of them to target.onClick through debouncing
 * listeners. The constructor does every lookup once. It records each view that got a listener in a
 * private field. unbind later clears the target's view fields and uses those recorded views to
 * remove the listeners. Every lookup is optional, so a view absent from the layout leaves its
 * field null and gets no listener, and the activity has to cope with null fields.
 */
package com.velbetix.openplayer.activity.match;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;
import com.velbetix.openplayer.view.stadiumstation.SinglePlayerPassingView;

public class MatchPlayerDetailActivity_ViewBinding<T extends MatchPlayerDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views that hold a click listener are kept here only so unbind can detach it. Each stays null
   * when its lookup found nothing.
   */
  private View matchDetailBaseView;

  private View playerCompareView;

  private View singlePlayerInfoView;

  private View titleRightView;

  /**
   * Must run on the main thread, since it reads the view tree and sets listeners. super gets the
   * same target and source before this class fills the match detail fields.
   */
  @UiThread
  public MatchPlayerDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findOptionalViewAsType returns null when the id is absent instead of failing. It throws only
    // when the view it finds is not of the given class.
    target.llyMatchPlayerDetail = Utils.findOptionalViewAsType(source, R.id.lly_match_player_detail, "field 'llyMatchPlayerDetail'", LinearLayout.class);
    View view;
    // Clickable views are fetched with findViewById first, so the same reference can be cast into
    // the field and also given a listener. A null result skips the listener and leaves
    // matchDetailBaseView null.
    view = source.findViewById(R.id.rly_match_detail_base);
    target.rlyMatchDetailBase = Utils.castView(view, R.id.rly_match_detail_base, "field 'rlyMatchDetailBase'", RelativeLayout.class);
    if (view != null) {
      matchDetailBaseView = view;
      // Every listener here forwards to the single target.onClick, which must tell the views apart
      // by their id. The debouncing wrapper lets one tap through and drops repeats that arrive
      // before the main thread has moved on.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.ivTeamAWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field 'ivTeamAWinP'", ImageView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", TextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", TextView.class);
    target.ivTeamBWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field 'ivTeamBWinP'", ImageView.class);
    target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'", TextView.class);
    target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", RelativeLayout.class);
    target.ivResultTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_a_logo, "field 'ivResultTeamALogo'", ImageView.class);
    target.tvResultTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_a_name, "field 'tvResultTeamAName'", TextView.class);
    target.ivResultTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_b_logo, "field 'ivResultTeamBLogo'", ImageView.class);
    target.tvResultTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_b_name, "field 'tvResultTeamBName'", TextView.class);
    target.imgPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.img_player_avatar, "field 'imgPlayerAvatar'", CircleImageView.class);
    target.tvSinglePlayerName = Utils.findOptionalViewAsType(source, R.id.tv_single_player_name, "field 'tvSinglePlayerName'", TextView.class);
    target.tvSinglePlayerTeam = Utils.findOptionalViewAsType(source, R.id.tv_single_player_team, "field 'tvSinglePlayerTeam'", TextView.class);
    target.tvSinglePlayerSub1 = Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub1, "field 'tvSinglePlayerSub1'", TextView.class);
    target.tvSinglePlayerNum = Utils.findOptionalViewAsType(source, R.id.tv_single_player_num, "field 'tvSinglePlayerNum'", TextView.class);
    target.tvSinglePlayerSub2 = Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub2, "field 'tvSinglePlayerSub2'", TextView.class);
    target.tvSinglePlayerPosition = Utils.findOptionalViewAsType(source, R.id.tv_single_player_position, "field 'tvSinglePlayerPosition'", TextView.class);
    // Same pattern as rly_match_detail_base: the field is set, and the view is saved in
    // playerCompareView only when it exists.
    view = source.findViewById(R.id.tv_player_compare);
    target.tvPlayerCompare = Utils.castView(view, R.id.tv_player_compare, "field 'tvPlayerCompare'", TextView.class);
    if (view != null) {
      playerCompareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.rly_single_player_info);
    target.rlySinglePlayerInfo = Utils.castView(view, R.id.rly_single_player_info, "field 'rlySinglePlayerInfo'", RelativeLayout.class);
    if (view != null) {
      singlePlayerInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The chart and passing views are custom view classes. A view of another type under these ids
    // makes the cast fail at bind time.
    target.ivTagMostPlayer = Utils.findOptionalViewAsType(source, R.id.iv_tag_most_player, "field 'ivTagMostPlayer'", ImageView.class);
    target.tvPiePrompt = Utils.findOptionalViewAsType(source, R.id.tv_pie_prompt, "field 'tvPiePrompt'", TextView.class);
    target.pieChartPlayer = Utils.findOptionalViewAsType(source, R.id.pie_chart_player, "field 'pieChartPlayer'", PanelRoseChartView.class);
    target.playerPassingView = Utils.findOptionalViewAsType(source, R.id.view_player_stadium, "field 'playerPassingView'", SinglePlayerPassingView.class);
    // fly_title_right gets only a click listener and no target field, so the activity reaches it
    // only through onClick.
    view = source.findViewById(R.id.fly_title_right);
    if (view != null) {
      titleRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Tears down in three steps: the base binding first, then this class's fields, then the
   * listeners. After this the activity's view fields are null.
   */
  @Override
  public void unbind() {
    // Read before super.unbind, so the clearing below does not depend on what the base call does
    // to this.target.
    T target = this.target;

    super.unbind();

    target.llyMatchPlayerDetail = null;
    target.rlyMatchDetailBase = null;
    target.tvWeek = null;
    target.ivTeamAWinP = null;
    target.tvPsA = null;
    target.tvScore = null;
    target.tvPsB = null;
    target.ivTeamBWinP = null;
    target.tvHomePreviewDate = null;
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
    target.tvPlayerCompare = null;
    target.rlySinglePlayerInfo = null;
    target.ivTagMostPlayer = null;
    target.tvPiePrompt = null;
    target.pieChartPlayer = null;
    target.playerPassingView = null;

    // Removing each listener drops the anonymous class's hold on target, so a view that outlives
    // the activity does not keep it reachable. Each saved reference is then nulled, so a second
    // pass skips it.
    if (matchDetailBaseView != null) {
      matchDetailBaseView.setOnClickListener(null);
      matchDetailBaseView = null;
    }
    if (playerCompareView != null) {
      playerCompareView.setOnClickListener(null);
      playerCompareView = null;
    }
    if (singlePlayerInfoView != null) {
      singlePlayerInfoView.setOnClickListener(null);
      singlePlayerInfoView = null;
    }
    if (titleRightView != null) {
      titleRightView.setOnClickListener(null);
      titleRightView = null;
    }
  }
}
