/*
 * Changes the password. On the title's right button, onClick requires both trimmed inputs to pass
 * the PASSWORD pattern; otherwise it picks one of three messages. updatePassword then posts the
 * current password and the new one, the new one sent twice as password and password_confirmation,
 * through changePassword. On success it shows a confirmation, hands the token from the reply to
 * AppConfig.saveToken, dismisses loading and calls finishDelayed.
 */
package com.velbetix.openplayer.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.ValidateDataUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.ChangePasswordBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: 更新密码主类
 *
 */

public class UpdatePasswordActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @Nullable
    @BindView(R.id.et_update_password)
    EditText etUpdatePassword;
    /**
     * Read from the intent in initData; the password request built below does not include it.
     */
    private String playerId;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_update_password);
        setTitleText(getString(R.string.update_password));
        setTitleRightText(getString(R.string.save_info));
        playerId = getIntent().getStringExtra("player_id");
    }

    @Optional
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_title_right:
                String oldStr = etOldPassword.getText().toString().trim();
                String updateStr = etUpdatePassword.getText().toString().trim();
                if (ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PASSWORD, oldStr) && ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PASSWORD, updateStr)) {
                    updatePassword(oldStr, updateStr);
                } else {
                    // Message order when validation fails: an empty current password wins, then an
                    // empty new one, then the generic rule message. For example, old "" with new
                    // "abc" shows empty_current_pwd, and old "abc" with new "" shows
                    // empty_update_pwd.
                    if (TextUtils.isEmpty(oldStr)) {
                        showSnackbar(getString(R.string.empty_current_pwd));
                    } else if (TextUtils.isEmpty(updateStr)) {
                        showSnackbar(getString(R.string.empty_update_pwd));
                    } else {
                        showSnackbar(getString(R.string.error_password_prompt));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 提交密码修改
     *
     * @param oldStr
     * @param updateStr
     */
    private void updatePassword(String oldStr, String updateStr) {
        showLoading();
        JSONObject object = new JSONObject();
        // The confirmation key repeats the new password, since this screen has one new-password
        // input and no separate confirm field.
        object.put("current_password", oldStr);
        object.put("password", updateStr);
        object.put("password_confirmation", updateStr);
        NetTask.getService(true)
                .changePassword(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<ChangePasswordBean>(this) {
                    @Override
                    protected void onSuccess(ChangePasswordBean changePasswordBean) {
                        UpdatePasswordActivity.this.showSnackbar(getString(R.string.complete_pwd));
                        // The reply carries a token, which is saved through AppConfig.saveToken
                        // before dismissLoading and finishDelayed run.
                        AppConfig.saveToken(changePasswordBean.token);
                        UpdatePasswordActivity.this.dismissLoading();
                        UpdatePasswordActivity.this.finishDelayed();
                    }
                });
    }
}
