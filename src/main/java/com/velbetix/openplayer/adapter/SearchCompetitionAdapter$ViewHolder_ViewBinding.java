/*
 * Copies the views of one search-competition row into a SearchCompetitionAdapter.ViewHolder and
 * later lets them go. The constructor looks up each view by its resource id in the inflated row
 * and stores it in the matching holder field. unbind sets those fields and the stored target back
 * to null, so a binding can be cleared only once; a second call throws IllegalStateException.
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

public class SearchCompetitionAdapter$ViewHolder_ViewBinding<T extends SearchCompetitionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchCompetitionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is optional: if the row layout lacks the id, the field stays null instead of the
    // lookup failing. A view that is found is cast to the given class.
    target.ivSearchCompetitionLogo = Utils.findOptionalViewAsType(source, R.id.iv_search_competition_logo, "field 'ivSearchCompetitionLogo'", ImageView.class);
    target.tvSearchCompetitionName = Utils.findOptionalViewAsType(source, R.id.tv_search_competition_name, "field 'tvSearchCompetitionName'", TextView.class);
    target.tvSearchCompetitionArea = Utils.findOptionalViewAsType(source, R.id.tv_search_competition_area, "field 'tvSearchCompetitionArea'", TextView.class);
    target.tvSearchCompetitionTag = Utils.findOptionalViewAsType(source, R.id.tv_search_competition_tag, "field 'tvSearchCompetitionTag'", TextView.class);
    target.rlySearchCompetition = Utils.findOptionalViewAsType(source, R.id.rly_search_competition, "field 'rlySearchCompetition'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchCompetitionLogo = null;
    target.tvSearchCompetitionName = null;
    target.tvSearchCompetitionArea = null;
    target.tvSearchCompetitionTag = null;
    target.rlySearchCompetition = null;

    this.target = null;
  }
}
