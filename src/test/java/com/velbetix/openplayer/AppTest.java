package com.velbetix.openplayer;

import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.network.api.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import backend.StubBackend;

/** Base of the job tests: the backend stand-in runs for each test and the app is pointed at it, as at the start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new StubBackend().start().apply();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Points the app at an address where no server answers; backend.apply() points it back. */
    protected static void answerNothing() {
        ApiConfig.apiBaseUrl = "http://127.0.0.1:1/";
    }

    /** What a login stores, for a seeded user with a token the stand-in issued; returns the token. */
    protected String logIn(String id, String... roles) {
        LoginBean login = new LoginBean();
        login.id = id;
        login.token = backend.issueToken(id);
        login.roles = new ArrayList<>(Arrays.asList(roles));
        AppConfig.saveToken(login.token);
        SpUtil.putObject("login", login);
        return login.token;
    }
}
