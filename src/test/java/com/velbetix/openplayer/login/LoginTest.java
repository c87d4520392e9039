/*
 * Drives the login, registration, password reset, splash-ad skip, WeChat sign-in and
 * invitation-code flows through their activities under Robolectric, then asserts which activity
 * starts next and what the backend holds. Each test opens a screen, changes its views with type
 * and tap, and reads the next started intent with click or Screens.nextStarted. type and tap idle
 * the main looper so that posted work runs before any assertion. Registration and reset read the
 * SMS code from the backend's sms_codes table under "+86" plus the phone, so a code must be
 * requested before one is typed. A login counts as done when the token saved by AppConfig maps to
 * the expected player id in the tokens table.
 */
package com.velbetix.openplayer.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.HomeActivity;
import com.velbetix.openplayer.activity.login.LoadingAdvertisementActivity;
import com.velbetix.openplayer.activity.login.LoginRegisterActivity;
import com.velbetix.openplayer.activity.login.LoginSearchActivity;
import com.velbetix.openplayer.activity.login.ResetPasswordActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.common.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login jobs, each through its screen as its caller opens it, against the backend stand-in. */
public class LoginTest extends AppTest {

    private static final String PHONE = "13800000001"; // seeded, password secret123
    /**
     * A phone with no account: typing it shows the send-code button (tv_login_retry) rather than
     * the password section, which is what sendCodeTo waits for.
     */
    private static final String NEW_PHONE = "13900000002";

    @Test
    public void logInWithPhoneAndPasswordOpensHome() {
        // A known phone opens the password section lly_login, and typePhone waits up to 5 seconds
        // for it to show.
        Activity login = typePhone(PHONE, R.id.lly_login);
        type(login, R.id.met_password, "secret123");
        // Before tapping, the login button is checked with Screens.fitsAFinger against its login
        // label.
        assertTrue(Screens.fitsAFinger(login.findViewById(R.id.tv_login), login.getString(R.string.login)));
        Intent home = click(login, R.id.tv_login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The seeded account's id is "1", and the home intent carries it in the player_id extra.
        assertEquals("1", home.getStringExtra("player_id"));
        // The token saved on the device must map to the same id in the backend's tokens table,
        // which ties the token to this login.
        assertEquals("1", backend.table("tokens").getString(AppConfig.getToken()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        Activity login = typePhone(PHONE, R.id.lly_login);
        type(login, R.id.met_password, "wrong-one");
        tap(login, R.id.tv_login);
        // The message comes from the server's answer, so it is matched as literal text among the
        // screen's texts, polled for up to 5000 ms.
        assertTrue(Screens.waitFor(() -> Screens.texts(login).contains("手机号或密码错误"), 5000));
        // Nothing may start within a second, and the activity is not finishing, so the user stays
        // on the login screen.
        assertNull(Screens.nextStarted(1000));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPasswordShowsItsFieldError() {
        Activity login = typePhone(PHONE, R.id.lly_login);
        // With no password the click starts nothing, so click returns null; String.valueOf turns a
        // missing error into "null", which fails the comparison.
        assertNull(click(login, R.id.tv_login));
        assertEquals(login.getString(R.string.password_empty),
                String.valueOf(((TextView) login.findViewById(R.id.met_password)).getError()));
    }

    @Test
    public void registerANewPhoneWithTheSentCode() {
        Activity login = sendCodeTo(NEW_PHONE);
        // The code is read back under the same "+86" key that sendCodeTo checked.
        type(login, R.id.met_verify_code, backend.table("sms_codes").getString("+86" + NEW_PHONE));
        // The next button appears only once the typed code is accepted, so waiting for it confirms
        // verification before the tap.
        assertTrue(Screens.waitFor(() -> shown(login, R.id.tv_next), 5000));
        tap(login, R.id.tv_next);
        type(login, R.id.met_name, "王伟");
        type(login, R.id.met_password, "pass1234");
        Intent home = click(login, R.id.tv_register);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The new user is looked up by the player_id that the home intent carries, and its phone
        // and name must match what was typed.
        JSONObject user = backend.byId("users", home.getStringExtra("player_id"));
        assertEquals(NEW_PHONE, user.getString("phone"));
        assertEquals("王伟", user.getString("name"));
        assertEquals(user.getString("id"), backend.table("tokens").getString(AppConfig.getToken()));
    }

    @Test
    public void aWrongCodeShowsTheVerifyCodeError() {
        Activity login = sendCodeTo(NEW_PHONE);
        String sent = backend.table("sms_codes").getString("+86" + NEW_PHONE);
        // Picks a code that cannot match the sent one: "111111" if the sent code is "000000",
        // otherwise "000000".
        type(login, R.id.met_verify_code, sent.equals("000000") ? "111111" : "000000");
        TextView prompt = login.findViewById(R.id.tv_login_register_prompt);
        String expected = login.getString(R.string.error_verify_code);
        // A wrong code is reported in the prompt TextView, not as a field error, so the test polls
        // that view until it equals the resource string.
        assertTrue(Screens.waitFor(() -> expected.equals(prompt.getText().toString()), 5000));
        assertFalse(shown(login, R.id.tv_next));
    }

    @Test
    public void resetThePasswordAndLogInWithTheNewOne() {
        Activity reset = Screens.launch(ResetPasswordActivity.class, new Intent().putExtra("forget_password_phone", PHONE));
        TextView ensure = reset.findViewById(R.id.tv_reset_ensure);
        String send = reset.getString(R.string.send_validation_code);
        // The same ensure button first requests the code and later submits the new password; it is
        // ready once it shows and reads the send-code label.
        assertTrue(Screens.waitFor(() -> shown(reset, R.id.tv_reset_ensure) && send.equals(ensure.getText().toString()), 5000));
        tap(reset, R.id.tv_reset_ensure);
        // The verify-code icon gets a drawable once the code request is answered, and by then
        // sms_codes holds the code.
        assertTrue(Screens.waitFor(() -> smsShown(reset, R.id.img_reset_verify_code), 5000));
        assertTrue(backend.table("sms_codes").containsKey("+86" + PHONE));
        type(reset, R.id.met_verify_code, backend.table("sms_codes").getString("+86" + PHONE));
        assertTrue(Screens.waitFor(() -> shown(reset, R.id.lly_reset_password), 5000));
        type(reset, R.id.met_reset_password, "newpass99");
        Intent next = click(reset, R.id.tv_reset_ensure);
        // Submitting the new password leads to LoginRegisterActivity, and its intent is then
        // launched to log in again.
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Screens.launch(next);
        type(login, R.id.met_telephone_number, PHONE);
        assertTrue(Screens.waitFor(() -> shown(login, R.id.lly_login), 5000));
        type(login, R.id.met_password, "newpass99");
        assertEquals(HomeActivity.class.getName(), click(login, R.id.tv_login).getComponent().getClassName());
    }

    @Test
    public void offlineTheResetScreensRetryChecksThePhoneAgain() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before retry is tapped.
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, the reset screen's check of the phone at start cannot run, so
        // its ensure button reads retry.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity reset = Screens.launch(ResetPasswordActivity.class, new Intent().putExtra("forget_password_phone", PHONE));
        TextView ensure = reset.findViewById(R.id.tv_reset_ensure);
        assertEquals(reset.getString(R.string.retry), ensure.getText().toString());
        shadowOf(network).setActiveNetworkInfo(connected);
        // With the network back, tapping retry repeats the check, and the label turns to the
        // send-code text.
        tap(reset, R.id.tv_reset_ensure);
        String send = reset.getString(R.string.send_validation_code);
        assertTrue(Screens.waitFor(() -> send.equals(ensure.getText().toString()), 5000));
    }

    @Test
    public void skippingTheSplashAdOpensTheNextScreen() {
        // A 30-second ad is long enough that its countdown cannot open the next screen before the
        // skip tap does.
        SpUtil.put("loading_adver_last_seconds", 30);
        Activity ad = Screens.launch(LoadingAdvertisementActivity.class, new Intent());
        View skip = ad.findViewById(R.id.tv_skip_ad);
        // Skip must be visible as well as present: its label is among the texts and its width is
        // nonzero after layout.
        assertTrue(Screens.texts(ad).contains(ad.getString(R.string.skip)) && skip.getWidth() > 0);
        assertEquals(LoginRegisterActivity.class.getName(), click(ad, R.id.tv_skip_ad).getComponent().getClassName());
    }

    @Test
    public void skippingTheSplashAdJustBeforeItsEndOpensTheNextScreenOnce() {
        // With a 2-second ad and an immediate skip, the countdown would end within the 2000 ms
        // checked below.
        SpUtil.put("loading_adver_last_seconds", 2);
        Activity ad = Screens.launch(LoadingAdvertisementActivity.class, new Intent());
        assertEquals(LoginRegisterActivity.class.getName(), click(ad, R.id.tv_skip_ad).getComponent().getClassName());
        // No second activity may start while the countdown would have run out, so skipping must
        // stop it from opening the next screen again.
        assertNull(Screens.nextStarted(2000));
        // After a skip the stored show count stays 0, while in the start tests an ad whose
        // countdown runs out leaves it at 1.
        assertEquals(0, SpUtil.getInt("loading_adver_show_time", 0));
    }

    @Test
    public void theWeChatCallbacksCodeLogsInThroughLoginSearch() {
        // A controller is built here instead of using Screens.launch because the test pauses and
        // resumes this activity itself.
        ActivityController<LoginSearchActivity> search = Robolectric.buildActivity(LoginSearchActivity.class).setup();
        // No WeChat app here: the app's own check answers.
        tap(search.get(), R.id.tv_login_wx);
        assertTrue(Screens.waitFor(() -> Screens.texts(search.get()).contains("您还未安装微信客户端"), 5000));

        // WeChat's part: it hands the app's callback the authorisation it granted.
        search.pause();
        // The response carries the granted code and the wechat_login state, and toBundle writes
        // these fields into the bundle sent below.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-liming";
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The target package is this app and the content names App.WX_APP_ID, so
        // MMessageActV2.send starts this app's own callback activity, which is read from
        // nextStarted.
        args.content = "weixin://sendresp?appid=" + App.WX_APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Activity callback = Screens.launch(Screens.nextStarted(1000));
        // The callback hands the code over and finishes at once.
        assertTrue(callback.isFinishing());

        // Only after the resume does the search screen go on to HomeActivity, for player 1 with a
        // matching token, within 5 seconds.
        search.resume();
        Intent home = Screens.nextStarted(5000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("player_id"));
        assertEquals("1", backend.table("tokens").getString(AppConfig.getToken()));
    }

    @Test
    public void enterWithNoInvitationCodeAsksForOne() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // a phone's screen, tapped: nothing takes focus
        LoginSearchActivity search = Screens.launch(LoginSearchActivity.class, new Intent());
        TextView field = (TextView) search.findViewById(R.id.tv_search);
        assertEquals(search.getString(R.string.search), String.valueOf(field.getHint()));
        // Enter is pressed while the search field is still empty, and it must produce the
        // invitation-code error on the field rather than a search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idling runs whatever the key handling posted before the error is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(search.getString(R.string.input_invitation_code), String.valueOf(field.getError()));
    }

    /** LoginRegisterActivity as LoginSearchActivity opens it, with a phone typed until the given part shows. */
    private Activity typePhone(String phone, int shows) {
        // The view in shows tells which branch the screen took for the phone: lly_login for a
        // known phone, tv_login_retry for a new one.
        Activity login = Screens.launch(LoginRegisterActivity.class, new Intent());
        type(login, R.id.met_telephone_number, phone);
        assertTrue(Screens.waitFor(() -> shown(login, shows), 5000));
        return login;
    }

    /**
     * Types the phone until the send-code button shows, taps it, waits for the SMS icon and checks
     * that the backend kept a code under "+86" plus the phone; callers then read that code.
     */
    private Activity sendCodeTo(String phone) {
        Activity login = typePhone(phone, R.id.tv_login_retry);
        tap(login, R.id.tv_login_retry);
        assertTrue(Screens.waitFor(() -> smsShown(login, R.id.img_login_register_verify_code), 5000));
        assertTrue(backend.table("sms_codes").containsKey("+86" + phone));
        return login;
    }

    /** The SMS icon that the answer to a code request shows, after the stand-in has kept the code. */
    private static boolean smsShown(Activity activity, int id) {
        // A null drawable means the icon has not been set yet.
        return ((ImageView) activity.findViewById(id)).getDrawable() != null;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idling runs any work the text change posts to the main looper, so callers can assert at
        // once.
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks a view and returns the activity that this starts, if any within a few seconds. */
    private static Intent click(Activity activity, int id) {
        tap(activity, id);
        // Returns null if nothing starts within 2000 ms, which the empty-password test relies on.
        return Screens.nextStarted(2000);
    }

    private static void tap(Activity activity, int id) {
        // performClick runs the listener synchronously, and the idle that follows runs what the
        // listener posts.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window.
        return activity.findViewById(id).isShown();
    }
}
