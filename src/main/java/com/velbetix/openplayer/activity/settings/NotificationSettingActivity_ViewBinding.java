/*
 * Binds NotificationSettingActivity's views and clicks. The constructor looks up the six row
 * containers in the source view and wires the news row and the title's right button to
 * target.onClick through debouncing listeners. unbind clears the six fields and detaches those two
 * listeners, using references this class kept itself.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class NotificationSettingActivity_ViewBinding<T extends NotificationSettingActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the click listeners; each one stays null when its view was
     * not found in the source.
     */
    private View newsSwitchView;
    private View titleRightView;

    @UiThread
    public NotificationSettingActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View lly_switch_news = source.findViewById(R.id.lly_switch_news);
        // The field is assigned before the null check, so it can end up null; only the listener
        // depends on the view being present.
        target.llySwitchButtonNews = Utils.castView(lly_switch_news, R.id.lly_switch_news, "field 'llySwitchButtonNews'", FrameLayout.class);
        if (lly_switch_news != null) {
            newsSwitchView = lly_switch_news;
            // Quick repeated taps are dropped by the debouncing listener before they reach
            // target.onClick.
            lly_switch_news.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // The other four rows are bound only as fields and get no click listener, because their
        // switches are handled by the activity itself.
        target.llyNotificationSeason = Utils.findOptionalViewAsType(source, R.id.lly_notification_season, "field 'llyNotificationSeason'", FrameLayout.class);
        target.llyNotificationMatchInfo = Utils.findOptionalViewAsType(source, R.id.lly_notification_match_info, "field 'llyNotificationMatchInfo'", FrameLayout.class);
        target.llyNotificationRemindDay = Utils.findOptionalViewAsType(source, R.id.lly_notification_remind_day, "field 'llyNotificationRemindDay'", FrameLayout.class);
        target.llyNotificationRemindHour = Utils.findOptionalViewAsType(source, R.id.lly_notification_remind_hour, "field 'llyNotificationRemindHour'", FrameLayout.class);
        target.llyNotificationData = Utils.findOptionalViewAsType(source, R.id.lly_notification_data, "field 'llyNotificationData'", FrameLayout.class);


        // The title's right button is not bound to a field; it only forwards clicks, which the
        // activity turns into saveSettings.
        View fly_title_right = source.findViewById(R.id.fly_title_right);
        if (fly_title_right != null) {
            titleRightView = fly_title_right;
            fly_title_right.setOnClickListener(new DebouncingOnClickListener() {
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

        target.llySwitchButtonNews = null;
        target.llyNotificationSeason = null;
        target.llyNotificationMatchInfo = null;
        target.llyNotificationRemindDay = null;
        target.llyNotificationRemindHour = null;
        target.llyNotificationData = null;

        // Each listener is removed and its reference dropped; a view that was never found is
        // skipped.
        if (newsSwitchView != null) {
            newsSwitchView.setOnClickListener(null);
            newsSwitchView = null;
        }

        if (titleRightView != null) {
            titleRightView.setOnClickListener(null);
            titleRightView = null;
        }
    }
}
