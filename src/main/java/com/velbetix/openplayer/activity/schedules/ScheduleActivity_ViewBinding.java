/*
 * Binds ScheduleActivity's tab and pager fields to views found under source, and nulls them again
 * on unbind. findOptionalViewAsType leaves a field null instead of failing when its id is missing,
 * which matches the @Nullable fields.
 */
package com.velbetix.openplayer.activity.schedules;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class ScheduleActivity_ViewBinding<T extends ScheduleActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ScheduleActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.stlSchedule = Utils.findOptionalViewAsType(source, R.id.stl_schedule, "field 'stlSchedule'", TabLayout.class);
    target.viewpagerSchedule = Utils.findOptionalViewAsType(source, R.id.viewpager_schedule, "field 'viewpagerSchedule'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so its fields can still be nulled if
    // the parent drops its own reference.
    T target = this.target;

    super.unbind();

    target.stlSchedule = null;
    target.viewpagerSchedule = null;
  }
}
