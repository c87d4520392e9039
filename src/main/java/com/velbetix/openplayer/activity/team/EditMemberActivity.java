/*
 * Lets a signed-in user view and edit one team member's profile: avatar, nationality, area,
 * birthday, height and weight. The screen loads the player on every resume and fills the fields
 * from the server only on the first load, so local edits made in the pickers, result screens and
 * broadcasts survive later reloads. Local edits are kept in the activity's string fields. On save
 * they are compared with the loaded player, and a partial JSON update is sent only when something
 * differs. An avatar is cropped, uploaded to cloud storage, and its URL is held until save. A team
 * manager can also remove the member after a confirmation dialog.
 */
package com.velbetix.openplayer.activity.team;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.soundcloud.android.crop.Crop;
import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.pickerview_lib.OptionsPopupWindow;
import com.velbetix.foundationmoudle.view.pickerview_lib.TimePopupWindow;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.settings.UpdateProfileInfoActivity;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.AreaBean;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.UploadTokenBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;
import com.velbetix.openplayer.util.CommUtil;
import com.velbetix.openplayer.view.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:编辑球员信息
 */
public class EditMemberActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.et_name)
    TextView etName;
    @Nullable
    @BindView(R.id.et_country)
    TextView etCountry;
    @Nullable
    @BindView(R.id.et_location)
    TextView etLocation;
    @Nullable
    @BindView(R.id.et_birthday)
    TextView etBirthday;
    @Nullable
    @BindView(R.id.et_height)
    TextView etHeight;
    @Nullable
    @BindView(R.id.et_weight)
    TextView etWeight;
    @Nullable
    @BindView(R.id.tv_shirt_number_value)
    TextView shirtNumber;

    @Nullable
    @BindView(R.id.civ_player_avatar)
    CircleImageView mIvAvatar;

    @Nullable
    @BindView(R.id.iv_select_avatar)
    ImageView mSelectAvatar;
    @Nullable
    @BindView(R.id.fl_shirt_number)
    View flShirtNumber;
    @Nullable
    @BindView(R.id.scrollable_layout)
    ScrollView scrollView;
    @Nullable
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @Nullable
    @BindView(R.id.tv_role)
    TextView tvRole;
    @Nullable
    @BindView(R.id.status_hint)
    FrameLayout statusHintView;
    @Nullable
    @BindView(R.id.item_divider_bar)
    View dividerBar;

    /**
     * Weight and height hold the bare numeric text, such as "75.0" and "170", without the unit
     * shown in the views; these strings are what save compares and sends.
     */
    private String weight;
    private String height;
    private String nationality;
    /**
     * Set only by the area screen result or the area broadcast. isPlayerInfoUnchanged uses it as
     * the change marker when the loaded player has no stored area.
     */
    private String location;
    /**
     * The area split into levels; filled from player.area on first load and overwritten by the
     * area result or broadcast.
     */
    private String country, province, city, district;
    /**
     * The avatar URL to save: the loaded player's URL at first, then the uploaded file's URL after
     * a successful upload.
     */
    private String avatarUri;
    /**
     * Starts as the "player_id" extra; bindPlayerData replaces it with the server's player.id,
     * which save and delete then use.
     */
    private String playerId;


    private static final int REQUEST_CODE_FIRST = 0x01;
    private static final int REQUEST_CODE_PLAYER = 0x02;
    private static final int REQUEST_CODE_INVITE = 0x03;
    private static final int REQUEST_CODE_PHONE = 0x04;
    private static final int REQUEST_CODE_PERMISSION = 0x05;
    private static final int REQUEST_CODE_NATION = 0x06;
    private static final int REQUEST_CODE_AREA = 0x07;

    private List<String> roles = new ArrayList<>();
    /**
     * Guards the one-time copy of server values into the editable fields, so onResume reloads
     * don't overwrite edits made in this session.
     */
    private boolean isFirstLoad = true;

    private OptionsPopupWindow heightPicker, weightPicker, rolePicker;
    private TimePopupWindow birthdayPicker;
    /**
     * Path of the cropped image file; written when the crop starts and read when the crop result
     * arrives.
     */
    private String avatarFilePath;
    private PlayerBean player;
    private String teamId;
    private String shirtNumberText;
    private boolean isSelf;
    private boolean isRoleEditable;//是否可以修改角色
    private boolean isTeamManager;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initPickers, because the pickers' listeners write into the
        // bound text views.
        setMidLayout(R.layout.act_edit_member);
        setTitleText(getString(R.string.edit_player));
        setTitleRightText(getString(R.string.save_info));
        playerId = getIntent().getStringExtra("player_id");
        teamId = getIntent().getStringExtra("team_id");
        initPickers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the child screens, so the player is
        // re-fetched each time; without an id nothing loads and player stays null.
        if (!StringUtil.isEmpty(playerId)) {
            loadPlayer(playerId);
        }
    }

    private void loadPlayer(String playerId) {
        // Fetches on the io scheduler and delivers on the main thread, so bindPlayerData can touch
        // views directly.
        NetTask.getService(true).getPlayer(playerId, teamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<PlayerBean>(this) {
            @Override
            protected void onSuccess(PlayerBean playerBean) {
                player = playerBean;
                bindPlayerData();
            }
        });
    }

    /**
     * Listens for area and nation updates sent as broadcasts; updateReceiver handles both actions.
     */
    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velbetix.openplayer:broadcast_update_area");
        intentFilter.addAction("com.velbetix.openplayer:broadcast_update_nation");
        registerReceiver(updateReceiver, intentFilter);
    }

    private void initPickers() {
        setupBirthdayPicker();
        setupHeightPicker();
        setupWeightPicker();
    }

    /**
     * The weight picker pairs a whole-kilogram wheel from 20 to 200 with a single tenths wheel
     * from ".0" to ".9".
     */
    private void setupWeightPicker() {
        final ArrayList<String> stringArrayList = new ArrayList<>();
        final ArrayList<ArrayList<String>> decimalList = new ArrayList<>();
        weightPicker = new OptionsPopupWindow(this);
        for (int i = 20; i <= 200; i++) {
            stringArrayList.add(String.valueOf(i));
        }
        ArrayList<String> stringOptionsB = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            stringOptionsB.add("." + String.valueOf(i));
        }

        decimalList.add(stringOptionsB);
        // The one decimal list serves every whole value, which is why the listener always reads
        // decimalList.get(0).
        weightPicker.setPicker(stringArrayList, decimalList, false);

        // Index 55 in a list starting at 20 preselects 75, so the default reading is 75.0 kg.
        weightPicker.setSelectOptions(55, 0);
        weightPicker.setLabels("", "kg");

        weightPicker.setOnOptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                weight = stringArrayList.get(options1) + decimalList.get(0).get(option2);
                etWeight.setText(weight + " kg");
            }
        });
    }

    /**
     * Single wheel of whole centimetres from 50 to 250.
     */
    private void setupHeightPicker() {
        heightPicker = new OptionsPopupWindow(this);
        final ArrayList<String> stringOptions = new ArrayList<>();
        for (int i = 50; i <= 250; i++) {
            stringOptions.add(String.valueOf(i));
        }
        heightPicker.setPicker(stringOptions);
        // Index 120 in a list starting at 50 preselects 170 cm.
        heightPicker.setSelectOptions(120);
        heightPicker.setLabels("CM");
        heightPicker.setOnOptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                height = stringOptions.get(options1);
                etHeight.setText(height + " cm");
            }
        });
    }

    //生日选择
    private void setupBirthdayPicker() {
        birthdayPicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // The year wheel spans 1930 to 2015, and the picker opens on 1990-01-01.
        birthdayPicker.setRange(1930, 2015);
        // The same yyyy-MM-dd format produces the text shown in etBirthday, and save sends that
        // text back as the birth date.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        birthdayPicker.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Only the view text changes here; save reads the birthday from etBirthday instead
                // of from a field.
                etBirthday.setText(sdf.format(date));
            }
        });
        try {
            Date defaultDate = sdf.parse("1990-01-01");
            birthdayPicker.setTime(defaultDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this returns true when any edited value differs from the loaded player and
     * false when everything matches or no player is loaded. The Save click updates on true and
     * only closes the screen on false. The stored birth is cut at its first space before
     * comparing, so "1990-01-01 00:00:00" compares equal to the picker's "1990-01-01".
     */
    private boolean isPlayerInfoUnchanged(String birthday, String avatarUri, String country, String province,
                                          String city, String district, String nationality, String height, String weight) {
        if (player == null) {
            return false;
        } else if (StringUtil.isEqual(birthday, player.birth != null && player.birth.contains(" ") ? player.birth.substring(0, player.birth.indexOf(" ")) : player.birth)
                && StringUtil.isEqual(avatarUri, player.avatar_uri)
                && StringUtil.isEqual(nationality, player.nationality)
                && height.equalsIgnoreCase(player.height)
                && StringUtil.isEqual(weight, player.weight)
                ) {
            // With no stored area, only a non-empty location (set by the area result) counts as
            // a change.
            AreaBean playerArea = player.area;
            // Reached only when the birthday, avatar, nationality, height and weight all match, so
            // the area alone decides the result.
            if (playerArea == null) {
                return !StringUtil.isEmpty(location);
            } else if (StringUtil.isEqual(country, playerArea.country)
                    && StringUtil.isEqual(province, playerArea.province)
                    && StringUtil.isEqual(city, playerArea.city)
                    && StringUtil.isEqual(district, playerArea.district)
                    ) {
                return false;
            } else
                return true;
        }

        return true;

    }

    private void bindPlayerData() {

        // The signed-in user is read from saved preferences. Being a team manager depends on that
        // user's roles, not on the viewed player's roles.
        LoginBean loginBean = (LoginBean) SpUtil.getObject("login", LoginBean.class);
        isTeamManager = loginBean != null && loginBean.roles != null && loginBean.roles.contains("team_manager");

        if (player != null) {
            playerId = player.id;

            // A status of "0" seen by a team manager shows the status hint and divider. That
            // branch leaves the fields editable, keeps the delete action visible and leaves
            // isRoleEditable unset.
            if (TextUtils.equals(player.status, "0") && isTeamManager) {
                statusHintView.setVisibility(View.VISIBLE);
                dividerBar.setVisibility(View.VISIBLE);
            } else {
                statusHintView.setVisibility(View.GONE);
                dividerBar.setVisibility(View.GONE);

                // Editing your own record hides delete. Viewing someone else disables every
                // profile field, hides the avatar button and swaps in "not set" hints so empty
                // fields still read clearly.
                if (loginBean != null && TextUtils.equals(loginBean.id, playerId)) {
                    isSelf = true;
                    tvDelete.setVisibility(View.GONE);
                } else {
                    etName.setEnabled(false);
                    etCountry.setEnabled(false);
                    etLocation.setEnabled(false);
                    etBirthday.setEnabled(false);
                    etHeight.setEnabled(false);
                    etWeight.setEnabled(false);

                    mSelectAvatar.setVisibility(View.GONE);
                    etBirthday.setHint("未设置生日");
                    etCountry.setHint("未设置国籍");
                    etLocation.setHint("未设置地区");
                    etHeight.setHint("未设置身高");
                    etWeight.setHint("未设置体重");
                }

                isRoleEditable = true;
            }

            // Server values reach the fields only on the first bind. Later binds after onResume
            // refresh just the name, shirt number and role labels.
            if (isFirstLoad) {
                avatarUri = player.avatar_uri;

                Glide.with(this).load(player.avatar_uri).placeholder(R.drawable.ic_blank_user).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate().into(mIvAvatar);
                weight = player.weight;
                height = player.height;
                nationality = player.nationality;

                AreaBean area = player.area;
                if (area != null) {
                    this.country = area.country;
                    this.province = area.province;
                    this.city = area.city;
                    this.district = area.district;
                }
                // The area text is set only when formatting yields something non-empty, so an
                // absent area keeps the hint.
                String cityLocation = CommUtil.formatArea(area);
                if (!TextUtils.isEmpty(cityLocation)) {
                    etLocation.setText(cityLocation);
                }

                if (!TextUtils.isEmpty(player.nationality)) {
                    nationality = player.nationality;
                    etCountry.setText(player.nationality);
                }
                if (!TextUtils.isEmpty(player.weight)) {
                    // Weight and height are formatted for display with their unit, while the
                    // weight and height fields keep the raw server strings.
                    etWeight.setText(StringUtil.formatNumber(player.weight) + " " + "kg");
                }
                String height = player.height;
                if (!TextUtils.isEmpty(height)) {
                    etHeight.setText(StringUtil.formatNumber(height) + " " + "cm");
                }
                if (!TextUtils.isEmpty(player.birth)) {
                    // TimeUtil reduces the server's birth timestamp to date text for the view;
                    // this view text is what save later compares and sends.
                    etBirthday.setText(TimeUtil.toDateString(player.birth));
                }


            }

            etName.setText(player.name);
            shirtNumberText = player.shirt_number;
            shirtNumber.setText(player.shirt_number);

            // Labels: manager with player shows both roles and the shirt number; manager only
            // shows the manager label and "无" for the number; any other role list, or none, shows
            // the player label.
            if (player.roles != null) {
                if (player.roles.contains("team_manager")) {
                    if (player.roles.contains("player")) {
                        tvRole.setText("领队 | 球员");
                        if (player != null) {
                            shirtNumber.setText(player.shirt_number);
                        }
                    } else {
                        tvRole.setText("领队");
                        shirtNumber.setText("无");
                    }
                } else {
                    tvRole.setText("球员");
                    if (player != null) {
                        shirtNumber.setText(player.shirt_number);
                    }
                }
            } else {
                tvRole.setText("球员");
            }

            if (player.roles != null) {
                // Each bind appends the player's roles to the activity's list.
                roles.addAll(player.roles);
            }
            isFirstLoad = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results are handled; a cancelled picker, crop or child screen leaves all
        // state as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                if (data != null) {
                    ArrayList<String> photoes = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // Only the first selected photo is used, although the picker allows up to
                    // nine.
                    String resourcePath = photoes.get(0);
                    Uri sourceUri = Uri.fromFile(new File(resourcePath));
                    // The crop output goes to a new file named by the current time in
                    // milliseconds, such as "<storage>/1700000000000.png", so earlier crops are
                    // not overwritten.
                    avatarFilePath = DeviceUtil.getStoragePath() + File.separator
                            + System.currentTimeMillis() + ".png";
                    Uri desUri = Uri.fromFile(new File(avatarFilePath));
                    Crop.of(sourceUri, desUri).asSquare().start(EditMemberActivity.this);
                }
            } else if (requestCode == Crop.REQUEST_CROP) {
                // An empty cached upload token triggers a fetch first; the token and its host are
                // cached in AppConfig before uploading, because uploadAvatar reads both from
                // there.
                final String token = AppConfig.getUploadToken();
                if (TextUtils.isEmpty(token)) {
                    NetTask.getService(false).getUploadToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<UploadTokenBean>(this) {
                        @Override
                        protected void onSuccess(UploadTokenBean uploadTokenBean) {
                            AppConfig.setUploadToken(uploadTokenBean.uptoken);
                            AppConfig.setUploadHost(uploadTokenBean.host);

                            uploadAvatar(avatarFilePath);
                        }
                    });

                } else {
                    uploadAvatar(avatarFilePath);
                }

            } else if (requestCode == REQUEST_CODE_PLAYER) {//完善球员信息后返回
                if (data != null) {
                    // The returned player replaces the held one; onResume, which runs after this
                    // result, then reloads it by playerId.
                    PlayerBean playerBean = data.getParcelableExtra("player");
                    player = playerBean;
                }

            } else if (requestCode == REQUEST_CODE_PHONE) {//选手机号后返回
                if (data != null) {
                    player.phone = data.getStringExtra("phone");
                    player.id = data.getStringExtra("player_id");
                }

            } else if (requestCode == REQUEST_CODE_NATION) {
                if (data != null) {
                    nationality = data.getStringExtra("countryName");
                    etCountry.setText(nationality);
                }
            } else if (requestCode == REQUEST_CODE_AREA) {
                if (data != null) {
                    location = data.getStringExtra("cityName");
                    // The area name is split on single spaces into up to four levels. Example: "X
                    // Y Z" gives country X, province Y, city Z and district null.
                    String[] parts = location.trim().split(" ");
                    country = parts[0];
                    province = parts.length > 1 ? parts[1] : null;
                    city = parts.length > 2 ? parts[2] : null;
                    district = parts.length > 3 ? parts[3] : null;
                    etLocation.setText(location);
                }
            }
        }
    }


    /**
     * Builds a partial update: empty strings are omitted, and "no_change" in idCard, email or
     * passport omits that key. Otherwise the value is sent as given, even if null. A gender of -1
     * and null roles are omitted too.
     */
    private void updatePlayerInfo(String avatarUri, String name,
                                  String nationality, String region1, String region2, String region3, String region4,
                                  String birthday, String height, String weight, String idCard, String email,
                                  String role, String teamId, String shirtNumber, List<String> roles, int gender, String passport) {
        JSONObject jsonObject = new JSONObject();
        JSONObject areaObject = new JSONObject();

        // Area levels nest, so a level is sent only when every level above it is non-empty. A
        // country with an empty province sends just the country, even if a city is set.
        if (!StringUtil.isEmpty(region1)) {
            areaObject.put("country", region1);
            if (!StringUtil.isEmpty(region2)) {
                areaObject.put("province", region2);
                if (!StringUtil.isEmpty(region3)) {
                    areaObject.put("city", region3);
                    if (!StringUtil.isEmpty(region4)) {
                        areaObject.put("district", region4);
                    }
                }
            }
            jsonObject.put("area", areaObject);
        }
        if (!StringUtil.isEmpty(avatarUri)) {
            jsonObject.put("avatar_uri", avatarUri);
        }
        if (!StringUtil.isEmpty(name)) {
            jsonObject.put("name", name);
        }

        if (!StringUtil.isEmpty(birthday)) {
            // The server's birth field takes a timestamp, so the date text gets midnight appended,
            // for example "1990-01-01 00:00:00".
            jsonObject.put("birth", birthday + " " + "00:00:00");
        }
        if (!StringUtil.isEmpty(height)) {
            jsonObject.put("height", height);
        }
        if (!StringUtil.isEmpty(weight)) {
            jsonObject.put("weight", weight);
        }
        if (!StringUtil.isEqual(idCard, "no_change")) {
            jsonObject.put("id_card", idCard);
        }
        if (!TextUtils.equals(email, "no_change")) {
            jsonObject.put("email", email);
        }
        if (!StringUtil.isEmpty(nationality)) {
            jsonObject.put("nationality", nationality);
        }
        if (!StringUtil.isEmpty(teamId)) {
            jsonObject.put("team_id", teamId);
        }

        if (gender != -1) {
            jsonObject.put("gender", gender);
        }

        if (!StringUtil.isEmpty(shirtNumber)) {
            jsonObject.put("shirt_number", shirtNumber);
        }

        if (roles != null) {
            jsonObject.put("roles", new JSONArray(roles));
        }

        if (!TextUtils.equals(passport, "no_change")) {
            jsonObject.put("passport", passport);
        }

        NetTask.getService(true).updatePlayer(playerId, jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<PlayerBean>(this) {
            @Override
            protected void onSuccess(PlayerBean playerBean) {
                // On success other screens are told to refresh through RefreshManager, and this
                // screen closes after a delay.
                RefreshManager.fireEvent("refreshChangePassport");
                showSnackbar(getString(R.string.complete_credentials));
                dismissLoading();
                finishDelayed();
            }
        });
    }

    /**
     * The loading indicator shown here is dismissed in the completion handler on both the success
     * and failure paths.
     */
    private void uploadAvatar(final String fileName) {
        showLoading();
        // The object key is unique per upload by the millisecond timestamp and does not reuse the
        // local file name.
        final String key = "openplayer/images/" + System.currentTimeMillis() + ".png";
        File file = new File(fileName);
        UploadManager uploadManager = new UploadManager();

        uploadManager.put(file, key, AppConfig.getUploadToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                if (info.isOK()) {
                    // The avatar URL is the cached upload host plus the key. It is held only
                    // locally and reaches the server only when Save sends it.
                    avatarUri = AppConfig.getUploadHost() + File.separator + key;
                    Glide.with(EditMemberActivity.this).load(avatarUri).placeholder(R.drawable.ic_blank_user).dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvAvatar);
                } else {
                    Toast.makeText(EditMemberActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                }

                dismissLoading();
            }
        }, null);
    }

    /**
     * Back first closes any open picker; the screen closes only on a press when none are showing.
     */
    @Override
    public void onBackPressed() {
        finishIfDone();
    }

    public void finishIfDone() {
        // All three pickers are checked, so one back press can dismiss several of them, and it
        // still counts as a single dismissal press.
        boolean otherMenuClosed = false;
        if (heightPicker.isShowing()) {
            heightPicker.dismiss();
            otherMenuClosed = true;
        }
        if (weightPicker.isShowing()) {
            weightPicker.dismiss();
            otherMenuClosed = true;
        }
        if (birthdayPicker.isShowing()) {
            birthdayPicker.dismiss();
            otherMenuClosed = true;
        }
        if (otherMenuClosed)
            return;

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        birthdayPicker = null;
        heightPicker = null;
        weightPicker = null;
    }

    /**
     * Area broadcasts overwrite the location and all four levels, even with null extras. Nation
     * broadcasts are ignored when the country name is empty.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (intentAction.equals("com.velbetix.openplayer:broadcast_update_area")) {
                location = intent.getStringExtra("current_location");
                country = intent.getStringExtra("current_country");
                province = intent.getStringExtra("current_province");
                city = intent.getStringExtra("current_city");
                district = intent.getStringExtra("current_district");
                etLocation.setText(location);
            } else if (intentAction.equals("com.velbetix.openplayer:broadcast_update_nation")) {
                String nationality = intent.getStringExtra("current_country");
                if (!TextUtils.isEmpty(nationality)) {
                    EditMemberActivity.this.nationality = nationality;
                    etCountry.setText(nationality);
                }
            }
        }
    };

    /**
     * Both branches request the same read permission. The picker opens at once only when the
     * permission is already granted; otherwise onRequestPermissionsResult opens it after the user
     * grants it.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
            }
        } else {
            openPhotoPicker();
        }
    }

    private void openPhotoPicker() {
        PhotoPicker.builder().setPhotoCount(9).setShowCamera(true).setShowGif(false).setPreviewEnabled(false).start(this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // A denied or cancelled request gives empty or denied results, and nothing opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhotoPicker();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    @Optional
    @OnClick({R.id.fl_shirt_number, R.id.tv_delete, R.id.fl_select_role
            , R.id.resent_invite
            , R.id.et_name, R.id.et_country, R.id.et_location, R.id.et_birthday
            , R.id.et_height, R.id.et_weight
            , R.id.iv_select_avatar})
    public void onClick(View v) {
        // The base class sees each click first. The switch also handles the title's right Save
        // action, which is not in the @OnClick list.
        super.onClick(v);
        final Intent intent;
        switch (v.getId()) {
            case R.id.fly_title_right:
                String birthday = etBirthday.getText().toString();
                // Save sends only the profile fields edited here. Name, role, shirt number and
                // roles are null and gender is -1, so they are omitted; "no_change" keeps the ID
                // card, email and passport untouched.
                if (isPlayerInfoUnchanged(birthday, avatarUri, country, province, city, district, nationality, String.valueOf(height), weight)) {
                    updatePlayerInfo(avatarUri, null, nationality, country, province, city, district, birthday, height, weight,
                            "no_change", "no_change", null, teamId, null, null, -1, "no_change");
                } else {
                    finish();
                }
                break;
            case R.id.iv_select_avatar:
                checkStoragePermission();
                break;
            case R.id.et_name:
                // The name row opens the single-field editor in email mode and returns through the
                // same request code as the role screens.
                intent = new Intent(this, UpdateSingleInfoActivity.class);
                intent.putExtra("type", "update_email");
                intent.putExtra("team_id", teamId);
                if (player != null) {
                    intent.putExtra("player_id", player.id);
                    intent.putExtra("email", player.email);
                }

                startActivityForResult(intent, REQUEST_CODE_PLAYER);
                break;
            case R.id.et_country:
                startActivityForResult(new Intent(this, UpdateProfileInfoActivity.class)
                        .putExtra("current_country", nationality)
                        .putExtra("type", 1), REQUEST_CODE_NATION);
                break;
            case R.id.et_location:
                // The area editor is seeded with the current country only, not the deeper levels.
                startActivityForResult(new Intent(this, UpdateProfileInfoActivity.class)
                        .putExtra("current_country", country)
                        .putExtra("type", 2), REQUEST_CODE_AREA);
                break;
            case R.id.et_birthday:
                if (birthdayPicker.isShowing()) {
                    birthdayPicker.dismiss();
                } else {
                    birthdayPicker.showAtLocation(etBirthday, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.et_height:
                if (heightPicker.isShowing()) {
                    heightPicker.dismiss();
                } else {
                    // All three pickers are anchored to the birthday view at the bottom of the
                    // screen; each tap toggles its picker open or closed.
                    heightPicker.showAtLocation(etBirthday, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.et_weight:
                if (weightPicker.isShowing()) {
                    weightPicker.dismiss();
                } else {
                    weightPicker.showAtLocation(etBirthday, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.resent_invite:
                startActivityForResult(new Intent(this, InviteRegisterActivity.class)
                        .putExtra("team_id", teamId)
                        .putExtra("player", player), REQUEST_CODE_PHONE);
                break;
            case R.id.fl_select_role:
            case R.id.fl_shirt_number://启动球员编辑界面
                intent = new Intent(this, UpdateMemberInfoActivity.class);
                intent.putExtra("team_id", teamId);
                intent.putExtra("player", player);
                startActivityForResult(intent, REQUEST_CODE_PLAYER);
                break;
            case R.id.tv_delete:
                // Deletion happens only through the dialog's confirm listener; cancel does
                // nothing.
                showAlertDialog(6, "", getString(R.string.cancel),
                        getString(R.string.ensure), "确定移除当前成员？", null, confirmDeleteListener, true);
                break;
        }
    }

    private void deletePlayer(String teamId, String playerId) {
        // A failed removal leaves the page open and shows a failure message.
        NetTask.getService(true).removePlayerFromTeam(teamId, playerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<BaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showSnackbar("删除成员失败");
            }

            @Override
            public void onNext(Response<BaseBean> response) {
                // Retrofit delivers non-2xx responses through onNext, so the status must be
                // checked here as well as in onError.
                if (!response.isSuccessful()) {
                    showSnackbar("删除成员失败");
                    return;
                }
                showSnackbar("删除成员成功");
                finishDelayed();
            }
        });
    }

    /**
     * Uses the current playerId field, which bindPlayerData has set to the server's id once the
     * player has loaded.
     */
    SweetAlertDialog.OnSweetClickListener confirmDeleteListener = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
            deletePlayer(teamId, playerId);
        }
    };
}
