/*
 * Connects the views of the member-editing screen to fields of an EditMemberActivity and sends
 * their clicks to that activity. The constructor looks up each view by id in the source view,
 * stores it on the target, and gives every clickable view a debounced listener that calls
 * target.onClick with the clicked view. Each clickable view is also kept in a private field here,
 * so unbind can later remove its listener and clear both the target's fields and this binding's
 * own fields. Any id missing from the layout leaves its field null and gets no listener.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;
import com.velbetix.openplayer.view.CircleImageView;

/**
 * The private View fields are the views that received a listener, kept only so unbind can detach
 * them; each one stays null when its id was not found.
 */
public class EditMemberActivity_ViewBinding<T extends EditMemberActivity> extends BaseActivity_ViewBinding<T> {
  private View etNameView;
  private View etCountryView;
  private View etLocationView;
  private View etBirthdayView;
  private View etHeightView;
  private View etWeightView;
  private View tvDeleteView;
  private View selectAvatarView;
  private View shirtNumberLayoutView;
  private View selectRoleLayoutView;
  private View resendInviteView;

  @UiThread
  public EditMemberActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The lookup is assigned to the local view inside the call, so the same view can be
    // null-checked and kept. Utils.castView casts it to TextView, and the quoted field name
    // appears in the error raised when the view has another type.
    target.etName = Utils.castView(view = source.findViewById(R.id.et_name), R.id.et_name, "field 'etName'", TextView.class);
    if (view != null) {
      etNameView = view;
      // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. All listeners
      // forward to the single target.onClick, which must tell views apart by their ids.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    target.etCountry = Utils.castView(view = source.findViewById(R.id.et_country), R.id.et_country, "field 'etCountry'", TextView.class);
    if (view != null) {
      etCountryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    target.etLocation = Utils.castView(view = source.findViewById(R.id.et_location), R.id.et_location, "field 'etLocation'", TextView.class);
    if (view != null) {
      etLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    target.etBirthday = Utils.castView(view = source.findViewById(R.id.et_birthday), R.id.et_birthday, "field 'etBirthday'", TextView.class);
    if (view != null) {
      etBirthdayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    target.etHeight = Utils.castView(view = source.findViewById(R.id.et_height), R.id.et_height, "field 'etHeight'", TextView.class);
    if (view != null) {
      etHeightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    target.etWeight = Utils.castView(view = source.findViewById(R.id.et_weight), R.id.et_weight, "field 'etWeight'", TextView.class);
    if (view != null) {
      etWeightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    target.tvDelete = Utils.castView(view = source.findViewById(R.id.tv_delete), R.id.tv_delete, "field 'tvDelete'", TextView.class);
    if (view != null) {
      tvDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    // The avatar image is looked up as optional and gets no listener. Only the select-avatar image
    // below is clickable.
    target.mIvAvatar = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mSelectAvatar = Utils.castView(view = source.findViewById(R.id.iv_select_avatar), R.id.iv_select_avatar, "field 'mSelectAvatar'", ImageView.class);
    if (view != null) {
      selectAvatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    // These lookups are optional and set no listener, so a layout without these ids leaves the
    // fields null and unbind has nothing to detach for them.
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollable_layout, "field 'scrollView'", ScrollView.class);
    target.statusHintView = Utils.findOptionalViewAsType(source, R.id.status_hint, "field 'statusHintView'", FrameLayout.class);
    // dividerBar and flShirtNumber come straight from findViewById with no cast or field-name
    // check.
    target.dividerBar = source.findViewById(R.id.item_divider_bar);
    target.shirtNumber = Utils.findOptionalViewAsType(source, R.id.tv_shirt_number_value, "field 'shirtNumber'", TextView.class);
    target.tvRole = Utils.findOptionalViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.flShirtNumber = source.findViewById(R.id.fl_shirt_number);
    // The target's field is checked rather than the local view, because view still holds the
    // select-avatar lookup at this point.
    if (target.flShirtNumber != null) {
      shirtNumberLayoutView = target.flShirtNumber;
      target.flShirtNumber.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The role layout and the resend-invite view get listeners but are not stored on the target.
    // They are reachable only through this binding's private fields.
    view = source.findViewById(R.id.fl_select_role);
    if (view != null) {
      selectRoleLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.resent_invite);
    if (view != null) {
      resendInviteView = view;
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
    // Reads the target into a local before the base class unbind runs, so the fields below can
    // still be cleared whatever the base does to its own reference.
    EditMemberActivity target = this.target;
    super.unbind();

    // Clearing the target's view fields stops the activity from holding views after unbinding. The
    // same nulls appear when a lookup found nothing.
    target.etName = null;
    target.etCountry = null;
    target.etLocation = null;
    target.etBirthday = null;
    target.etHeight = null;
    target.etWeight = null;
    target.tvDelete = null;
    target.mIvAvatar = null;
    target.mSelectAvatar = null;
    target.scrollView = null;
    target.statusHintView = null;
    target.dividerBar = null;
    target.shirtNumber = null;
    target.tvRole = null;
    target.flShirtNumber = null;

    // Each listener is removed only for views that got one. Setting null drops the anonymous
    // listener, which holds the target, and clearing the field makes a second unbind skip these
    // views.
    if (etNameView != null) {
      etNameView.setOnClickListener(null);
      etNameView = null;
    }
    if (etCountryView != null) {
      etCountryView.setOnClickListener(null);
      etCountryView = null;
    }
    if (etLocationView != null) {
      etLocationView.setOnClickListener(null);
      etLocationView = null;
    }
    if (etBirthdayView != null) {
      etBirthdayView.setOnClickListener(null);
      etBirthdayView = null;
    }
    if (etHeightView != null) {
      etHeightView.setOnClickListener(null);
      etHeightView = null;
    }
    if (etWeightView != null) {
      etWeightView.setOnClickListener(null);
      etWeightView = null;
    }
    if (tvDeleteView != null) {
      tvDeleteView.setOnClickListener(null);
      tvDeleteView = null;
    }
    if (selectAvatarView != null) {
      selectAvatarView.setOnClickListener(null);
      selectAvatarView = null;
    }
    if (shirtNumberLayoutView != null) {
      shirtNumberLayoutView.setOnClickListener(null);
      shirtNumberLayoutView = null;
    }
    if (selectRoleLayoutView != null) {
      selectRoleLayoutView.setOnClickListener(null);
      selectRoleLayoutView = null;
    }
    // The resend-invite view is the last one given a listener in the constructor, so this
    // completes the detaching of every listener set there.
    if (resendInviteView != null) {
      resendInviteView.setOnClickListener(null);
      resendInviteView = null;
    }
  }
}
