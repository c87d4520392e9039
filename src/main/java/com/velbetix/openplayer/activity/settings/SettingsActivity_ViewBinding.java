/*
 * Binds SettingsActivity's views. Four display views are looked up as optional fields, and seven
 * tappable views (player info, account, news, help, feedback, about, logout) are cast into their
 * fields. When found, each tappable view gets a debouncing listener that forwards to
 * target.onClick. unbind nulls all eleven fields and detaches every listener through the view
 * references this class kept, so the activity no longer holds the views and the views no longer
 * call into it.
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
import com.velbetix.openplayer.view.CircleImageView;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * One reference per clickable view, set only when that view was found; unbind uses them to
     * detach listeners after the target's fields are cleared.
     */
    private View playerInfoView;
    private View accountView;
    private View newsView;
    private View helpView;
    private View aboutView;
    private View logoutView;
    private View feedbackView;

    @UiThread
    public SettingsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // These four are display-only: bound if present, with no click handling.
        target.imgSettingsPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.img_settings_player_avatar, "field 'imgSettingsPlayerAvatar'", CircleImageView.class);
        target.tvSettingsName = Utils.findOptionalViewAsType(source, R.id.tv_settings_name, "field 'tvSettingsName'", TextView.class);
        target.tvSettingsId = Utils.findOptionalViewAsType(source, R.id.tv_settings_id, "field 'tvSettingsId'", TextView.class);
        target.tvSettingsPersonalInfo = Utils.findOptionalViewAsType(source, R.id.tv_settings_personal_info, "field 'tvSettingsPersonalInfo'", TextView.class);


        View lly_settings_player_info = source.findViewById(R.id.lly_settings_player_info);
        // The field is assigned whether or not the view was found; only the listener depends on
        // the null check.
        target.llySettingsPlayerInfo = Utils.castView(lly_settings_player_info, R.id.lly_settings_player_info, "field 'llySettingsPlayerInfo'", LinearLayout.class);
        if (lly_settings_player_info != null) {
            playerInfoView = lly_settings_player_info;
            // Quick repeated taps are dropped before they reach target.onClick, so one double tap
            // does not start the same screen twice.
            lly_settings_player_info.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The activity's onClick switches on the view id, so every row below forwards
                    // to this same method.
                    target.onClick(p0);
                }
            });
        }

        View lly_settings_account = source.findViewById(R.id.lly_settings_account);
        target.llySettingsAccount = Utils.castView(lly_settings_account, R.id.lly_settings_account, "field 'llySettingsAccount'", LinearLayout.class);
        if (lly_settings_account != null) {
            accountView = lly_settings_account;
            lly_settings_account.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }


        // The news row opens the notification screen; its binding follows the same pattern as the
        // rows above.
        View lly_settings_news = source.findViewById(R.id.lly_settings_news);
        target.llySettingsNews = Utils.castView(lly_settings_news, R.id.lly_settings_news, "field 'llySettingsNews'", LinearLayout.class);
        if (lly_settings_news != null) {
            newsView = lly_settings_news;
            lly_settings_news.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        View lly_settings_help = source.findViewById(R.id.lly_settings_help);
        target.llySettingsHelp = Utils.castView(lly_settings_help, R.id.lly_settings_help, "field 'llySettingsHelp'", LinearLayout.class);
        if (lly_settings_help != null) {
            helpView = lly_settings_help;
            lly_settings_help.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        View lly_settings_feedback = source.findViewById(R.id.lly_settings_feedback);
        // The field name llySettingsAdvise differs from the id, but onClick matches on
        // R.id.lly_settings_feedback, so the id is what routes the tap.
        target.llySettingsAdvise = Utils.castView(lly_settings_feedback, R.id.lly_settings_feedback, "field 'llySettingsAdvise'", LinearLayout.class);
        if (lly_settings_feedback != null) {
            feedbackView = lly_settings_feedback;
            lly_settings_feedback.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        View lly_settings_about = source.findViewById(R.id.lly_settings_about);
        target.llySettingsAbout = Utils.castView(lly_settings_about, R.id.lly_settings_about, "field 'llySettingsAbout'", LinearLayout.class);
        if (lly_settings_about != null) {
            aboutView = lly_settings_about;
            lly_settings_about.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        // The logout text is wired the same way, and its tap reaches logout() through the
        // activity's switch.
        View tv_settings_logout = source.findViewById(R.id.tv_settings_logout);
        target.tvSettingsLogout = Utils.castView(tv_settings_logout, R.id.tv_settings_logout, "field 'tvSettingsLogout'", TextView.class);
        if (tv_settings_logout != null) {
            logoutView = tv_settings_logout;
            tv_settings_logout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Captured before super.unbind, so the fields below are cleared on this same target.
        T target = this.target;
        super.unbind();

        // Nulling the fields drops the activity's hold on the views; the activity's own code does
        // not guard against them being null after this.
        target.imgSettingsPlayerAvatar = null;
        target.tvSettingsName = null;
        target.tvSettingsId = null;
        target.tvSettingsPersonalInfo = null;
        target.llySettingsPlayerInfo = null;
        target.llySettingsAccount = null;
        target.llySettingsNews = null;
        target.llySettingsHelp = null;
        target.llySettingsAdvise = null;
        target.llySettingsAbout = null;
        target.tvSettingsLogout = null;

        // Each listener is removed and its reference dropped, for the same seven views in turn; a
        // view that was never found is skipped.
        if (playerInfoView != null) {
            playerInfoView.setOnClickListener(null);
            playerInfoView = null;
        }
        if (accountView != null) {
            accountView.setOnClickListener(null);
            accountView = null;
        }
        if (newsView != null) {
            newsView.setOnClickListener(null);
            newsView = null;
        }
        if (helpView != null) {
            helpView.setOnClickListener(null);
            helpView = null;
        }
        if (feedbackView != null) {
            feedbackView.setOnClickListener(null);
            feedbackView = null;
        }
        if (aboutView != null) {
            aboutView.setOnClickListener(null);
            aboutView = null;
        }
        if (logoutView != null) {
            logoutView.setOnClickListener(null);
            logoutView = null;
        }
    }
}
