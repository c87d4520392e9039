/*
 * Runs a phone-number login and registration flow on one screen by switching which layout groups
 * are visible. Typing a valid +86 number calls checkPhoneRegistered, and the server's answer leads
 * either to the password-login step or to the register step. In the register step, tapping
 * tvLoginRetry sends an SMS code and starts a 60-second countdown. A six-character code is checked
 * as soon as it is typed, tvNext snapshots country code, phone and code into fields, and
 * tvRegister submits them with a name and password. A successful login or sign-up stores the
 * token, user id and bean, then opens the next activity. onFirstStep decides whether back leaves
 * the screen or returns to the phone step.
 */
package com.velbetix.openplayer.activity.login;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.foundationmoudle.utils.ValidateDataUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.HomeActivity;
import com.velbetix.openplayer.activity.WebActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.CheckPhoneBean;
import com.velbetix.openplayer.http.entity.CodeValidationsBean;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.entity.SignUpCheckValidateBean;
import com.velbetix.openplayer.http.entity.SignUpSendValidateBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.http.network.api.ApiConfig;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录/注册页面
 */
public class LoginRegisterActivity extends BaseActivity {

    //倒计时的id
    private static final int MSG_COUNTDOWN = 1;

    /**
     * Group holding the password-login action, made visible only when checkPhoneRegistered reports
     * that the phone already exists.
     */
    @Nullable
    @BindView(R.id.lly_login)
    LinearLayout llyLogin;

    /**
     * Group holding tvNext and tvRegister, shown after the SMS code is accepted.
     */
    @Nullable
    @BindView(R.id.lly_register)
    LinearLayout llyRegister;

    @Nullable
    @BindView(R.id.met_country_code)
    MaterialEditText metCountryCode;

    @Nullable
    @BindView(R.id.met_telephone_number)
    MaterialEditText metPhoneNumber;

    /**
     * Six-character SMS code field; its watcher sends the code for checking the moment the sixth
     * character arrives.
     */
    @Nullable
    @BindView(R.id.met_verify_code)
    MaterialEditText metVerifyCode;

    @Nullable
    @BindView(R.id.met_password)
    MaterialEditText metPassword;

    @Nullable
    @BindView(R.id.tv_login_register_prompt)
    TextView tvLoginRegisterPrompt;

    /**
     * Does two jobs: in register mode it sends the SMS code and shows the countdown, otherwise it
     * re-runs the phone check.
     */
    @Nullable
    @BindView(R.id.tv_login_retry)
    TextView tvLoginRetry;

    @Nullable
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @Nullable
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Nullable
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Nullable
    @BindView(R.id.lly_validation_code)
    LinearLayout llyValidationCode;

    @Nullable
    @BindView(R.id.met_name)
    TextView metName;

    @Nullable
    @BindView(R.id.tv_protocol_prompt)
    TextView tvProtocolPrompt;

    @Nullable
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Nullable
    @BindView(R.id.lly_login_register_name)
    LinearLayout llyLoginRegisterName;

    @Nullable
    @BindView(R.id.lly_login_register_phone)
    LinearLayout llyLoginRegisterPhone;

    @Nullable
    @BindView(R.id.lly_login_register_password)
    LinearLayout llyLoginPassword;

    @Nullable
    @BindView(R.id.img_login_register_verify_code)
    ImageView imgLoginRegisterVerifyCode;

    @Nullable
    @BindView(R.id.img_login_register_phone)
    ImageView imgLoginRegisterPhone;

    @Nullable
    @BindView(R.id.tv_next)
    TextView tvNext;

    // 国家代码输入弹出框
    private PopupWindow countryCodePopup;

    // 是否是第一个页面
    private boolean onFirstStep = false;

    //登录开始的时间
    private long loginStartMillis;

    //倒计时的时间
    private int countdownSeconds = 60;

    // 邀请码页面跳转
    private String inviteCodeType;
    /**
     * Parcelable taken from the launching intent and passed on unchanged to whichever activity
     * navigateAfterLogin opens.
     */
    private CodeValidationsBean player;

    /**
     * countryCode, phoneNumber and verifyCode are captured in showNameAndPasswordStep before the
     * code field is cleared, and registerAccount reads them from here.
     */
    private String countryCode;
    private String phoneNumber;
    private String verifyCode;

    /**
     * Reset before every edit of the phone field and set only when the number passes the +86
     * checks, so a stale true from an earlier number cannot trigger a check.
     */
    private boolean phoneValid;

    /**
     * Set by showRegisterStep; it makes onClick treat tv_login_retry as "send code" instead of
     * "check phone again".
     */
    private boolean registerMode = false;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The content layout is installed before the popup or any view is touched, since
        // everything below uses views from it.
        setMidLayout(R.layout.act_login_regster);
        setTitleText(getString(R.string.login_register));
        setupCountryCodePopup();

        // Back pressed now leaves for LoginSearchActivity instead of resetting the form.
        onFirstStep = true;

        // Both extras may be absent; an inviteCodeType of "1" later routes to
        // RegisterPlayerActivity instead of HomeActivity.
        player = getIntent().getParcelableExtra("player");
        inviteCodeType = getIntent().getStringExtra("invite_code_type");

        metPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                phoneValid = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the country code at the time of each phone edit, so a code picked from the
                // popup earlier applies to the next keystroke.
                String countryCode = metCountryCode.getText().toString();
                String phoneNumber = editable.toString().trim();

                tvProtocolPrompt.setVisibility(View.GONE);
                // Offline: shows the no-network prompt and a retry label; phoneValid stays false,
                // so no request is sent.
                if (DeviceUtil.isNetworkAvailable()) {
                    if ("+86".equalsIgnoreCase(countryCode)) {
                        tvLoginRetry.setVisibility(View.GONE);
                        // Example: "13800000000" is 11 characters, so if it also matches PHONE the
                        // keyboard closes and the check runs; ten digits leave the China phone
                        // error in the prompt. Any other country code only shows a snackbar.
                        if (phoneNumber.length() == 11 && ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PHONE, phoneNumber)) {
                            phoneValid = true;
                            CommUtil.hideKeyboard(metPhoneNumber);
                        } else {
                            //输入的手机号不符合规则
                            tvLoginRegisterPrompt.setText(R.string.phone_error_china);
                        }
                    } else {
                        //国外的号码
                        showSnackbar("other todo");
                    }
                } else {
                    tvLoginRegisterPrompt.setText(R.string.no_net);
                    tvLoginRetry.setText(R.string.retry);
                }

                // Fires on every edit that ends in a valid number, so re-entering the same number
                // sends the check again.
                if (phoneValid) {
                    checkPhoneRegistered(countryCode, phoneNumber);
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
                String verifyCode = s.toString().trim();
                // A non-empty check is implied by length 6: "12345" does nothing, while "123456"
                // sends the check and hides the keyboard.
                if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6) {
                    //服务端验证验证码
                    checkVerifyCode(verifyCode);
                    CommUtil.hideKeyboard(metVerifyCode);
                }
            }
        });

        // Puts the form into its phone-entry state before the user types anything.
        resetToPhoneStep();
    }

    /**
     * Returns to the phone-entry step: clears the phone and password, shows only the phone group
     * and prompt, and hides code, password, name, login and register groups.
     */
    private void resetToPhoneStep() {
        setTitleText(getString(R.string.login_register));

        llyLoginRegisterPhone.setVisibility(View.VISIBLE);
        imgLoginRegisterPhone.setImageResource(R.drawable.ic_login_mobile);
        metPhoneNumber.setText("");
        metPassword.setText("");
        // Masks the password again, because sendVerifyCode switches this field to a
        // visible-password type.
        metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        tvLoginRegisterPrompt.setVisibility(View.VISIBLE);
        tvLoginRegisterPrompt.setText(getString(R.string.input_phone));

        llyValidationCode.setVisibility(View.GONE);
        tvLoginRetry.setVisibility(View.GONE);
        llyLoginPassword.setVisibility(View.GONE);
        llyLoginRegisterName.setVisibility(View.GONE);
        llyLogin.setVisibility(View.GONE);
        llyRegister.setVisibility(View.GONE);
    }

    /**
     * Register step for an unregistered phone: tvLoginRetry is shown with the send-code label, and
     * registerMode tells onClick to send a code when it is tapped.
     */
    private void showRegisterStep() {
        registerMode = true;

        setTitleText(getString(R.string.register));
        tvLoginRegisterPrompt.setText(R.string.welcome_join);
        imgLoginRegisterPhone.setImageResource(R.drawable.ic_login_complete);

        llyValidationCode.setVisibility(View.GONE);
        llyLoginPassword.setVisibility(View.GONE);
        llyLoginRegisterName.setVisibility(View.GONE);
        llyLogin.setVisibility(View.GONE);
        llyRegister.setVisibility(View.GONE);

        tvLoginRetry.setVisibility(View.VISIBLE);
        tvLoginRetry.setText(R.string.send_validation_code);
    }

    /**
     * Snapshots country code, phone and code first, because metVerifyCode is cleared just after;
     * clearing it runs its watcher with empty text, which the length check ignores.
     */
    private void showNameAndPasswordStep() {
        countryCode = metCountryCode.getText().toString().trim();
        phoneNumber = metPhoneNumber.getText().toString().trim();
        verifyCode = metVerifyCode.getText().toString().trim();

        tvLoginRegisterPrompt.setVisibility(View.VISIBLE);
        tvLoginRegisterPrompt.setText(R.string.setting_name_pwd);
        metVerifyCode.setText("");

        // Hides the phone and code groups and shows name, password, the protocol links and
        // tvRegister in place of tvNext.
        llyLoginRegisterPhone.setVisibility(View.GONE);
        llyValidationCode.setVisibility(View.GONE);
        llyLoginPassword.setVisibility(View.VISIBLE);
        tvProtocol.setVisibility(View.VISIBLE);
        tvProtocolPrompt.setVisibility(View.VISIBLE);
        llyLoginRegisterName.setVisibility(View.VISIBLE);
        llyLoginPassword.setVisibility(View.VISIBLE);
        tvRegister.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
    }

    /**
     * Called when the server accepts the code: hides the countdown button and shows llyRegister
     * with tvNext, while tvRegister waits for the name and password step.
     */
    private void showVerifiedStep() {
        tvLoginRetry.setVisibility(View.GONE);
        llyLoginPassword.setVisibility(View.GONE);
        llyRegister.setVisibility(View.VISIBLE);
        tvRegister.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        imgLoginRegisterVerifyCode.setImageResource(R.drawable.ic_login_complete);
        tvProtocolPrompt.setVisibility(View.GONE);
        tvProtocol.setVisibility(View.GONE);
    }

    /**
     * One-second countdown that re-posts itself. Starting at 60, the first message already shows
     * 59; after the tick that shows 0, one more message finds 0 and re-enables the button with the
     * resend label, about 60 seconds after the start.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                        tvLoginRetry.setText(countdownSeconds + " " + getString(R.string.second));
                        // Clickability is turned off on every tick, so the button stays disabled
                        // for the whole countdown.
                        tvLoginRetry.setClickable(false);
                        tvLoginRetry.setBackgroundResource(R.drawable.bg_grey_rectangle_pressed);
                        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    } else {
                        tvLoginRetry.setClickable(true);
                        tvLoginRetry.setBackgroundResource(R.drawable.bg_red_rect_selector);
                        tvLoginRetry.setText(getString(R.string.resend));
                    }
                    break;
            }
        }
    };

    /**
     * 检查手机号是否注册过
     */
    private void checkPhoneRegistered(String countryCode, String phoneNumber) {

        // Posts phone and country code, runs the call on the io scheduler and delivers the result
        // on the main thread so the views can be changed.
        JSONObject object = new JSONObject();
        object.put("phone", phoneNumber);
        object.put("country_code", countryCode);

        Observable<CheckPhoneBean> mCheckPhoneBeanObservable = NetTask.getService(false).checkPhone(object);
        mCheckPhoneBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<CheckPhoneBean>(this) {
                    @Override
                    protected void onSuccess(CheckPhoneBean bean) {
                        // Leaving the first step means back now resets the form instead of closing
                        // the screen.
                        onFirstStep = false;
                        if (!bean.exist) {
                            //没有注册过
                            showRegisterStep();
                        } else {
                            //注册过
                            setTitleText(getString(R.string.login));
                            // Known phone: shows the password field and login button, masks the
                            // password and hides the code, name, protocol and register groups.
                            tvLoginRegisterPrompt.setText(R.string.welcome_back);
                            llyLoginPassword.setVisibility(View.VISIBLE);
                            llyLogin.setVisibility(View.VISIBLE);
                            imgLoginRegisterPhone.setImageResource(R.drawable.ic_login_mobile);

                            llyValidationCode.setVisibility(View.GONE);
                            tvLoginRetry.setVisibility(View.GONE);
                            llyLoginRegisterName.setVisibility(View.GONE);
                            tvProtocolPrompt.setVisibility(View.GONE);

                            metPassword.setText("");
                            metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                            llyRegister.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * 请求服务端发送短信验证码
     */
    private void sendVerifyCode(String countryCode, String phoneNumber) {
        // Asks the server to send an SMS code; on success the code row gets its SMS icon and the
        // password field switches to a visible-password input type.
        JSONObject object = new JSONObject();
        object.put("country_code", countryCode);
        object.put("phone", phoneNumber);

        Observable<SignUpSendValidateBean> mSignUpSendValidateBeanObservable = NetTask.getService(false).sendSignUpCode(object);
        mSignUpSendValidateBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<SignUpSendValidateBean>(this) {
                    @Override
                    protected void onSuccess(SignUpSendValidateBean bean) {
                        imgLoginRegisterVerifyCode.setImageResource(R.drawable.ic_login_sms);
                        metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                });

    }

    /**
     * 向服务端请求验证验证码
     */
    private void checkVerifyCode(String verifyCode) {

        // Reads phone and country code straight from the fields, because the snapshot fields are
        // only filled later by showNameAndPasswordStep.
        JSONObject object = new JSONObject();
        object.put("phone", metPhoneNumber.getText().toString().trim());
        object.put("country_code", metCountryCode.getText().toString().trim());
        object.put("verification_code", verifyCode);

        Observable<SignUpCheckValidateBean> mSignUpCheckValidateBeanObservable = NetTask.getService(false).validateSignUp(object);
        mSignUpCheckValidateBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<SignUpCheckValidateBean>(this) {
                    @Override
                    protected void onSuccess(SignUpCheckValidateBean bean) {
                        showVerifiedStep();
                    }

                    // On failure this override puts the wrong-code message in the prompt, and the
                    // form stays on the code step.
                    @Override
                    protected void showError(String message) {
                        tvLoginRegisterPrompt.setText(R.string.error_verify_code);
                    }
                });
    }

    @Override
    @OnClick({R.id.met_country_code, R.id.tv_login_retry, R.id.tv_forget_password, R.id.tv_login, R.id.tv_register, R.id.tv_next, R.id.tv_protocol, R.id.fly_title_left})
    @Optional
    public void onClick(View view) {
        // Click dispatch for every bound control; @Optional lets ids missing from the layout go
        // unbound.
        switch (view.getId()) {
            case R.id.met_country_code:
                //-------------------- 选择国家代码 ----------------------
                if (countryCodePopup.isShowing()) {
                    countryCodePopup.dismiss();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(metCountryCode.getWindowToken(), 0);
                    }

                    int[] location = new int[2];
                    metCountryCode.getLocationOnScreen(location);
                    //根据位置显示国家代码输入列表
                    countryCodePopup.showAtLocation(metCountryCode, Gravity.NO_GRAVITY, location[0] - DensityUtil.dp2px(16), location[1] - DensityUtil.dp2px(16));
                }
                break;
            case R.id.tv_login_retry:
                // Sends a code and restarts the countdown from 60; the first handler message
                // arrives at once and disables the button.
                if (registerMode) {
                    //-------------------- 获取验证码 ----------------------
                    // 请求服务端发验证码
                    sendVerifyCode(metCountryCode.getText().toString().trim(), metPhoneNumber.getText().toString().trim());
                    countdownSeconds = 60;
                    countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);

                    llyLoginRegisterName.setVisibility(View.GONE);
                    llyValidationCode.setVisibility(View.VISIBLE);
                } else {

                    // Non-register path: re-runs the phone check after a failed attempt. It uses
                    // the same +86 and PHONE rules as the watcher but does not test for 11
                    // characters.
                    if (!DeviceUtil.isNetworkAvailable()) {
                        tvLoginRegisterPrompt.setText(getString(R.string.no_network));
                        return;
                    }

                    boolean phoneValid = false;
                    String countryCode = metCountryCode.getText().toString().trim();
                    String phoneNumber = metPhoneNumber.getText().toString().trim();
                    if ("+86".equalsIgnoreCase(countryCode) && ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PHONE, phoneNumber)) {
                        phoneValid = true;
                    } else {
                        showSnackbar("other todo");
                    }

                    if (phoneValid) {
                        checkPhoneRegistered(metCountryCode.getText().toString().trim(), metPhoneNumber.getText().toString().trim());
                    }

                }
                break;
            case R.id.tv_forget_password:
                //-------------------- 忘记密码 ----------------------
                startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("forget_password_phone", metPhoneNumber.getText().toString().trim()));
                break;
            case R.id.tv_login:
                //-------------------- 登录 ----------------------
                String phone = metPhoneNumber.getText().toString().trim();
                String password = metPassword.getText().toString().trim();
                loginStartMillis = System.currentTimeMillis();
                // Spaces and hyphens are removed, so "138 0000-0000" is sent as "13800000000";
                // loginStartMillis marks when the login began.
                phone = phone.replace(" ", "").replace("-", "");
                LogUtil.debug("输入的电话号码" + phone);
                if (!TextUtils.isEmpty(password)) {
                    showLoading();
                    loginWithPassword(metCountryCode.getText().toString().trim(), phone, password);
                } else {
                    // An empty password puts an error on the field and sends nothing.
                    metPassword.setError(getString(R.string.password_empty));
                }
                break;
            case R.id.tv_next:
                //-------------------- 进入下一步 ----------------------
                showNameAndPasswordStep();
                break;
            // Registration needs a non-empty name plus a non-empty password matching PASSWORD. A
            // failing password shows the password rule; a valid password with an empty name shows
            // the name-and-password prompt again.
            case R.id.tv_register:
                //-------------------- 开始注册——提交数据 ----------------------
                String registerPassword = metPassword.getText().toString().trim();
                String name = metName.getText().toString().trim();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(registerPassword)
                        && ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PASSWORD, registerPassword)) {
                    //开始注册
                    registerAccount(countryCode, phoneNumber, verifyCode, registerPassword, name);
                } else if (!ValidateDataUtil.matches(ValidateDataUtil.InputPattern.PASSWORD, registerPassword)) {
                    tvLoginRegisterPrompt.setText(R.string.error_password_prompt);
                } else {
                    tvLoginRegisterPrompt.setText(R.string.setting_name_pwd);
                }
                break;
            case R.id.tv_protocol:
                //-------------------- 查看协议 ----------------------
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("redirect_type", "url")
                        .putExtra("notification_url", ApiConfig.policyUrl)
                        .putExtra("notification_title", "OpenPlay 用户协议"));
                break;
            // Title-bar back button, with the same rules as onBackPressed.
            case R.id.fly_title_left:

                if (onFirstStep) {
                    startActivity(new Intent(LoginRegisterActivity.this, LoginSearchActivity.class));
                    onFirstStep = false;
                    finish();
                } else {
                    //除启之前的界面，返回登录的第一步
                    resetToPhoneStep();
                    onFirstStep = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 向服务端提交注册数据
     */
    private void registerAccount(
            final String countryCode,
            final String phone,
            final String verifyCode,
            final String password,
            final String name) {

        // Submits the sign-up. On success it opens HomeActivity with the new id, saves the token,
        // user id and bean under "login", then finishes; it does not go through
        // navigateAfterLogin.
        JSONObject object = new JSONObject();
        object.put("country_code", countryCode);
        object.put("phone", phone);
        object.put("password", password);
        object.put("verification_code", verifyCode);
        object.put("name", name);

        Observable<LoginBean> mLoginBeanObservable = NetTask.getService(false).signUp(object);
        mLoginBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<LoginBean>(this) {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        startActivity(new Intent(LoginRegisterActivity.this, HomeActivity.class).putExtra("player_id", bean.id));
                        AppConfig.saveToken(bean.token);
                        App.getInstance().setUserId(bean.id);
                        SpUtil.putObject("login", bean);
                        finish();
                    }
                });
    }

    /**
     * 请求服务端进行用户密码登录
     */
    private void loginWithPassword(String countryCode, String phone, String password) {

        // Password login; the success path runs only when the response has both a non-empty token
        // and a non-empty id.
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("password", password);
        object.put("country_code", countryCode);
        Observable<LoginBean> mLoginBeanObservable = NetTask.getService(false).login(object);
        mLoginBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<LoginBean>(this) {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        if (!TextUtils.isEmpty(bean.token) && !TextUtils.isEmpty(bean.id)) {
                            AppConfig.saveToken(bean.token);
                            App.getInstance().setUserId(bean.id);
                            SpUtil.putObject("login", bean);
                            // Time left to make up one second since the tap: an answer after 300
                            // ms gives 700, and anything over 1000 ms gives 0.
                            long duration = 0;
                            if (System.currentTimeMillis() - loginStartMillis <= 1000) {
                                duration = 1000 - (System.currentTimeMillis() - loginStartMillis);
                            }

                            tvLogin.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, duration);
                            navigateAfterLogin(bean);
                        }
                    }
                });

    }

    /**
     * 选择国家代码
     */
    private void setupCountryCodePopup() {
        // Builds the country-code list from a layout inflated with no parent; each of the four
        // entries writes its code into the field and closes the popup.
        View countryCodeList = getLayoutInflater()
                .inflate(R.layout.item_select_country_code, null);

        countryCodeList.findViewById(R.id.tv_code_86).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metCountryCode.setText("+86");
                countryCodePopup.dismiss();
            }
        });

        countryCodeList.findViewById(R.id.tv_code_852).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metCountryCode.setText("+852");
                countryCodePopup.dismiss();
            }
        });

        countryCodeList.findViewById(R.id.tv_code_853).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metCountryCode.setText("+853");
                countryCodePopup.dismiss();
            }
        });

        countryCodeList.findViewById(R.id.tv_code_886).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metCountryCode.setText("+886");
                countryCodePopup.dismiss();
            }
        });

        // Created after the listeners are attached; they only read countryCodePopup when clicked,
        // by which time it is set.
        countryCodePopup = new PopupWindow(LoginRegisterActivity.this);
        countryCodePopup.setContentView(countryCodeList);
        countryCodePopup.setWidth(DensityUtil.dp2px(144));
        countryCodePopup.setHeight(DensityUtil.dp2px(235));
        // Focusable with a transparent background drawable, so the popup takes input and can be
        // closed by an outside touch or back press on platform versions that need a background for
        // that.
        countryCodePopup.setFocusable(true);
        countryCodePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 登录/注册后跳转
     */
    private void navigateAfterLogin(LoginBean bean) {

        // TextUtils.equals treats a null inviteCodeType as not equal to "1", so a missing extra
        // goes to HomeActivity with the id, player and, only when bean.roles is non-null, a copy
        // of the roles.
        Intent registerPlayerIntent;
        if (TextUtils.equals(inviteCodeType, "1")) {
            registerPlayerIntent = new Intent(LoginRegisterActivity.this, RegisterPlayerActivity.class);
            registerPlayerIntent.putExtra("invite_code_type", "1");
            registerPlayerIntent.putExtra("player", player);
        } else {
            registerPlayerIntent = new Intent(LoginRegisterActivity.this, HomeActivity.class);
            registerPlayerIntent.putExtra("player_id", bean.id);
            registerPlayerIntent.putExtra("player", player);

            ArrayList<String> roleList = new ArrayList<String>();
            if (bean.roles != null) {
                roleList.addAll(bean.roles);
                registerPlayerIntent.putStringArrayListExtra("role", roleList);
            }
        }
        startActivity(registerPlayerIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super: on the first step it opens LoginSearchActivity and finishes,
        // otherwise it resets the form to the phone step.
        if (onFirstStep) {
            startActivity(new Intent(LoginRegisterActivity.this, LoginSearchActivity.class));
            onFirstStep = false;
            finish();
        } else {
            resetToPhoneStep();
            onFirstStep = true;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending countdown message, so no tick touches views after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
