/*
 * Binds and releases the fragment's listTeamMember RecyclerView for ButterKnife: the constructor
 * finds the view by id in the inflated layout, and unbind clears it. The lookup is optional, so a
 * layout without that id leaves the field null instead of failing.
 */
package com.velbetix.openplayer.fragment.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class TeamMemberFragment_ViewBinding<T extends TeamMemberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeamMemberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listTeamMember = Utils.findOptionalViewAsType(source, R.id.list_team_member, "field 'listTeamMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listTeamMember = null;

    this.target = null;
  }
}
