/*
 * Connects PassingStatsHomeView's fields to views in its inflated layout through ButterKnife. The
 * constructor looks up each id under the source view and stores the result in the matching field
 * of the target. unbind then sets all those fields back to null and drops the target, so it may
 * run only once.
 */
package com.velbetix.openplayer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.stadiumstation.PlayerCircleView;

public class PassingStatsHomeView_ViewBinding<T extends PassingStatsHomeView> implements Unbinder {
  /**
   * The view whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Runs on the UI thread, as marked. Each lookup is optional, so an id absent under source leaves
   * that field null, and the quoted field name goes into the error message if a found view cannot
   * be cast to the requested type.
   */
  @UiThread
  public PassingStatsHomeView_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups follow the target's field declaration order, each field getting the view with the id
    // it was annotated with.
    target.imgMatchTeamHomeLogo = Utils.findOptionalViewAsType(source, R.id.img_match_team_home_logo, "field 'imgMatchTeamHomeLogo'", ImageView.class);
    target.tvMatchTeamHome = Utils.findOptionalViewAsType(source, R.id.tv_match_team_home_name, "field 'tvMatchTeamHome'", TextView.class);
    target.switchMatchTeam = Utils.findOptionalViewAsType(source, R.id.switch_match_team, "field 'switchMatchTeam'", SwitchButton.class);
    target.tvMatchTeamVisitingName = Utils.findOptionalViewAsType(source, R.id.tv_match_team_visiting_name, "field 'tvMatchTeamVisitingName'", TextView.class);
    target.imgMatchTeamVisitingLogo = Utils.findOptionalViewAsType(source, R.id.img_match_team_visiting_logo, "field 'imgMatchTeamVisitingLogo'", ImageView.class);
    // The class passed here must match the field's declared type, so a layout that puts another
    // view class under this id fails at bind time rather than on first use.
    target.viewPassingStadium = Utils.findOptionalViewAsType(source, R.id.view_passing_stadium, "field 'viewPassingStadium'", PlayerCircleView.class);
    target.tvHomePassingRate = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_rate, "field 'tvHomePassingRate'", TextView.class);
    target.tvVisitingPassingRate = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_rate, "field 'tvVisitingPassingRate'", TextView.class);
    target.tvHomePassingCount = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_count, "field 'tvHomePassingCount'", TextView.class);
    target.tvVisitingPassingCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_count, "field 'tvVisitingPassingCount'", TextView.class);
    target.tvHomePassingSuccessCount = Utils.findOptionalViewAsType(source, R.id.tv_home_passing_success_count, "field 'tvHomePassingSuccessCount'", TextView.class);
    target.tvVisitingPassingSuccessCount = Utils.findOptionalViewAsType(source, R.id.tv_visiting_passing_success_count, "field 'tvVisitingPassingSuccessCount'", TextView.class);
    target.progressHomePassingSuccessRate = Utils.findOptionalViewAsType(source, R.id.progress_home_passing_success_rate, "field 'progressHomePassingSuccessRate'", RoundProgressBar.class);
    target.progressVisitingPassingSuccessRate = Utils.findOptionalViewAsType(source, R.id.progress_visiting_passing_success_rate, "field 'progressVisitingPassingSuccessRate'", RoundProgressBar.class);
    target.progressControlHome = Utils.findOptionalViewAsType(source, R.id.progress_control_home, "field 'progressControlHome'", ProgressBar.class);
    target.progressControlVisiting = Utils.findOptionalViewAsType(source, R.id.progress_control_visiting, "field 'progressControlVisiting'", ProgressBar.class);
    target.imgShareMatchPassing = Utils.findOptionalViewAsType(source, R.id.img_share_match_passing, "field 'imgShareMatchPassing'", ImageView.class);
    target.rlyShareMatchPassing = Utils.findOptionalViewAsType(source, R.id.rly_share_match_passing, "field 'rlyShareMatchPassing'", RelativeLayout.class);
    target.rlyMatchPassing = Utils.findOptionalViewAsType(source, R.id.rly_match_passing, "field 'rlyMatchPassing'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the null check and all the clears work on one reference.
    T target = this.target;
    // A second call, after target has been cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field drops the target's references to its child views, so none of them
    // can be used after unbinding.
    target.imgMatchTeamHomeLogo = null;
    target.tvMatchTeamHome = null;
    target.switchMatchTeam = null;
    target.tvMatchTeamVisitingName = null;
    target.imgMatchTeamVisitingLogo = null;
    target.viewPassingStadium = null;
    target.tvHomePassingRate = null;
    target.tvVisitingPassingRate = null;
    target.tvHomePassingCount = null;
    target.tvVisitingPassingCount = null;
    target.tvHomePassingSuccessCount = null;
    target.tvVisitingPassingSuccessCount = null;
    target.progressHomePassingSuccessRate = null;
    target.progressVisitingPassingSuccessRate = null;
    target.progressControlHome = null;
    target.progressControlVisiting = null;
    target.imgShareMatchPassing = null;
    target.rlyShareMatchPassing = null;
    target.rlyMatchPassing = null;

    // Clearing target last releases the view and makes any further unbind call throw.
    this.target = null;
  }
}
