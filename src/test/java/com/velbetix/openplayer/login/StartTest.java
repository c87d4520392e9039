/*
 * Checks where SplashActivity sends the user next: to LoginSearchActivity with no login or when no
 * server answers, to HomeActivity for a logged-in user, and to LoadingAdvertisementActivity when
 * ad settings are stored in SpUtil. In that last case the ad's countdown then opens
 * LoginRegisterActivity. Each routing test launches the splash and reads the next started intent
 * with a 5-second wait. A separate test checks that the country list fetched at start is stored
 * under the CountryList key.
 */
package com.velbetix.openplayer.login;

import android.content.Intent;

import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.HomeActivity;
import com.velbetix.openplayer.activity.login.LoadingAdvertisementActivity;
import com.velbetix.openplayer.activity.login.LoginRegisterActivity;
import com.velbetix.openplayer.activity.login.LoginSearchActivity;
import com.velbetix.openplayer.activity.login.SplashActivity;
import com.velbetix.openplayer.http.entity.CountryBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start path: SplashActivity's routing, the loading ad's countdown, the country list cache. */
public class StartTest extends AppTest {

    @Test
    public void withNoLoginSplashOpensLoginSearch() {
        Screens.launch(SplashActivity.class, new Intent());
        Intent next = Screens.nextStarted(5000);
        assertEquals(LoginSearchActivity.class.getName(), next.getComponent().getClassName());
        LoginSearchActivity login = Screens.launch(next);
        // The login-register and WeChat entries must be tappable and show their labels.
        assertTrue(Screens.tappable(login.findViewById(R.id.tv_login_register), login.getString(R.string.login_register)));
        assertTrue(Screens.tappable(login.findViewById(R.id.tv_login_wx), login.getString(R.string.weixin)));
        // The search field must be at least as tall as the WeChat button.
        assertTrue(login.findViewById(R.id.tv_search).getHeight() >= login.findViewById(R.id.tv_login_wx).getHeight());
    }

    @Test
    public void withNoLoadingAdALoggedInUserGoesHomeAfterTheDelay() {
        // With player 1 logged in and no ad stored, the splash goes to home after its delay,
        // passing that id as player_id.
        logIn("1");
        Screens.launch(SplashActivity.class, new Intent());
        Intent next = Screens.nextStarted(5000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("player_id"));
    }

    @Test
    public void aCachedLoadingAdShowsAndItsCountdownEndsOnTheNextScreen() {
        // An end time far ahead and an upper limit of 3 let the cached ad show, and one second
        // keeps its countdown short.
        SpUtil.put("time_loading_adver_endat", "2099-12-31T23:59:59Z");
        SpUtil.put("loading_adver_upper_limit", 3);
        SpUtil.put("loading_adver_last_seconds", 1);
        Screens.launch(SplashActivity.class, new Intent());
        Intent ad = Screens.nextStarted(5000);
        assertEquals(LoadingAdvertisementActivity.class.getName(), ad.getComponent().getClassName());
        Screens.launch(ad);
        assertEquals(LoginRegisterActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
        // The countdown running out leaves the stored show count at 1.
        assertEquals(1, SpUtil.getInt("loading_adver_show_time", 0));
    }

    @Test
    public void withTheAdRequestFailingSplashStillOpensLoginSearch() {
        // The ad request gets no answer, and the splash must still route on.
        answerNothing(); // no server answers
        Screens.launch(SplashActivity.class, new Intent());
        Intent next = Screens.nextStarted(5000);
        assertEquals(LoginSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCountryListFetchedAtStartIsCached() {
        Screens.launch(SplashActivity.class, new Intent());
        // Polls until SpUtil holds anything under CountryList, then decodes it as a list of
        // CountryBean.
        assertTrue(Screens.waitFor(() -> SpUtil.get("CountryList") != null, 5000));
        List<CountryBean> countries = SpUtil.getList("CountryList", CountryBean.class);
        // The cache keeps every country and its nested children: the count matches the backend,
        // and the first country's first child keeps its name.
        assertEquals(backend.list("countries").size(), countries.size());
        assertEquals("中国", countries.get(0).name);
        assertEquals("上海市", countries.get(0).children.get(0).name);
    }
}
