/*
 * Binds the row views of a schedule-list item to the matching fields of
 * SchedulePlayedAdapter.ViewHolder, and clears them again. The constructor looks up each view id
 * in the row's root view and stores the result in the holder. unbind() sets every one of those
 * fields back to null and then drops its own reference to the holder, so it can run once per
 * binding.
 */
package com.velbetix.openplayer.adapter;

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

/**
 * T is the holder being filled; keeping it generic lets this binder fill any ViewHolder subtype.
 */
public class SchedulePlayedAdapter$ViewHolder_ViewBinding<T extends SchedulePlayedAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder written to by the constructor and cleared by unbind(); null once unbind() has run.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view tree under source.
   */
  @UiThread
  public SchedulePlayedAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent from source, so a layout without a
    // view leaves that field null instead of failing; the quoted field name only labels a
    // type-mismatch error.
    target.rlyItemSchedule = Utils.findOptionalViewAsType(source, R.id.rly_item_schedule, "field 'rlyItemSchedule'", RelativeLayout.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'", TextView.class);
    target.ivResultTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_a_logo, "field 'ivResultTeamALogo'", ImageView.class);
    target.tvResultTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_a_name, "field 'tvResultTeamAName'", TextView.class);
    target.ivResultTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_b_logo, "field 'ivResultTeamBLogo'", ImageView.class);
    target.tvResultTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_b_name, "field 'tvResultTeamBName'", TextView.class);
    target.imgTeamAWin = Utils.findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field 'imgTeamAWin'", ImageView.class);
    target.imgTeamBWin = Utils.findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field 'imgTeamBWin'", ImageView.class);
    target.itemPlayerScheduleMatch = Utils.findOptionalViewAsType(source, R.id.item_player_schedule_match, "field 'itemPlayerScheduleMatch'", LinearLayout.class);
    // sub1 and sub2 are plain View fields, so findViewById is enough and no type check is made.
    target.sub1 = source.findViewById(R.id.sub_1);
    target.sub2 = source.findViewById(R.id.sub_2);
    target.tvAttendTitle1 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_1, "field 'tvAttendTitle1'", TextView.class);
    target.tvAttendTitle2 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_2, "field 'tvAttendTitle2'", TextView.class);
    target.tvAttendTitle3 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_3, "field 'tvAttendTitle3'", TextView.class);
    target.tvAttendTitle4 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_4, "field 'tvAttendTitle4'", TextView.class);
    target.tvAttendContent1 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_1, "field 'tvAttendContent1'", TextView.class);
    target.tvAttendContent2 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_2, "field 'tvAttendContent2'", TextView.class);
    target.tvAttendContent3 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_3, "field 'tvAttendContent3'", TextView.class);
    target.tvAttendContent4 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_4, "field 'tvAttendContent4'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields here are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyItemSchedule = null;
    target.tvWeek = null;
    target.tvScore = null;
    target.tvHomePreviewDate = null;
    target.ivResultTeamALogo = null;
    target.tvResultTeamAName = null;
    target.ivResultTeamBLogo = null;
    target.tvResultTeamBName = null;
    target.imgTeamAWin = null;
    target.imgTeamBWin = null;
    target.itemPlayerScheduleMatch = null;
    target.sub1 = null;
    target.sub2 = null;
    target.tvAttendTitle1 = null;
    target.tvAttendTitle2 = null;
    target.tvAttendTitle3 = null;
    target.tvAttendTitle4 = null;
    target.tvAttendContent1 = null;
    target.tvAttendContent2 = null;
    target.tvAttendContent3 = null;
    target.tvAttendContent4 = null;

    // Dropping the reference is what makes a repeat call fail the check above.
    this.target = null;
  }
}
