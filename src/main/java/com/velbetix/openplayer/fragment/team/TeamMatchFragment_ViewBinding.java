/*
 * Assigns `TeamMatchFragment`'s list and empty-state fields from its layout and clears them again
 * in `unbind()`, following ButterKnife's `Unbinder` contract. Missing views leave the fields null.
 */
package com.velbetix.openplayer.fragment.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class TeamMatchFragment_ViewBinding<T extends TeamMatchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeamMatchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listTeamMatch = Utils.findOptionalViewAsType(source, R.id.list_team_match, "field 'listTeamMatch'", RecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because `target` is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listTeamMatch = null;
    target.tvNoData = null;

    this.target = null;
  }
}
