/*
 * Connects each view field of MatchPlayerPerformanceFragment to the view with the matching id in
 * the inflated layout, and clears those fields when unbound.
 */
package com.velbetix.openplayer.fragment.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;

public class MatchPlayerPerformanceFragment_ViewBinding<T extends MatchPlayerPerformanceFragment> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws when its id is missing from the layout or the view has a different
   * type. The optional lookups for the team switch row and the no-data text leave null when the
   * view is absent.
   */
  @UiThread
  public MatchPlayerPerformanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imgMatchTeamHome = Utils.findRequiredViewAsType(source, R.id.img_match_team_home, "field 'imgMatchTeamHome'", ImageView.class);
    target.tvMatchTeamHome = Utils.findRequiredViewAsType(source, R.id.tv_match_team_home, "field 'tvMatchTeamHome'", TextView.class);
    target.switchMatchTeam = Utils.findRequiredViewAsType(source, R.id.switch_match_team, "field 'switchMatchTeam'", SwitchButton.class);
    target.tvMatchTeamVisiting = Utils.findRequiredViewAsType(source, R.id.tv_match_team_visiting, "field 'tvMatchTeamVisiting'", TextView.class);
    target.imgMatchTeamVisiting = Utils.findRequiredViewAsType(source, R.id.img_match_team_visiting, "field 'imgMatchTeamVisiting'", ImageView.class);
    target.listMatchPlayer = Utils.findRequiredViewAsType(source, R.id.list_match_player_performance, "field 'listMatchPlayer'", RecyclerView.class);
    target.rlyMatchPlayerTeamSwitch = Utils.findOptionalViewAsType(source, R.id.rly_match_player_team_switch, "field 'rlyMatchPlayerTeamSwitch'", RelativeLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  /**
   * A second call throws because target is already null. Nulling every field drops the fragment's
   * references to the views.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMatchTeamHome = null;
    target.tvMatchTeamHome = null;
    target.switchMatchTeam = null;
    target.tvMatchTeamVisiting = null;
    target.imgMatchTeamVisiting = null;
    target.listMatchPlayer = null;
    target.rlyMatchPlayerTeamSwitch = null;
    target.tvNoData = null;

    // Clearing the target marks the binding as used, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
