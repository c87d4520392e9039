/*
 * Runs a phone-based password reset as three steps on one screen: a registered phone number, an
 * SMS verification code, then a new password. Typing a number runs checkPhone, which checks it
 * locally and then asks the server whether it is registered. The ensure button then sends a code
 * and starts a one-second countdown through countdownHandler. A six-character code is checked on
 * the server, and the token it returns is kept in verifyToken and sent with the new password by
 * resetPassword. The flags phoneUnregistered, codeSendable and passwordStage are shared by the
 * callbacks, the click handler and the countdown, and they decide what the single ensure button
 * and the back action do next.
 */
package com.velbetix.openplayer.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.ValidateDataUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.CheckPhoneBean;
import com.velbetix.openplayer.http.entity.ResetPasswordBean;
import com.velbetix.openplayer.http.entity.SignUpCheckValidateBean;
import com.velbetix.openplayer.http.entity.VerifyCodeBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.CommUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity {
    /**
     * What code for countdownHandler, and the only message it handles.
     */
    private static final int MSG_COUNTDOWN = 1;
    @Nullable
    @BindView(R.id.tv_reset_prompt)
    TextView tvResetPrompt;
    @Nullable
    @BindView(R.id.img_reset_phone)
    ImageView imgResetPhone;
    @Nullable
    @BindView(R.id.met_reset_country_code)
    MaterialEditText metResetCountryCode;
    @Nullable
    @BindView(R.id.met_reset_phone)
    MaterialEditText metResetPhone;
    @Nullable
    @BindView(R.id.lly_reset_phone)
    LinearLayout llyResetPhone;
    @Nullable
    @BindView(R.id.img_reset_verify_code)
    ImageView imgResetVerifyCode;
    @Nullable
    @BindView(R.id.met_verify_code)
    MaterialEditText metVerifyCode;
    @Nullable
    @BindView(R.id.lly_reset_verify_code)
    LinearLayout llyResetVerifyCode;
    @Nullable
    @BindView(R.id.met_reset_password)
    MaterialEditText metResetPassword;
    @Nullable
    @BindView(R.id.lly_reset_password)
    LinearLayout llyResetPassword;
    @Nullable
    @BindView(R.id.tv_reset_ensure)
    TextView tvResetEnsure;

    /**
     * Set by checkPhone only while it runs, to decide whether the registration lookup happens; it
     * is reset to false before checkPhone returns.
     */
    private boolean phoneValid;
    /**
     * True after the server reports the number as not registered; back then clears the number
     * instead of leaving the screen.
     */
    private boolean phoneUnregistered = false;
    /**
     * Seconds left before a code can be resent; it is reset to 60 on each send and decremented by
     * countdownHandler.
     */
    private int countdownSeconds = 60;
    /**
     * Token from a successful code check; resetPassword sends it in place of the phone and code.
     */
    private String verifyToken;
    /**
     * Last trimmed number given to checkPhone; checkVerifyCode sends it with the code.
     */
    private String phone;
    /**
     * When true, the ensure button sends a code; when false outside the password stage, the button
     * rechecks the phone instead.
     */
    private boolean codeSendable = false;
    /**
     * Once true, the ensure button submits the password and the countdown stops rescheduling
     * itself.
     */
    private boolean passwordStage = false;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_reset_password);
        setTitleText(getString(R.string.forget_password));
        tvResetPrompt.setText(R.string.input_register_phone);
        // A number passed in by the caller is filled in and checked at once; the watcher is
        // attached after this, so this setText does not start a second check.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("forget_password_phone"))) {
            metResetPhone.setText(getIntent().getStringExtra("forget_password_phone"));
            checkPhone(getIntent().getStringExtra("forget_password_phone"));
        }
        metResetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs the full check again, including a server lookup once the number
                // is valid.
                checkPhone(s.toString().trim());
            }
        });
        metVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String verifyCode = s.toString().trim();
                // Only a code of exactly six characters after trimming is sent for checking; other
                // lengths wait for more edits.
                if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6) {
                    checkVerifyCode(verifyCode);
                    CommUtil.hideKeyboard(metVerifyCode);
                }
            }
        });
    }

    /**
     * Checks a number for the current country code and, when it is valid, asks the server whether
     * it is registered. codeSendable is cleared first, so any edit blocks sending until the lookup
     * says the number exists. Without network, the prompt shows no-net and the ensure button
     * becomes retry, which comes back here through onClick because codeSendable is false.
     */
    private void checkPhone(String phoneNum) {
        String countryCode = metResetCountryCode.getText().toString();
        phone = phoneNum.toString().trim();
        phoneValid = false;
        codeSendable = false;
        if (DeviceUtil.isNetworkAvailable()) {
            if ("+86".equalsIgnoreCase(countryCode)) {
                // Fewer than 11 characters only restores the prompt; at 11 or more the PHONE_CHINA
                // pattern decides.
                if (!TextUtils.isEmpty(phone) && phoneNum.length() >= 11) {
                    if (ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PHONE_CHINA, phone)) {
                        phoneValid = true;
                        CommUtil.hideKeyboard(metResetPhone);
                    } else {
                        tvResetPrompt.setText(R.string.phone_error_china);
                    }
                } else {
                    tvResetPrompt.setText(R.string.input_register_phone);
                }
            } else {
                showSnackbar("other todo");
            }
        } else {
            tvResetPrompt.setText(R.string.no_net);
            tvResetEnsure.setText(R.string.retry);
            tvResetEnsure.setVisibility(View.VISIBLE);
        }
        if (phoneValid)
            checkPhoneExists(countryCode);
        // Cleared so that validity never carries over into the next call.
        phoneValid = false;
    }

    /**
     * 验证手机号的验证码
     */
    private void checkVerifyCode(String verifyCode) {
        // Sends the phone, country code and code to the sign-up validation endpoint; success moves
        // to the password step and keeps the returned token, and any error lets the user resend.
        JSONObject obj = new JSONObject();
        obj.put("phone", phone);
        obj.put("country_code", metResetCountryCode.getText().toString().trim());
        obj.put("verification_code", verifyCode);
        NetTask
                .getService(false)
                .validateSignUp(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<SignUpCheckValidateBean>(this) {
                    @Override
                    protected void onSuccess(SignUpCheckValidateBean result) {
                        // Both steps run on the main thread inside this callback, so no click can
                        // see the password stage before verifyToken is set.
                        showPasswordStep();
                        verifyToken = result.token;
                    }

                    @Override
                    protected void showError(String message) {
                        showVerifyCodeError();
                    }
                });
    }

    /**
     * 输入表示后，显示设置密码界面
     */
    private void showPasswordStep() {
        // Also makes the ensure button clickable and red again, because the countdown may have
        // left it gray and disabled.
        passwordStage = true;
        codeSendable = false;
        tvResetPrompt.setText(getString(R.string.set_new_password));
        llyResetPassword.setVisibility(View.VISIBLE);
        tvResetEnsure.setText(R.string.complete);
        tvResetEnsure.setClickable(true);
        tvResetEnsure.setBackgroundResource(R.drawable.bg_red_rect_selector);
    }

    /**
     * 显示验证码错误
     */
    private void showVerifyCodeError() {
        // Allows resending; while the countdown is still running, its next tick replaces this
        // label with the seconds text.
        passwordStage = false;
        codeSendable = true;
        tvResetPrompt.setText(R.string.error_verify_code);
        tvResetEnsure.setText(R.string.resend);
    }

    /**
     * 验证手机号是否已注册
     */
    private void checkPhoneExists(String countryCode) {
        // If the number exists, codeSendable enables the send-code button; otherwise the button is
        // hidden and phoneUnregistered lets back clear the number. No error override is given
        // here.
        JSONObject object = new JSONObject();
        object.put("country_code", countryCode);
        object.put("phone", phone);
        NetTask
                .getService(false)
                .checkPhone(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<CheckPhoneBean>(this) {
                    @Override
                    protected void onSuccess(CheckPhoneBean result) {
                        if (result.exist) {
                            phoneUnregistered = false;
                            codeSendable = true;
                            tvResetEnsure.setVisibility(View.VISIBLE);
                            tvResetEnsure.setText(R.string.send_validation_code);
                            tvResetPrompt.setText(R.string.verify_phone);
                        } else {
                            phoneUnregistered = true;
                            tvResetPrompt.setText(R.string.unregister_phone);
                            tvResetEnsure.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    @OnClick(R.id.tv_reset_ensure)
    @Optional
    public void onClick(View view) {
        // Only tv_reset_ensure is bound to this method here; the fly_title_left case follows the
        // same rule as onBackPressed.
        switch (view.getId()) {
            case R.id.fly_title_left:
                if (phoneUnregistered) {
                    tvResetPrompt.setText(R.string.input_register_phone);
                    metResetPhone.setText("");
                    phoneUnregistered = false;
                } else {
                    super.onBackPressed();
                }
                break;
            case R.id.tv_reset_ensure:
                // In the password stage, the password is submitted only when it matches the
                // PASSWORD pattern; otherwise the password rule prompt is shown.
                if (passwordStage) {
                    String pwd = metResetPassword.getText().toString().trim();
                    if (ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PASSWORD, pwd)) {
                        tvResetPrompt.setText(R.string.set_password);
                        resetPassword();
                    } else {
                        tvResetPrompt.setText(R.string.error_password_prompt);
                    }
                } else {
                    // Shows the code field, restarts the count at 60 and sends the first tick
                    // immediately, so the button turns gray at once.
                    if (codeSendable) {
                        llyResetVerifyCode.setVisibility(View.VISIBLE);
                        countdownSeconds = 60;
                        sendVerifyCode(metResetCountryCode.getText().toString().trim(), metResetPhone.getText().toString().trim());
                        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                    } else {
                        // No code can be sent yet, for example after a no-network retry, so the
                        // phone is checked again.
                        checkPhone(metResetPhone.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // Sends verifyToken instead of the phone and code; on success the login screen opens
        // without this one being finished.
        JSONObject object = new JSONObject();
        object.put("verify_token", verifyToken);
        object.put("password", metResetPassword.getText().toString().trim());
        NetTask
                .getService(false)
                .resetPassword(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<ResetPasswordBean>(ResetPasswordActivity.this) {

                    @Override
                    protected void onSuccess(ResetPasswordBean passwordBean) {
                        tvResetPrompt.setText(R.string.set_password_complete);
                        startActivity(new Intent(ResetPasswordActivity.this, LoginRegisterActivity.class));
                    }
                });
    }

    /**
     * 总共倒数60秒... 每隔1秒发送一次消息
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick decrements the count and reschedules itself one second later. Starting
            // from 60, the label reads 59, 58 down to 0, and the tick after 0 restores the red
            // clickable button with the resend text, about 60 seconds after the click. In the
            // password stage ticks are dropped, which ends the chain.
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    if (!passwordStage) {
                        if (countdownSeconds > 0) {
                            countdownSeconds--;
                            tvResetEnsure.setText(countdownSeconds + " " + getString(R.string.second));
                            tvResetEnsure.setClickable(false);
                            tvResetEnsure.setBackgroundResource(R.drawable.bg_press_selector_gray);
                            countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                        } else {
                            tvResetEnsure.setClickable(true);
                            tvResetEnsure.setBackgroundResource(R.drawable.bg_red_rect_selector);
                            tvResetEnsure.setText(getString(R.string.resend));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 发送短信
     */
    private void sendVerifyCode(String countryCode, String phone) {
        // type is always sent as 1. On success only the code icon changes; the countdown was
        // started whether or not this send succeeds.
        JSONObject object = new JSONObject();
        object.put("country_code", countryCode);
        object.put("phone", phone);
        object.put("type", 1);
        NetTask
                .getService(true)
                .verifyCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<VerifyCodeBean>(this) {

                    @Override
                    protected void onSuccess(VerifyCodeBean result) {
                        imgResetVerifyCode.setImageResource(R.drawable.ic_login_sms);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler does not update views after the activity is
        // destroyed.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A number reported as unregistered is cleared on the first back press, and the next press
        // leaves. Clearing the text also makes the watcher run checkPhone with an empty number.
        if (phoneUnregistered) {
            tvResetPrompt.setText(R.string.input_register_phone);
            metResetPhone.setText("");
            phoneUnregistered = false;
        } else {
            super.onBackPressed();
        }
    }
}
