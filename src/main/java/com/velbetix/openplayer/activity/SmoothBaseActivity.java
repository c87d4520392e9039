/*
 * Concrete BaseActivity whose initData is empty, so it sets no layout or data of its own.
 */
package com.velbetix.openplayer.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class SmoothBaseActivity extends BaseActivity {
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }
}
