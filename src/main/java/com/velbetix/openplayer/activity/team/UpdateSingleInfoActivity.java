/*
 * Extends BaseActivity but overrides initData with an empty body, so it sets no layout, title or
 * data itself.
 */
package com.velbetix.openplayer.activity.team;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velbetix.openplayer.activity.BaseActivity;

public class UpdateSingleInfoActivity extends BaseActivity {

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

}
