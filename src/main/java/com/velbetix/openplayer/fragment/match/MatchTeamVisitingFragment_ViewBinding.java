package com.velbetix.openplayer.fragment.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.CustomRecyclerView;
import com.velbetix.openplayer.R;

/**
 * Connects the player list field of MatchTeamVisitingFragment to the view with id
 * list_match_player. unbind() nulls the field and the stored target, and a second call throws.
 */
public class MatchTeamVisitingFragment_ViewBinding<T extends MatchTeamVisitingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MatchTeamVisitingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // An optional lookup, so a layout lacking this id leaves listMatchPlayer null instead of
    // throwing.
    target.listMatchPlayer = Utils.findOptionalViewAsType(source, R.id.list_match_player, "field 'listMatchPlayer'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind, after the target has been cleared, throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listMatchPlayer = null;

    this.target = null;
  }
}
