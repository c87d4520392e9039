/*
 * Starts the app: it caches the country list in the background and decides whether to show a
 * loading advertisement before moving on. checkLoadingAdvertisement uses stored ad settings to
 * skip ads, open the cached ad, or fetch fresh ads through loadAdvertisements. loadAdvertisements
 * saves the ad settings and then opens the ad or falls back to openAfterDelay. openAfterDelay
 * sends users without a token, or without a stored login id, to the login search screen, and sends
 * everyone else to the home screen with their id and roles.
 */
package com.velbetix.openplayer.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.HomeActivity;
import com.velbetix.openplayer.activity.SquareActivity;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.ga.TrackerUtil;
import com.velbetix.openplayer.http.entity.CountryBean;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.model.Advertisements;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_splash);
        hideToolbar();
        // Both requests start at once; the country request does not hold up navigation, and its
        // result is only cached.
        loadCountryList();
        checkLoadingAdvertisement();
    }

    private void launchNextScreen() {
        // An empty stored token means not logged in. The choice is between login search and the
        // square screen, and the splash finishes in either case.
        String authToken = SpUtil.getString("token", "");
        Intent intent;


        if (TextUtils.isEmpty(authToken)) {
            intent = new Intent(SplashActivity.this, LoginSearchActivity.class);
        } else {
            //已经登录
            intent = new Intent(SplashActivity.this, SquareActivity.class);
        }
        startActivity(intent);
        finish();
    }


    private void loadCountryList() {
        String remoteBase = "http://static-cdn.example";
        // Fetched from a separate base address; a failure is ignored and nothing is cached.
        NetTask.apiForBaseUrl(remoteBase)
                .getAreas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives the response as Object, which is cast and
                        // stored as the list under CountryList.
                        saveCountryList((List<CountryBean>) o);
                    }

                    public void saveCountryList(List<CountryBean> countryList) {
                        SpUtil.put("CountryList", countryList);
                    }
                });
    }

    //加载广告信息
    private void loadAdvertisements() {
        // Results are observed on an io thread, not the main thread, so this callback only stores
        // settings and starts activities.
        NetTask.getService(false).getAdvertisements()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new RxSubscribe<Advertisements>(this) {
                    @Override
                    protected void onSuccess(Advertisements advertisements) {

                        Advertisements.ListBean loadingItem = null;

                        // A loading ad stores its limit, end time, image, Android redirect and
                        // display seconds; an interstitial stores the same except display seconds.
                        // If several ads of one type appear, the last one's values remain.
                        for (Advertisements.ListBean item : advertisements.list) {
                            if (item.type.equalsIgnoreCase("loading")) {
                                loadingItem = item;
                                SpUtil.put("loading_adver_upper_limit", Integer.valueOf(item.upper_limit));
                                SpUtil.put("time_loading_adver_endat", (Object) item.ended_at);
                                SpUtil.put("loading_adver_avatar_url", (Object) item.avatar_url);
                                SpUtil.put("loading_adver_redirect_url", (Object) item.redirect_url.android);
                                SpUtil.put("loading_adver_last_seconds", Integer.valueOf(item.last_seconds));
                            } else if (item.type.equalsIgnoreCase("interstitial")) {
                                SpUtil.put("interstitial_adver_upper_limit", Integer.valueOf(item.upper_limit));
                                SpUtil.put("time_interstitial_adver_endat", (Object) item.ended_at);
                                SpUtil.put("interstitial_adver_avatar_url", (Object) item.avatar_url);
                                SpUtil.put("interstitial_adver_redirect_url", (Object) item.redirect_url.android);
                            }
                        }

                        // Without a loading ad the app moves on after one second; with one, it
                        // opens the ad screen.
                        if (loadingItem == null) {
                            openAfterDelay(1000);
                        } else {
                            openLoadingAdvertisement();
                        }
                    }

                    @Override
                    protected void showError(String message) {
                        // A failed request still moves on after one second, so the splash does not
                        // stay open after an error.
                        super.showError(message);
                        openAfterDelay(1000);
                    }
                });
    }

    private void checkLoadingAdvertisement() {
        // End time of the cached loading ad; empty when none has been stored.
        String endat = SpUtil.getString("time_loading_adver_endat", "");

        // Compared as strings below, so the check follows time order only when the stored end time
        // uses the same fixed-width format as formatMillisUtc.
        String now = TimeUtil.formatMillisUtc(System.currentTimeMillis());

        Log.d(this.TAG, "current time " + now + ", adLoadingEndedAt" + endat + "; " + now.compareToIgnoreCase(endat));

        final int adLoadingUpperLimit = SpUtil.getInt("loading_adver_upper_limit", 0);
        final int adLoadingShowTime = SpUtil.getInt("loading_adver_show_time", 0);

        // Ads are skipped once the shown count exceeds the limit, for example a limit of 3 and 4
        // shows. Both default to 0, so with nothing stored 0 > 0 is false and the ad branch runs.
        if (adLoadingShowTime > adLoadingUpperLimit) {
            openAfterDelay(1000);
        } else {
            //广告过期或者不存在
            if (TextUtils.isEmpty(endat) || now.compareToIgnoreCase(endat) > 0) {
                //load
                loadAdvertisements();
            } else {
                //proceed to loading advertisement
                openLoadingAdvertisement();
            }
        }
    }


    private void openAfterDelay(final int delayMillis) {
        // delayMillis is in milliseconds; the callers here pass 1000.
        if (TextUtils.isEmpty(AppConfig.getToken())) {
            IntentUtil.startActivityDelayedAndFinish(SplashActivity.this, LoginSearchActivity.class, (delayMillis));

        } else {

            final Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            final LoginBean loginBean = (LoginBean) SpUtil.getObject("login", LoginBean.class);

            // A token without a stored login id sends the user to login search at once, with no
            // delay.
            if (loginBean != null && !TextUtils.isEmpty(loginBean.id)) {
                // The delay is a sleep on a separate thread, and the home screen is started from
                // that thread afterwards.
                Thread th = new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(delayMillis);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        intent.putExtra("player_id", loginBean.id);
                        // A null roles list becomes an empty list, so the role extra is always
                        // present.
                        ArrayList<String> role = new ArrayList<>();
                        if (loginBean.roles != null) {
                            role.addAll(loginBean.roles);
                        }
                        intent.putStringArrayListExtra("role", role);
                        TrackerUtil.sendEvent("每次登录/进入app", "login", "registered_user_login");
                        startActivity(intent);
                        finish();
                    }
                };
                th.start();
            } else {
                IntentUtil.startActivityAndFinish(SplashActivity.this, LoginSearchActivity.class);

            }
        }

    }

    private void openLoadingAdvertisement() {
        // Finishing removes the splash, so back from the ad screen does not return here.
        Intent intent = new Intent(SplashActivity.this, LoadingAdvertisementActivity.class);
        startActivity(intent);
        finish();
    }
}
