/*
 * About screen that labels three rows built from a shared row layout, shows the app version, and
 * opens each row's document in WebActivity. initData sets the layout and then fills the texts.
 * onClick, wired by the binding to the three row ids, builds a web intent with the url redirect
 * type, an ApiConfig address and a title.
 */
package com.velbetix.openplayer.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.WebActivity;
import com.velbetix.openplayer.http.network.api.ApiConfig;
import com.velbetix.openplayer.util.CommUtil;

public class AboutActivity extends BaseActivity {
  @Nullable @BindView(R.id.lly_user_protocol) LinearLayout llyUserProtocol;
  @Nullable @BindView(R.id.lly_privacy_policy) LinearLayout llyPrivacyPolicy;
  @Nullable @BindView(R.id.lly_open_license) LinearLayout llyOpenLicense;
  @Nullable @BindView(R.id.tv_version_content) TextView tvVersionContent;

  @Override protected void initData(@Nullable Bundle savedInstanceState) {
    setMidLayout(R.layout.act_about);
    setTitleText(getString(R.string.about_op));

    // Each row contains the same child id tv_block_left, so the lookup is scoped to that row's
    // container to reach its own label.
    TextView tvTitle = (TextView) llyUserProtocol.findViewById(R.id.tv_block_left);
    tvTitle.setText(getString(R.string.user_protocol));
    tvTitle = (TextView) llyPrivacyPolicy.findViewById(R.id.tv_block_left);
    tvTitle.setText(getString(R.string.privacy_policy));
    tvTitle = (TextView) llyOpenLicense.findViewById(R.id.tv_block_left);
    tvTitle.setText(getString(R.string.open_license));

    // The second line is the version name followed by the code in parentheses; for example, name
    // 1.2.0 and code 12 give "1.2.0 (12)".
    tvVersionContent.setText("Made with love in Guangzhou" + "\n" + CommUtil.getVersionName() + " (" + CommUtil.getVersionCode() + ")");
  }

  @Override @OnClick({R.id.lly_user_protocol, R.id.lly_privacy_policy, R.id.lly_open_license}) @Optional
  public void onClick(View view) {
    // The base class sees the click first; the switch then acts only on the three row ids and
    // ignores any other view.
    super.onClick(view);
    switch (view.getId()) {
      case R.id.lly_user_protocol:
        // The three cases differ only in the ApiConfig url and the title extra; the redirect type
        // is "url" each time.
        startActivity(new Intent(AboutActivity.this, WebActivity.class).putExtra("redirect_type", "url").putExtra("notification_url", ApiConfig.policyUrl).putExtra("notification_title", "OpenPlay 用户协议"));
        break;
      case R.id.lly_privacy_policy:
        startActivity(new Intent(AboutActivity.this, WebActivity.class).putExtra("redirect_type", "url").putExtra("notification_url", ApiConfig.privacyUrl).putExtra("notification_title", "OpenPlay 隐私政策"));
        break;
      case R.id.lly_open_license:
        startActivity(new Intent(AboutActivity.this, WebActivity.class).putExtra("redirect_type", "url").putExtra("notification_url", ApiConfig.licenseUrl).putExtra("notification_title", "OpenPlay 开源组件许可"));
        break;
    }
  }
}
