/*
 * ButterKnife binder that looks up gv_player in the source view and stores it, null when absent,
 * in the target's gvPlayer, then clears it on unbind.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class StadiumStationView_ViewBinding<T extends StadiumStationView> implements Unbinder {
  protected T target;

  @UiThread
  public StadiumStationView_ViewBinding(T target, View source) {
    this.target = target;

    target.gvPlayer = Utils.findOptionalViewAsType(source, R.id.gv_player, "field 'gvPlayer'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPlayer = null;

    this.target = null;
  }
}
