/*
 * Attaches the nine views of a PlayerSingleDataAdapter performance row to its ViewHolder and
 * detaches them. Every lookup here is required: a missing id, or a view of another type, makes
 * construction fail with an exception naming the field, so the layout must contain all nine.
 * unbind nulls each field and the target, and a second call throws.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CircleImageView;

public class PlayerSingleDataAdapter$ViewHolder_ViewBinding<T extends PlayerSingleDataAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerSingleDataAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView for the cast inside the required lookup to succeed.
    target.imgPlayerAvatar = Utils.findRequiredViewAsType(source, R.id.img_player_avatar, "field 'imgPlayerAvatar'", CircleImageView.class);
    target.tvSinglePlayerName = Utils.findRequiredViewAsType(source, R.id.tv_single_player_name, "field 'tvSinglePlayerName'", TextView.class);
    target.tvSinglePlayerTeam = Utils.findRequiredViewAsType(source, R.id.tv_single_player_team, "field 'tvSinglePlayerTeam'", TextView.class);
    target.tvSinglePlayerSub1 = Utils.findRequiredViewAsType(source, R.id.tv_single_player_sub1, "field 'tvSinglePlayerSub1'", TextView.class);
    target.tvSinglePlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_single_player_num, "field 'tvSinglePlayerNum'", TextView.class);
    target.tvSinglePlayerSub2 = Utils.findRequiredViewAsType(source, R.id.tv_single_player_sub2, "field 'tvSinglePlayerSub2'", TextView.class);
    target.tvSinglePlayerPosition = Utils.findRequiredViewAsType(source, R.id.tv_single_player_position, "field 'tvSinglePlayerPosition'", TextView.class);
    target.tvSinglePlayerScore = Utils.findRequiredViewAsType(source, R.id.tv_single_player_score, "field 'tvSinglePlayerScore'", TextView.class);
    // The container is looked up last but declared first in the holder. Order has no effect, since
    // each lookup is independent.
    target.rlySinglePlayerInfo = Utils.findRequiredViewAsType(source, R.id.rly_single_player_info, "field 'rlySinglePlayerInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast if the bindings were already released, because the end of this method clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPlayerAvatar = null;
    target.tvSinglePlayerName = null;
    target.tvSinglePlayerTeam = null;
    target.tvSinglePlayerSub1 = null;
    target.tvSinglePlayerNum = null;
    target.tvSinglePlayerSub2 = null;
    target.tvSinglePlayerPosition = null;
    target.tvSinglePlayerScore = null;
    target.rlySinglePlayerInfo = null;

    this.target = null;
  }
}
