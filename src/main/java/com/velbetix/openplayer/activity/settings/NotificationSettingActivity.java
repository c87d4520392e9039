/*
 * Shows and edits a player's notification preferences: one news switch tied to the device's system
 * notification setting, and five switches for options stored on the server. initData labels each
 * row, looks up its SwitchButton, starts loadSettings and then attaches the listeners. When the
 * fetch succeeds, applySettings checks the five server switches from the response. Each listener
 * mirrors its switch into a 0/1 int field, and saveSettings, run from the title's right button,
 * sends those fields back. onResume re-syncs the news switch with the system state, and a news
 * switch that disagrees with the system opens the system settings screen.
 */
package com.velbetix.openplayer.activity.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.NotificationsUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Expects the launching intent to carry the player id under the "player_id" key, which is how
 * SettingsActivity starts it.
 */
public class NotificationSettingActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.lly_switch_news)
    FrameLayout llySwitchButtonNews;
    @Nullable
    @BindView(R.id.lly_notification_season)
    FrameLayout llyNotificationSeason;
    @Nullable
    @BindView(R.id.lly_notification_match_info)
    FrameLayout llyNotificationMatchInfo;
    @Nullable
    @BindView(R.id.lly_notification_remind_day)
    FrameLayout llyNotificationRemindDay;
    @Nullable
    @BindView(R.id.lly_notification_remind_hour)
    FrameLayout llyNotificationRemindHour;
    @Nullable
    @BindView(R.id.lly_notification_data)
    FrameLayout llyNotificationData;

    private String playerId;
    /**
     * Every row holds a label and a SwitchButton under the same two ids, tv_settings_switch_left
     * and tv_settings_switch_right, so each switch is found inside its own row rather than in the
     * whole layout.
     */
    private SwitchButton newsSwitch, seasonSwitch, matchInfoSwitch, remindDaySwitch, remindHourSwitch, dataSwitch;

    /**
     * Server flags as 0 or 1. They change only in the switch listeners and are read by
     * saveSettings, so a flag stays 0 until its listener reports a checked switch.
     */
    private int seasonPushEnabled = 0, matchInfoPushEnabled = 0, remindDayEnabled = 0,
            remindHourEnabled = 0, dataPushEnabled = 0;

    private boolean notificationFlag = false;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_notification_news);
        setTitleText(getString(R.string.notification_news));
        setTitleRightText(getString(R.string.save_info));

        // Null when the extra is absent; the value is used as-is for both the load request and the
        // save request.
        playerId = getIntent().getStringExtra("player_id");
        ((TextView) llySwitchButtonNews.findViewById(R.id.tv_settings_switch_left)).setText(getString(R.string.notification_push_news));
        ((TextView) llyNotificationSeason.findViewById(R.id.tv_settings_switch_left)).setText(getString(R.string.notification_push_season));
        ((TextView) llyNotificationMatchInfo.findViewById(R.id.tv_settings_switch_left)).setText(getString(R.string.notification_push_match_info));
        ((TextView) llyNotificationRemindDay.findViewById(R.id.tv_settings_switch_left)).setText(getString(R.string.notification_push_day));
        ((TextView) llyNotificationRemindHour.findViewById(R.id.tv_settings_switch_left)).setText(getString(R.string.notification_push_hour));
        ((TextView) llyNotificationData.findViewById(R.id.tv_settings_switch_left)).setText(getString(R.string.notification_push_data));

        newsSwitch = (SwitchButton) llySwitchButtonNews.findViewById(R.id.tv_settings_switch_right);
        seasonSwitch = (SwitchButton) llyNotificationSeason.findViewById(R.id.tv_settings_switch_right);
        matchInfoSwitch = (SwitchButton) llyNotificationMatchInfo.findViewById(R.id.tv_settings_switch_right);
        remindDaySwitch = (SwitchButton) llyNotificationRemindDay.findViewById(R.id.tv_settings_switch_right);
        remindHourSwitch = (SwitchButton) llyNotificationRemindHour.findViewById(R.id.tv_settings_switch_right);
        dataSwitch = (SwitchButton) llyNotificationData.findViewById(R.id.tv_settings_switch_right);

        // The request runs on an io thread and its result is delivered later on the main thread,
        // so the listeners attached below are in place before applySettings checks the switches.
        loadSettings(playerId);

        newsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The news choice is kept only locally, under "push_news"; saveSettings does not
                // send it to the server.
                SpUtil.put("push_news", (Object) isChecked);
                LogUtil.debug("llySwitchButtonNews notification set: " + NotificationsUtil.isNotificationEnabled(NotificationSettingActivity.this));
                // onResume's setChecked lands here too; only a choice other than the system's
                // current state opens the system settings.
                if (isChecked != NotificationsUtil.isNotificationEnabled(NotificationSettingActivity.this)) {
                    openSystemSettings(1);
                }
            }
        });

        seasonSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The same 0/1 mapping is repeated in the four listeners below, because
                // saveSettings sends ints rather than booleans.
                if (isChecked) {
                    seasonPushEnabled = 1;
                } else {
                    seasonPushEnabled = 0;
                }
            }
        });

        matchInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.debug("llyNotificationMatchInfo " + isChecked);
                if (isChecked) {
                    matchInfoPushEnabled = 1;
                } else {
                    matchInfoPushEnabled = 0;
                }
            }
        });

        remindDaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.debug("llyNotificationRemindDay " + isChecked);
                if (isChecked) {
                    remindDayEnabled = 1;
                } else {
                    remindDayEnabled = 0;
                }
            }
        });

        remindHourSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.debug("llyNotificationRemindHour " + isChecked);
                if (isChecked) {
                    remindHourEnabled = 1;
                } else {
                    remindHourEnabled = 0;
                }
            }
        });

        dataSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.debug("llyNotificationData " + isChecked);
                if (isChecked) {
                    dataPushEnabled = 1;
                } else {
                    dataPushEnabled = 0;
                }
            }
        });
    }

    /**
     * Shows the loading indicator before the fetch; in this class only the success path dismisses
     * it, and any failure handling is left to RxSubscribe.
     */
    private void loadSettings(String playerId) {

        showLoading();
        NetTask.getService(true)
                .getPlayerBaseInfo(playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean bean) {
                        // The switches are set before the indicator is dismissed, so they already
                        // show the server values when it goes away.
                        applySettings(bean);
                        NotificationSettingActivity.this.dismissLoading();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the news switch back in line with the system setting each time the screen
        // resumes, for example after the user returns from the settings screen opened by the news
        // listener.
        newsSwitch.setChecked(NotificationsUtil.isNotificationEnabled(this));
    }

    /**
     * A flag counts as on when it is "1" or "true" in any letter case. For example, "TRUE" checks
     * the switch, while "0", "false", "yes" or null leave it unchecked. Expects bean.notification
     * to be non-null.
     */
    private void applySettings(PlayerBean bean) {

        seasonSwitch.setChecked("1".equalsIgnoreCase(bean.notification.match_published) || "true".equalsIgnoreCase(bean.notification.match_published));
        matchInfoSwitch.setChecked("1".equalsIgnoreCase(bean.notification.match_updated) || "true".equalsIgnoreCase(bean.notification.match_updated));
        remindDaySwitch.setChecked("1".equalsIgnoreCase(bean.notification.pre24h) || "true".equalsIgnoreCase(bean.notification.pre24h));
        remindHourSwitch.setChecked("1".equalsIgnoreCase(bean.notification.pre2h) || "true".equalsIgnoreCase(bean.notification.pre2h));
        dataSwitch.setChecked("1".equalsIgnoreCase(bean.notification.aft5m) || "true".equalsIgnoreCase(bean.notification.aft5m));
    }

    /**
     * Builds {"notification": {"match_published": …, "match_updated": …, "pre24h": …, "pre2h": …,
     * "aft5m": …}} from the five int fields. With only the season and two-hour switches on,
     * match_published and pre2h are 1 and the other three are 0. The news switch is not part of
     * the request.
     */
    private void saveSettings() {

        JSONObject jsonObject = new JSONObject();
        JSONObject notificationObject = new JSONObject();
        notificationObject.put("match_published", seasonPushEnabled);
        notificationObject.put("match_updated", matchInfoPushEnabled);
        notificationObject.put("pre24h", remindDayEnabled);
        notificationObject.put("pre2h", remindHourEnabled);
        notificationObject.put("aft5m", dataPushEnabled);
        jsonObject.put("notification", notificationObject);
        NetTask.getService(true)
                .updatePlayer(playerId, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean bean) {
                        NotificationSettingActivity.this.showSnackbar("修改消息和通知设置成功");
                        // finishDelayed is called only from onSuccess, so the screen stays open
                        // with the user's choices if the update does not succeed.
                        NotificationSettingActivity.this.finishDelayed();
                    }
                });
    }

    @Override
    @OnClick({R.id.lly_switch_news, R.id.fly_title_right})
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        // Only the title's right button has a case here. A tap on the news row is routed into this
        // method by the binding but matches no case, so only super.onClick handles it.
        switch (v.getId()) {
            case R.id.fly_title_right:
                saveSettings();
                break;

        }
    }

    /**
     * 打开设置页面
     */
    protected void openSystemSettings(int requestCode) {
        // Uses startActivity, not a result-returning launch, so the requestCode goes nowhere and
        // nothing comes back to this activity; the news switch is corrected by onResume when the
        // user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        }
    }
}
