/*
 * Wires the four views of the credentials screen into the fields of UpdateCredentialsActivity and
 * releases them again. The constructor looks up each id as an optional view, matching the
 * @Nullable fields, and unbind sets every one back to null after the base binding is released.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

/**
 * Desc: 更新证件信息视图
 *
 */

public class UpdateCredentialsActivity_ViewBinding<T extends UpdateCredentialsActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public UpdateCredentialsActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tvId = Utils.findOptionalViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.etId = Utils.findOptionalViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        target.tvCredentials = Utils.findOptionalViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
        target.etCredentials = Utils.findOptionalViewAsType(source, R.id.et_credentials, "field 'etCredentials'", EditText.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the four fields below can still be cleared whatever super.unbind()
        // does to this.target.
        T target = this.target;
        super.unbind();
        target.tvId = null;
        target.etId = null;
        target.tvCredentials = null;
        target.etCredentials = null;
    }
}
