/*
 * Runs a splash advertisement. It shows an ad image cached in shared preferences and counts down a
 * stored number of seconds (3 by default) on the skip label, then moves on. Tapping skip cancels
 * the countdown and moves on at once. Tapping the image only opens the stored redirect URL. The
 * next screen is login/register when there is no token or the stored login has no id, and
 * otherwise the home screen with the player id and roles. The inherited subscription field links
 * the countdown to the skip handler.
 */
package com.velbetix.openplayer.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.HomeActivity;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.ga.TrackerUtil;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.model.Advertisements;
import com.velbetix.openplayer.util.IntentUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class LoadingAdvertisementActivity extends BaseActivity {
    @Nullable @BindView(R.id.img_ad) ImageView imgAd;
    @Nullable @BindView(R.id.tv_skip_ad) TextView tvSkipAd;
    private Advertisements.ListBean adItem = null;

    @Override protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_loading_advertisement);

        hideToolbar();

        loadAd();
    }

    private void loadAd() {
        TrackerUtil.sendScreenView("\u5f00\u5c4f\u5e7f\u544a");

        // With no stored image URL, nothing is loaded into imgAd, but the countdown still runs.
        String imagePath = SpUtil.getString("loading_adver_avatar_url", "");

        final int lastSeconds = SpUtil.getInt("loading_adver_last_seconds", 3);
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imgAd);

        }
        // emits the remaining seconds once per second, counting down to zero
        subscription = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override public Integer call(Long aLong) {
                        // Example with lastSeconds 3: ticks 0, 1, 2 and 3 at one-second intervals
                        // map to 3, 2, 1 and 0, and take(4) completes after the fourth tick, about
                        // four seconds after subscribing.
                        return lastSeconds - aLong.intValue();
                    }
                }).take(lastSeconds + 1).doOnSubscribe(new Action0() {
            @Override public void call() {

            }
        }).subscribe(new Subscriber() {
            @Override public void onCompleted() {
                // This runs only when the countdown finishes on its own. After a skip it is
                // unsubscribed, so the show counter, starting from 0, is raised only for ads shown
                // to the end.
                enterNextScreen();
                SpUtil.put("loading_adver_show_time",
                        SpUtil.getInt("loading_adver_show_time", 0) + 1);
            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onNext(Object o) {
                updateSkipText((Integer) o);
            }

            public void updateSkipText(Integer o) {
                // The final 0 is not drawn, so the label keeps showing the last non-zero count
                // until navigation.
                if (o != 0) {
                    tvSkipAd.setText(o + "s \u8df3\u8fc7");
                    tvSkipAd.setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.bg_op_red_rectangle));
                }

            }
        });
    }

    /**
     * Both clickable views come here, and super.onClick runs before the switch on the view id.
     */
    @Override @Optional @OnClick({ R.id.tv_skip_ad, R.id.img_ad }) public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_skip_ad:
                if (subscription != null) {
                    // Cancelling the countdown stops onCompleted from running later, which would
                    // navigate a second time.
                    subscription.unsubscribe();
                }
                enterNextScreen();
                TrackerUtil.sendEvent("\u5f00\u5c4f\u5e7f\u544a", "click", "ad_skip_splash");
                break;
            case R.id.img_ad:
                TrackerUtil.sendEvent("\u5f00\u5c4f\u5e7f\u544a", "click", "ad_click_splash");
                String url = SpUtil.getString("loading_adver_redirect_url", "");
                // With no redirect URL the tap is only tracked. The countdown keeps running either
                // way, so the splash still moves on.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                break;
            default:
                break;

        }
    }

    private void enterNextScreen() {
        // A missing token sends the user to login/register.
        if (TextUtils.isEmpty(AppConfig.getToken())) {
            IntentUtil.startActivityAndFinish(this, LoginRegisterActivity.class);
        } else {
            final Intent i = new Intent(this, HomeActivity.class);
            final LoginBean loginBean = (LoginBean) SpUtil.getObject("login", LoginBean.class);
            if (loginBean != null && !TextUtils.isEmpty(loginBean.id)) {
                Thread thread = new Thread() {
                    @Override public void run() {
                        i.putExtra("player_id", loginBean.id);
                        ArrayList<String> roles = new ArrayList<String>();
                        // A null roles list becomes an empty list, so the home screen always gets
                        // a "role" extra.
                        if (loginBean.roles != null) {
                            roles.addAll(loginBean.roles);
                        }
                        i.putStringArrayListExtra("role", roles);
                        TrackerUtil.sendEvent("\u6bcf\u6b21\u767b\u5f55/\u8fdb\u5165app", "login",
                                "registered_user_login");
                        startActivity(i);
                        // Finishing removes the splash from the back stack.
                        finish();
                    }
                };
                thread.start();

            } else {
                // A token without a stored login id also goes to login/register.
                IntentUtil.startActivityAndFinish(this, LoginRegisterActivity.class);
            }
        }
    }
}
