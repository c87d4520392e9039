/*
 * Edits a team's logo and location, and opens a separate screen to edit its name and short name.
 * When the activity starts, and again on resume after a "teamInfo" refresh condition has been met,
 * the team's base info is fetched and shown. A logo change needs read-storage permission and then
 * the photo picker; the chosen file is uploaded with an upload token that is fetched lazily, and
 * the resulting URL is held in logoUri. A picked location is held in location. The save button
 * sends the area and logo_uri only when hasTeamInfoChanged detects a difference. area and
 * originalLogoUri hold the server's values, and location and logoUri hold the user's new ones;
 * these four fields drive both the save body and the change check.
 */
package com.velbetix.openplayer.activity.team;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.address.AddressManage;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.TeamBaseInfoBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.http.entity.UploadTokenBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamInfoActivity extends BaseActivity {
    /**
     * Photo picker results use PhotoPicker.REQUEST_CODE (see openPhotoPicker), not one of these constants.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_PICK_LOGO = 2;
    private static final int REQUEST_PICK_LOCATION = 3;
    /**
     * Links the storage-permission dialog's answer back to onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 4;
    /**
     * Used for both the name and the short-name edit; onActivityResult treats both results alike
     * by reading the returned "team" parcel.
     */
    private static final int REQUEST_UPDATE_TEAM_FIELD = 5;
    private static final int REQUEST_CROP_LOGO = 6;
    @BindView(R.id.iv_team_logo)
    @Nullable ImageView ivTeamLogo;
    @BindView(R.id.tv_upload_team_logo)
    @Nullable TextView tvUploadTeamLogo;

    @BindView(R.id.tv_base_info_title)
    @Nullable TextView tvBaseInfoTitle;
    @BindView(R.id.met_team_name)
    @Nullable TextView metTeamName;// 球队名称
    @BindView(R.id.met_team_short_name)
    @Nullable TextView metTeamShortName;// 球队简称

    @BindView(R.id.et_location)
    @Nullable TextView etLocation;
    /**
     * Address text that AddressManage resolves from the server's area data. It is the baseline a
     * newly picked location is compared against, and it is handed to the location screen as
     * "city".
     */
    private String area;
    /**
     * The full space-separated address the location screen returns under "cityName". It stays null
     * until the user picks one, and saveTeamInfo adds an area only when it is set.
     */
    private String location;// 地理位置
    /**
     * Kept in a field because the upload often starts from the asynchronous token callback, after
     * onActivityResult has returned.
     */
    private String imagePath;
    /**
     * Set only after a successful upload; when it is non-empty, save sends it as logo_uri.
     */
    private String logoUri;// 球队logo
    /**
     * The server's logo URL, set only when the server returns one; hasTeamInfoChanged compares
     * logoUri against it.
     */
    private String originalLogoUri;// 原始的球队logo
    /**
     * Read from the "team_id" extra. It keys every request and is forwarded to the edit screens;
     * the save button does nothing while it is empty.
     */
    private String teamId;// 球队id
    /**
     * The latest base info, from the server or from the edit screen's result; it seeds the edit
     * screen with the current name or short name.
     */
    private TeamBaseInfoBean teamInfo;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_team_info);
        setTitleText(getString(R.string.club_info));

        teamId = getIntent().getStringExtra("team_id");

        setTitleRightText(getString(R.string.save_info));
        // 添加监听球队名称改变的广播
        RefreshManager.addEvents("teamInfo", "refreshTeamName");
        // Must run after teamId is read, because the request is keyed by it.
        loadTeamInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 球队名称有修改时重新加载球队信息
        if (RefreshManager.isConditionMet("teamInfo")) {
            // The condition is cleared before reloading, so later resumes do not reload again
            // unless the event fires anew.
            RefreshManager.resetCondition("teamInfo");
            loadTeamInfo();
        }
    }

    private void loadTeamInfo() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onSuccess can update views directly.
        NetTask.getService(true)
                .getTeamBaseInfo(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<TeamBaseInfoBean>(this) {
                    @Override
                    protected void onSuccess(TeamBaseInfoBean data) {
                        teamInfo = data;
                        bindTeamInfo(data);
                    }
                });
    }


    /**
     * Each field is written only when the server value is non-empty, so an empty value leaves
     * whatever the view already shows.
     */
    private void bindTeamInfo(TeamBaseInfoBean data) {
        if (!TextUtils.isEmpty(data.logo_uri)) {
            Glide.with(this).load(data.logo_uri)
                    .placeholder(R.drawable.ic_blank_team)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(ivTeamLogo);
            originalLogoUri = data.logo_uri;
        }
        if (!TextUtils.isEmpty(data.name)) {
            metTeamName.setText(data.name);
        }
        if (!TextUtils.isEmpty(data.short_name)) {
            metTeamShortName.setText(data.short_name);
        }
        // area is overwritten even when it resolves to empty; only the view update is skipped in
        // that case, which later makes hasTeamInfoChanged treat the baseline as missing.
        if (data.area != null) {
            AddressManage addressManage = new AddressManage(data.area);
            area = addressManage.resolveAddress();
            if (!TextUtils.isEmpty(area)) {
                etLocation.setText(area);
            }
        }
    }

    @Override
    @Optional
    @OnClick({R.id.tv_upload_team_logo, R.id.met_team_name, R.id.met_team_short_name, R.id.et_location, R.id.fly_title_right1})
    public void onClick(View v) {
        // The base handler runs for every click first; the switch then dispatches on the view id.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_upload_team_logo:// 上传球队logo
                requestPhotoPermission();
                break;
            case R.id.met_team_name:
                intent = new Intent(this, UpdateTeamInfoActivity.class);
                // Type 3 opens the edit screen on the team name; type 4 below does the same for
                // the short name. Both results come back under REQUEST_UPDATE_TEAM_FIELD.
                intent.putExtra("type", 3);
                intent.putExtra("team_id", teamId);
                if (teamInfo != null) {
                    intent.putExtra("team_name", teamInfo.name);
                }
                startActivityForResult(intent, REQUEST_UPDATE_TEAM_FIELD);
                break;
            case R.id.met_team_short_name:
                intent = new Intent(this, UpdateTeamInfoActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("team_id", teamId);
                if (teamInfo != null) {
                    intent.putExtra("team_short_name", teamInfo.short_name);
                }
                startActivityForResult(intent, REQUEST_UPDATE_TEAM_FIELD);
                break;
            case R.id.et_location:
                // Type 5 opens location picking with the current area as "city"; the chosen
                // address returns under REQUEST_PICK_LOCATION.
                startActivityForResult(new Intent(this, UpdateTeamInfoActivity.class).putExtra("team_id", teamId)
                        .putExtra("type", 5).putExtra("city", area), REQUEST_PICK_LOCATION);
                break;
            // With no teamId nothing happens. Otherwise the info is saved when something changed,
            // and the screen closes when nothing did.
            case R.id.fly_title_right:// 完成信息的录入
                if (!TextUtils.isEmpty(teamId)) {
                    if (hasTeamInfoChanged()) {
                        saveTeamInfo();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 保存球队信息
     */
    private void saveTeamInfo() {
        // Only "area" and "logo_uri" are ever added here; the name and short name are edited
        // through the separate screen instead.
        JSONObject jsonParams = new JSONObject();
        //所属地区
        JSONObject areaJson = new JSONObject();
        if (!StringUtil.isEmpty(location)) {
            // An area is sent only when a location was picked and it differs, ignoring case, from
            // the server's area.
            if (!location.equalsIgnoreCase(area)) {
                // The string is split on single spaces after trimming, so "A  B" gives ["A", "",
                // "B"]; the isEmpty checks below turn such empty parts into "" values.
                String[] areaArr = location.trim().split(" ");
                if (areaArr != null) {
                    int length = areaArr.length;
                    if (length > 0) {
                        LogUtil.debug("areaArr length " + length + "; ");
                        // Four parts map in order: "A B C D" gives country A, province B, city C,
                        // district D.
                        if (length == 4) {
                            if (!TextUtils.isEmpty(areaArr[0])) {
                                areaJson.put("country", areaArr[0]);
                            } else {
                                areaJson.put("country", "");
                            }

                            if (!TextUtils.isEmpty(areaArr[1])) {
                                areaJson.put("province", areaArr[1]);
                            } else {
                                areaJson.put("province", "");
                            }

                            if (!TextUtils.isEmpty(areaArr[2])) {
                                areaJson.put("city", areaArr[2]);
                            } else {
                                areaJson.put("city", "");
                            }

                            if (!TextUtils.isEmpty(areaArr[3])) {
                                areaJson.put("district", areaArr[3]);
                            } else {
                                areaJson.put("district", "");
                            }
                        } else if (length == 3) {
                            if (!TextUtils.isEmpty(areaArr[0])) {
                                areaJson.put("country", areaArr[0]);
                            } else {
                                areaJson.put("country", "");
                            }

                            if (!TextUtils.isEmpty(areaArr[1])) {
                                areaJson.put("province", areaArr[1]);
                            } else {
                                areaJson.put("province", "");
                            }

                            if (!TextUtils.isEmpty(areaArr[2])) {
                                if (getString(R.string.beijing).equals(areaArr[1]) || getString(R.string.shanghai).equals(areaArr[1]) ||
                                        getString(R.string.tianjin).equals(areaArr[1]) || getString(R.string.chongqing).equals(areaArr[1])) {
                                    areaJson.put("city", areaArr[1]);
                                    areaJson.put("district", areaArr[2]);
                                } else {
                                    areaJson.put("city", areaArr[2]);
                                }
                            } else {
                                areaJson.put("city", "");
                            }

                            //港澳台数据格式进行调整
                            if (getString(R.string.hongkong).equals(areaArr[0]) ||
                                    getString(R.string.macao).equals(areaArr[0]) || getString(R.string.taiwan).equals(areaArr[0])) {
                                // When the first of three parts is the hongkong, macao or taiwan
                                // resource, all four keys are overwritten: "T P Q" gives country
                                // china+T, province T, city P, district Q.
                                areaJson.put("country", getString(R.string.china) + areaArr[0]);
                                areaJson.put("province", areaArr[0]);
                                areaJson.put("city", areaArr[1]);
                                areaJson.put("district", areaArr[2]);
                            }
                        } else if (length == 2) {
                            if (!TextUtils.isEmpty(areaArr[0])) {
                                areaJson.put("country", areaArr[0]);
                            } else {
                                areaJson.put("country", "");
                            }

                            if (!TextUtils.isEmpty(areaArr[1])) {
                                areaJson.put("province", areaArr[1]);
                            } else {
                                areaJson.put("province", "");
                            }

                            //港澳台数据格式进行调整
                            if (getString(R.string.taiwan).equals(areaArr[0])) {
                                areaJson.put("country", getString(R.string.china) + areaArr[0]);
                                areaJson.put("province", areaArr[0]);
                                areaJson.put("city", areaArr[1]);
                                areaJson.put("district", "");
                            }
                        } else if (length == 1) {
                            if (!TextUtils.isEmpty(areaArr[0])) {
                                areaJson.put("country", areaArr[0]);
                            } else {
                                areaJson.put("country", "");
                            }
                        }
                        // The area object is attached for any non-zero part count, even when some
                        // of its values are "".
                        jsonParams.put("area", areaJson);
                    }
                } else {
                    jsonParams.put("area", location);
                }
            }
        }

        // Sent only when an upload succeeded in this session; otherwise the server keeps its
        // current logo.
        if (!StringUtil.isEmpty(logoUri)) {
            jsonParams.put("logo_uri", logoUri);// 上传球队logo
        }

        NetTask.getService(true)
                .updateTeam(jsonParams, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<TeamBean>(this) {
                    @Override
                    protected void onSuccess(TeamBean data) {
                        // On success a confirmation is shown and the screen stays open.
                        TeamInfoActivity.this.showSnackbar(TeamInfoActivity.this.getString(R.string.success_update_team_info));
                    }
                });
    }

    /**
     * The result arrives in onActivityResult under PhotoPicker.REQUEST_CODE. Only the first selected path
     * is used there.
     */
    private void openPhotoPicker() {
        PhotoPicker.builder()
                .setPhotoCount(9)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    /**
     * Opens the picker at once when read-storage access is already granted; otherwise it asks for
     * permission, and the picker then opens from onRequestPermissionsResult.
     */
    private void requestPhotoPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        } else {
            openPhotoPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                // The picker opens only when the single requested permission was granted; a
                // denial, or a cancelled dialog with an empty result array, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //允许
                    openPhotoPicker();
                }
                break;
            default:
                // Request codes other than the storage one go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void uploadLogo(String path) {
        // The loading indicator is dismissed in the completion handler on both the success and the
        // failure path.
        showLoading();
        // The object key is time-based, in the form "openplayer/images/<millis>.png".
        String key = "openplayer/images/" + System.currentTimeMillis() + ".png";
        File file = new File(path);
        UploadManager uploadManager = new UploadManager();
        // Needs AppConfig's upload token to be set already; onActivityResult fetches it first when
        // it is empty. The trailing null passes no upload options.
        uploadManager.put(file, key, AppConfig.getUploadToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                if (info.isOK()) {// 上传成功
                    // The public URL is the host plus the separator plus the key: host H and key
                    // "openplayer/images/123.png" give "H/openplayer/images/123.png", since
                    // Android's separator is "/".
                    logoUri = AppConfig.getUploadHost() + File.separator + key;
                    Glide.with(TeamInfoActivity.this).load(logoUri).placeholder(R.drawable.ic_blank_team)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(ivTeamLogo);
                    // Listeners for "refreshTeamLogo" are told now, but the team record only gets
                    // the new URL when save sends logoUri.
                    RefreshManager.fireEvent("refreshTeamLogo");
                } else {
                    // On failure logoUri keeps its previous value, so a failed upload does not
                    // count as a logo change.
                    showSnackbar("上传图片失败");
                    LogUtil.debug("七牛:key:" + key + ",\r\ninfo:" + info + "\r\nresponse:" + response);
                }
                dismissLoading();
            }
        }, null);
    }

    /**
     * Starts from true. With no uploaded logo, it is unchanged when no location was picked, or
     * when both area and location exist and match ignoring case; a location picked while area is
     * empty counts as a change. With an uploaded logo, only its equality to originalLogoUri
     * decides, and the location is not consulted.
     */
    private boolean hasTeamInfoChanged() {
        boolean hasChanged = true;
        if (TextUtils.isEmpty(logoUri)) {// logo没有修改
            if (TextUtils.isEmpty(area) || TextUtils.isEmpty(location)) {
                if (StringUtil.isEmpty(location)) {// 地理位置没有修改
                    hasChanged = false;
                }
            } else {
                if (location.equalsIgnoreCase(area)) {// 地理位置没有修改
                    hasChanged = false;
                }
            }
        } else {
            if (TextUtils.equals(logoUri, originalLogoUri)) {// logo没有修改
                hasChanged = false;
            }
        }
        return hasChanged;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens leave every field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // Only the first selected path is used, even though the picker allows up to
                    // nine.
                    imagePath = photos.get(0);
                    // The token and host are cached in AppConfig. When they are missing they are
                    // fetched once, and the upload starts from the callback, so it never runs
                    // before the token is stored.
                    if (TextUtils.isEmpty(AppConfig.getUploadToken())) {
                        NetTask.getService(false)
                                .getUploadToken()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RxSubscribe<UploadTokenBean>(this) {
                                    @Override
                                    protected void onSuccess(UploadTokenBean data) {
                                        AppConfig.setUploadToken(data.uptoken);
                                        AppConfig.setUploadHost(data.host);
                                        uploadLogo(imagePath);
                                    }
                                });
                    } else {
                        uploadLogo(imagePath);
                    }
                }
            } else if (requestCode == REQUEST_UPDATE_TEAM_FIELD) {
                if (data != null) {
                    // Replaces teamInfo with the edited team, so a later edit is seeded with the
                    // new values.
                    teamInfo = data.getParcelableExtra("team");
                    if (teamInfo != null) {
                        metTeamName.setText(teamInfo.name);
                        metTeamShortName.setText(teamInfo.short_name);
                    }
                }

            } else if (requestCode == REQUEST_PICK_PHOTO) {
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // This path crops rather than uploading directly: the first photo is cropped
                    // square into a new file under the storage path, and imagePath already points
                    // at that output when Crop.REQUEST_CROP returns.
                    Uri input = Uri.fromFile(new File(photos.get(0)));
                    imagePath = DeviceUtil.getStoragePath() + File.separator + System.currentTimeMillis() + ".png";
                    Crop.of(input, Uri.fromFile(new File(imagePath))).asSquare().start(this);
                }
            } else if (requestCode == Crop.REQUEST_CROP) {
                // Uploads the crop output at imagePath, fetching the token first when it is empty,
                // as the picker branch does.
                if (TextUtils.isEmpty(AppConfig.getUploadToken())) {
                    NetTask.getService(false)
                            .getUploadToken()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RxSubscribe<UploadTokenBean>(this) {
                                @Override
                                protected void onSuccess(UploadTokenBean data) {
                                    AppConfig.setUploadToken(data.uptoken);
                                    AppConfig.setUploadHost(data.host);
                                    uploadLogo(imagePath);
                                }
                            });
                } else {
                    uploadLogo(imagePath);
                }
            } else if (requestCode == REQUEST_PICK_LOCATION) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The full address is kept in location for saving, while the view shows only
                    // its shortened form.
                    location = bundle.getString("cityName");
                    etLocation.setText(shortenArea(location));
                }
            }
        }
    }

    /**
     * Returns the last two space-separated parts, so "A B C D" becomes "C D". A single part is
     * returned untrimmed, and null or empty input becomes "".
     */
    private String shortenArea(String fullArea) {
        String[] areaArr = null;

        if (TextUtils.isEmpty(fullArea)) {
            fullArea = "";
        } else {
            if (!TextUtils.isEmpty(fullArea)) {
                areaArr = fullArea.trim().split(" ");
            }
            if (areaArr != null && areaArr.length > 1) {
                // 缩略后地址
                fullArea = areaArr[areaArr.length - 2] + " " + areaArr[areaArr.length - 1];
            }
        }
        return fullArea;
    }
}
