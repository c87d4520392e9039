/*
 * Activity that sets no layout and loads no data, because initData is empty.
 */
package com.velbetix.openplayer.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velbetix.openplayer.activity.BaseActivity;

public class RegisterPlayerActivity extends BaseActivity {
	@Override
	protected void initData(@Nullable Bundle savedInstanceState) {
	}

}
