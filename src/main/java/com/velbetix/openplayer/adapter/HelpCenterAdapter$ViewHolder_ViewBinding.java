/*
 * Binds the three views of a help topic row, the title, arrow and divider, to a
 * HelpCenterAdapter.ViewHolder. unbind clears them again and may run only once.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class HelpCenterAdapter$ViewHolder_ViewBinding<T extends HelpCenterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HelpCenterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHelpTitle = Utils.findOptionalViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.tvHelpArrow = Utils.findOptionalViewAsType(source, R.id.tv_help_arrow, "field 'tvHelpArrow'", TextView.class);
    // subView is declared as plain View, so a direct lookup needs no cast. It too is null when the
    // id is absent.
    target.subView = source.findViewById(R.id.sub_view);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHelpTitle = null;
    target.tvHelpArrow = null;
    target.subView = null;

    this.target = null;
  }
}
