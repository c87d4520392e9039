/*
 * Binds SquareActivity's three text views and sends their clicks to the activity's onClick(View),
 * which switches on the view id. Each view is found with findViewById and then cast. A missing id
 * leaves the field null and skips its listener, while a view of the wrong type fails with the
 * quoted field name. unbind() nulls the fields and detaches every listener it attached.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class SquareActivity_ViewBinding<T extends SquareActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Retained so unbind() can detach the listener; stays null when tv_test was not found.
   */
  private View boundTvTest;

  private View boundTvList;

  private View boundTvPlayer;

  @UiThread
  public SquareActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = source.findViewById(R.id.tv_test);
    // castView passes a null view through unchanged, so the field and the null check below agree
    // on absence.
    target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
    if (view != null) {
      boundTvTest = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_list);
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    if (view != null) {
      boundTvList = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_player);
    target.tvPlayer = Utils.castView(view, R.id.tv_player, "field 'tvPlayer'", TextView.class);
    if (view != null) {
      boundTvPlayer = view;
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
    T target = this.target;
    super.unbind();

    target.tvTest = null;
    target.tvList = null;
    target.tvPlayer = null;

    // Each anonymous listener captures target, so leaving it on a surviving view would keep the
    // activity reachable.
    if (boundTvTest != null) {
      boundTvTest.setOnClickListener(null);
      boundTvTest = null;
    }
    if (boundTvList != null) {
      boundTvList.setOnClickListener(null);
      boundTvList = null;
    }
    if (boundTvPlayer != null) {
      boundTvPlayer.setOnClickListener(null);
      boundTvPlayer = null;
    }
  }
}
