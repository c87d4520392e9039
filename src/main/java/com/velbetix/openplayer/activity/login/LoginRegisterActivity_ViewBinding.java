/*
 * Binds the login and register screen's views to fields of the target activity, routes clicks from
 * eight views to its single onClick, and undoes both in unbind. The constructor looks up each id
 * under source. Views that take clicks are fetched with findViewById and cast. The rest go through
 * the optional lookup, which leaves the field null when the id is absent. Each clickable view that
 * is found is also kept in a private field, because unbind needs those references to detach the
 * listeners it installed.
 */
package com.velbetix.openplayer.activity.login;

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

public class LoginRegisterActivity_ViewBinding<T extends com.velbetix.openplayer.activity.login.LoginRegisterActivity> extends
		BaseActivity_ViewBinding<T> {
	/**
	 * Clickable views are held only so unbind can clear their listeners; each stays null when its
	 * id is missing from the layout.
	 */
	private View countryCodeView;

	private View loginView;

	private View forgetPasswordView;

	private View registerView;

	private View nextView;

	private View protocolView;

	private View loginRetryView;

	private View titleLeftView;

	@UiThread
	public LoginRegisterActivity_ViewBinding(final T target, View source) {
		super(target, source);

		View view;
		view = source.findViewById(R.id.met_country_code);
		// findViewById returns null for an id missing from this layout and castView then stores
		// null; a view of another type makes castView throw, with the field name in its message.
		target.metCountryCode = Utils.castView(view, R.id.met_country_code, "field 'metCountryCode'", MaterialEditText.class);
		// Only a view that was found gets a listener, so a layout without this id still binds
		// without error.
		if (view != null) {
			countryCodeView = view;
			// The debouncing listener drops a click that arrives while an earlier one is still
			// being handled and forwards the rest to target.onClick, which tells the views apart
			// by their id.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		// Optional lookups: each of these fields is null when the layout lacks the id, so code in
		// the activity has to check it before use.
		target.metPhoneNumber = Utils.findOptionalViewAsType(source, R.id.met_telephone_number, "field 'metPhoneNumber'", MaterialEditText.class);
		target.metPassword = Utils.findOptionalViewAsType(source, R.id.met_password, "field 'metPassword'", MaterialEditText.class);
		// The same lookup, cast and listener steps as for the country code field, repeated for
		// each later clickable view.
		view = source.findViewById(R.id.tv_login);
		target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
		if (view != null) {
			loginView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		view = source.findViewById(R.id.tv_forget_password);
		target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
		if (view != null) {
			forgetPasswordView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		view = source.findViewById(R.id.tv_register);
		target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
		if (view != null) {
			registerView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		view = source.findViewById(R.id.tv_next);
		target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
		if (view != null) {
			nextView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		view = source.findViewById(R.id.tv_protocol);
		target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
		if (view != null) {
			protocolView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		target.tvLoginRegisterPrompt = Utils.findOptionalViewAsType(source, R.id.tv_login_register_prompt, "field 'tvLoginRegisterPrompt'",
				TextView.class);
		target.imgLoginRegisterPhone = Utils.findOptionalViewAsType(source, R.id.img_login_register_phone, "field 'imgLoginRegisterPhone'",
				ImageView.class);
		target.llyLoginRegisterPhone = Utils.findOptionalViewAsType(source, R.id.lly_login_register_phone, "field 'llyLoginRegisterPhone'",
				LinearLayout.class);
		view = source.findViewById(R.id.tv_login_retry);
		target.tvLoginRetry = Utils.castView(view, R.id.tv_login_retry, "field 'tvLoginRetry'", TextView.class);
		if (view != null) {
			loginRetryView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		target.imgLoginRegisterVerifyCode = Utils.findOptionalViewAsType(source, R.id.img_login_register_verify_code,
				"field 'imgLoginRegisterVerifyCode'", ImageView.class);
		target.metVerifyCode = Utils.findOptionalViewAsType(source, R.id.met_verify_code, "field 'metVerifyCode'", MaterialEditText.class);
		target.llyValidationCode = Utils.findOptionalViewAsType(source, R.id.lly_validation_code, "field 'llyValidationCode'", LinearLayout.class);
		target.llyLoginPassword = Utils.findOptionalViewAsType(source, R.id.lly_login_register_password, "field 'llyLoginPassword'",
				LinearLayout.class);
		target.metName = Utils.findOptionalViewAsType(source, R.id.met_name, "field 'metName'", TextView.class);
		target.llyLogin = Utils.findOptionalViewAsType(source, R.id.lly_login, "field 'llyLogin'", LinearLayout.class);
		target.tvProtocolPrompt = Utils.findOptionalViewAsType(source, R.id.tv_protocol_prompt, "field 'tvProtocolPrompt'", TextView.class);
		target.llyLoginRegisterName = Utils.findOptionalViewAsType(source, R.id.lly_login_register_name, "field 'llyLoginRegisterName'",
				LinearLayout.class);
		target.llyRegister = Utils.findOptionalViewAsType(source, R.id.lly_register, "field 'llyRegister'", LinearLayout.class);

		// The title-left view gets a listener but no field on the target, so titleLeftView is the
		// only reference unbind can use to clear it.
		view = source.findViewById(R.id.fly_title_left);
		if (view != null) {
			titleLeftView = view;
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
		// The target is read before super.unbind(), so this local reference does not depend on
		// what the superclass does with its own field.
		T target = (T)this.target;
		super.unbind();
		// After these assignments the activity no longer holds the views, and reading these fields
		// yields null.
		target.metCountryCode = null;
		target.metPhoneNumber = null;
		target.metPassword = null;
		target.tvLogin = null;
		target.tvForgetPassword = null;
		target.tvRegister = null;
		target.tvNext = null;
		target.tvProtocol = null;
		target.tvLoginRegisterPrompt = null;
		target.imgLoginRegisterPhone = null;
		target.llyLoginRegisterPhone = null;
		target.tvLoginRetry = null;
		target.imgLoginRegisterVerifyCode = null;
		target.metVerifyCode = null;
		target.llyValidationCode = null;
		target.llyLoginPassword = null;
		target.metName = null;
		target.llyLogin = null;
		target.tvProtocolPrompt = null;
		target.llyLoginRegisterName = null;
		target.llyRegister = null;
		// Removing each listener breaks the path from the view back to the target through the
		// anonymous listener; the null checks skip views that were missing from the layout.
		if (countryCodeView != null) {
			countryCodeView.setOnClickListener(null);
			countryCodeView = null;
		}
		if (loginView != null) {
			loginView.setOnClickListener(null);
			loginView = null;
		}
		if (forgetPasswordView != null) {
			forgetPasswordView.setOnClickListener(null);
			forgetPasswordView = null;
		}
		if (registerView != null) {
			registerView.setOnClickListener(null);
			registerView = null;
		}
		if (nextView != null) {
			nextView.setOnClickListener(null);
			nextView = null;
		}
		if (protocolView != null) {
			protocolView.setOnClickListener(null);
			protocolView = null;
		}
		if (loginRetryView != null) {
			loginRetryView.setOnClickListener(null);
			loginRetryView = null;
		}
		if (titleLeftView != null) {
			titleLeftView.setOnClickListener(null);
			titleLeftView = null;
		}
	}
}
