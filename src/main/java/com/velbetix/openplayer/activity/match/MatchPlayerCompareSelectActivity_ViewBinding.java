/*
 * Binds the tab strip and view pager of the player-compare selection screen onto the activity's
 * fields after the base bindings, and clears those fields again on unbind.
 */
package com.velbetix.openplayer.activity.match;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

/**
 * 比赛球员对比选择
 */
public class MatchPlayerCompareSelectActivity_ViewBinding<T extends MatchPlayerCompareSelectActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public MatchPlayerCompareSelectActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Optional lookups by view id, cast to the field's type; a layout without these ids leaves the
    // fields null instead of failing.
    target.stlPlayerCompare = Utils.findOptionalViewAsType(source, R.id.stl_player_compare, "field 'stlPlayerCompare'", SmartTabLayout.class);
    target.viewpagerPlayerCompare = Utils.findOptionalViewAsType(source, R.id.viewpager_player_compare, "field 'viewpagerPlayerCompare'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so this class's fields can still be cleared once the
    // base unbind has run.
    T target = this.target;
    super.unbind();

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.stlPlayerCompare = null;
    target.viewpagerPlayerCompare = null;
  }
}
