/*
 * Attaches the views of one player-club list row to a PlayerClubAdapter.ViewHolder and detaches
 * them again. The constructor looks up each view by id inside the row and writes it into the
 * holder's fields. unbind sets the same fields back to null and drops the holder, so it can run
 * only once per binding.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class PlayerClubAdapter$ViewHolder_ViewBinding<T extends PlayerClubAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerClubAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This is an optional lookup: if the row layout lacks this id, the field is left null instead
    // of failing. The same holds for each typed lookup below.
    target.ivPlayerClub = Utils.findOptionalViewAsType(source, R.id.iv_player_club, "field 'ivPlayerClub'", ImageView.class);
    target.tvPlayerClubName = Utils.findOptionalViewAsType(source, R.id.tv_player_club_name, "field 'tvPlayerClubName'", TextView.class);
    target.ivPlayerShirt = Utils.findOptionalViewAsType(source, R.id.iv_player_shirt, "field 'ivPlayerShirt'", ImageView.class);
    target.tvPlayerShirtNumber = Utils.findOptionalViewAsType(source, R.id.tv_player_shirt_number, "field 'tvPlayerShirtNumber'", TextView.class);
    // The two divider fields are plain Views, so findViewById is used with no cast. It also yields
    // null when the id is absent from the row.
    target.viewSubPlayerClub1 = source.findViewById(R.id.view_sub_player_club1);
    target.tvPlayerRole = Utils.findOptionalViewAsType(source, R.id.tv_player_role, "field 'tvPlayerRole'", TextView.class);
    target.viewSubPlayerClub2 = source.findViewById(R.id.view_sub_player_club2);
    target.tvPlayerAttendCount = Utils.findOptionalViewAsType(source, R.id.tv_player_attend_count, "field 'tvPlayerAttendCount'", TextView.class);
    target.rlyPlayerClub = Utils.findOptionalViewAsType(source, R.id.rly_player_club, "field 'rlyPlayerClub'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the last line of this method
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPlayerClub = null;
    target.tvPlayerClubName = null;
    target.ivPlayerShirt = null;
    target.tvPlayerShirtNumber = null;
    target.viewSubPlayerClub1 = null;
    target.tvPlayerRole = null;
    target.viewSubPlayerClub2 = null;
    target.tvPlayerAttendCount = null;
    target.rlyPlayerClub = null;

    this.target = null;
  }
}
