/*
 * Lets the user edit two document numbers for a player. It reads them from the launching intent as
 * "passport" and "id_card" and sends them back under the same keys. initData pre-fills the two
 * fields. onClick on the title's right button checks that at least one field is non-empty, and
 * updateCredentials posts only the filled values through updatePlayer for the stored playerId. A
 * successful reply fires the "refreshChangePassport" event, shows a confirmation, dismisses the
 * loading view and calls finishDelayed.
 */
package com.velbetix.openplayer.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: 更新证件信息主类
 *
 */

public class UpdateCredentialsActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.tv_id)
    TextView tvId;
    @Nullable
    @BindView(R.id.et_id)
    EditText etId;
    @Nullable
    @BindView(R.id.tv_credentials)
    TextView tvCredentials;
    @Nullable
    @BindView(R.id.et_credentials)
    EditText etCredentials;

    /**
     * Player whose record is changed; taken from the intent extra "player_id" in initData and
     * passed as the first argument of updatePlayer.
     */
    private String playerId;
    private String passport;
    private String idCard;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_update_credentials);
        setTitleText(getString(R.string.credentials));
        setTitleRightText(getString(R.string.save_info));
        playerId = getIntent().getStringExtra("player_id");
        passport = getIntent().getStringExtra("passport");
        idCard = getIntent().getStringExtra("id_card");
        // The passport value fills etCredentials and the id card fills etId; updateCredentials
        // keeps the same pairing when it builds the request keys.
        etCredentials.setText(StringUtil.isEmpty(passport) ? "" : passport);
        etId.setText(StringUtil.isEmpty(idCard) ? "" : idCard);
        // Puts the cursor after the pre-filled text, e.g. a 9-character passport gives selection 9
        // and an empty or missing value gives 0.
        etCredentials.setSelection(!TextUtils.isEmpty(passport) ? passport.length() : 0);
        etId.setSelection(!TextUtils.isEmpty(idCard) ? idCard.length() : 0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_title_right:
                String id = etId.getText().toString().trim();
                String credentials = etCredentials.getText().toString().trim();
                // Either field alone is enough: id "" with credentials "X1" still submits, and
                // only both fields blank after trimming shows error_credentials.
                if (!TextUtils.isEmpty(id) || !TextUtils.isEmpty(credentials)) {
                    updateCredentials(id, credentials);
                } else {
                    showSnackbar(getString(R.string.error_credentials));
                }
                break;

            default:
                break;
        }
    }

    /**
     * 提交证件信息
     *
     * @param id
     * @param credentials
     */
    private void updateCredentials(String id, String credentials) {
        showLoading();
        JSONObject request = new JSONObject();
        // Blank values are left out of the JSON, so the request carries only what the user filled,
        // e.g. id "A1" with credentials "" sends {"id_card":"A1"}.
        if (!TextUtils.isEmpty(id)) {
            request.put("id_card", id);
        }
        if (!TextUtils.isEmpty(credentials)) {
            request.put("passport", credentials);
        }
        NetTask.getService(true)
                .updatePlayer(playerId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean playerBean) {
                        RefreshManager.fireEvent("refreshChangePassport");
                        UpdateCredentialsActivity.this.showSnackbar(getString(R.string.complete_credentials));
                        UpdateCredentialsActivity.this.dismissLoading();
                        UpdateCredentialsActivity.this.finishDelayed();
                    }
                });
    }
}
