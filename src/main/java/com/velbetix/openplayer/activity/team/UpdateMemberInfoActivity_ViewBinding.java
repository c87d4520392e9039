/*
 * Finds UpdateMemberInfoActivity's views in the source view, assigns them to its fields, and sends
 * clicks on six views to the activity's single onClick, which branches on the view id. Each tick
 * icon and the row around it get separate listeners that onClick handles as one action. llContent
 * is bound with no listener, and the title-right button gets a listener but no field. unbind
 * clears every field it set and removes every listener.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class UpdateMemberInfoActivity_ViewBinding<T extends UpdateMemberInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These private references let unbind reach each clicked view even after the target's fields
   * have been set to null.
   */
  private View viewTeamManagerTick;

  private View viewTeamManager;

  private View viewPlayerTick;

  private View viewPlayer;

  private View viewShirtNumber;

  private View viewTitleRight;

  @UiThread
  public UpdateMemberInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = source.findViewById(R.id.iv_team_manager_tick);
    target.ivTeamManagerTick = Utils.castView(view, R.id.iv_team_manager_tick, "field 'ivTeamManagerTick'", ImageView.class);
    // A missing view still leaves the field assigned from the lookup, but no listener is attached.
    if (view != null) {
      viewTeamManagerTick = view;
      // The debouncing listener drops rapid repeat taps, so one quick double tap toggles a role
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.fly_team_manager);
    target.flTeamManager = Utils.castView(view, R.id.fly_team_manager, "field 'flTeamManager'", FrameLayout.class);
    if (view != null) {
      viewTeamManager = view;
      // The row and its tick icon both route to onClick, whose switch treats the two ids as a
      // single case.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_player_tick);
    target.ivPlayerTick = Utils.castView(view, R.id.iv_player_tick, "field 'ivPlayerTick'", ImageView.class);
    if (view != null) {
      viewPlayerTick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.fl_player);
    target.flPlayer = Utils.castView(view, R.id.fl_player, "field 'flPlayer'", FrameLayout.class);
    if (view != null) {
      viewPlayer = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_shirt_number);
    target.tvShirtNumber = Utils.castView(view, R.id.tv_shirt_number, "field 'tvShirtNumber'", TextView.class);
    if (view != null) {
      viewShirtNumber = view;
      // A tap on the number label opens the picker through showShirtNumberPopup.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // llContent is only used as the anchor for the picker popup, so it gets no listener.
    target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The title-right view is not stored on the activity; its click is the save action handled in
    // onClick.
    view = source.findViewById(R.id.fly_title_right);
    if (view != null) {
      viewTitleRight = view;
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
    UpdateMemberInfoActivity target = this.target;
    super.unbind();
    target.ivTeamManagerTick = null;
    target.flTeamManager = null;
    target.ivPlayerTick = null;
    target.flPlayer = null;
    target.tvShirtNumber = null;
    target.llContent = null;

    // Each listener is removed only if its view was found at bind time, which drops that
    // listener's reference to the activity.
    if (viewTeamManagerTick != null) {
      viewTeamManagerTick.setOnClickListener(null);
      viewTeamManagerTick = null;
    }
    if (viewTeamManager != null) {
      viewTeamManager.setOnClickListener(null);
      viewTeamManager = null;
    }
    if (viewPlayerTick != null) {
      viewPlayerTick.setOnClickListener(null);
      viewPlayerTick = null;
    }
    if (viewPlayer != null) {
      viewPlayer.setOnClickListener(null);
      viewPlayer = null;
    }
    if (viewShirtNumber != null) {
      viewShirtNumber.setOnClickListener(null);
      viewShirtNumber = null;
    }
    if (viewTitleRight != null) {
      viewTitleRight.setOnClickListener(null);
      viewTitleRight = null;
    }
  }
}
