/*
 * Binds ClubFragment's list and no-data views from the inflated root into the fragment's fields,
 * and unbind clears them again.
 */
package com.velbetix.openplayer.fragment.competition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CustomListView;

public class ClubFragment_ViewBinding<T extends ClubFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClubFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookup: a missing id leaves the field null instead of throwing, matching the
    // @Nullable fields.
    target.listCompetitionClub = Utils.findOptionalViewAsType(source, R.id.list_competition_club, "field 'listCompetitionClub'", CustomListView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listCompetitionClub = null;
    target.tvNoData = null;

    this.target = null;
  }
}
