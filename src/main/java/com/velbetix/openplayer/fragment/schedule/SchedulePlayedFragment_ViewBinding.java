/*
 * Binds the fragment's views from the inflated layout, leaving absent ones null, and sends clicks
 * on the frame and the image to the fragment's onClick. Each clickable view is kept in its own
 * field, so unbind can remove its listener as well as null the fragment's fields. A second unbind
 * throws IllegalStateException.
 */
package com.velbetix.openplayer.fragment.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

public class SchedulePlayedFragment_ViewBinding<T extends SchedulePlayedFragment> implements Unbinder {
  protected T target;

  private View flyScheduleMyView;

  private View imgScheduleMyView;

  @UiThread
  public SchedulePlayedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.sclSchedulePlayed = Utils.findOptionalViewAsType(source, R.id.srl_schedule_played, "field 'sclSchedulePlayed'", SwipeRefreshAndLoadMoreLayout.class);
    target.listSchedulePlayed = Utils.findOptionalViewAsType(source, R.id.list_schedule_played, "field 'listSchedulePlayed'", ListView.class);
    View view;
    // The frame is looked up directly so the same reference can be cast into the field and given
    // the listener.
    view = source.findViewById(R.id.fly_schedule_my);
    target.flyScheduleMy = Utils.castView(view, R.id.fly_schedule_my, "field 'flyScheduleMy'", FrameLayout.class);
    // When the frame is absent the field is null and no listener is attached, matching the
    // optional click handler.
    if (view != null) {
      flyScheduleMyView = view;
      // ButterKnife's debouncing listener passes the click to onClick and ignores a repeat click
      // that arrives in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvScheduleMy = Utils.findOptionalViewAsType(source, R.id.tv_schedule_my, "field 'tvScheduleMy'", TextView.class);
    view = source.findViewById(R.id.iv_schedule_my);
    target.imgScheduleMy = Utils.castView(view, R.id.iv_schedule_my, "field 'imgScheduleMy'", ImageView.class);
    if (view != null) {
      imgScheduleMyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sclSchedulePlayed = null;
    target.listSchedulePlayed = null;
    target.flyScheduleMy = null;
    target.tvScheduleMy = null;
    target.imgScheduleMy = null;
    target.tvNoData = null;

    // Removing the listeners drops each view's reference to this binding and, through it, to the
    // fragment.
    if (flyScheduleMyView != null) {
      flyScheduleMyView.setOnClickListener(null);
      flyScheduleMyView = null;
    }
    if (imgScheduleMyView != null) {
      imgScheduleMyView.setOnClickListener(null);
      imgScheduleMyView = null;
    }

    this.target = null;
  }
}
