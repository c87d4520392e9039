/*
 * Settings hub for one player. initData labels five menu rows and fetches the player whose id
 * arrives in the "player_id" extra. When the fetch succeeds, the bean is cached in player and its
 * avatar, name and id are shown. onClick routes row taps to the profile, account, notification,
 * help, feedback and about screens, passing on the cached player or the id. The logout text sends
 * the logout request, which on success broadcasts the logout, clears the token and returns to the
 * login screen.
 */
package com.velbetix.openplayer.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.login.LoginRegisterActivity;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.img_settings_player_avatar)
    CircleImageView imgSettingsPlayerAvatar;
    @Nullable
    @BindView(R.id.tv_settings_name)
    TextView tvSettingsName;
    @Nullable
    @BindView(R.id.tv_settings_id)
    TextView tvSettingsId;
    @Nullable
    @BindView(R.id.tv_settings_personal_info)
    TextView tvSettingsPersonalInfo;
    @Nullable
    @BindView(R.id.tv_settings_logout)
    TextView tvSettingsLogout;
    @Nullable
    @BindView(R.id.lly_settings_about)
    LinearLayout llySettingsAbout;
    @Nullable
    @BindView(R.id.lly_settings_account)
    LinearLayout llySettingsAccount;
    @Nullable
    @BindView(R.id.lly_settings_news)
    LinearLayout llySettingsNews;
    @Nullable
    @BindView(R.id.lly_settings_help)
    LinearLayout llySettingsHelp;
    @Nullable
    @BindView(R.id.lly_settings_feedback)
    LinearLayout llySettingsAdvise;
    @Nullable
    @BindView(R.id.lly_settings_player_info)
    LinearLayout llySettingsPlayerInfo;

    private String playerId;
    /**
     * Null until loadPlayer succeeds, so a tap on the profile or account row before then passes a
     * null "player" extra.
     */
    private PlayerBean player;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_settings);
        setTitleText(getString(R.string.settings));
        ((TextView) llySettingsAccount.findViewById(R.id.tv_block_left)).setText(getString(R.string.account_security));
        ((TextView) llySettingsNews.findViewById(R.id.tv_block_left)).setText(getString(R.string.news_notification));
        ((TextView) llySettingsHelp.findViewById(R.id.tv_block_left)).setText(getString(R.string.help_center));
        ((TextView) llySettingsAdvise.findViewById(R.id.tv_block_left)).setText(getString(R.string.feedback_advise));
        ((TextView) llySettingsAbout.findViewById(R.id.tv_block_left)).setText(getString(R.string.about_op));

        // Passed on unchanged to NotificationSettingActivity, which reads it under the same
        // "player_id" key.
        playerId = getIntent().getStringExtra("player_id");
        loadPlayer(playerId);
    }

    private void loadPlayer(String playerId) {
        NetTask.getService(true)
                .getPlayerBaseInfo(playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean bean) {
                        // The bean is cached so onClick can hand the same object to the profile
                        // and account screens without fetching it again.
                        player = bean;
                        showPlayerInfo();
                    }
                });
    }

    private void showPlayerInfo() {
        // showPlayerInfo returns without change when no player is loaded. Each part below is set
        // only when present, so missing values leave whatever the layout already shows.
        if (player != null) {
            if (!TextUtils.isEmpty(player.avatar_uri)) {
                // The placeholder shows while the image loads or if it fails.
                // DiskCacheStrategy.ALL keeps fetched images on disk, and dontAnimate skips
                // Glide's transition into the view.
                Glide.with(this)
                        .load(player.avatar_uri)
                        .placeholder(R.drawable.ic_player_avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imgSettingsPlayerAvatar);
            }
            if (!TextUtils.isEmpty(player.name)) {
                tvSettingsName.setText(player.name);
            }
            // An op_id of 0 counts as absent; a value of 1234 shows as "OPID: 1234".
            if (player.op_id != 0) {
                tvSettingsId.setText("OPID: " + player.op_id);
            }
        }
    }

    @Override
    @OnClick({R.id.lly_settings_player_info, R.id.lly_settings_account, R.id.lly_settings_news, R.id.lly_settings_help,
            R.id.lly_settings_about, R.id.tv_settings_logout, R.id.lly_settings_feedback})
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lly_settings_player_info:
                // The whole PlayerBean goes into the extra, which putExtra accepts only because
                // PlayerBean is Serializable or Parcelable.
                startActivity(new Intent(SettingsActivity.this,
                        UserProfileActivity.class).putExtra("player", player));
                break;
            case R.id.lly_settings_account:
                startActivity(new Intent(SettingsActivity.this,
                        AccountManageActivity.class).putExtra("player", player));
                break;
            // Only the id is passed here, because the notification screen fetches its own copy of
            // the player.
            case R.id.lly_settings_news:
                startActivity(new Intent(SettingsActivity.this,
                        NotificationSettingActivity.class).putExtra("player_id", playerId));
                break;
            case R.id.lly_settings_help:
                startActivity(new Intent(SettingsActivity.this,
                        HelpActivity.class));
                break;
            case R.id.lly_settings_feedback:
                startActivity(new Intent(SettingsActivity.this,
                        FeedbackActivity.class));
                break;
            case R.id.lly_settings_about:
                startActivity(new Intent(SettingsActivity.this,
                        AboutActivity.class));
                break;
            case R.id.tv_settings_logout:
                logout();
                break;

        }
    }

    /**
     * Nothing below runs unless the server call succeeds, so a failed logout keeps the stored
     * token and this screen.
     */
    private void logout() {

        NetTask.getService(true)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(this) {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // Sent before the token is cleared and the login screen opens, so
                        // receivers registered for this action learn of the logout.
                        Intent intent = new Intent("com.velbetix.openplayer:broadcast_logout");
                        sendBroadcast(intent);

                        AppConfig.clearToken();
                        startActivity(new Intent(SettingsActivity.this, LoginRegisterActivity.class));
                        // Finishing removes this screen, so going back from the login screen does
                        // not return to these settings.
                        finish();

                    }
                });
    }
}
