/*
 * Binds TeamInfoActivity's logo image, upload button, title, name, short name and location views.
 * Debounced click listeners on the four tappable fields and the right-hand title button all
 * forward to the activity's onClick. Lookups are optional, so an absent id leaves its field null
 * and adds no listener; unbind() clears the fields and detaches every listener it attached.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class TeamInfoActivity_ViewBinding<T extends TeamInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These fields hold the clicked views only so unbind() can remove their listeners.
   */
  private View uploadLogoView;

  private View teamNameView;

  private View shortNameView;

  private View locationView;

  private View titleRightView;

  @UiThread
  public TeamInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivTeamLogo = Utils.findOptionalViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    View view;
    view = source.findViewById(R.id.tv_upload_team_logo);
    // The same looked-up view is cast into the activity field and reused for the listener, so a
    // missing id leaves both null.
    target.tvUploadTeamLogo = Utils.castView(view, R.id.tv_upload_team_logo, "field 'tvUploadTeamLogo'", TextView.class);
    if (view != null) {
      uploadLogoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvBaseInfoTitle = Utils.findOptionalViewAsType(source, R.id.tv_base_info_title, "field 'tvBaseInfoTitle'", TextView.class);
    view = source.findViewById(R.id.met_team_name);
    target.metTeamName = Utils.castView(view, R.id.met_team_name, "field 'metTeamName'", TextView.class);
    if (view != null) {
      teamNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.met_team_short_name);
    target.metTeamShortName = Utils.castView(view, R.id.met_team_short_name, "field 'metTeamShortName'", TextView.class);
    if (view != null) {
      shortNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.et_location);
    target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", TextView.class);
    if (view != null) {
      locationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // This title button gets a listener but no activity field, so it is reachable only through
    // titleRightView.
    view = source.findViewById(R.id.fly_title_right1);
    if (view != null) {
      titleRightView = view;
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
    // The target is taken into a local before super.unbind(), and the activity's fields are then
    // cleared through it.
    T target = this.target;

    super.unbind();

    target.ivTeamLogo = null;
    target.tvUploadTeamLogo = null;
    target.tvBaseInfoTitle = null;
    target.metTeamName = null;
    target.metTeamShortName = null;
    target.etLocation = null;

    // Listeners are detached before the references are dropped; the null checks skip views the
    // layout did not contain.
    if (uploadLogoView != null) {
      uploadLogoView.setOnClickListener(null);
      uploadLogoView = null;
    }
    if (teamNameView != null) {
      teamNameView.setOnClickListener(null);
      teamNameView = null;
    }
    if (shortNameView != null) {
      shortNameView.setOnClickListener(null);
      shortNameView = null;
    }
    if (locationView != null) {
      locationView.setOnClickListener(null);
      locationView = null;
    }
    if (titleRightView != null) {
      titleRightView.setOnClickListener(null);
      titleRightView = null;
    }
  }
}
