/*
 * Replaces the account's phone number through a chain of steps driven by text changes and one
 * button. Each edit of the number runs a local check (code "+86", 11 characters, PHONE pattern). A
 * passing number goes to checkPhone, and an unregistered one turns tvResend into a send-code
 * button. Tapping it calls sendVerifyCode, starts a 60-second countdown and shows the code row.
 * Typing six characters calls verifyCode; its success calls updatePhone, which fires
 * "refreshChangePhone" and calls finishDelayed. phoneValid, canResend and countdownSeconds carry
 * state between these callbacks.
 */
package com.velbetix.openplayer.activity.settings;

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
import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.ValidateDataUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.CheckPhoneBean;
import com.velbetix.openplayer.http.entity.SignUpCheckValidateBean;
import com.velbetix.openplayer.http.entity.SignUpSendValidateBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;
import com.velbetix.openplayer.util.CommUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function:手机号码修改
 *
 */
public class UpdatePhoneActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.met_country_code)
    MaterialEditText metCountryCode;
    @Nullable
    @BindView(R.id.met_telephone_number)
    MaterialEditText metTelephoneNumber;
    @Nullable
    @BindView(R.id.met_verify_code)
    MaterialEditText metVerifyCode;
    @Nullable
    @BindView(R.id.img_update_phone)
    ImageView imgUpdatePhone;
    @Nullable
    @BindView(R.id.tv_update_prompt)
    TextView tvUpdatePrompt;
    @Nullable
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @Nullable
    @BindView(R.id.lly_update_phone)
    LinearLayout llyUpdatePhone;
    @Nullable
    @BindView(R.id.lly_validation_code)
    LinearLayout llyValidationCode;
    @Nullable
    @BindView(R.id.img_update_verify_code)
    ImageView imgUpdateVerifyCode;

    /**
     * Set true only by a passing local check in afterTextChanged and reset before every edit, so a
     * stale true never triggers checkPhoneRegistered.
     */
    private boolean phoneValid = false;
    private String pendingValue;

    private static final int MSG_COUNTDOWN = 1;
    /**
     * Seconds left before tvResend can be tapped again; reset to 60 on each send and counted down
     * by countdownHandler.
     */
    private int countdownSeconds = 60;
    /* 是否发送短信验证，默认不能发送*/
    private boolean canResend = false;
    /* 短信验证码是否验证成功 是否走的updatePhone */
    private boolean verifyFailed = false;

    /**
     * Ticks once per second: each message decrements the counter, shows it on tvResend and
     * re-posts itself, and at 0 it re-enables the button. Starting from 60, the label shows 59 at
     * once and 0 after 59 s, and the resend text returns on the next tick, about 60 s after the
     * tap.
     */
    Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    if (countdownSeconds > 0) {
                        --countdownSeconds;
                        tvResend.setText(countdownSeconds + " " + getString(R.string.second));
                        // Kept unclickable while counting; this is what blocks repeat sends, since
                        // canResend stays true after a tap.
                        tvResend.setClickable(false);
                        tvResend.setBackgroundResource(R.drawable.bg_press_selector_gray);
                        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN,1000);
                    } else {
                        tvResend.setClickable(true);
                        tvResend.setBackgroundResource(R.drawable.bg_red_rect_selector);
                        tvResend.setText(getString(R.string.resend));
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_update_phone);
        setTitleText(getString(R.string.update_phone));
        tvUpdatePrompt.setText(R.string.input_phone);
        metTelephoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Cleared before every change so that after the edit the flag reflects only the
                // new text.
                phoneValid = false;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String countryCode = metCountryCode.getText().toString();
                String phone = editable.toString().trim();
                // Without a network the prompt changes to no_net and tvResend's text to retry;
                // phoneValid stays false, so no request is made.
                if (DeviceUtil.isNetworkAvailable()) {
                    if ("+86".equalsIgnoreCase(countryCode)) {
                        /* 中国 */
                        tvResend.setVisibility(View.GONE);
                        // For example, an 11-digit entry that passes PHONE marks the number valid
                        // and hides the keyboard, while a 10-digit one shows phone_error_china and
                        // leaves phoneValid false.
                        if (phone.length() == 11 && ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PHONE, phone)) {
                            phoneValid = true;
                            CommUtil.hideKeyboard(metTelephoneNumber);
                        } else {
                            tvUpdatePrompt.setText(R.string.phone_error_china);
                        }
                    } else {
                        showSnackbar("other todo");
                    }
                } else {
                    tvUpdatePrompt.setText(R.string.no_net);
                    tvResend.setText(R.string.retry);
                }
                // Runs after every edit that leaves a valid number, so each such edit issues its
                // own checkPhone request.
                if (phoneValid) {
                    checkPhoneRegistered(countryCode, phone);
                }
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
                String code = s.toString().trim();
                // Exactly six characters after trimming submit the code; shorter input waits, and
                // a seventh character does not submit again.
                if (!TextUtils.isEmpty(code) && (code.length() == 6)) {
                    verifyCode(code);
                    CommUtil.hideKeyboard(metVerifyCode);
                }
            }
        });
    }

    /**
     * 检测手机号是否被注册过
     *
     * @param countryCode
     * @param phone
     */
    private void checkPhoneRegistered(String countryCode, final String phone) {
        JSONObject loginFields = new JSONObject();
        loginFields.put("phone", phone);
        loginFields.put("country_code", countryCode);
        NetTask.getService(false)
                .checkPhone(loginFields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<CheckPhoneBean>(this) {
                    @Override
                    protected void onSuccess(CheckPhoneBean checkPhoneBean) {
                        // A number already in use shows registered_phone and hides tvResend, so no
                        // code can be requested from this state.
                        if (checkPhoneBean.exist) {
                            tvUpdatePrompt.setText(R.string.registered_phone);
                            tvResend.setVisibility(View.GONE);
                        } else {
                            // Unlocks the send button and labels it send_validation_code; the code
                            // row stays hidden until the button is tapped.
                            canResend = true;
                            tvUpdatePrompt.setText(R.string.verify_phone);
                            imgUpdatePhone.setImageResource(R.drawable.ic_login_complete);
                            llyValidationCode.setVisibility(View.GONE);
                            tvResend.setVisibility(View.VISIBLE);
                            tvResend.setText(R.string.send_validation_code);
                        }
                    }
                });
    }

    /**
     * 提交验证码
     *
     * @param code
     */
    private void verifyCode(final String code) {
        JSONObject object = new JSONObject();
        // Phone and country code are read from the fields at submit time, not taken from the
        // values that passed the registration check.
        object.put("phone", metTelephoneNumber.getText().toString().trim());
        object.put("country_code", metCountryCode.getText().toString().trim());
        object.put("verification_code", code);
        NetTask.getService(false)
                .validateSignUp(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<SignUpCheckValidateBean>(this) {
                    @Override
                    protected void onSuccess(SignUpCheckValidateBean signUpCheckValidateBean) {
                        // The fields are read again here, so updatePhone sends whatever they hold
                        // when the verification reply arrives.
                        UpdatePhoneActivity.this.updatePhone(metCountryCode.getText().toString().trim(), metTelephoneNumber.getText().toString().trim(), code);
                    }

                    @Override
                    protected void showError(String msgError) {
                        verifyFailed = false;
                        canResend = true;
                        tvUpdatePrompt.setText(R.string.error_verify_code);
                    }
                });
    }

    /**
     * 提交手机绑定信息
     *
     * @param countryCode
     * @param phone
     * @param code
     */
    private void updatePhone(String countryCode, String phone, String code) {
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("country_code", countryCode);
        object.put("verification_code", code);
        NetTask.getService(true)
                .changePhone(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(this) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The refresh event is fired first, then the prompt shows complete_update
                        // and finishDelayed is called; this class calls no showLoading, so there
                        // is nothing to dismiss.
                        RefreshManager.fireEvent("refreshChangePhone");
                        tvUpdatePrompt.setText(R.string.complete_update);
                        UpdatePhoneActivity.this.finishDelayed();
                    }
                });
    }

    /**
     * 发送短信验证
     *
     * @param countryCode
     * @param phone
     */
    private void sendVerifyCode(String countryCode, String phone) {
        JSONObject object = new JSONObject();
        object.put("country_code", countryCode);
        object.put("phone", phone);
        NetTask.getService(false)
                .sendSignUpCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<SignUpSendValidateBean>(this) {
                    @Override
                    protected void onSuccess(SignUpSendValidateBean signUpSendValidateBean) {
                        // Success only swaps the image of imgUpdateVerifyCode; the countdown was
                        // already started by the click that called this method.
                        imgUpdateVerifyCode.setImageResource(R.drawable.ic_login_sms);
                    }
                });
    }

    @OnClick({2131624253, 2131624492})
    @Optional
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_resend:
                // Ignored until a registration check reports the number free or a verification
                // fails. The send request, countdown reset and code row all happen in the same
                // tap.
                if (canResend) {
                    sendVerifyCode(metCountryCode.getText().toString().trim(), metTelephoneNumber.getText().toString().trim());
                    countdownSeconds = 60;
                    // The first message is sent with no delay, so the label changes to 59 at once.
                    countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                    llyValidationCode.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending countdown message so the handler stops updating tvResend once the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
