/*
 * Hosts a fixed-mode bottom bar whose tabs come from bottombar_menu, plus three text views, of
 * which only tv_test acts, by opening MatchActivity. The bar is created from the saved state in
 * initData and writes its state back in onSaveInstanceState, so the selected tab survives
 * recreation.
 */
package com.velbetix.openplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;

public class SquareActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.tv_test)
    TextView tvTest;
    @Nullable
    @BindView(R.id.tv_list)
    TextView tvList;
    @Nullable
    @BindView(R.id.tv_player)
    TextView tvPlayer;
    private BottomBar bottomBar;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_square);
        initBottomBar(savedInstanceState);
    }

    private void initBottomBar(Bundle bundle) {
        // attach() restores the previously selected tab from the bundle, which is null on a first
        // launch.
        bottomBar = BottomBar.attach(this, bundle);
        bottomBar.useFixedMode();

        bottomBar.setItems(R.menu.bottombar_menu);

        // Both callbacks are empty, so selecting a tab changes only the bar's own state.
        bottomBar.setOnMenuTabClickListener(new OnMenuTabClickListener() {
            @Override
            public void onMenuTabSelected(@IdRes int menuItemId) {

            }

            @Override
            public void onMenuTabReSelected(@IdRes int menuItemId) {

            }
        });

        // Colours are keyed by tab position 0 to 3, given either as a hex string or as a packed
        // ARGB int.
        bottomBar.mapColorForTab(0, "#FF9800"); //Orange
        bottomBar.mapColorForTab(1, 0xFF5D4037); //Brown
        bottomBar.mapColorForTab(2, "#7B1FA2"); //Violet
        bottomBar.mapColorForTab(3, "#FF5252"); //Red
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // bottomBar is only set in initBottomBar, so this relies on initData having run first.
        bottomBar.onSaveInstanceState(outState);

        //Necessary to restore the BottomBar's state, otherwise we would
        //lose the current tab on orientation change.
    }

    @Override
    @Optional
    @OnClick({R.id.tv_test, R.id.tv_list, R.id.tv_player})
    public void onClick(View view) {
        // tv_list and tv_player are routed here but take no action.
        switch (view.getId()) {
            case R.id.tv_test:
                startActivity(new Intent(this, MatchActivity.class));
                break;
            case R.id.tv_list:
                break;
            case R.id.tv_player:
                break;
        }
    }
}
