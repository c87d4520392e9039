/*
 * Edits one profile attribute chosen by the "type" intent extra: 0 edits the name and saves it
 * through updatePlayer, 1 picks a nationality from a stored country list, and 2 drills down
 * through nested area lists. Nationality and area picks are not saved here; they go back to the
 * caller through setResult and finish. For areas, clickLayer tracks the depth, and layerChildren
 * and layerNames remember each level's list and title, so onItemClick moves down and goBack,
 * driven by the back key, moves up. In area mode a location client feeds onLocationChanged, which
 * asks the server to resolve the place and shows the result in tvCurrentCity as a one-tap choice.
 */
package com.velbetix.openplayer.activity.settings;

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
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.adapter.SelectCityAdapter;
import com.velbetix.openplayer.address.AddressManage;
import com.velbetix.openplayer.http.entity.AreaBean;
import com.velbetix.openplayer.http.entity.CountryBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;
import com.velbetix.openplayer.util.PermissionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateProfileInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AMapLocationListener, Runnable {

    /**
     * Values of the "type" extra. Name editing is 0 and has no constant. TYPE_CITY_CHILD is
     * handled the same as TYPE_AREA in onItemClick.
     */
    private static final int TYPE_NATIONALITY = 1;

    private static final int TYPE_AREA = 2;

    private int type;

    private String playerId;

    @Nullable
    @BindView(R.id.et_update_name)
    EditText etUpdateName;

    /**
     * Starts as the "country_code" extra and marks the selected row. A tap in nationality mode
     * replaces it with the tapped entry's name, and updateProfile sends it as "nationality".
     */
    private String countryCode;

    @Nullable
    @BindView(R.id.list_country)
    ListView listCountry;

    @Nullable
    @BindView(R.id.list_city)
    ListView listCity;

    @Nullable
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;

    @Nullable
    @BindView(R.id.sub_1)
    View sub1;

    @Nullable
    @BindView(R.id.sub_2)
    View sub2;

    private String playerName;

    /**
     * Backing list of whichever adapter is active. Levels are changed by refilling this list in
     * place and notifying the adapter, not by swapping adapters.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<>();

    private SelectCityAdapter countryAdapter;

    private SelectCityAdapter cityAdapter;

    /**
     * Non-null only between startLocation and stopLocation, and stopLocation's null check relies
     * on that.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * Raw address parts from the latest fix, sent unchanged to transformAreas.
     */
    private String locatedCountry;
    private String locatedProvince;
    private String locatedCity;
    private String locatedDistrict;

    /**
     * Resolved label of the located area, or the failure or unknown text. It stays null until a
     * result arrives, which keeps taps on tv_current_city from doing anything.
     */
    private String currentCityName;

    private static final int MSG_LOCATION_FAILURE = 3;

    /**
     * The "city" extra in area mode, compared with currentCityName to decide on the check mark.
     */
    private String originalCity;

    private static final int REQUEST_LOCATION_PERMISSION = 4;

    private static final int MSG_LOCATION_UNKNOWN = 6;

    private static final int TYPE_CITY_CHILD = 5;

    /**
     * Depth in the area drill-down. Level 0 is the top list, each tap adds 1 and each back press
     * subtracts 1; reaching -1 closes the screen.
     */
    private int clickLayer = 0;

    private String selectedName;

    /**
     * Keyed by depth. The entry at key 0 is the same object as countryList, not a copy.
     */
    private LinkedHashMap<Integer, ArrayList<CountryBean>> layerChildren = new LinkedHashMap<>();

    /**
     * Keyed by depth. Key 0 holds the prompt title, and higher keys hold the name tapped at that
     * depth; those names are joined into the returned text.
     */
    private LinkedHashMap<Integer, String> layerNames = new LinkedHashMap<>();

    private LinkedHashMap<Integer, Integer> layerNameLengths = new LinkedHashMap<>();

    private StringBuffer selectedBuffer = new StringBuffer();

    @Override
    protected void initData(@Nullable Bundle bundle) {
        setMidLayout(R.layout.act_update_profile_info);
        // A missing extra gives 0, the name-editing mode.
        type = this.getIntent().getIntExtra("type", 0);
        playerId = this.getIntent().getStringExtra("player_id");
        countryCode = this.getIntent().getStringExtra("country_code");
        playerName = this.getIntent().getStringExtra("player_name");
        if (type == 0) {
            setTitleRightText(getString(R.string.save_info));
            setTitleText(getString(R.string.modify_name));
            etUpdateName.setText(playerName);
            // Puts the cursor at the end of the pre-filled name. It uses 0 when the name is null
            // or empty, so length is never called on null.
            etUpdateName.setSelection(!TextUtils.isEmpty(playerName) ? playerName.length() : 0);
            etUpdateName.setVisibility(View.VISIBLE);
            listCountry.setVisibility(View.GONE);
            tvCurrentCity.setVisibility(View.GONE);
            listCity.setVisibility(View.GONE);
            sub1.setVisibility(View.GONE);
            sub2.setVisibility(View.GONE);
        } else if (type == TYPE_NATIONALITY) {
            setTitleText(getString(R.string.modify_nationality));
            hideTitleRight();
            listCountry.setVisibility(View.VISIBLE);
            etUpdateName.setVisibility(View.GONE);
            tvCurrentCity.setVisibility(View.GONE);
            listCity.setVisibility(View.GONE);
            sub1.setVisibility(View.GONE);
            sub2.setVisibility(View.GONE);
            listCountry.setOnItemClickListener(this);
            countryList.clear();
            // Both list modes read their entries from SpUtil under the "CountryList" key rather
            // than from the network.
            countryList.addAll(SpUtil.getList("CountryList", CountryBean.class));
            countryAdapter = new SelectCityAdapter(this, countryList, true);
            listCountry.setAdapter(countryAdapter);
            countryAdapter.setSelectedName(countryCode);
        } else if (type == TYPE_AREA) {
            hideTitleRight();
            originalCity = this.getIntent().getStringExtra("city");
            setTitleText(getString(R.string.modify_area));
            listCountry.setVisibility(View.GONE);
            etUpdateName.setVisibility(View.GONE);
            tvCurrentCity.setVisibility(View.VISIBLE);
            listCity.setVisibility(View.VISIBLE);
            sub1.setVisibility(View.VISIBLE);
            sub2.setVisibility(View.VISIBLE);
            listCity.setOnItemClickListener(this);
            countryList.clear();
            countryList.addAll(SpUtil.getList("CountryList", CountryBean.class));
            // Level 0 is stored as countryList itself, so later in-place refills also change this
            // entry; goBack reloads level 0 from SpUtil for that reason.
            layerChildren.put(clickLayer, countryList);
            layerNames.put(clickLayer, getString(R.string.choose_area));
            cityAdapter = new SelectCityAdapter(this, countryList, false);
            listCity.setAdapter(cityAdapter);
            cityAdapter.notifyDataSetChanged();
            // Location starts here only when permission is already held. Otherwise it can start
            // later from onRequestPermissionsResult.
            if (PermissionsUtil.checkLocationPermission(this)) {
                startLocation();
            }
        }
    }

    @Override
    @OnClick({R.id.fly_title_right, R.id.tv_current_city})
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_title_right:
                updateProfile();
                break;
            case R.id.tv_current_city:
                // Before any location result currentCityName is null, so the tap is ignored.
                if (TextUtils.isEmpty(currentCityName)) {
                    break;
                }
                Intent intent = new Intent();
                // Uses the same "cityName" extra as a pick from the list in onItemClick.
                intent.putExtra("cityName", currentCityName);
                setResult(RESULT_OK, intent);
                tvCurrentCity.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.ic_map),
                        null, getResources().getDrawable(R.drawable.ic_bingo), null);
                finish();
                break;
        }
    }

    /**
     * Builds a JSON body holding only the edited field and sends it through updatePlayer. An empty
     * trimmed name or an empty countryCode returns before the loading indicator appears.
     */
    private void updateProfile() {
        JSONObject profile = new JSONObject();
        if (type == 0) {
            String name = etUpdateName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showSnackbar("请输入姓名");
                return;
            } else {
                profile.put("name",name);
            }
        } else if (type == TYPE_NATIONALITY) {
            if (TextUtils.isEmpty(countryCode)) {
                return;
            }
            profile.put("nationality",countryCode);
        }
        showLoading();
        // The request runs on the io scheduler and the callback on the main thread, so onSuccess
        // can update views and finish the screen.
        NetTask.getService(true).updatePlayer(playerId, profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerBean>(this) {
                    @Override
                    protected void onSuccess(PlayerBean playerBean) {
                        dismissLoading();
                        showSnackbar("更新信息成功");
                        // The RefreshManager event name depends on the mode the screen was opened
                        // in.
                        if (type == 0) {
                            RefreshManager.fireEvent("refreshChangeName");
                        } else if (type == TYPE_NATIONALITY) {
                            RefreshManager.fireEvent("refreshChangeNation");
                        } else if (type == TYPE_AREA){
                            RefreshManager.fireEvent("refreshChangeArea");
                        }
                        finishDelayed();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nationality has a single level, so the tapped name goes back as "countryName" at once.
        if (type == TYPE_NATIONALITY) {
            countryCode = countryList.get(position).name;
            countryAdapter.setSelectedName(countryCode);
            Intent intent = new Intent();
            intent.putExtra("countryName", countryCode);
            setResult(RESULT_OK, intent);
            finish();
        } else if (type == TYPE_AREA || type == TYPE_CITY_CHILD) {
            // Depth is raised first, so the tapped entry's children and name are stored one key
            // above the list that was tapped.
            clickLayer++;
            ArrayList<CountryBean> cityChildren = countryList.get(position).children;
            selectedName = countryList.get(position).name;
            // 只有一个子项时，跳过中间层
            if (cityChildren != null && cityChildren.size() == 1) {

                // 子项与所选同名，直接进入下一层
                if (cityChildren.get(0).name.trim().equals(selectedName)){
                    cityChildren = countryList.get(position).children.get(0).children;
                }

                // 子项为港、澳、台时，直接进入下一层
                if (cityChildren != null && !cityChildren.isEmpty() && (cityChildren.get(0).name.trim().equals(getString(R.string.hongkong)) || cityChildren.get(0).name.trim().equals(getString(R.string.macao))
                        || cityChildren.get(0).name.trim().equals(getString(R.string.taiwan)))){
                    // Both skips take the children of the single child, so together they descend
                    // at most one extra level. Example: tapping A whose only child is also named
                    // A, with children x and y, shows x and y directly.
                    cityChildren = countryList.get(position).children.get(0).children;
                }
            }
            // Stored before the leaf check, so a leaf records null or an empty list at this depth;
            // the screen then finishes anyway.
            layerChildren.put(clickLayer, cityChildren);
            // Entries named by R.string.china_hongkong, china_macao and china_taiwan are shown and
            // returned under the shorter hongkong, macao and taiwan names. The china entry itself
            // keeps its name.
            if (!selectedName.equals(getString(R.string.china))){ // 非中国
                 if (selectedName.equals(getString(R.string.china_hongkong))) {
                     selectedName = getString(R.string.hongkong);
                }else if (selectedName.equals(getString(R.string.china_macao))){
                    selectedName = getString(R.string.macao);
                }else if (selectedName.equals(getString(R.string.china_taiwan))){
                    selectedName = getString(R.string.taiwan);
                }
            }
            layerNames.put(clickLayer, selectedName);
            LogUtil.debug("-----sb----->put: " + selectedName + "; clickLayer: " + clickLayer + "; ---->" + layerNames.get(clickLayer));
            layerNameLengths.put(clickLayer, selectedName.length());
            // A non-empty child list means another level to pick from. Null or empty means the
            // tapped entry is final.
            if (cityChildren != null && cityChildren.size() > 0) {
                showCityList(cityChildren);
            } else {
                Intent intent = new Intent();
                StringBuffer sb = new StringBuffer();
                // A pick at the first level returns only its name. Deeper picks join levels 1 to
                // clickLayer, each followed by a space, so taps A, B, C return "A B C " with a
                // trailing space. The level 0 title is never included.
                if (clickLayer == 1) {
                    sb.append(selectedName);
                } else {
                    for (int i = 1; i <= clickLayer; i++) {
                        LogUtil.debug("selectedMap.get(clickLayer): " + layerNames.get(i));
                        sb.append(layerNames.get(i) + " ");
                    }
                }
                intent.putExtra("cityName", sb.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Copies the new level into countryList so the shared adapter shows it, and titles the screen
     * with the tapped name.
     */
    private void showCityList(ArrayList<CountryBean> list) {
        countryList.clear();
        countryList.addAll(list);
        setTitleText(selectedName);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for repeated fixes every 2000 ms in battery-saving mode, with address lookup on and
     * mock locations refused. onLocationChanged stops the client after its first non-null
     * location.
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Releases the client through onDestroy and clears both references, so a second call does
     * nothing.
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void run() {
        // Acts only when the client is already gone; while a client exists this does nothing.
        if (locationClient == null) {
            showSnackbar("定位失败,请稍后再试");
            stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            locatedCountry = aMapLocation.getCountry();
            locatedProvince = aMapLocation.getProvince();
            locatedCity = aMapLocation.getCity();
            locatedDistrict = aMapLocation.getDistrict();
            // All four parts being empty counts as a failure even though a location object
            // arrived.
            if (TextUtils.isEmpty(locatedCountry) && TextUtils.isEmpty(locatedProvince) &&
                    TextUtils.isEmpty(locatedCity) && TextUtils.isEmpty(locatedDistrict)) {
                // Error code 12 adds an extra snackbar prompt on top of the failure text.
                if (aMapLocation.getErrorCode() == 12) {
                    showSnackbar("请在设置中打开OpenPlay位置权限");
                }
                currentCityName = getString(R.string.location_failure);
                locationHandler.sendEmptyMessage(MSG_LOCATION_FAILURE);
            } else {
                queryCurrentArea();
            }
            // Stopped after the first non-null callback, so the 2000 ms interval yields one usable
            // fix.
            stopLocation();
        } else {
            // A null location shows the unknown text: MSG_LOCATION_FAILURE displays
            // currentCityName, and its handler also stops the client.
            currentCityName = getString(R.string.location_unknown);
            locationHandler.sendEmptyMessage(MSG_LOCATION_FAILURE);
        }
    }

    /**
     * Sends the raw located parts to the server and displays its area as AddressManage resolves
     * it, "country province city district". originalCity must equal that exact string for the
     * check mark to show.
     */
    private void queryCurrentArea() {
        JSONObject area = new JSONObject();
        area.put("country", locatedCountry);
        area.put("province", locatedProvince);
        area.put("city", locatedCity);
        area.put("district", locatedDistrict);
        NetTask.getService(true).transformAreas(area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<AreaBean>(this) {
                    @Override
                    protected void onSuccess(AreaBean areaBean) {
                        dismissLoading();
                        // The label comes from AddressManage reading the server's AreaBean. Making
                        // the view clickable lets a tap return this label through onClick.
                        currentCityName = new AddressManage(areaBean).resolveAddress();
                        tvCurrentCity.setText(currentCityName);
                        tvCurrentCity.setClickable(true);
                        if (currentCityName.equals(originalCity)) {
                            tvCurrentCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_map), null,
                                    getResources().getDrawable(R.drawable.ic_bingo), null);
                        } else {
                            tvCurrentCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_map), null,
                                    null, null);
                        }
                    }
                });
    }

    // 返回上一层地区列表，已在最外层时关闭页面
    private void goBack() {
        // Example: at depth 2, back restores the depth-1 list and title and drops the key-2
        // entries; at depth 0 it goes to -1 and closes the screen. In name and nationality modes
        // clickLayer stays 0, so back always closes.
        clickLayer--;
        if (clickLayer < 0) {
            finish();
        } else {
            if (layerChildren.containsKey(clickLayer)) {
                countryList.clear();
                countryList.addAll(layerChildren.get(clickLayer));
                cityAdapter.notifyDataSetChanged();
                // The entries of the level being left are dropped so the next forward tap rewrites them.
                layerChildren.remove(clickLayer + 1);
            }
            if (layerNames.containsKey(clickLayer)) {
                setTitleText(layerNames.get(clickLayer));
                LogUtil.debug("-----sb----->get: " + layerNames.get(clickLayer) + "; clickLayer: " + clickLayer);
                layerNames.remove(clickLayer + 1);
            }
            // At depth 0 the restore above adds countryList into itself right after clearing it,
            // which leaves it empty, so the top list is reloaded from SpUtil.
            if (clickLayer == 0) {
                countryList.clear();
                countryList.addAll(SpUtil.getList("CountryList", CountryBean.class));
                cityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Created during activity construction on the main thread, so its messages are handled there.
     * Both cases leave tvCurrentCity unclickable.
     */
    Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_LOCATION_UNKNOWN:
                    tvCurrentCity.setText(getString(R.string.location_unknown));
                    tvCurrentCity.setClickable(false);
                    break;
                case MSG_LOCATION_FAILURE:
                    tvCurrentCity.setText(getString(R.string.location_failure));
                    // The second setText wins, so the view shows currentCityName as
                    // onLocationChanged set it.
                    tvCurrentCity.setText(currentCityName);
                    tvCurrentCity.setClickable(false);
                    stopLocation();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // Starts location when the REQUEST_LOCATION_PERMISSION request returns.
                startLocation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour entirely, so the screen closes only through goBack.
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client together with the screen, so no further location callbacks
        // reach it.
        stopLocation();
    }
}
