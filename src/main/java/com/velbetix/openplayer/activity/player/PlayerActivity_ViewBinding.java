/*
 * Connects PlayerActivity's view fields and click handlers to a root view. Each of the nine fields
 * is looked up by id as optional, so an absent view gives null rather than an error. The back and
 * share views, when present, get click listeners that forward to target.onClick. unbind undoes
 * this: it clears those fields and detaches both listeners.
 */
package com.velbetix.openplayer.activity.player;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity_ViewBinding;
import com.velbetix.openplayer.view.CircleImageView;

public class PlayerActivity_ViewBinding<T extends PlayerActivity> extends SwipeBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listeners; each stays null when its view was absent.
   */
  private View backView;
  private View shareView;

  @UiThread public PlayerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.rlyPlayer = Utils.findOptionalViewAsType(source, R.id.rly_player, "field 'rlyPlayer'",
        RelativeLayout.class);
    target.imgPlayerOverView = Utils.findOptionalViewAsType(source, R.id.img_player_overview, "field 'imgPlayerOverView'",
        ImageView.class);
    target.civPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar, "field 'civPlayerAvatar'",
        CircleImageView.class);
    target.tvPlayerName = Utils.findOptionalViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'",
        TextView.class);
    target.tvPlayerPersonalInfo = Utils.findOptionalViewAsType(source, R.id.tv_player_personal_info,
        "field 'tvPlayerPersonalInfo'", TextView.class);
    target.tvPlayerClub = Utils.findOptionalViewAsType(source, R.id.tv_player_club, "field 'tvPlayerClub'",
        TextView.class);
    target.tvPlayerNum = Utils.findOptionalViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'",
        TextView.class);
    target.tabPlayer = Utils.findOptionalViewAsType(source, R.id.stl_player, "field 'tabPlayer'", TabLayout.class);
    target.viewpagerPlayer = Utils.findOptionalViewAsType(source, R.id.viewpager_player, "field 'viewpagerPlayer'",
        CustomViewPager.class);
    View view;
    view = source.findViewById(R.id.iv_swipe_back);
    if (view != null) {
      backView = view;
      // The debouncing listener skips a click that follows another too quickly, so a fast double
      // tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    view = source.findViewById(R.id.tv_swipe_right1);
    if (view != null) {
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * target is read into a local before super.unbind runs, so the fields can still be cleared
   * afterwards.
   */
  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.rlyPlayer = null;
    target.imgPlayerOverView = null;
    target.civPlayerAvatar = null;
    target.tvPlayerName = null;
    target.tvPlayerPersonalInfo = null;
    target.tvPlayerClub = null;
    target.tvPlayerNum = null;
    target.tabPlayer = null;
    target.viewpagerPlayer = null;

    // Absent views were never assigned, hence the null checks before detaching.
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }

    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
  }
}
