/*
 * Copies the views of one search-player row into a SearchPlayerAdapter.ViewHolder and later lets
 * them go. The constructor stores each view found by resource id in its holder field. unbind nulls
 * those fields and the target, and throws IllegalStateException if it is called again.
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

public class SearchPlayerAdapter$ViewHolder_ViewBinding<T extends SearchPlayerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchPlayerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Missing ids leave the field null rather than failing. The avatar view is cast to
    // CircleImageView, so the layout must use that class for this id.
    target.ivSearchPlayerLogo = Utils.findOptionalViewAsType(source, R.id.iv_search_player_logo, "field 'ivSearchPlayerLogo'", CircleImageView.class);
    target.tvSearchPlayerName = Utils.findOptionalViewAsType(source, R.id.tv_search_player_name, "field 'tvSearchPlayerName'", TextView.class);
    target.tvSearchPlayerTeam = Utils.findOptionalViewAsType(source, R.id.tv_search_player_team, "field 'tvSearchPlayerTeam'", TextView.class);
    target.tvSearchPlayerTag = Utils.findOptionalViewAsType(source, R.id.tv_search_player_tag, "field 'tvSearchPlayerTag'", TextView.class);
    target.rlySearchPlayer = Utils.findOptionalViewAsType(source, R.id.rly_search_player, "field 'rlySearchPlayer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchPlayerLogo = null;
    target.tvSearchPlayerName = null;
    target.tvSearchPlayerTeam = null;
    target.tvSearchPlayerTag = null;
    target.rlySearchPlayer = null;

    this.target = null;
  }
}
