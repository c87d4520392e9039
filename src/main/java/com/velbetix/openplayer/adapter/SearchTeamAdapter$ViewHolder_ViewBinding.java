/*
 * Copies the views of one search-club row into a SearchTeamAdapter.ViewHolder and later lets them
 * go. The constructor stores each view found by resource id in its holder field. unbind nulls
 * those fields and the target, and a second call throws IllegalStateException.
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

public class SearchTeamAdapter$ViewHolder_ViewBinding<T extends SearchTeamAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTeamAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the layout leaves its field null. A view that
    // is found is cast to the given class.
    target.ivSearchClubLogo = Utils.findOptionalViewAsType(source, R.id.iv_search_club_logo, "field 'ivSearchClubLogo'", ImageView.class);
    target.tvSearchClubName = Utils.findOptionalViewAsType(source, R.id.tv_search_club_name, "field 'tvSearchClubName'", TextView.class);
    target.tvSearchClubArea = Utils.findOptionalViewAsType(source, R.id.tv_search_club_area, "field 'tvSearchClubArea'", TextView.class);
    target.tvSearchClubTag = Utils.findOptionalViewAsType(source, R.id.tv_search_club_tag, "field 'tvSearchClubTag'", TextView.class);
    target.rlySearchClub = Utils.findOptionalViewAsType(source, R.id.rly_search_club, "field 'rlySearchClub'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchClubLogo = null;
    target.tvSearchClubName = null;
    target.tvSearchClubArea = null;
    target.tvSearchClubTag = null;
    target.rlySearchClub = null;

    this.target = null;
  }
}
