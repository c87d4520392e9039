/*
 * Account security screen that loads the player's contact, document and WeChat binding details,
 * masks document numbers, and opens edit screens or WeChat bind and unbind dialogs from row
 * clicks. initData takes the player from the intent and fetches fresh data. onResume reloads when
 * the settingsAccount refresh condition is met, and it sends a binding request when a code is
 * waiting in SpUtil under wx_code. loadPlayer replaces player, and loadPlayer, bindWechat and the
 * unbind listener set wxBound; onClick reads both to pick the target screen or dialog.
 */
package com.velbetix.openplayer.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountManageActivity extends BaseActivity {
  @Nullable @BindView(R.id.rly_base_info) RelativeLayout rlyBaseInfo;
  @Nullable @BindView(R.id.tv_phone) TextView tvPhone;
  @Nullable @BindView(R.id.tv_phone_content) TextView tvPhoneContent;
  @Nullable @BindView(R.id.iv_phone_arrow_right) ImageView ivPhoneArrowRight;
  @Nullable @BindView(R.id.tv_passwd) TextView tvPasswd;
  @Nullable @BindView(R.id.et_passwd_content) TextView etPasswdContent;
  @Nullable @BindView(R.id.iv_passwd_arrow_right) ImageView ivPasswdArrowRight;
  @Nullable @BindView(R.id.tv_email) TextView tvEmail;
  @Nullable @BindView(R.id.et_email_content) TextView etEmailContent;
  @Nullable @BindView(R.id.iv_mail_arrow_right) ImageView ivMailArrowRight;
  @Nullable @BindView(R.id.tv_credentials) TextView tvCredentials;
  @Nullable @BindView(R.id.et_credentials_content) TextView etCredentialsContent;
  @Nullable @BindView(R.id.iv_credentials_arrow_right) ImageView ivCredentialsArrowRight;
  @Nullable @BindView(R.id.et_id_content) TextView tvIdContent;
  @Nullable @BindView(R.id.rly_wx_unbind) RelativeLayout rlyWxUnbind;
  @Nullable @BindView(R.id.tv_wx) TextView tvWx;
  @Nullable @BindView(R.id.tv_wx_content) TextView tvWxContent;
  @Nullable @BindView(R.id.tv_wx_content_unlock) TextView tvWxContentUnlock;
  @Nullable @BindView(R.id.iv_wx_arrow_right) ImageView ivWxArrowRight;

  private String playerId;
  /**
   * Starts as the intent's Parcelable and is replaced by each successful loadPlayer; onClick reads
   * its id, email, id_card and passport.
   */
  private PlayerBean player;

  /**
   * True when the last loaded or bound data has a WeChat id; onClick uses it to choose between the
   * unbind and bind dialogs.
   */
  private boolean wxBound = false;

  @Override protected void initData(@Nullable Bundle savedInstanceState) {
    setMidLayout(R.layout.act_account_manage);
    setTitleText(getString(R.string.account_security));

    player = getIntent().getParcelableExtra("player");
    // Without a player extra, playerId stays null and loadPlayer is still called with null.
    if (player != null) playerId = player.id;

    loadPlayer(playerId);

    // Registers these refresh keys; onResume here checks only settingsAccount.
    RefreshManager.addEvents("settingsAccount", "refreshChangePhone", "refreshChangeMail", "refreshChangePassport");
  }

  /**
   * 信息返回刷新
   */
  @Override protected void onResume() {
    super.onResume();
    // The condition is reset before reloading, so each time it is met it causes one reload.
    if (RefreshManager.isConditionMet("settingsAccount")) {
      RefreshManager.resetCondition("settingsAccount");
      loadPlayer(playerId);
    }

    String wx_code = (String) SpUtil.get("wx_code");
    // A non-empty stored code starts a binding request, with loading shown until it completes.
    if (!TextUtils.isEmpty(wx_code)) {
      showLoading();
      bindWechat(wx_code);
    }
    // The code is cleared on every resume, whether used or not, so the same code is never sent
    // again on a later resume.
    SpUtil.put("wx_code", (Object) "");
  }

  @Override @OnClick({R.id.et_passwd_content, R.id.tv_phone_content, R.id.et_email_content, R.id.et_credentials_content,
      R.id.et_id_content, R.id.rly_wx_unbind}) @Optional
  public void onClick(View view) {
    super.onClick(view);
    // Until a player is loaded only the WeChat row responds, since the other rows read player
    // fields.
    if (player == null && view.getId() != R.id.rly_wx_unbind) return;
    switch (view.getId()) {
      case R.id.tv_phone_content:
        startActivity(new Intent(AccountManageActivity.this, UpdatePhoneActivity.class).putExtra("player_id", player
            .id));
        break;
      case R.id.et_passwd_content:
        startActivity(new Intent(AccountManageActivity.this, UpdatePasswordActivity.class).putExtra("player_id", player
            .id));
        break;
      case R.id.et_email_content:
        startActivity(new Intent(AccountManageActivity.this, UpdateEmailActivity.class).putExtra("player_id", player
            .id).putExtra("email", player.email));
        break;
      case R.id.et_credentials_content:
      // Both document rows open the same screen and pass both the id card and passport values.
      case R.id.et_id_content:
        startActivity(new Intent(AccountManageActivity.this, UpdateCredentialsActivity.class).putExtra("player_id",
            player
                .id).putExtra("id_card", player.id_card).putExtra("passport", player.passport));
        break;
      case R.id.rly_wx_unbind:
        // Both dialogs share title and buttons; they differ only in message and confirm listener.
        if (wxBound)
          showAlertDialog(0, getString(R.string.prompt), getString(R.string.cancel), getString(R.string.ensure),
              getString(R.string.unbind_wx),
              null, unbindWxListener, false);
        else showAlertDialog(0, getString(R.string.prompt), getString(R.string.cancel), getString(R.string.ensure),
            getString(R.string.bind_wx_prompt),
            null, bindWxListener, false);
        break;
    }
  }

  /**
   * 更新用户信息
   */
  private void loadPlayer(final String playerId) {
    // The reply arrives on the main thread and overwrites the player field, so later clicks use
    // fresh data.
    NetTask.getService(true)
        .getPlayerBaseInfo(playerId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxSubscribe<PlayerBean>(this) {
          @Override protected void onSuccess(final PlayerBean player) {
            AccountManageActivity.this.player = player;
            // A null or empty phone or email is shown as empty text.
            tvPhoneContent.setText(!TextUtils.isEmpty(player.phone) ? player.phone : "");
            etEmailContent.setText(!TextUtils.isEmpty(player.email) ? player.email : "");
            // Mask the last four characters of the documents
            if (player.passport != null && player.passport.length() > 4) {
              etCredentialsContent.setText(player.passport.substring(0, player.passport.length() - 4) + "****");
            } else
              etCredentialsContent.setText(StringUtil.isEmpty(player.passport) ? "" : player.passport);
            if (player.id_card != null && player.id_card.length() > 4) {
              tvIdContent.setText(player.id_card.substring(0, player.id_card.length() - 4) + "****");
            } else tvIdContent.setText(StringUtil.isEmpty(player.id_card) ? "" : player.id_card);
            // The WeChat row is hidden until data arrives, then shown whether bound or not.
            rlyWxUnbind.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(player.wechat_id)) {
              wxBound = true;
              tvWxContent.setText(player.wechat_name);
              tvWxContentUnlock.setText(getString(R.string.unbind));
            } else {
              // In the unbound branch tvWxContent keeps whatever text it already had.
              tvWxContentUnlock.setText(getString(R.string.bind_wx));
              wxBound = false;
            }
          }
        });
  }

  /**
   * Confirm action of the unbind dialog: it calls the unbind endpoint and, on success, shows the
   * server message and resets the row texts and wxBound to the unbound state.
   */
  private SweetAlertDialog.OnSweetClickListener unbindWxListener = new SweetAlertDialog.OnSweetClickListener() {
    @Override public void onClick(final SweetAlertDialog sweetAlertDialog) {
      // The dialog closes on its own only without a confirm listener.
      sweetAlertDialog.dismiss();
      NetTask.getService(true)
          .unbindWechat()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new RxSubscribe<PlayerBean>(AccountManageActivity.this) {
            @Override protected void onSuccess(final PlayerBean player) {
              showSnackbar(player.message);
              tvWxContentUnlock.setText(getString(R.string.bind_wx));
              tvWxContent.setText(getString(R.string.weixin));
              wxBound = false;
            }
          });
    }
  };

  /**
   * Confirm action of the bind dialog: it shows only a notice when the WeChat client is missing,
   * otherwise it sends an authorization request with the userinfo scope. The binding itself is
   * done by bindWechat, which onResume calls once a code is stored.
   */
  private SweetAlertDialog.OnSweetClickListener bindWxListener = new SweetAlertDialog.OnSweetClickListener() {
    @Override public void onClick(final SweetAlertDialog sweetAlertDialog) {
      sweetAlertDialog.dismiss();
      if (!App.wxApi.isWXAppInstalled()) {
        showSnackbar("您还未安装微信客户端");
      } else {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        App.wxApi.sendReq(req);
      }
    }
  };

  /**
   * Sends the code as a JSON body with a single "code" key; on success it shows the server message
   * and switches the row to the bound state with the returned WeChat name.
   */
  private void bindWechat(final String code) {
    JSONObject object = new JSONObject();
    try {
      object.put("code", code);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    NetTask.getService(true)
        .bindWechat(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxSubscribe<PlayerBean>(this) {
          @Override protected void onSuccess(final PlayerBean player) {
            showSnackbar(player.message);
            wxBound = true;
            tvWxContent.setText(player.wechat_name);
            tvWxContentUnlock.setText(getString(R.string.unbind));
          }
        });

  }
}
