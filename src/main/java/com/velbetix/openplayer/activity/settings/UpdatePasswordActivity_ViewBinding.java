/*
 * Connects the old- and new-password fields of UpdatePasswordActivity. The constructor resolves
 * both ids as optional views, and unbind clears both fields after releasing the base binding.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

/**
 * Desc: 更新密码视图
 *
 */

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public UpdatePasswordActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.etOldPassword = Utils.findOptionalViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etUpdatePassword = Utils.findOptionalViewAsType(source, R.id.et_update_password, "field 'etUpdatePassword'", EditText.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the two fields below can still be reset whatever the
        // base does to this.target.
        T target = this.target;
        super.unbind();
        target.etOldPassword = null;
        target.etUpdatePassword = null;
    }
}
