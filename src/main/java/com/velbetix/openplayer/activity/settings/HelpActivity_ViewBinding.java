/*
 * Binds the help list into HelpActivity.listHelp, leaving it null when the layout lacks that id.
 * unbind clears the field after the base binding is released.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class HelpActivity_ViewBinding<T extends HelpActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public HelpActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.listHelp = Utils.findOptionalViewAsType(source, R.id.list_help, "field 'listHelp'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.listHelp = null;
  }
}
