/*
 * Entry screen that offers search, phone login or register, and WeChat login, and completes a
 * WeChat login from a code stored in shared preferences. onResume reads that code under "wx_code"
 * and clears the stored value. When a code was present, loginWithCode runs, and on success it
 * saves the token, user id and login object before enterHome opens HomeActivity and finishes this
 * screen. onClick sends the WeChat authorization request or starts the other activities. Pressing
 * Enter validates the typed code through validateCode and passes any returned code to handleCode.
 */
package com.velbetix.openplayer.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.HomeActivity;
import com.velbetix.openplayer.activity.SearchActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.CodeBean;
import com.velbetix.openplayer.http.entity.CodeValidationsBean;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginSearchActivity extends BaseActivity {

	@Nullable
	@BindView(R.id.iv_app_logo)
	ImageView ivAppLogo;

	@Nullable
	@BindView(R.id.tv_search)
	TextView tvSearch;

	@Nullable
	@BindView(R.id.tv_login_register)
	TextView tvLoginRegister;

	@Override
	protected void initData(@Nullable Bundle savedInstanceState) {
		// ButterKnife.bind comes after setMidLayout so the views of act_login_search can be found.
		setMidLayout(R.layout.act_login_search);

		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any non-empty stored code starts a login, with the loading view shown first.
		String code = (String)SpUtil.get("wx_code");
		if (!TextUtils.isEmpty(code)) {
			//弹出loading界面
			showLoading();
			loginWithCode(code);
		}
		// The value is cleared on every resume, whether or not a code was found, so the same code
		// is not sent again on a later resume.
		SpUtil.put("wx_code", (Object) "");
	}

	private void loginWithCode(String code) {
		JSONObject params = new JSONObject();
		try {
			params.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request runs on an IO thread and its result is delivered on the main thread, so
		// onSuccess can update the UI and start activities.
		NetTask.getService(false).loginWithWechat(params)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscribe<LoginBean>(this) {
					@Override
					protected void onSuccess(LoginBean loginBean) {
						//关闭loading界面
						dismissLoading();
						// Token, user id and the whole LoginBean are stored before enterHome
						// finishes this activity.
						AppConfig.saveToken(loginBean.token);
						App.getInstance().setUserId(loginBean.id);
						SpUtil.putObject("login", loginBean);
						enterHome(loginBean);
					}
		});
	}

	private void enterHome(LoginBean loginBean) {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.putExtra("player_id", loginBean.id);
		ArrayList<String> roleList = new ArrayList<String>();
		// The role extra is added only when roles is non-null; otherwise the intent carries
		// player_id alone.
		if (loginBean.roles != null) {
			roleList.addAll(loginBean.roles);
			intent.putStringArrayListExtra("role", roleList);
		}
		startActivity(intent);
		// finish removes this screen from the back stack, so going back from home does not return
		// here.
		finish();
	}

	@Override
	@OnClick({R.id.tv_search, R.id.tv_login_register, R.id.tv_login_wx})
	@Optional
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			// Search opens on top of this screen, which stays in the back stack, while
			// login/register replaces it.
			case R.id.tv_search:
				startActivity(new Intent(this, SearchActivity.class));
				break;
			case R.id.tv_login_register:
				startActivity(new Intent(this, LoginRegisterActivity.class));
				finish();
				break;
			case R.id.tv_login_wx:
				// Without the WeChat app installed, no request is sent and a snackbar tells the
				// user.
				if (App.wxApi.isWXAppInstalled()) {
					SendAuth.Req req = new SendAuth.Req();
					// The snsapi_userinfo scope asks for access to the user's profile, and state
					// is returned unchanged with the authorization response.
					req.scope = "snsapi_userinfo";
					req.state = "wechat_login";
					LogUtil.debug("LoginSearchActivity api : " + App.wxApi);
					App.wxApi.sendReq(req);
				} else {
					showSnackbar("您还未安装微信客户端");
				}
				break;
		}
	}


	private void handleCode(CodeBean code) {
		// code.type is logged and then switched on; each listed type and any other type reaches
		// return, and a null type would throw NullPointerException at the switch.
		LogUtil.debug("code: " + code + ", code type: " + code.type);
		switch (code.type) {
			case "team_invitation":
			case "competition_invitation":
			case "team_code":
			case "match_code":
			case "competition_code":
			default:
				return;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Enter is handled here for whichever view has focus; a blank search text only puts an
		// error on tvSearch.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			String uniqueCode = tvSearch.getText().toString().trim();
			if (TextUtils.isEmpty(uniqueCode)) {
				tvSearch.setError(getString(R.string.input_invitation_code));
			} else {
				//弹出loading界面
				showLoading();
				JSONObject params = new JSONObject();
				try {
					params.put("code", uniqueCode);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				NetTask.getService(false).validateCode(params)
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new RxSubscribe<CodeValidationsBean>(this) {

							@Override
							protected void onSuccess(CodeValidationsBean baseEntity) {
								// A response without a code is ignored.
								if (baseEntity.code != null) {
									handleCode(baseEntity.code);
								}
							}
						});
			}
		}
		// The key event is always passed on to super, whether or not Enter was handled.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back goes to handleBackPress instead of super.onBackPressed.
		handleBackPress();
	}
}
