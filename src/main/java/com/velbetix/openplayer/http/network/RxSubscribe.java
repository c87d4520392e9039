/*
 * Handles the result of an HTTP request whose body is a BaseBean, turning it into either an
 * onSuccess callback or a snackbar message on the hosting BaseActivity. onNext goes through
 * handleResult, which hides the loading indicator and calls onSuccess only for a non-null bean
 * with error_code 0. For any other non-null bean it shows the server's message, or a text looked
 * up from the code when that message is empty. onError pulls a message out of an HTTP error body
 * or the exception. Every displayed message passes through showError, which puts a no-network text
 * in its place when the device is offline.
 */
package com.velbetix.openplayer.http.network;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Description 自定义返回结果处理基类
 */

public abstract class RxSubscribe<T extends BaseBean> extends Subscriber<T> {
    /**
     * Used three ways: as the host of the loading indicator and of the snackbar, which applies
     * only when it is a BaseActivity, and as the source of localized strings.
     */
    private Context context;

    public RxSubscribe(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    /**
     * Public, so a bean obtained elsewhere can go through the same checks. Example: error_code
     * 1005 with an empty message leads to getErrorMessage(1005), which gives the
     * error_token_exception string.
     */
    public void handleResult(T t) {
        // Runs before any check, so the indicator is hidden for success, for failure and for a
        // null bean alike.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        }
        // A null bean produces no callback and no message.
        if (t != null) {
            if (t.error_code == 0) {
                onSuccess(t);
            } else {
                // A non-empty server message takes precedence over the local text for the code.
                if (!TextUtils.isEmpty(t.message)) {
                    showError(t.message);
                } else {
                    showError(getErrorMessage(t.error_code));
                }
            }
        }
    }

    /**
     * Called only for a non-null bean whose error_code is 0.
     */
    protected abstract void onSuccess(T t);


    @Override
    public void onError(Throwable e) {
        // Stays empty if the error body cannot be read or parsed; showError then displays nothing
        // unless the device is offline.
        String errorMsg = "";
        LogUtil.error(e);
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                // Reads and parses the whole error body with fastjson. A missing response or body,
                // an IOException and malformed JSON all end up in the catch below.
                BaseBean baseBean = JSON.parseObject(httpException.response().errorBody().string(), BaseBean.class);
                if (baseBean != null) {
                    errorMsg = baseBean.message;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            // getMessage may return null; TextUtils.isEmpty in showError treats null as empty.
            errorMsg = e.getMessage();
        }

        // When context is not a BaseActivity, the error is only logged.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();

            showError(errorMsg);
        }

    }


    /**
     * Casts context to BaseActivity, so it may only be reached with such a context.
     */
    protected void showError(String message) {
        // Offline status overrides every message, including one sent by the server.
        if (!DeviceUtil.isNetworkAvailable()) {
            message = context.getResources().getString(R.string.no_network);
        }
        if (!TextUtils.isEmpty(message)) {
            ((BaseActivity) context).showSnackbar(message);
        }
    }

    /**
     * Maps a BaseBean error code to a localized text. Several codes share one string: 3 and 4, 500
     * to 503, 403 and 1004, and 404 and 1011. Any code not listed, for example 999, falls through
     * to the unknown-error string.
     */
    private String getErrorMessage(int code) {
        String message = "";
        switch (code) {
            case 1:
                message = getTimeoutMessage();
                break;
            case 2:
                message = getNetworkErrorMessage();
                break;
            case 3:
                message = getErrorCodeMessage();
                break;
            case 4:
                message = getErrorCodeMessage();
                break;
            case 5:
                message = getSslErrorMessage();
                break;
            case 400:
                message = context.getString(R.string.error_params_exception);
                break;
            case 403:
                message = context.getString(R.string.error_permission_exception);
                break;
            case 404:
                message = context.getString(R.string.error_no_resouce_exception);
                break;
            case 500:
                message = context.getString(R.string.error_server_exception);
                break;
            case 501:
                message = context.getString(R.string.error_server_exception);
                break;
            case 502:
                message = context.getString(R.string.error_server_exception);
                break;
            case 503:
                message = context.getString(R.string.error_server_exception);
                break;
            case 1001:
                message = context.getString(R.string.error_verify_exception);
                break;
            case 1002:
                message = context.getString(R.string.error_json_parse_exception);
                break;
            case 1003:
                message = context.getString(R.string.error_request_verify_exception);
                break;
            case 1004:
                message = context.getString(R.string.error_permission_exception);
                break;
            case 1005:
                message = context.getString(R.string.error_token_exception);
                break;
            case 1006:
                message = context.getString(R.string.error_no_account_exception);
                break;
            case 1007:
                message = context.getString(R.string.error_phone_pwd_exception);
                break;
            case 1008:
                message = context.getString(R.string.error_phone_used_exception);
                break;
            case 1009:
                message = context.getString(R.string.error_verify_code_exception);
                break;
            case 1010:
                message = context.getString(R.string.error_invitation_code_exception);
                break;
            case 1011:
                message = context.getString(R.string.error_no_resouce_exception);
                break;
            case 1012:
                message = context.getString(R.string.error_account_activation_exception);
                break;
            case 1013:
                message = context.getString(R.string.error_shirt_no_exception);
                break;
            case 1014:
                message = context.getString(R.string.error_email_used_exception);
                break;
            case 1015:
                message = context.getString(R.string.error_no_update_exception);
                break;
            case 1016:
                message = context.getString(R.string.error_no_join_exception);
                break;
            default:
                message = getUnknownErrorMessage();
                break;
        }
        return message;
    }


    /**
     * Like the other helpers below, reads one fixed string resource through the context's
     * resources.
     */
    private String getNetworkErrorMessage() {
        return context.getResources().getString(R.string.network_error);
    }

    private String getTimeoutMessage() {
        return context.getResources().getString(R.string.client_timeout);
    }

    private String getErrorCodeMessage() {
        return context.getResources().getString(R.string.errorCode);
    }

    private String getSslErrorMessage() {
        return context.getResources().getString(R.string.sslVerifyFail);
    }

    private String getUnknownErrorMessage() {
        return context.getResources().getString(R.string.unknown);
    }
}
