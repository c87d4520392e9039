/*
 * Attaches the four stat text views of a PlayerDataAdapter row to its ViewHolder and detaches
 * them. Each lookup is optional, leaving a field null when the layout lacks its id. unbind nulls
 * the fields and the target, and a second unbind throws because target is then null.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class PlayerDataAdapter$ViewHolder_ViewBinding<T extends PlayerDataAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerDataAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvShot = Utils.findOptionalViewAsType(source, R.id.tv_shot, "field 'tvShot'", TextView.class);
    target.tvPass = Utils.findOptionalViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.tvInterception = Utils.findOptionalViewAsType(source, R.id.tv_interception, "field 'tvInterception'", TextView.class);
    target.tvAssists = Utils.findOptionalViewAsType(source, R.id.tv_assists, "field 'tvAssists'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShot = null;
    target.tvPass = null;
    target.tvInterception = null;
    target.tvAssists = null;

    // Clearing target is what makes a later unbind hit the check above.
    this.target = null;
  }
}
