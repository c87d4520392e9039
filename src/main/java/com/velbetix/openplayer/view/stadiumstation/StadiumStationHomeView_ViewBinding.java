/*
 * ButterKnife binding that finds the optional grid with id gv_player in the inflated view and
 * stores it in the view's gvPlayer field. unbind clears that field and drops the target, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class StadiumStationHomeView_ViewBinding<T extends StadiumStationHomeView> implements Unbinder {
  protected T target;

  @UiThread
  public StadiumStationHomeView_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup is optional, so a missing view leaves gvPlayer null instead of failing.
    target.gvPlayer = Utils.findOptionalViewAsType(source, R.id.gv_player, "field 'gvPlayer'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPlayer = null;

    this.target = null;
  }
}
