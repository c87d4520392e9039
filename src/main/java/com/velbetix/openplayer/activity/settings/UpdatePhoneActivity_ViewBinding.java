/*
 * Binds the phone-update screen's views to fields of an UpdatePhoneActivity and sends clicks on
 * the validation-code row and the resend text to the activity's onClick. Clicks pass through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The constructor does
 * every lookup against the given source view. unbind clears the fields and detaches both
 * listeners, so it belongs at the end of the views' use.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener again; stays null when the layout has no
   * lly_validation_code view.
   */
  private View llyValidationCodeView;

  private View tvResendView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Optional lookups: a field is set to null, with no exception, when the layout lacks that id.
    target.tvUpdatePrompt = Utils.findOptionalViewAsType(source, R.id.tv_update_prompt, "field 'tvUpdatePrompt'", TextView.class);
    target.imgUpdatePhone = Utils.findOptionalViewAsType(source, R.id.img_update_phone, "field 'imgUpdatePhone'", ImageView.class);
    target.metCountryCode = Utils.findOptionalViewAsType(source, R.id.met_country_code, "field 'metCountryCode'", MaterialEditText.class);
    target.metTelephoneNumber = Utils.findOptionalViewAsType(source, R.id.met_telephone_number, "field 'metTelephoneNumber'", MaterialEditText.class);
    target.llyUpdatePhone = Utils.findOptionalViewAsType(source, R.id.lly_update_phone, "field 'llyUpdatePhone'", LinearLayout.class);
    target.imgUpdateVerifyCode = Utils.findOptionalViewAsType(source, R.id.img_update_verify_code, "field 'imgUpdateVerifyCode'", ImageView.class);
    target.metVerifyCode = Utils.findOptionalViewAsType(source, R.id.met_verify_code, "field 'metVerifyCode'", MaterialEditText.class);
    // Looked up directly so the same view can fill the field and also get the listener; castView
    // passes a null view through, and the null check below then skips the listener.
    view = source.findViewById(R.id.lly_validation_code);
    target.llyValidationCode = Utils.castView(view, R.id.lly_validation_code, "field 'llyValidationCode'", LinearLayout.class);
    if (view != null) {
      llyValidationCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both clickable views go to the same target.onClick, which receives the clicked view.
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_resend);
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    if (view != null) {
      tvResendView = view;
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
    // Read into a local before super.unbind(), so the clearing below still has the target.
    UpdatePhoneActivity target = this.target;

    super.unbind();

    target.tvUpdatePrompt = null;
    target.imgUpdatePhone = null;
    target.metCountryCode = null;
    target.metTelephoneNumber = null;
    target.llyUpdatePhone = null;
    target.imgUpdateVerifyCode = null;
    target.metVerifyCode = null;
    target.llyValidationCode = null;
    target.tvResend = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    if (llyValidationCodeView != null) {
      llyValidationCodeView.setOnClickListener(null);
      llyValidationCodeView = null;
    }
    if (tvResendView != null) {
      tvResendView.setOnClickListener(null);
      tvResendView = null;
    }
  }
}
