/*
 * ButterKnife binding for DataFragment: the constructor looks up four views in the inflated layout
 * and stores them in the fragment's fields, and unbind clears those fields again.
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

public class DataFragment_ViewBinding<T extends DataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups return null rather than failing when an id is absent, matching the
    // @Nullable fields.
    target.listCompetitionDataRanking = Utils.findOptionalViewAsType(source, R.id.list_competition_data_ranking, "field 'listCompetitionDataRanking'", CustomListView.class);
    target.listGoal = Utils.findOptionalViewAsType(source, R.id.list_competition_player_goal, "field 'listGoal'", CustomListView.class);
    target.listAssist = Utils.findOptionalViewAsType(source, R.id.list_competition_player_assist, "field 'listAssist'", CustomListView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listCompetitionDataRanking = null;
    target.listGoal = null;
    target.listAssist = null;
    target.tvNoData = null;

    this.target = null;
  }
}
