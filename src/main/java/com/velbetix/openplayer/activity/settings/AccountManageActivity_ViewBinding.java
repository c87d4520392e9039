/*
 * Binds the account settings screen's views into AccountManageActivity fields, wires six of them
 * to the activity's onClick, and undoes both in unbind. The constructor looks up each view in
 * source. Ids that carry a click use findViewById plus Utils.castView, so the same View can also
 * be kept in a private field here. unbind clears the activity fields first, then uses those kept
 * Views to detach the listeners, so the activity and its views stop referencing each other once
 * the screen is torn down.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these six fields holds a View that got a click listener in the constructor. It is null
   * when the layout lacks that id, and unbind uses it to detach the listener.
   */
  private View phoneContentView;

  private View passwdContentView;

  private View emailContentView;

  private View credentialsContentView;

  private View wxUnbindView;

  private View idContentView;

  /**
   * Must run on the main thread. Plain fields use findOptionalViewAsType, which leaves the field
   * null when the id is missing. Each clickable view is fetched once into the local view, so one
   * lookup serves both the field and the listener.
   */
  @UiThread
  public AccountManageActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = source.findViewById(R.id.tv_phone_content);
    // castView checks that the found view is a TextView; a null view passes through as null, and
    // the following if then skips the listener setup.
    target.tvPhoneContent = Utils.castView(view, R.id.tv_phone_content, "field 'tvPhoneContent'", TextView.class);
    if (view != null) {
      phoneContentView = view;
      // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
      // handled, so a quick double tap calls onClick once. Every clickable view here routes into
      // the same target.onClick, with the tapped view as the argument.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.ivPhoneArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_phone_arrow_right, "field 'ivPhoneArrowRight'", ImageView.class);
    target.tvPasswd = Utils.findOptionalViewAsType(source, R.id.tv_passwd, "field 'tvPasswd'", TextView.class);
    view = source.findViewById(R.id.et_passwd_content);
    target.etPasswdContent = Utils.castView(view, R.id.et_passwd_content, "field 'etPasswdContent'", TextView.class);
    if (view != null) {
      passwdContentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.ivPasswdArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_passwd_arrow_right, "field 'ivPasswdArrowRight'", ImageView.class);
    target.tvEmail = Utils.findOptionalViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = source.findViewById(R.id.et_email_content);
    target.etEmailContent = Utils.castView(view, R.id.et_email_content, "field 'etEmailContent'", TextView.class);
    if (view != null) {
      emailContentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.ivMailArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_mail_arrow_right, "field 'ivMailArrowRight'", ImageView.class);
    target.tvCredentials = Utils.findOptionalViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
    view = source.findViewById(R.id.et_credentials_content);
    target.etCredentialsContent = Utils.castView(view, R.id.et_credentials_content, "field 'etCredentialsContent'", TextView.class);
    if (view != null) {
      credentialsContentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.ivCredentialsArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_credentials_arrow_right, "field 'ivCredentialsArrowRight'", ImageView.class);
    target.rlyBaseInfo = Utils.findOptionalViewAsType(source, R.id.rly_base_info, "field 'rlyBaseInfo'", RelativeLayout.class);
    // For this entry the whole RelativeLayout row, not a text view inside it, is the click source.
    view = source.findViewById(R.id.rly_wx_unbind);
    target.rlyWxUnbind = Utils.castView(view, R.id.rly_wx_unbind, "field 'rlyWxUnbind'", RelativeLayout.class);
    if (view != null) {
      wxUnbindView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvWx = Utils.findOptionalViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvWxContent = Utils.findOptionalViewAsType(source, R.id.tv_wx_content, "field 'tvWxContent'", TextView.class);
    target.tvWxContentUnlock = Utils.findOptionalViewAsType(source, R.id.tv_wx_content_unlock, "field 'tvWxContentUnlock'", TextView.class);
    target.ivWxArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_wx_arrow_right, "field 'ivWxArrowRight'", ImageView.class);
    // The field named tvIdContent is filled from the et_id_content id; because the two names
    // differ, search by the id when tracing this view.
    view = source.findViewById(R.id.et_id_content);
    target.tvIdContent = Utils.castView(view, R.id.et_id_content, "field 'tvIdContent'", TextView.class);
    if (view != null) {
      idContentView = view;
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
    // The target is read into a local before super.unbind() runs, so the lines below still reach
    // the activity even if the base class clears its own field.
    T target = this.target;

    super.unbind();

    target.tvPhone = null;
    target.tvPhoneContent = null;
    target.ivPhoneArrowRight = null;
    target.tvPasswd = null;
    target.etPasswdContent = null;
    target.ivPasswdArrowRight = null;
    target.tvEmail = null;
    target.etEmailContent = null;
    target.ivMailArrowRight = null;
    target.tvCredentials = null;
    target.etCredentialsContent = null;
    target.ivCredentialsArrowRight = null;
    target.rlyBaseInfo = null;
    target.rlyWxUnbind = null;
    target.tvWx = null;
    target.tvWxContent = null;
    target.tvWxContentUnlock = null;
    target.ivWxArrowRight = null;
    target.tvIdContent = null;

    // Each kept View is checked for null because its id may have been absent at bind time. Setting
    // the listener to null drops the listener's reference to the target.
    if (phoneContentView != null) {
      phoneContentView.setOnClickListener(null);
      phoneContentView = null;
    }
    if (passwdContentView != null) {
      passwdContentView.setOnClickListener(null);
      passwdContentView = null;
    }
    if (emailContentView != null) {
      emailContentView.setOnClickListener(null);
      emailContentView = null;
    }
    if (credentialsContentView != null) {
      credentialsContentView.setOnClickListener(null);
      credentialsContentView = null;
    }
    if (wxUnbindView != null) {
      wxUnbindView.setOnClickListener(null);
      wxUnbindView = null;
    }
    if (idContentView != null) {
      idContentView.setOnClickListener(null);
      idContentView = null;
    }
  }
}
