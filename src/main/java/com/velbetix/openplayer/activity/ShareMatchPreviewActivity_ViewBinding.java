/*
 * Wires ShareMatchPreviewActivity's views from the inflated source view into the activity's
 * fields. Clicks on the home, compare, visiting and right-title views all go to the activity's
 * single onClick(View). Every lookup is optional, so a layout without one of these ids leaves that
 * field null and attaches no listener to it. Each view that got a listener is also kept in a
 * private field, so unbind() can detach the listener and null every field it set.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.largeview.LargeImageView;

public class ShareMatchPreviewActivity_ViewBinding<T extends ShareMatchPreviewActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can remove the listener; stays null when the layout has no view_home.
   */
  private View boundViewHome;

  private View boundViewCompare;

  private View boundViewVisiting;

  private View boundFlyTitleRight;

  @UiThread
  public ShareMatchPreviewActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findOptionalViewAsType yields null when the id is absent, and fails with the quoted field
    // name when the view has another type.
    target.tvTeamNameHome = Utils.findOptionalViewAsType(source, R.id.tv_team_name_home, "field 'tvTeamNameHome'", TextView.class);
    target.tvTeamNameVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_name_visiting, "field 'tvTeamNameVisiting'", TextView.class);
    target.tvTeamCompare = Utils.findOptionalViewAsType(source, R.id.tv_team_compare, "field 'tvTeamCompare'", TextView.class);
    target.seekBar = Utils.findOptionalViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.limg = Utils.findOptionalViewAsType(source, R.id.limg, "field 'limg'", LargeImageView.class);
    target.llyShareSwitch = Utils.findOptionalViewAsType(source, R.id.lly_share_switch, "field 'llyShareSwitch'", LinearLayout.class);
    target.llyShareSwitchContainer = Utils.findOptionalViewAsType(source, R.id.lly_share_switch_container, "field 'llyShareSwitchContainer'", LinearLayout.class);
    View view;
    // These three views are stored untyped as View and share one onClick, so the activity must
    // tell them apart by view id.
    view = source.findViewById(R.id.view_home);
    target.viewHome = view;
    if (view != null) {
      boundViewHome = view;
      // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
      // quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.view_compare);
    target.viewCompare = view;
    if (view != null) {
      boundViewCompare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.view_visiting);
    target.viewVisiting = view;
    if (view != null) {
      boundViewVisiting = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // fly_title_right gets a click listener but no field on the activity, so only the private
    // field keeps a reference to it.
    view = source.findViewById(R.id.fly_title_right);
    if (view != null) {
      boundFlyTitleRight = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copied into a local before super.unbind(), so the lines below still reach the activity
    // whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.tvTeamNameHome = null;
    target.tvTeamNameVisiting = null;
    target.tvTeamCompare = null;
    target.seekBar = null;
    target.limg = null;
    target.llyShareSwitch = null;
    target.llyShareSwitchContainer = null;
    target.viewHome = null;
    target.viewCompare = null;
    target.viewVisiting = null;

    // Each anonymous listener captures the final target, so a view that outlived the activity with
    // its listener still set would keep the activity reachable.
    if (boundViewHome != null) {
      boundViewHome.setOnClickListener(null);
      boundViewHome = null;
    }
    if (boundViewCompare != null) {
      boundViewCompare.setOnClickListener(null);
      boundViewCompare = null;
    }
    if (boundViewVisiting != null) {
      boundViewVisiting.setOnClickListener(null);
      boundViewVisiting = null;
    }
    if (boundFlyTitleRight != null) {
      boundFlyTitleRight.setOnClickListener(null);
      boundFlyTitleRight = null;
    }
  }
}
