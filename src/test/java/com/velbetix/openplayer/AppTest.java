package com.velbetix.openplayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
