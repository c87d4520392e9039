/*
 * Connects AboutActivity's fields to views under source and routes clicks on the three rows to
 * target.onClick. Each row is looked up once, and the same view is cast into the field and, if
 * present, given a debouncing listener. A missing row therefore leaves its field null and gets no
 * listener. unbind clears the fields and the listeners, so the views no longer reference the
 * activity.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; it stays null when the row is not in the layout.
   */
  private View userProtocolView;
  private View privacyPolicyView;
  private View openLicenseView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // castView passes a null view through as null, matching the @Nullable field.
    view = source.findViewById(R.id.lly_user_protocol);
    target.llyUserProtocol = Utils.castView(view, R.id.lly_user_protocol, "field 'llyUserProtocol'", LinearLayout.class);
    if (view != null) {
      userProtocolView = view;
      // The debouncing listener swallows rapid repeat clicks, so a double tap on a row starts one
      // WebActivity rather than two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.lly_privacy_policy);
    target.llyPrivacyPolicy = Utils.castView(view, R.id.lly_privacy_policy, "field 'llyPrivacyPolicy'", LinearLayout.class);
    if (view != null) {
      privacyPolicyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.lly_open_license);
    target.llyOpenLicense = Utils.castView(view, R.id.lly_open_license, "field 'llyOpenLicense'", LinearLayout.class);
    if (view != null) {
      openLicenseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The version text has no click handler, so it uses the plain optional lookup.
    target.tvVersionContent = Utils.findOptionalViewAsType(source, R.id.tv_version_content, "field 'tvVersionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.llyUserProtocol = null;
    target.llyPrivacyPolicy = null;
    target.llyOpenLicense = null;
    target.tvVersionContent = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // target.
    if (userProtocolView != null) {
      userProtocolView.setOnClickListener(null);
      userProtocolView = null;
    }
    if (privacyPolicyView != null) {
      privacyPolicyView.setOnClickListener(null);
      privacyPolicyView = null;
    }
    if (openLicenseView != null) {
      openLicenseView.setOnClickListener(null);
      openLicenseView = null;
    }
  }
}
