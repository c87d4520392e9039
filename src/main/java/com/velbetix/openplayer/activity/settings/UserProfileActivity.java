/*
 * Shows a player's profile and lets the user edit avatar, gender, nationality, area, birthday,
 * height and weight before saving them to the server. initData finds the player id in the intent
 * and loads the player's base info. showProfile fills the views and the working fields and builds
 * the three pickers. Pickers and clicks change those working fields in place; name, country and
 * location are edited in UpdateProfileInfoActivity, and the avatar goes through a permission
 * check, a photo picker, a square crop and a Qiniu upload. The save button compares the working
 * fields with the loaded player and sends only the differing ones, or just closes when nothing
 * differs.
 */
package com.velbetix.openplayer.activity.settings;

import android.Manifest;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.soundcloud.android.crop.Crop;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.CustomScrollView;
import com.velbetix.foundationmoudle.view.pickerview_lib.OptionsPopupWindow;
import com.velbetix.foundationmoudle.view.pickerview_lib.TimePopupWindow;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.address.AddressManage;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.UploadTokenBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;
import com.velbetix.openplayer.view.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户账号设置
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to tell which screen
     * or permission prompt answered. The photo picker and the crop use the library codes
     * PhotoPicker.REQUEST_CODE and Crop.REQUEST_CROP instead.
     */
    private static final int REQUEST_COUNTRY_CODE = 1;
    private static final int REQUEST_CITY = 2;
    private static final int REQUEST_STORAGE_PERMISSION = 3;
    @Nullable
    @BindView(R.id.iv_select_avatar)
    ImageView ivSelectAvatar;
    @Nullable
    @BindView(R.id.civ_player_avatar)
    CircleImageView civPlayerAvatar;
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
    @BindView(R.id.scrollable_layout)
    CustomScrollView scrollableLayout;
    /**
     * Working gender value. showProfile shows 1 as male and any other value as female, and the
     * female button stores 0. saveProfile sends it only when it differs from player.gender.
     */
    private int gender;

    @Nullable
    @BindView(R.id.tv_male)
    TextView tvMale;
    @Nullable
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @Nullable
    @BindView(R.id.tv_name)
    TextView tvName;
    @Nullable
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @Nullable
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @Nullable
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @Nullable
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @Nullable
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    /**
     * showProfile builds all three pickers, and onClick builds one if it is still null.
     * onBackPressed dismisses whichever one is showing.
     */
    private TimePopupWindow birthdayPicker;
    private OptionsPopupWindow heightPicker;
    private OptionsPopupWindow weightPicker;
    /**
     * Working copies of the editable values. showProfile seeds them from the loaded player, and
     * pickers or result intents overwrite them. hasChanges and saveProfile compare them with
     * player. After a picker choice, birth holds yyyy-MM-dd and height and weight hold plain
     * number strings with no unit.
     */
    private String nationality;
    private String area;
    private String birth;
    private String height;
    private String weight;
    /**
     * Id used to load and update the player, and passed on to UpdateProfileInfoActivity.
     */
    private String playerId;
    private String croppedPath;
    /**
     * Avatar URL to save. It starts as the loaded avatar_uri and becomes the upload host joined
     * with the upload key after a successful upload.
     */
    private String avatarUri;
    /**
     * This is the player parcelled in the intent until loadProfile answers, then the loaded one.
     * hasChanges and saveProfile compare against it.
     */
    private PlayerBean player;

    /**
     * Sets the content layout and the title bar, then works out which player to show. The id of a
     * parcelled player is used first, and the player_id string extra is the fallback when that id
     * is absent or empty.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_user_profile);
        setTitleText(getString(R.string.personal_info));
        setTitleRightText(getString(R.string.save_info));

        player = this.getIntent().getParcelableExtra("player");
        if (player != null) {
            playerId = player.id;
        }
        if (TextUtils.isEmpty(playerId)) {
            playerId = this.getIntent().getStringExtra("player_id");
        }

        // The server answer replaces player and fills the views. Until it arrives the form is
        // empty and the pickers are not built yet.
        loadProfile(playerId);

        // Registers settingsProfile and the three change events with RefreshManager. onResume
        // checks settingsProfile to decide whether to reload.
        RefreshManager.addEvents("settingsProfile", "refreshChangeName", "refreshChangeNation",
                "refreshChangeArea");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The condition is reset before reloading, so one signal causes one reload instead of a
        // reload on every later resume.
        if (RefreshManager.isConditionMet("settingsProfile")) {
            RefreshManager.resetCondition("settingsProfile");
            loadProfile(player.id);
        }
    }

    /**
     * Fetches base info on an io thread and handles the answer on the main thread, because
     * showProfile touches views. On success player becomes the server copy, so later diffs are
     * against what the server holds. Error handling is left to RxSubscribe.
     */
    private void loadProfile(String playerId) {
        NetTask.getService(true)
                .getPlayerBaseInfo(playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean playerBean) {
                        player = playerBean;
                        showProfile(playerBean);
                    }
                });
    }

    /**
     * Copies the player into the views and the working fields. When area, birth, height or weight
     * is empty, both the view and the working field keep their current value. gender and
     * nationality are always overwritten.
     */
    private void showProfile(PlayerBean player) {
        if (player != null && !TextUtils.isEmpty(player.avatar_uri)) {
            Glide.with(this)
                    .load(player.avatar_uri)
                    .placeholder(R.drawable.ic_player_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(civPlayerAvatar);
            // Seeding avatarUri with the loaded URL stops hasChanges from reporting an avatar
            // change before any upload.
            avatarUri = player.avatar_uri;
        }

        // Example: gender 1 highlights the male button; 0, 2 or any other value highlights the
        // female one.
        if (player.gender == 1) { // male
            tvMale.setBackgroundResource(R.drawable.bg_red_rectangle_angle_18);
            tvFemale.setBackgroundResource(R.drawable.bg_gray_rectangle_angle_18);
        } else {
            tvMale.setBackgroundResource(R.drawable.bg_gray_rectangle_angle_18);
            tvFemale.setBackgroundResource(R.drawable.bg_red_rectangle_angle_18);
        }
        gender = player.gender;

        if (!TextUtils.isEmpty(player.name)) {
            etName.setText(player.name);
        }
        nationality = player.nationality;
        if (!TextUtils.isEmpty(nationality)) {
            etCountry.setText(nationality);
        }
        // AddressManage turns the structured area into one display string. hasChanges and
        // saveProfile compare area against that same resolved string, so storing it here makes an
        // untouched area count as unchanged.
        if (player.area != null) {
            String areaStr = new AddressManage(player.area).resolveAddress();
            if (!TextUtils.isEmpty(areaStr)) {
                etLocation.setText(areaStr);
                area = areaStr;
            }
        }
        if (!TextUtils.isEmpty(player.birth)) {
            etBirthday.setText(TimeUtil.toDateString(player.birth));
            birth = player.birth;
        }
        if (!TextUtils.isEmpty(player.height)) {
            // The view shows the value formatted with a unit, but the raw server string is kept.
            // That way an untouched height or weight compares equal to player when saving.
            etHeight.setText(StringUtil.formatNumber(player.height) + " cm");
            height = player.height;
        }
        if (!TextUtils.isEmpty(player.weight)) {
            etWeight.setText(StringUtil.formatNumber(player.weight) + " kg");
            weight = player.weight;
        }

        // TODO: 理想的方式是初始化UI时，将生日、身高、体重显示为当前的选中状态
        initBirthdayPicker();
        // The pickers are rebuilt on every load, so a reload resets their selection to the fixed
        // defaults rather than to the player's values.
        initHeightPicker();
        initWeightPicker();
    }

    /**
     * Year-month-day picker limited to 1930 through the current year and preset to 1990-01-01. A
     * choice writes the date as yyyy-MM-dd to both the view and birth.
     */
    private void initBirthdayPicker() {
        birthdayPicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);

        int minYear = 1930;
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        birthdayPicker.setRange(minYear, maxYear);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        birthdayPicker.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                etBirthday.setText(dateFormat.format(date));
                birth = dateFormat.format(date);
            }
        });
        try {
            // The literal matches the pattern. If parsing fails anyway, the stack trace is printed
            // and setTime is skipped.
            Date date = dateFormat.parse("1990-01-01");
            birthdayPicker.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // 单位:kg
    private void initWeightPicker() {
        // Two-column picker: whole kilograms from 20 to 200, and a decimal digit from .0 to .9.
        final ArrayList<String> weights = new ArrayList<>();
        final ArrayList<ArrayList<String>> points = new ArrayList<>();
        weightPicker = new OptionsPopupWindow(this);
        for (int i = 20; i <= 200; i++) {
            weights.add(String.valueOf(i));
        }

        ArrayList<String> item = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            item.add("." + String.valueOf(i));
        }
        // points holds a single inner list, and the listener always reads points.get(0), so every
        // whole value offers the same decimal list.
        points.add(item);

        // The default selection is index 55 with .0. Since the list starts at 20, index 55 is 20 +
        // 55 = 75, so the picker opens at 75.0.
        weightPicker.setPicker(weights, points, false);

        // 设置默认选中的项目
        weightPicker.setSelectOptions(55, 0);
        weightPicker.setLabels("", "kg");
        weightPicker.setOnOptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                // Example: options1 = 55 and option2 = 3 give "75" + ".3" = "75.3". The value is
                // stored without a unit and shown with " kg".
                weight = weights.get(options1) + points.get(0).get(option2);
                etWeight.setText(String.format("%s kg", weight));
            }
        });
    }

    // 单位:cm
    private void initHeightPicker() {
        // Single column from 50 to 250 cm. The default index 120 below is 50 + 120 = 170.
        heightPicker = new OptionsPopupWindow(this);

        final ArrayList<String> heights = new ArrayList<>();
        for (int i = 50; i <= 250; i++) {
            heights.add(String.valueOf(i));
        }
        heightPicker.setPicker(heights);

        // 设置默认选中的项目
        heightPicker.setSelectOptions(120);
        heightPicker.setLabels("CM");
        heightPicker.setOnOptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                // Stores the whole number as a string, so index 120 gives "170"; the unit is added
                // only for display.
                height = heights.get(options1);
                etHeight.setText(String.format("%s cm", height));
            }
        });
    }

    /**
     * Bound to the title-bar save area and to each editable row, and the base class handles the
     * click first. Name, country and location open UpdateProfileInfoActivity with type 0, 1 and 2.
     */
    @Override
    @OnClick({
            R.id.fly_title_right, R.id.iv_select_avatar, R.id.civ_player_avatar,
            R.id.et_name, R.id.et_country, R.id.et_location, R.id.et_birthday, R.id.et_height,
            R.id.et_weight, R.id.tv_male, R.id.tv_female
    })
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_title_left:
                UserProfileActivity.this.finish();
                break;
            case R.id.fly_title_right:
                // When nothing differs the screen just closes, so no update request is sent.
                if (hasChanges()) {
                    saveProfile();
                } else {
                    UserProfileActivity.this.finish();
                }
                break;
            case R.id.civ_player_avatar:
            case R.id.iv_select_avatar:
                checkPermissionAndPickPhoto();
                break;
            // Started without a request code, so onActivityResult never sees its result. etName is
            // set only by showProfile.
            case R.id.et_name:
                startActivity(new Intent(this, UpdateProfileInfoActivity.class)
                        .putExtra("player_id", playerId)
                        .putExtra("type", 0)
                        .putExtra("player_name", player.name));
                break;
            case R.id.et_country:
                // The current nationality goes along as country_code. The answer comes back as
                // countryName under REQUEST_COUNTRY_CODE.
                startActivityForResult(new Intent(this, UpdateProfileInfoActivity.class)
                        .putExtra("player_id", playerId)
                        .putExtra("country_code", nationality)
                        .putExtra("type", 1), REQUEST_COUNTRY_CODE);
                break;
            case R.id.et_location:
                startActivityForResult(new Intent(this, UpdateProfileInfoActivity.class)
                        .putExtra("player_id", playerId)
                        .putExtra("type", 2)
                        .putExtra("city", area), REQUEST_CITY);
                break;
            case R.id.et_birthday:
                // showProfile normally builds the picker; building it here covers a tap before the
                // profile has loaded. Tapping the row again while the picker is open closes it.
                if (birthdayPicker == null) {
                    initBirthdayPicker();
                }
                if (birthdayPicker.isShowing()) {
                    birthdayPicker.dismiss();
                } else {
                    birthdayPicker.showAtLocation(etBirthday, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.et_height:
                if (heightPicker == null) {
                    initHeightPicker();
                }
                if (heightPicker.isShowing()) {
                    heightPicker.dismiss();
                } else {
                    heightPicker.showAtLocation(etHeight, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.et_weight:
                if (weightPicker == null) {
                    initWeightPicker();
                }
                if (weightPicker.isShowing()) {
                    weightPicker.dismiss();
                } else {
                    weightPicker.showAtLocation(etWeight, Gravity.BOTTOM, 0, 0);
                }
                break;
            // Only the highlight and the working field change here. The server receives the new
            // gender when the user saves.
            case R.id.tv_male:
                tvMale.setBackgroundResource(R.drawable.bg_red_rectangle_angle_18);
                tvFemale.setBackgroundResource(R.drawable.bg_gray_rectangle_angle_18);
                gender = 1;
                break;
            case R.id.tv_female:
                tvMale.setBackgroundResource(R.drawable.bg_gray_rectangle_angle_18);
                tvFemale.setBackgroundResource(R.drawable.bg_red_rectangle_angle_18);
                gender = 0;
                break;
            default:
                break;
        }

    }

    /**
     * Opens the picker at once when read-storage permission is held. Otherwise it asks for the
     * permission, and onRequestPermissionsResult opens the picker once the permission is granted.
     */
    private void checkPermissionAndPickPhoto() {
        if (ContextCompat.checkSelfPermission(UserProfileActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(UserProfileActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(UserProfileActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            } else {

                ActivityCompat.requestPermissions(UserProfileActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            }
        } else {
            openPhotoPicker();
        }
    }

    /**
     * One photo, camera allowed, GIFs hidden, no preview. The result returns to onActivityResult
     * under PhotoPicker.REQUEST_CODE.
     */
    private void openPhotoPicker() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                // An empty result array, as from a cancelled prompt, or a denial leaves the screen
                // as it is and shows no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhotoPicker();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The avatar chain runs in steps: the picker result starts a square crop, and the crop result
     * starts the upload. City and country results update the working fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK ends handling here. A cancelled pick or crop therefore never
        // starts a crop or an upload.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // Only the first selected photo is used, since the picker was limited to one.
                Uri srcUri = Uri.fromFile(new File(photos.get(0)));
                // The crop output gets a timestamp name in DeviceUtil.getStoragePath(). The path is
                // kept in a field because the crop result intent is not read. The
                // Crop.REQUEST_CROP branch uploads whatever this field holds.
                croppedPath = DeviceUtil.getStoragePath() + File.separator + System.currentTimeMillis() + ".png";

                Uri destUri = Uri.fromFile(new File(croppedPath)); // 目标图片目录的URI
                // The crop result returns to this activity under Crop.REQUEST_CROP.
                Crop.of(srcUri, destUri)
                        .asSquare()
                        .start(this);
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            // When AppConfig holds no upload token yet, one is fetched first. Its uptoken and host are
            // kept for uploadAvatar, which uses them as the Qiniu token and as the URL prefix.
            if (TextUtils.isEmpty(AppConfig.getUploadToken())) {
                // 配置七牛token
                NetTask.getService(false)
                        .getUploadToken()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<UploadTokenBean>(UserProfileActivity.this) {
                            @Override
                            protected void onSuccess(UploadTokenBean token) {
                                AppConfig.setUploadToken(token.uptoken);
                                AppConfig.setUploadHost(token.host);
                                uploadAvatar(croppedPath);
                            }
                        });
            } else {
                uploadAvatar(croppedPath);
            }

        } else if (requestCode == REQUEST_CITY) {
            if (data != null) {
                // area keeps the full returned name for saving, while the view shows only its last
                // two parts through trimArea.
                area = data.getExtras().getString("cityName");
                etLocation.setText(trimArea(area));
            }
        } else if (requestCode == REQUEST_COUNTRY_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // An empty country name leaves the view text as it was but still replaces
                // nationality. hasChanges and saveProfile then skip it because it is empty.
                nationality = bundle.getString("countryName");
                if (!TextUtils.isEmpty(nationality)) {
                    etCountry.setText(nationality);
                }
            }
        }
    }

    /**
     * Shortens a space-separated area to its last two parts for display; for example "A B C D"
     * becomes "C D". A single part comes back unchanged, and null or empty gives "". Surrounding
     * spaces are trimmed only when there are two or more parts.
     */
    private String trimArea(String area) {
        String[] areaSplitsTransit = null;
        if (TextUtils.isEmpty(area)) {
            area = "";
        } else {
            if (!TextUtils.isEmpty(area)) {
                areaSplitsTransit = area.trim().split(" ");
            }

            if (areaSplitsTransit != null && areaSplitsTransit.length > 1) {
                int arrayNumber = areaSplitsTransit.length;
                area = areaSplitsTransit[arrayNumber - 2] + " " + areaSplitsTransit[arrayNumber - 1];
            }
        }

        return area;
    }

    /**
     * Uploads the cropped file to Qiniu under a key built from the current milliseconds, using the
     * token stored in AppConfig. A loading indicator stays up until the completion handler runs.
     */
    private void uploadAvatar(final String croppedPath) {
        String key = "openplayer/images/" + System.currentTimeMillis() + ".png";

        File file = new File(croppedPath);
        showLoading();
        UploadManager manager = new UploadManager();
        manager.put(file, key, AppConfig.getUploadToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // Example: host H and key openplayer/images/123.png give
                    // H/openplayer/images/123.png. The avatar shows at once, but the server only
                    // receives it when saveProfile runs.
                    avatarUri = AppConfig.getUploadHost() + File.separator + key;
                    Glide.with(UserProfileActivity.this)
                            .load(avatarUri)
                            .placeholder(R.drawable.ic_player_avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(civPlayerAvatar);
                } else {
                    showSnackbar("上传图片失败");
                    LogUtil.debug("七牛:key:" + key + ",\r\ninfo:" + info + "\r\nresponse:" +
                            response);
                }
                // Runs after both success and failure, so the loading indicator is dismissed
                // whenever the upload completes.
                dismissLoading();
            }
        }, null);
    }

    /**
     * These rules mirror saveProfile field by field. Nationality, area and height count as changed only when
     * the new value is non-empty, because saveProfile skips empty ones. A mismatch here would send
     * an update with an empty body.
     */
    private boolean hasChanges() {
        // Avatar, gender, birth and weight count as changed on any difference. height uses a
        // case-insensitive comparison, as saveProfile does.
        return
                !StringUtil.isEqual(avatarUri, player.avatar_uri)
                        || gender != player.gender
                        || (!TextUtils.isEmpty(nationality) && !StringUtil.isEqual(nationality, player.nationality))
                        || (!TextUtils.isEmpty(area) && !StringUtil.isEqual(area, new AddressManage(player.area).resolveAddress()))
                        || !StringUtil.isEqual(birth, player.birth)
                        || (!TextUtils.isEmpty(height) && !height.equalsIgnoreCase(player.height))
                        || !StringUtil.isEqual(weight, player.weight);
    }

    /**
     * Builds a partial update that holds only the changed fields and sends it with updatePlayer.
     * On success it shows a message and closes through finishDelayed, without refreshing player.
     */
    private void saveProfile() {
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        com.alibaba.fastjson.JSONObject areaObject = new com.alibaba.fastjson.JSONObject();
        if (!StringUtil.isEqual(avatarUri, player.avatar_uri)) {
            body.put("avatar_uri", avatarUri);
        }

        if (!StringUtil.isEqual(birth, player.birth)) {
            // The working value is a date, and the suffix adds a time of day; for example
            // 1990-05-20 becomes 1990-05-20 00:00:00.
            body.put("birth", birth + " 00:00:00");
        }

        if (gender != player.gender) {
            body.put("gender", gender);
        }

        if (!StringUtil.isEmpty(height) && !height.equalsIgnoreCase(player.height)) {
            body.put("height", height);
        }

        if (!StringUtil.isEqual(weight, player.weight)) {
            body.put("weight", weight);
        }
        if (!StringUtil.isEmpty(nationality) && !StringUtil.isEqual(nationality, player.nationality)) {
            body.put("nationality", nationality);
        }

        // The area is split on spaces and mapped to country, province, city and district by how
        // many parts it has. Any other count, such as five parts, still sends area, but as an
        // empty object.
        if (!TextUtils.isEmpty(area) && !StringUtil.isEqual(area, new AddressManage(player.area).resolveAddress())) {
            String[] areaArr = null;

            areaArr = area.trim().split(" ");
            if (areaArr != null) {
                int length = areaArr.length;
                if (length > 0) {

                    LogUtil.debug("areaArr length " + length +
                            "; ");

                    // Four parts map in order to country, province, city and district, with empty
                    // parts sent as "".
                    if (length == 4) {
                        if (!TextUtils.isEmpty(areaArr[0])) {
                            areaObject.put("country", areaArr[0]);
                        } else {
                            areaObject.put("country", "");
                        }
                        if (!TextUtils.isEmpty(areaArr[1])) {
                            areaObject.put("province", areaArr[1]);
                        } else {
                            areaObject.put("province", "");
                        }
                        if (!TextUtils.isEmpty(areaArr[2])) {
                            areaObject.put("city", areaArr[2]);
                        } else {
                            areaObject.put("city", "");
                        }
                        if (!TextUtils.isEmpty(areaArr[3])) {
                            areaObject.put("district", areaArr[3]);
                        } else {
                            areaObject.put("district", "");
                        }
                    } else if (length == 3) {
                        // Three parts normally mean country, province and city. When the second
                        // part matches one of the four municipality names from resources, it
                        // becomes the city and the third part becomes the district.
                        if (!TextUtils.isEmpty(areaArr[0])) {
                            areaObject.put("country", areaArr[0]);
                        } else {
                            areaObject.put("country", "");
                        }
                        if (!TextUtils.isEmpty(areaArr[1])) {
                            areaObject.put("province", areaArr[1]);
                        } else {
                            areaObject.put("province", "");
                        }
                        if (!TextUtils.isEmpty(areaArr[2])) {
                            if (getString(R.string.beijing).equals(areaArr[1]) ||
                                    getString(R.string.shanghai).equals(areaArr[1]) ||
                                    getString(R.string.tianjin).equals(areaArr[1]) ||
                                    getString(R.string.chongqing).equals(areaArr[1])) {
                                areaObject.put("city", areaArr[1]);
                                areaObject.put("district", areaArr[2]);
                            } else {
                                areaObject.put("city", areaArr[2]);
                            }
                        } else {
                            areaObject.put("city", "");
                        }
                        // When the first part matches the Hong Kong, Macao or Taiwan resource
                        // name, every key is rewritten. country becomes the China name followed by
                        // that part, and the three parts become province, city and district.
                        if (getString(R.string.hongkong).equals(areaArr[0]) ||
                                getString(R.string.macao).equals(areaArr[0]) ||
                                getString(R.string.taiwan).equals(areaArr[0])) {
                            areaObject.put("country", getString(R.string.china) + areaArr[0]);
                            areaObject.put("province", areaArr[0]);
                            areaObject.put("city", areaArr[1]);
                            areaObject.put("district", areaArr[2]);
                        }
                    } else if (length == 2) {
                        // Two parts mean country and province. When the first part is the Taiwan
                        // name, the keys are rewritten as above, with the second part as city and
                        // an empty district.
                        if (!TextUtils.isEmpty(areaArr[0])) {
                            areaObject.put("country", areaArr[0]);
                        } else {
                            areaObject.put("country", "");
                        }
                        if (!TextUtils.isEmpty(areaArr[1])) {
                            areaObject.put("province", areaArr[1]);
                        } else {
                            areaObject.put("province", "");
                        }
                        if (getString(R.string.taiwan).equals(areaArr[0])) {
                            areaObject.put("country", getString(R.string.china) + areaArr[0]);
                            areaObject.put("province", areaArr[0]);
                            areaObject.put("city", areaArr[1]);
                            areaObject.put("district", "");
                        }
                    } else if (length == 1) {
                        // A single part fills only country.
                        if (!TextUtils.isEmpty(areaArr[0])) {
                            areaObject.put("country", areaArr[0]);
                        } else {
                            areaObject.put("country", "");
                        }
                    }
                    body.put("area", areaObject);
                }
            } else {
                body.put("area", area);
            }
        }

        // Sent on an io thread, with the answer handled on the main thread. The returned player is
        // not used because the screen closes.
        NetTask.getService(true)
                .updatePlayer(playerId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(UserProfileActivity.this) {
                    @Override
                    protected void onSuccess(PlayerBean playerBean) {
                        showSnackbar("修改个人信息成功");
                        finishDelayed();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker, checking birthday, then height, then weight. Only when
        // none is showing does it leave the screen, and it leaves without saving.
        if (birthdayPicker != null && birthdayPicker.isShowing()) {
            birthdayPicker.dismiss();
        } else if (heightPicker != null && heightPicker.isShowing()) {
            heightPicker.dismiss();
        } else if (weightPicker != null && weightPicker.isShowing()) {
            weightPicker.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
