/*
 * Assigns the fragment's list and no-data views from the inflated layout, leaving a field null
 * when the layout lacks that view. unbind nulls both fields and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.velbetix.openplayer.fragment.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class PlayerMatchFragment_ViewBinding<T extends PlayerMatchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerMatchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findOptionalViewAsType(source, R.id.list_player_match, "field 'listView'", RecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tvNoData = null;

    this.target = null;
  }
}
