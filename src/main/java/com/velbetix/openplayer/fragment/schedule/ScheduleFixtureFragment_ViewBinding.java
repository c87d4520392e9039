/*
 * Finds the swipe layout, list and no-data label in the inflated view and assigns them to the
 * fragment's fields, each left null when the layout lacks it. unbind nulls those fields and drops
 * the target, so the views are no longer reachable through this binding. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.velbetix.openplayer.fragment.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

public class ScheduleFixtureFragment_ViewBinding<T extends ScheduleFixtureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScheduleFixtureFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.sclScheduleFixture = Utils.findOptionalViewAsType(source, R.id.srl_schedule_fixture, "field 'sclScheduleFixture'", SwipeRefreshAndLoadMoreLayout.class);
    target.listScheduleFixture = Utils.findOptionalViewAsType(source, R.id.list_schedule_fixture, "field 'listScheduleFixture'", ListView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sclScheduleFixture = null;
    target.listScheduleFixture = null;
    target.tvNoData = null;

    this.target = null;
  }
}
