/*
 * Binds the optional limg view of SpaceImageDetailActivity, leaving it null when the layout lacks
 * that id, and clears it again in unbind once the base binding has unbound.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.largeview.LargeImageView;

public class SpaceImageDetailActivity_ViewBinding<T extends SpaceImageDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SpaceImageDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.limg = Utils.findOptionalViewAsType(source, R.id.limg, "field 'limg'", LargeImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.limg = null;
  }
}
