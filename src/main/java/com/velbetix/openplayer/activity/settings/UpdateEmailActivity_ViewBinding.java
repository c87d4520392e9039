/*
 * Binds the email field of UpdateEmailActivity as an optional view in the constructor and clears
 * it in unbind, after the base binding has been released.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

/**
 * Desc: 更新邮箱视图
 *
 */

public class UpdateEmailActivity_ViewBinding<T extends UpdateEmailActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public UpdateEmailActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.etEmail = Utils.findOptionalViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    }

    @Override
    public void unbind() {
        // Local copy keeps the target reachable for the clearing below.
        T target = this.target;
        super.unbind();
        target.etEmail = null;
    }
}
