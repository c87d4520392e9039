/*
 * Connects the reset activity's fields to the views in its layout and sends clicks on the ensure
 * button to its onClick. The constructor looks up each view as optional, so a missing id leaves
 * that field null. unbind clears the same fields and removes the listener.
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

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View ensureView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(final T target, View view) {
        super(target, view);
        target.tvResetPrompt = Utils.findOptionalViewAsType(view, R.id.tv_reset_prompt, "field 'tvResetPrompt'", TextView.class);
        target.imgResetPhone = Utils.findOptionalViewAsType(view, R.id.img_reset_phone, "field 'imgResetPhone'", ImageView.class);
        target.metResetCountryCode = Utils.findOptionalViewAsType(view, R.id.met_reset_country_code, "field 'metResetCountryCode'", MaterialEditText.class);
        target.metResetPhone = Utils.findOptionalViewAsType(view, R.id.met_reset_phone, "field 'metResetPhone'", MaterialEditText.class);
        target.llyResetPhone = Utils.findOptionalViewAsType(view, R.id.lly_reset_phone, "field 'llyResetPhone'", LinearLayout.class);
        target.imgResetVerifyCode = Utils.findOptionalViewAsType(view, R.id.img_reset_verify_code, "field 'imgResetVerifyCode'", ImageView.class);
        target.metVerifyCode = Utils.findOptionalViewAsType(view, R.id.met_verify_code, "field 'metVerifyCode'", MaterialEditText.class);
        target.llyResetVerifyCode = Utils.findOptionalViewAsType(view, R.id.lly_reset_verify_code, "field 'llyResetVerifyCode'", LinearLayout.class);
        target.metResetPassword = Utils.findOptionalViewAsType(view, R.id.met_reset_password, "field 'metResetPassword'", MaterialEditText.class);
        target.llyResetPassword = Utils.findOptionalViewAsType(view, R.id.lly_reset_password, "field 'llyResetPassword'", LinearLayout.class);
        // The ensure button is looked up directly rather than through findOptionalViewAsType,
        // because its view is also needed to attach the listener.
        view = view.findViewById(R.id.tv_reset_ensure);
        target.tvResetEnsure = Utils.castView(view, R.id.tv_reset_ensure, "field 'tvResetEnsure'", TextView.class);
        if (view != null) {
            ensureView = view;
            // ButterKnife's debouncing listener ignores further clicks until the current one has
            // been handled, so fast double taps reach onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Cast once to reach this activity's own fields.
        ResetPasswordActivity target = (ResetPasswordActivity) this.target;
        super.unbind();
        target.tvResetPrompt = null;
        target.imgResetPhone = null;
        target.metResetCountryCode = null;
        target.metResetPhone = null;
        target.llyResetPhone = null;
        target.imgResetVerifyCode = null;
        target.metVerifyCode = null;
        target.llyResetVerifyCode = null;
        target.metResetPassword = null;
        target.llyResetPassword = null;
        target.tvResetEnsure = null;

        // Guarded because the button may have been absent, in which case no listener was set.
        if (ensureView != null) {
            ensureView.setOnClickListener(null);
            ensureView = null;
        }
    }
}
