/*
 * Base for the settings tests: before each test it logs in as player 4001 and keeps the returned
 * token. Its helpers open settings, follow a tap to the screen it starts, type into fields and
 * wait for text. Each tap and type idles the main looper so handlers finish before the next step.
 */
package com.velbetix.openplayer.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.settings.SettingsActivity;

import org.junit.Before;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tests start logged in as the stand-in's player 4001, as the login stores it. */
public abstract class LoggedInTest extends AppTest {

    protected static final String ID = "4001";
    /**
     * Set by logIn before each test; tests compare against it to see that a new token was issued
     * or the old one dropped.
     */
    protected String token;

    @Before
    public void logInAsPlayer() {
        token = logIn(ID);
    }

    protected JSONObject player() {
        return backend.byId("players", ID);
    }

    /** Settings as Home opens it, once its summary has loaded. */
    protected SettingsActivity settings() {
        // The OPID line appears only once settings has loaded its summary.
        SettingsActivity settings = Screens.launch(SettingsActivity.class, new Intent().putExtra("player_id", ID));
        assertTrue(Screens.waitFor(() -> Screens.texts(settings).contains("OPID: 4001"), 5000));
        return settings;
    }

    /** Taps a view and opens the screen that the tap starts. */
    protected static <T extends Activity> T open(Activity from, int viewId) {
        tap(from, viewId);
        Intent next = Screens.nextStarted(5000);
        assertTrue("nothing started", next != null);
        return Screens.launch(next);
    }

    protected static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Setting the text directly fires the field's text listeners, as typing would.
     */
    protected static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns false when the wait runs out instead of failing, so callers wrap it in assertTrue.
     */
    protected static boolean shows(Activity activity, String text) {
        return Screens.waitFor(() -> Screens.texts(activity).contains(text), 5000);
    }
}
