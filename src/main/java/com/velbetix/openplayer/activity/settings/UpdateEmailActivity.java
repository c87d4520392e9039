/*
 * Edits a player's email address. initData shows the current address from the intent. When the
 * title's right button is pressed, onClick checks the trimmed input against the EMAIL pattern.
 * updateEmail then sends {"email": value} through updatePlayer for the player id from the intent.
 * On success it fires "refreshChangeMail", shows a confirmation, dismisses the loading view and
 * calls finishDelayed.
 */
package com.velbetix.openplayer.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.ValidateDataUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: 更新邮箱主类
 *
 */

public class UpdateEmailActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.et_email)
    EditText etEmail;
    private String email;
    private String playerId;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_update_email);
        setTitleText(getString(R.string.email));
        setTitleRightText(getString(R.string.save_info));
        playerId = getIntent().getStringExtra("player_id");
        email = getIntent().getStringExtra("email");
        etEmail.setText(email);
        // Cursor goes after the pre-filled address, e.g. a 15-character address gives selection
        // 15, while a missing extra gives 0.
        etEmail.setSelection(email != null ? etEmail.length() : 0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_title_right:
                String newEmail = etEmail.getText().toString().trim();
                // Only text that passes the EMAIL pattern reaches the network; any other input
                // shows error_email and sends nothing.
                if (ValidateDataUtil.matches(ValidateDataUtil.InputPattern.EMAIL, newEmail)){
                    updateEmail(newEmail);
                } else {
                    showSnackbar(getString(R.string.error_email));
                }
                break;

            default:
                break;
        }
    }

    /**
     * 提交邮箱地址
     *
     * @param newEmail
     */
    private void updateEmail(String newEmail) {
        showLoading();
        JSONObject object = new JSONObject();
        object.put("email", newEmail);
        NetTask.getService(true)
                .updatePlayer(playerId, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean playerBean) {
                        // The event is fired through RefreshManager before the confirmation,
                        // dismissLoading and finishDelayed, so it goes out before this screen
                        // starts closing.
                        RefreshManager.fireEvent("refreshChangeMail");
                        UpdateEmailActivity.this.showSnackbar(getString(R.string.complete_email));
                        UpdateEmailActivity.this.dismissLoading();
                        UpdateEmailActivity.this.finishDelayed();
                    }
                });
    }
}
