/*
 * Binds LoginSearchActivity's logo, search and login/register views, sends clicks on three views
 * to its onClick, and undoes both in unbind. Views with listeners are kept in private fields so
 * unbind can detach them.
 */
package com.velbetix.openplayer.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class LoginSearchActivity_ViewBinding<T extends com.velbetix.openplayer.activity.login.LoginSearchActivity> extends
		BaseActivity_ViewBinding<T> {
	private View searchView;

	private View loginRegisterView;

	private View loginWxView;

	@UiThread
	public LoginSearchActivity_ViewBinding(final T target, View source) {
		super(target, source);

		View view;
		// The logo is optional and takes no clicks; the field is null if the layout lacks it.
		target.ivAppLogo = Utils.findOptionalViewAsType(source, R.id.iv_app_logo, "field 'ivAppLogo'", ImageView.class);
		view = source.findViewById(R.id.tv_search);
		target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
		if (view != null) {
			searchView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		view = source.findViewById(R.id.tv_login_register);
		target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
		if (view != null) {
			loginRegisterView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}
		// tv_login_wx has no field on the target, so loginWxView is the only reference, used to
		// clear its listener.
		view = source.findViewById(R.id.tv_login_wx);
		if (view != null) {
			loginWxView = view;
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
		// The target is captured before super.unbind() so the fields below are cleared on that
		// same target.
		T target = (T)this.target;
		super.unbind();
		target.ivAppLogo = null;
		target.tvSearch = null;
		target.tvLoginRegister = null;
		// The null checks skip views that were absent, and clearing each listener drops its
		// reference to the target.
		if (searchView != null) {
			searchView.setOnClickListener(null);
			searchView = null;
		}
		if (loginRegisterView != null) {
			loginRegisterView.setOnClickListener(null);
			loginRegisterView = null;
		}
		if (loginWxView != null) {
			loginWxView.setOnClickListener(null);
			loginWxView = null;
		}
	}
}
