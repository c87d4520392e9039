/*
 * Binds the club fragment's list and empty-text views by id, leaving either field null if the
 * layout lacks it; unbind clears both fields and drops the fragment reference.
 */
package com.velbetix.openplayer.fragment.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CustomListView;

public class PlayerClubFragment_ViewBinding<T extends PlayerClubFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerClubFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listPlayerClub = Utils.findOptionalViewAsType(source, R.id.list_player_club, "field 'listPlayerClub'", CustomListView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind always throws; call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listPlayerClub = null;
    target.tvNoData = null;

    this.target = null;
  }
}
