/*
 * Edits one team member's roles (player and team manager) and shirt number, then sends the changes
 * to the server. initData reads the PlayerBean and team id from the intent, builds a 0–99 number
 * picker, then copies the member's roles into a working list and ticks the matching rows. The role
 * rows keep that list and two checked flags in step, and the picker writes shirtNumber and its
 * label. Saving needs at least one role. It then compares the working state with the original
 * player and either calls updatePlayer or finishes when nothing changed.
 */
package com.velbetix.openplayer.activity.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.view.pickerview_lib.OptionsPopupWindow;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateMemberInfoActivity extends BaseActivity {

    private static final String ROLE_PLAYER = "player";
    private static final String ROLE_TEAM_MANAGER = "team_manager";
    @Nullable
    @BindView(R.id.iv_team_manager_tick)
    ImageView ivTeamManagerTick;
    @Nullable
    @BindView(R.id.fly_team_manager)
    FrameLayout flTeamManager;
    @Nullable
    @BindView(R.id.iv_player_tick)
    ImageView ivPlayerTick;
    @Nullable
    @BindView(R.id.fl_player)
    FrameLayout flPlayer;
    @Nullable
    @BindView(R.id.tv_shirt_number)
    TextView tvShirtNumber;
    @Nullable
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Created once in initShirtNumberPicker. refreshRoleTicks and the player toggle use it without
     * a null check.
     */
    private OptionsPopupWindow optionsWindow;
    private boolean popupVisible;
    /**
     * This is a working copy, so player.roles keeps the original values that hasChanges compares
     * against.
     */
    private List<String> roles = new ArrayList<>();
    /**
     * Each flag must match whether roles contains its role. The toggles read the flag, while
     * saving reads the list.
     */
    private boolean teamManagerChecked;
    private boolean playerChecked;
    /**
     * Holds the number as text. It stays null until a player role is shown or a number is picked,
     * and ticking the player row with none set gives "0".
     */
    private String shirtNumber;
    /**
     * Taken from the intent. The save branch of onClick reads player.shirt_number directly, so it
     * assumes the extra is present.
     */
    private PlayerBean player;
    private String playerId;
    private String teamId;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_update_role_shirt_number);
        setTitleText(getString(R.string.setting_id));
        player = getIntent().getParcelableExtra("player");
        teamId = getIntent().getStringExtra("team_id");
        setTitleRightText(getString(R.string.complete));
        // Must run before initRoles(), because refreshRoleTicks() calls
        // optionsWindow.setSelectOptions().
        initShirtNumberPicker();
        initRoles();
    }

    private void showShirtNumberPopup() {
        // The check on isShowing stops repeated taps on the label from opening the popup again
        // while it is already open.
        if (optionsWindow == null || optionsWindow.isShowing()) {
            return;
        }
        optionsWindow.showAtLocation(llContent, Gravity.BOTTOM, 0, 0);
        popupVisible = false;
    }

    private void initRoles() {
        // With no player extra, nothing is ticked and playerId stays null.
        if (player != null) {
            if (player.roles != null) {
                roles.addAll(player.roles);
            }
            playerId = player.id;
            refreshRoleTicks(roles);
        }
    }

    private void refreshRoleTicks(List<String> roles) {
        if (roles != null) {
            if (roles.contains(ROLE_PLAYER)) {
                playerChecked = true;
                ivPlayerTick.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_setting_tick_on));
                // For example, shirt_number "7" parses to 7, so the label shows "7" and the picker
                // selects index 7, which holds "7". An empty value gives 0, and non-numeric text
                // makes parseInt throw.
                int number = 0;
                if (!TextUtils.isEmpty(player.shirt_number)) {
                    number = Integer.parseInt(player.shirt_number);
                }
                shirtNumber = number + "";
                tvShirtNumber.setText(shirtNumber);
                tvShirtNumber.setVisibility(View.VISIBLE);
                optionsWindow.setSelectOptions(number);
            }
            if (roles.contains(ROLE_TEAM_MANAGER)) {
                teamManagerChecked = true;
                ivTeamManagerTick.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_setting_tick_on));
            }
        }
    }

    private boolean checkRolesSelected(List<String> roles) {
        // A null list and an empty list are both rejected with a message, and the save stops.
        if (roles == null || roles.size() == 0) {
            showSnackbar("至少选择一种身份");
            return false;
        }
        return true;
    }

    private boolean hasChanges(String newShirtNumber, String oldShirtNumber, List<String> newRoles, List<String> oldRoles) {
        // Roles are compared as sets in both directions, so [player, team_manager] against
        // [team_manager, player] counts as unchanged, and duplicates are ignored.
        return (!StringUtil.isEqual(newShirtNumber, oldShirtNumber) ||
                !newRoles.containsAll(oldRoles) || !oldRoles.containsAll(newRoles));
    }

    private void initShirtNumberPicker() {
        if (optionsWindow == null) {
            optionsWindow = new OptionsPopupWindow(this);
        }
        // Entries run from "0" to "99" in order, so a picker index equals the shirt number it
        // shows.
        final ArrayList<String> numbers = new ArrayList<>();
        for (int i = 0; i <= 99; i++) {
            numbers.add(String.valueOf(i));
        }
        optionsWindow.setPicker(numbers);
        optionsWindow.setSelectOptions(0);//给一个默认值
        optionsWindow.setOnOptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String number = numbers.get(option1);
                // Only the first-level index matters here, because the picker is given a single
                // list.
                shirtNumber = number;
                tvShirtNumber.setText(number);
            }
        });
    }

    @Optional
    @OnClick({R.id.tv_shirt_number, R.id.iv_team_manager_tick, R.id.fly_team_manager, R.id.iv_player_tick, R.id.fl_player, R.id.fly_title_right})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_title_right:
                // Saving runs in order: check that a role is chosen, compare with the original,
                // then submit or close.
                if(!checkRolesSelected(roles)){
                    return;
                }
                if (hasChanges(shirtNumber, player.shirt_number, roles,
                        player.roles == null ? new ArrayList<String>() : player.roles)) {
                    submitUpdate();
                }else{
                    finish();
                }
                break;
            case R.id.tv_shirt_number:
                showShirtNumberPopup();
                break;
            case R.id.iv_team_manager_tick:
            case R.id.fly_team_manager:
                // The flag decides whether to add or remove, so toggling never adds the same role
                // twice.
                if (teamManagerChecked) {
                    teamManagerChecked = false;
                    roles.remove(ROLE_TEAM_MANAGER);
                    ivTeamManagerTick.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_tick_off));
                } else {
                    teamManagerChecked = true;
                    roles.add(ROLE_TEAM_MANAGER);
                    ivTeamManagerTick.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_tick_on));
                }
                break;
            case R.id.iv_player_tick:
            case R.id.fl_player:
                if (playerChecked) {
                    playerChecked = false;
                    ivPlayerTick.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_tick_off));
                    roles.remove(ROLE_PLAYER);
                    // Unticking hides the number and closes the picker but keeps shirtNumber,
                    // which submitUpdate still sends if it is not empty.
                    tvShirtNumber.setVisibility(View.GONE);
                    optionsWindow.dismiss();
                } else {
                    playerChecked = true;
                    roles.add(ROLE_PLAYER);
                    if (TextUtils.isEmpty(shirtNumber)) {
                        shirtNumber = "0";
                    }
                    tvShirtNumber.setText(shirtNumber);
                    tvShirtNumber.setVisibility(View.VISIBLE);
                    ivPlayerTick.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_tick_on));
                    // This opens the picker directly, without the isShowing check used in
                    // showShirtNumberPopup.
                    optionsWindow.showAtLocation(llContent, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    private void submitUpdate() {
        JSONObject jsonObject = new JSONObject();
        LogUtil.debug("currentRoles: " + roles);

        // Roles are written in a fixed order, player then team_manager, whatever order the working
        // list holds.
        JSONArray jsonArray = new JSONArray();
        if (roles.contains(ROLE_PLAYER)) {
            jsonArray.add(ROLE_PLAYER);
        }
        if (roles.contains(ROLE_TEAM_MANAGER)) {
            jsonArray.add(ROLE_TEAM_MANAGER);
        }
        jsonObject.put("roles", jsonArray);
        // The shirt_number key is left out when no number was ever set.
        if (!TextUtils.isEmpty(shirtNumber)) {
            jsonObject.put("shirt_number", shirtNumber);
        }
        jsonObject.put("team_id", teamId);
        // The request runs on the io scheduler and its result is delivered on the main thread. On
        // success it shows a message and finishes after a delay.
        NetTask.getService(true).updatePlayer(playerId, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean data) {
                        UpdateMemberInfoActivity.this.showSnackbar("修改球员信息成功");
                        UpdateMemberInfoActivity.this.finishDelayed();
                    }
                });
    }
}
