/*
 * Binds the profile screen's views from a source view into fields of a UserProfileActivity and
 * sends clicks on eleven views to the activity's one onClick(View) handler. The constructor runs
 * once, after the base binding. It looks up each id and casts the view, and when the view is found
 * it attaches a debouncing click listener and keeps the view in a private field. unbind() reverses
 * this: it clears every activity field set here, then detaches each stored listener and drops the
 * view reference.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.CustomScrollView;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;
import com.velbetix.openplayer.view.CircleImageView;

/**
 * The type bound lets a subclass of UserProfileActivity be bound with the same lookups.
 */
public class UserProfileActivity_ViewBinding<T extends UserProfileActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public UserProfileActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // One local is reused for each lookup, so the cast, the null check and the listener setup all
    // act on the same view.
    View view;
    view = source.findViewById(R.id.civ_player_avatar);
    // castView checks the found view against the expected type and names the field in any error.
    // The null test below decides whether a listener is attached, so an id missing from the layout
    // gets no listener and no stored view.
    target.civPlayerAvatar = Utils.castView(view, R.id.civ_player_avatar, "field 'civPlayerAvatar'", CircleImageView.class);
    if (view != null) {
      avatarView = view;
      // Every listener forwards to the same target.onClick, so the activity must tell the sources
      // apart by the clicked view. The debouncing base ignores rapid repeat taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.iv_select_avatar);
    target.ivSelectAvatar = Utils.castView(view, R.id.iv_select_avatar, "field 'ivSelectAvatar'", ImageView.class);
    if (view != null) {
      selectAvatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_male);
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    if (view != null) {
      maleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_female);
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    if (view != null) {
      femaleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Label views like this are looked up as optional and get no listener, so a layout without
    // them still binds, with the field left null.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = source.findViewById(R.id.et_name);
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextView.class);
    if (view != null) {
      nameInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.tvCountry = Utils.findOptionalViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view = source.findViewById(R.id.et_country);
    target.etCountry = Utils.castView(view, R.id.et_country, "field 'etCountry'", TextView.class);
    if (view != null) {
      countryInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.tvLocation = Utils.findOptionalViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = source.findViewById(R.id.et_location);
    target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", TextView.class);
    if (view != null) {
      locationInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.tvBirthday = Utils.findOptionalViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = source.findViewById(R.id.et_birthday);
    target.etBirthday = Utils.castView(view, R.id.et_birthday, "field 'etBirthday'", TextView.class);
    if (view != null) {
      birthdayInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.tvHeight = Utils.findOptionalViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = source.findViewById(R.id.et_height);
    target.etHeight = Utils.castView(view, R.id.et_height, "field 'etHeight'", TextView.class);
    if (view != null) {
      heightInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.tvWeight = Utils.findOptionalViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = source.findViewById(R.id.et_weight);
    target.etWeight = Utils.castView(view, R.id.et_weight, "field 'etWeight'", TextView.class);
    if (view != null) {
      weightInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // The scroll container is bound only as a field and gets no click handling.
    target.scrollableLayout = Utils.findOptionalViewAsType(source, R.id.scrollable_layout, "field 'scrollableLayout'", CustomScrollView.class);
    // This title-area view is never stored on the activity. It is kept here only so its listener
    // can be removed in unbind().
    view = source.findViewById(R.id.fly_title_right);
    if (view != null) {
      titleRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the clearing below still has it
    // whatever the base class does to its own state.
    T target = this.target;

    super.unbind();

    // Nulling the activity fields drops the references the activity holds into the view tree once
    // it is unbound.
    target.civPlayerAvatar = null;
    target.ivSelectAvatar = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.tvName = null;
    target.etName = null;
    target.tvCountry = null;
    target.etCountry = null;
    target.tvLocation = null;
    target.etLocation = null;
    target.tvBirthday = null;
    target.etBirthday = null;
    target.tvHeight = null;
    target.etHeight = null;
    target.tvWeight = null;
    target.etWeight = null;
    target.scrollableLayout = null;

    // Each stored view is checked because a view missing at bind time was never stored. Removing
    // the listener breaks its link back to the target. The reference is then dropped, so a second
    // unbind() skips these blocks.
    if (avatarView != null) {
      avatarView.setOnClickListener(null);
      avatarView = null;
    }
    if (selectAvatarView != null) {
      selectAvatarView.setOnClickListener(null);
      selectAvatarView = null;
    }
    if (maleView != null) {
      maleView.setOnClickListener(null);
      maleView = null;
    }
    if (femaleView != null) {
      femaleView.setOnClickListener(null);
      femaleView = null;
    }
    if (nameInputView != null) {
      nameInputView.setOnClickListener(null);
      nameInputView = null;
    }
    if (countryInputView != null) {
      countryInputView.setOnClickListener(null);
      countryInputView = null;
    }
    if (locationInputView != null) {
      locationInputView.setOnClickListener(null);
      locationInputView = null;
    }
    if (birthdayInputView != null) {
      birthdayInputView.setOnClickListener(null);
      birthdayInputView = null;
    }
    if (heightInputView != null) {
      heightInputView.setOnClickListener(null);
      heightInputView = null;
    }
    if (weightInputView != null) {
      weightInputView.setOnClickListener(null);
      weightInputView = null;
    }
    if (titleRightView != null) {
      titleRightView.setOnClickListener(null);
      titleRightView = null;
    }
  }

  /**
   * These hold views that had listeners attached, kept only so unbind() can detach them. Each
   * stays null if its id was not found.
   */
  private View avatarView;
  private View selectAvatarView;
  private View maleView;
  private View femaleView;
  private View nameInputView;
  private View countryInputView;
  private View locationInputView;
  private View birthdayInputView;
  private View heightInputView;
  private View weightInputView;
  private View titleRightView;
}
