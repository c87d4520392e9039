/*
 * Binds TeamManageActivity's two tile fields to views found in a source view and sends clicks on
 * them to the activity's onClick. The constructor also keeps its own reference to each clickable
 * view, so unbind can remove the listeners after it has cleared the activity's fields. If either
 * view is missing, the null check skips the listener for that view.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class TeamManageActivity_ViewBinding<T extends TeamManageActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept apart from the target's field so that unbind can still reach the view and remove its
   * listener.
   */
  private View viewManageMember;

  private View viewManageInfo;

  @UiThread
  public TeamManageActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = source.findViewById(R.id.lly_manage_member);
    target.llyManageMember = Utils.castView(view, R.id.lly_manage_member, "field 'llyManageMember'", LinearLayout.class);
    if (view != null) {
      viewManageMember = view;
      // The debouncing listener drops rapid repeat taps, so a double tap opens the next screen
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.lly_manage_info);
    target.llyManageInfo = Utils.castView(view, R.id.lly_manage_info, "field 'llyManageInfo'", LinearLayout.class);
    if (view != null) {
      viewManageInfo = view;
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
    // The target is copied to a local before the base unbind runs, and that copy is used for the
    // clearing below.
    TeamManageActivity target = this.target;
    super.unbind();
    target.llyManageMember = null;
    target.llyManageInfo = null;

    // This is null when the view was never found. Removing the listener drops the anonymous
    // class's reference to the activity.
    if (viewManageMember != null) {
      viewManageMember.setOnClickListener(null);
      viewManageMember = null;
    }
    if (viewManageInfo != null) {
      viewManageInfo.setOnClickListener(null);
      viewManageInfo = null;
    }
  }
}
