/*
 * Wires the invite-registration screen's views into the activity's fields and sends clicks on five
 * of them to the activity's onClick. The constructor looks up each view in the source hierarchy. A
 * layout that lacks an id leaves that field null instead of failing. Each clickable view is also
 * kept in a private field, so unbind can detach its listener before dropping the reference.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class InviteRegisterActivity_ViewBinding<T extends InviteRegisterActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These hold the views that received click listeners. Each stays null when its view was
     * absent, and unbind checks for that before detaching.
     */
    private View etPhoneView;
    private View tvShirtNumberView;
    private View etShirtNumberView;
    private View tvAddMoreView;
    private View tvSentInviteView;

    @UiThread
    public InviteRegisterActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etName = Utils.findOptionalViewAsType(source, R.id.et_name, "field 'etName'", MaterialEditText.class);
        target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.metCountryCode = Utils.findOptionalViewAsType(source, R.id.met_country_code, "field 'metCountryCode'", MaterialEditText.class);
        // findViewById is called directly because the raw view is needed twice: once for the typed
        // field and once for attaching the listener.
        View view = source.findViewById(R.id.et_phone);
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
        // Only a view that was found gets a listener. A missing et_phone leaves both the field and
        // etPhoneView null.
        if (view != null) {
            etPhoneView = view;
            // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
            // target.onClick once. The activity then tells the views apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_shirt_number);
        // The field tvShortNumber is bound to the tv_shirt_number view.
        target.tvShortNumber = Utils.castView(view, R.id.tv_shirt_number, "field 'tvShortNumber'", TextView.class);
        if (view != null) {
            tvShirtNumberView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.et_shirt_number);
        target.etShirtNumber = Utils.castView(view, R.id.et_shirt_number, "field 'etShirtNumber'", MaterialEditText.class);
        if (view != null) {
            etShirtNumberView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // vDivider is kept as a plain View, so no type check is made, and a missing divider simply
        // yields null.
        target.vDivider = source.findViewById(R.id.v_divider);
        target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = source.findViewById(R.id.tv_add_more);
        target.tvAddMore = Utils.castView(view, R.id.tv_add_more, "field 'tvAddMore'", TextView.class);
        if (view != null) {
            tvAddMoreView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_sent_invite);
        target.tvSentInvite = Utils.castView(view, R.id.tv_sent_invite, "field 'tvSentInvite'", TextView.class);
        if (view != null) {
            tvSentInviteView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        target.llyInviteRegister = Utils.findOptionalViewAsType(source, R.id.lly_invite_register, "field 'llyInviteRegister'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the field clears below do not
        // depend on this.target once the superclass has run.
        final T target = (T) this.target;

        super.unbind();

        // Nulling each bound field drops the activity's references to the layout's views.
        target.tvName = null;
        target.etName = null;
        target.tvPhone = null;
        target.metCountryCode = null;
        target.etPhone = null;
        target.tvShortNumber = null;
        target.etShirtNumber = null;
        target.vDivider = null;
        target.llContent = null;
        target.tvAddMore = null;
        target.tvSentInvite = null;
        target.llyInviteRegister = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding no longer forwards clicks to the activity.
        if (etPhoneView != null) {
            etPhoneView.setOnClickListener(null);
            etPhoneView = null;
        }
        if (tvShirtNumberView != null) {
            tvShirtNumberView.setOnClickListener(null);
            tvShirtNumberView = null;
        }
        if (etShirtNumberView != null) {
            etShirtNumberView.setOnClickListener(null);
            etShirtNumberView = null;
        }
        if (tvAddMoreView != null) {
            tvAddMoreView.setOnClickListener(null);
            tvAddMoreView = null;
        }
        if (tvSentInviteView != null) {
            tvSentInviteView.setOnClickListener(null);
            tvSentInviteView = null;
        }
    }
}
