/*
 * Lets the user edit one team attribute chosen by the "type" extra: 3 edits the name, 4 the short
 * name, and 5 (MODE_CITY) opens an area picker. For name edits, Save posts the trimmed text
 * through NetTask.updateTeam and fires refresh events before closing. In the picker, the list
 * starts at the stored CountryList. Each tap pushes a level keyed by cityLevel into
 * countriesByLevel and namesByLevel, until an entry with no children returns the joined names to
 * the caller as "cityName". A location fix is turned into a label by transformAreas, and tapping
 * that label returns it instead; back and the left title button pop levels through goBack.
 */
package com.velbetix.openplayer.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.adapter.SelectCityAdapter;
import com.velbetix.openplayer.address.AddressManage;
import com.velbetix.openplayer.http.entity.AreaBean;
import com.velbetix.openplayer.http.entity.CountryBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;
import com.velbetix.openplayer.util.PermissionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改球队信息
 */
public class UpdateTeamInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener, Runnable {
    /**
     * All six bound views are optional, so the binder leaves a field null when the layout lacks
     * that id; initData uses them without null checks, so act_update_profile_info must contain
     * every one.
     */
    @Nullable
    @BindView(R.id.et_update_name)
    EditText etUpdateName;
    @Nullable
    @BindView(R.id.list_country)
    ListView listCountry;
    @Nullable
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @Nullable
    @BindView(R.id.list_city)
    ListView listCity;
    @Nullable
    @BindView(R.id.sub_1)
    View sub1;
    @Nullable
    @BindView(R.id.sub_2)
    View sub2;
    /**
     * Adapter over countries, created only in the area-picker mode; other modes leave it null, and
     * goBack never reaches it there because they sit at level 0 and finish.
     */
    private SelectCityAdapter cityAdapter;
    /**
     * The list the picker displays; it is cleared and refilled in place for each level, so
     * cityAdapter keeps the same backing list throughout.
     */
    private ArrayList<CountryBean> countries = new ArrayList<CountryBean>();
    /**
     * Value of the "type" extra that selects the area picker; the name and short-name modes are
     * compared as the literals 3 and 4.
     */
    private static final int MODE_CITY = 5;
    private static final int MODE_DEFAULT = 0x01;
    private static final int MODE_ALTERNATE = 0x01;
    private String countryCode;
    private String selectedName;
    private int updateType;
    private String teamId;
    private String teamName;
    private String teamShortName;
    private String originalCity;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_update_profile_info);
        setTitleRightText(getString(R.string.save_info));
        // A missing "type" gives 0, which matches no branch below and leaves the layout's default
        // visibility.
        updateType = getIntent().getIntExtra("type", 0);
        countryCode = getIntent().getStringExtra("country_code");
        teamId = getIntent().getStringExtra("team_id");
        teamName = getIntent().getStringExtra("team_name");
        teamShortName = getIntent().getStringExtra("team_short_name");
        if (updateType == MODE_CITY) {
            showTitleLeft();
            originalCity = getIntent().getStringExtra("city");
            setTitleText(getString(R.string.modify_area));
            listCountry.setVisibility(View.GONE);
            etUpdateName.setVisibility(View.GONE);
            tvCurrentCity.setVisibility(View.VISIBLE);
            listCity.setVisibility(View.VISIBLE);
            sub1.setVisibility(View.VISIBLE);
            sub2.setVisibility(View.VISIBLE);
            listCity.setOnItemClickListener(this);
            //加载国家列表
            countries.clear();
            countries.addAll(SpUtil.getList("CountryList", CountryBean.class));
            // Level 0 maps to the country list; when goBack returns to level 0 it also reloads
            // that list from SpUtil.
            countriesByLevel.put(cityLevel, countries);
            cityAdapter = new SelectCityAdapter(this, countries, false);
            listCity.setAdapter(cityAdapter);
            cityAdapter.notifyDataSetChanged();
            // Location starts here only if permission is already held; otherwise it waits for
            // onRequestPermissionsResult.
            if (PermissionsUtil.checkLocationPermission(this)) {
                startLocation();
            }
        } else if (updateType == 3) {
            setTitleText(getString(R.string.modify_team_name));
            etUpdateName.setText(teamName);
            // Puts the cursor after the existing name, or at 0 when there is none.
            etUpdateName.setSelection(!TextUtils.isEmpty(teamName) ? teamName.length() : 0);
            etUpdateName.setVisibility(View.VISIBLE);
            etUpdateName.setHint("输入球队名");
            listCountry.setVisibility(View.GONE);
            tvCurrentCity.setVisibility(View.GONE);
            listCity.setVisibility(View.GONE);
            sub1.setVisibility(View.GONE);
            sub2.setVisibility(View.GONE);
        } else if (updateType == 4) {
            setTitleText(getString(R.string.modify_team_short));
            etUpdateName.setText(teamShortName);
            etUpdateName.setSelection(!TextUtils.isEmpty(teamShortName) ? teamShortName.length() : 0);
            etUpdateName.setVisibility(View.VISIBLE);
            etUpdateName.setHint("输入球队简称");
            listCountry.setVisibility(View.GONE);
            tvCurrentCity.setVisibility(View.GONE);
            listCity.setVisibility(View.GONE);
            sub1.setVisibility(View.GONE);
            sub2.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a one-field JSON body for the current mode and sends it; an empty trimmed entry shows
     * a snackbar and nothing is sent. The request runs on the io scheduler and its success is
     * handled on the main thread.
     */
    private void submitTeamInfo() {
        JSONObject json = new JSONObject();
        if (updateType == MODE_CITY) {
            // The area is picked by tapping a place or the located city, which hands it back to
            // the team screen to save; Save here sends nothing, so the team keeps its area.
            finish();
            return;
        } else if (updateType == 3) {
            String update_name = etUpdateName.getText().toString().trim();
            if (TextUtils.isEmpty(update_name)) {
                showSnackbar("请输入球队名");
                return;
            }
            json.put("name", update_name);
        } else if (updateType == 4) {
            String update_name = etUpdateName.getText().toString().trim();
            if (TextUtils.isEmpty(update_name)) {
                showSnackbar("请输入球队简称");
                return;
            }
            json.put("short_name", update_name);
        }
        showLoading();
        NetTask
                .getService(true)
                .updateTeam(json, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<TeamBean>(this) {
                    @Override
                    protected void onSuccess(TeamBean bean) {
                        dismissLoading();
                        showSnackbar("更新信息成功");
                        // 更新相关页面
                        RefreshManager.fireEvent("refreshTeamArea");
                        RefreshManager.fireEvent("refreshTeamName");
                        finish();
                    }
                });
    }

    @Override
    @Optional
    @OnClick({R.id.fly_title_left, R.id.fly_title_right, R.id.tv_current_city})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_title_left:
                goBack();
                break;
            case R.id.fly_title_right:
                submitTeamInfo();
                break;
            case R.id.tv_current_city:
                // Null until a location callback has run, so an early tap on the label does
                // nothing.
                if (currentCityName == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("cityName", currentCityName);
                setResult(RESULT_OK, intent);
                // Marks the label as chosen before the screen closes, with the same check-mark
                // drawable queryAreaByLocation uses for a match.
                tvCurrentCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_map), null, getResources().getDrawable(R.drawable.ic_bingo), null);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (updateType == MODE_CITY) {
            cityLevel++;
            ArrayList<CountryBean> child = countries.get(position).children;
            selectedName = countries.get(position).name;
            // A single child is stepped over when it repeats the parent's name or is named
            // R.string.hongkong, macao or taiwan; e.g. a place whose only child has its own name
            // shows that child's children at once.
            if (child != null && child.size() == 1) {
                if (child.get(0).name.trim().equals(selectedName)) {
                    child = countries.get(position).children.get(0).children;
                }
                if (child != null && child.size() > 0 && (child.get(0).name.trim().equals(getString(R.string.hongkong)) ||
                        child.get(0).name.trim().equals(getString(R.string.macao)) ||
                        child.get(0).name.trim().equals(getString(R.string.taiwan)))) {
                    child = countries.get(position).children.get(0).children;
                }
            }
            // Stored under the new level so goBack can show this list again; child is null or
            // empty for a leaf.
            countriesByLevel.put(cityLevel, child);
            // Names equal to R.string.china_hongkong, china_macao or china_taiwan are shortened to
            // hongkong, macao or taiwan before they enter the title and the result.
            if (!selectedName.equals(getString(R.string.china))) {
                if (selectedName.equals(getString(R.string.china_hongkong))) {
                    selectedName = getString(R.string.hongkong);
                } else if (selectedName.equals(getString(R.string.china_macao))) {
                    selectedName = getString(R.string.macao);
                } else if (selectedName.equals(getString(R.string.china_taiwan))) {
                    selectedName = getString(R.string.taiwan);
                }
            }
            namesByLevel.put(cityLevel, selectedName);
            nameLengthsByLevel.put(cityLevel, selectedName.length());
            if (child != null && child.size() > 0) {
                showChildCities(child);
            } else {
                Intent intent = new Intent();
                StringBuffer sb = new StringBuffer();
                // A one-level pick returns just the name; deeper picks join levels 1 to cityLevel,
                // each followed by a space, so names A, B, C at level 3 give "A B C " with a
                // trailing space.
                if (cityLevel == 1) {
                    sb.append(selectedName);
                } else {
                    for (int i = 1; i <= cityLevel; i++) {
                        sb.append(namesByLevel.get(i) + " ");
                    }
                }
                intent.putExtra("cityName", sb.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Swaps in the next level's entries and titles the screen with the tapped name; onItemClick
     * has already stored the level.
     */
    private void showChildCities(ArrayList<CountryBean> cityBeans) {
        countries.clear();
        countries.addAll(cityBeans);
        setTitleText(selectedName);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Created by startLocation and set back to null by stopLocation, so null means no location
     * request is running.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private static final int REQUEST_LOCATION_PERMISSION = 0x04;
    private static final int MSG_LOCATION_FAILED = 0x03;
    private static final int MSG_LOCATION_UNKNOWN = 0x06;
    /**
     * 0 is the country list and each tap into children adds one; goBack lowers it and closes once
     * it drops below 0.
     */
    private int cityLevel = 0;//城市的层级

    /**
     * The list shown at each level, keyed by cityLevel.
     */
    private LinkedHashMap<Integer, ArrayList<CountryBean>> countriesByLevel = new LinkedHashMap<>();
    /**
     * The name tapped to reach each level, used for titles on the way back and for the joined
     * result.
     */
    private LinkedHashMap<Integer, String> namesByLevel = new LinkedHashMap<>();
    private LinkedHashMap<Integer, Integer> nameLengthsByLevel = new LinkedHashMap<>();
    private StringBuffer pathBuffer = new StringBuffer();
    /**
     * Address parts of the last fix, sent by queryAreaByLocation.
     */
    private String locCountry, locProvince, locCity, locDistrict;

    /**
     * Built with the no-argument constructor on the activity's thread, so its messages are handled
     * on the main looper.
     */
    Handler locationHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOCATION_FAILED:
                    // The label ends up showing currentCityName, which the sender sets just
                    // before; making it unclickable keeps onClick from returning a failure text.
                    tvCurrentCity.setText(getString(R.string.location_failure));
                    tvCurrentCity.setText(currentCityName);
                    tvCurrentCity.setClickable(false);
                    stopLocation();
                    break;
                case MSG_LOCATION_UNKNOWN:
                    tvCurrentCity.setText(getString(R.string.location_unknown));
                    tvCurrentCity.setClickable(false);
                    break;
                default:
                    break;
            }
        }
    };

    //启动定位
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式，AMapLocationMode.Battery_Saving
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //设置持续定位
        locationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(this);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // The null check makes repeated calls do nothing, as when onLocationChanged and the
        // failure handler both stop the client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Starts location when a result arrives for REQUEST_LOCATION_PERMISSION; other request codes
     * are left to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                startLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when no location client exists, that is before startLocation or after
     * stopLocation, and then shows a failure hint.
     */
    @Override
    public void run() {
        if (locationClient == null) {
            showSnackbar("定位失败,请稍后再试");
            stopLocation();
        }
    }

    /**
     * Although the client is set to report every 2000 ms, any non-null fix stops it, so only one
     * fix is used; a null fix leaves it running for the next report.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            locCountry = location.getCountry();
            locProvince = location.getProvince();
            locCity = location.getCity();
            locDistrict = location.getDistrict();
            // A fix with all four address parts empty counts as a failure; error code 12 also
            // shows the snackbar asking for the location permission.
            if ((TextUtils.isEmpty(locCountry)) && (TextUtils.isEmpty(locProvince))
                    && (TextUtils.isEmpty(locCity)) && TextUtils.isEmpty(locDistrict)) {
                if (location.getErrorCode() == 12) {
                    showSnackbar("请在设置中打开OpenPlay位置权限");
                }
                currentCityName = getString(R.string.location_failure);
                locationHandler.sendEmptyMessage(MSG_LOCATION_FAILED);
            } else {
                queryAreaByLocation();
            }
            stopLocation();
        } else {
            // Sets the unknown text but sends MSG_LOCATION_FAILED, so the handler shows this text,
            // disables the label and stops the client.
            currentCityName = getString(R.string.location_unknown);
            locationHandler.sendEmptyMessage(MSG_LOCATION_FAILED);
        }
    }

    /**
     * Label for the located area, or a failure text; null until the first location callback.
     */
    private String currentCityName;

    /**
     * Sends the four address parts to transformAreas and shows the returned area as a tappable
     * label.
     */
    private void queryAreaByLocation() {
        JSONObject json = new JSONObject();
        json.put("country", locCountry);
        json.put("province", locProvince);
        json.put("city", locCity);
        json.put("district", locDistrict);
        NetTask
                .getService(true)
                .transformAreas(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<AreaBean>(this) {
                    @Override
                    protected void onSuccess(AreaBean bean) {
                        dismissLoading();
                        // Builds the label as AddressManage does, "country province city
                        // district". The check mark appears only on an exact match with the "city"
                        // extra, so that extra must use the same format.
                        currentCityName = new AddressManage(bean).resolveAddress();
                        tvCurrentCity.setText(currentCityName);
                        // Being clickable lets a tap reach onClick, which returns this name as the
                        // result.
                        tvCurrentCity.setClickable(true);
                        if (currentCityName.equals(originalCity)) {
                            tvCurrentCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_map), null, getResources().getDrawable(R.drawable.ic_bingo), null);
                        } else {
                            tvCurrentCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_map), null, null, null);
                        }
                    }
                });
    }

    /**
     * Drops one level and restores what was shown there. Entries stored for the level being left
     * are removed.
     */
    private void goBack() {
        // Example: at level 2, after tapping a country and then a province, back sets level 1,
        // shows countriesByLevel[1], titles the screen with namesByLevel[1] and removes the level
        // 2 entries.
        cityLevel--;
        if (cityLevel < 0) {
            // Non-picker modes stay at level 0, so back closes them at once.
            finish();
        } else {
            //改变城市列表的内容
            if (countriesByLevel.containsKey(cityLevel)) {
                countries.clear();
                countries.addAll(countriesByLevel.get(cityLevel));
                cityAdapter.notifyDataSetChanged();
                countriesByLevel.remove(cityLevel + 1);
            }
            //恢复上一层的标题
            if (namesByLevel.containsKey(cityLevel)) {
                setTitleText(namesByLevel.get(cityLevel));
                namesByLevel.remove(cityLevel + 1);
            }
            //如果是第一层，内容显示国家列表
            if (cityLevel == 0) {
                countries.clear();
                countries.addAll(SpUtil.getList("CountryList", CountryBean.class));
                cityAdapter.notifyDataSetChanged();
                setTitleText(getString(R.string.modify_area));
            }
        }
    }

    /**
     * System back climbs one level instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client if a request is still running.
        super.onDestroy();
        stopLocation();
    }
}
