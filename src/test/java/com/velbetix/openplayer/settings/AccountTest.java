/*
 * Tests the account page reached from settings and each editor it opens: phone, password, email,
 * credentials and WeChat binding, all as player 4001 logged in by LoggedInTest. Most tests get the
 * page through account(), which opens it from settings and waits until the player's phone number
 * shows. They then drive an editor with tap and type and check both the text on screen and the
 * stored records through player() and backend. Tests that need the account page to reload build it
 * with an ActivityController from the intent settings started, so they can pause and resume it.
 */
package com.velbetix.openplayer.settings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.settings.AccountManageActivity;
import com.velbetix.openplayer.activity.settings.UpdateCredentialsActivity;
import com.velbetix.openplayer.activity.settings.UpdateEmailActivity;
import com.velbetix.openplayer.activity.settings.UpdatePasswordActivity;
import com.velbetix.openplayer.activity.settings.UpdatePhoneActivity;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.network.NetTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends LoggedInTest {

    /**
     * Waiting for the phone number means the player has loaded before any row is tapped; rows
     * tapped before that open nothing, as rowsTappedBeforeThePlayerIsKnownOpenNothing shows.
     */
    private AccountManageActivity account() {
        AccountManageActivity account = open(settings(), R.id.lly_settings_account);
        assertTrue(shows(account, "13800004001"));
        return account;
    }

    /**
     * With email, passport and id card removed, those rows must still show their labels and open
     * their editors. The passport row and the id row both open UpdateCredentialsActivity.
     */
    @Test
    public void emptyAccountRowsShowTheirLabelsAndOpenTheirEditors() {
        // The fields are removed from the player's backend record before the account page loads
        // it.
        for (String field : new String[]{"email", "passport", "id_card"}) player().remove(field);
        AccountManageActivity account = account();
        int[] rows = {R.id.tv_phone_content, R.id.et_passwd_content, R.id.et_email_content, R.id.et_credentials_content, R.id.et_id_content};
        int[] labels = {R.string.phone, R.string.password, R.string.email, R.string.passport, R.string.id_card};
        Class<?>[] editors = {UpdatePhoneActivity.class, UpdatePasswordActivity.class, UpdateEmailActivity.class,
                UpdateCredentialsActivity.class, UpdateCredentialsActivity.class};
        // rows, labels and editors are parallel arrays, so index i pairs a row with its label and
        // the editor it must start.
        for (int i = 0; i < rows.length; i++) {
            assertTrue(Screens.tappable(account.findViewById(rows[i]), account.getString(labels[i])));
            tap(account, rows[i]);
            assertEquals(editors[i].getName(), Screens.nextStarted(5000).getComponent().getClassName());
        }
    }

    /**
     * Launched with an empty intent, so there is no player_id; none of the four tapped rows may
     * start anything within 500 ms.
     */
    @Test
    public void rowsTappedBeforeThePlayerIsKnownOpenNothing() {
        // As settings opens it when tapped before its own summary has loaded: no player.
        AccountManageActivity account = Screens.launch(AccountManageActivity.class, new Intent());
        for (int row : new int[]{R.id.tv_phone_content, R.id.et_passwd_content, R.id.et_email_content, R.id.et_id_content}) {
            tap(account, row);
        }
        assertNull(Screens.nextStarted(500));
    }

    /**
     * A wrong current password leaves an error on the page. With the right one, the change is
     * saved and a new token replaces the one kept at login.
     */
    @Test
    public void passwordChangeNeedsTheCurrentOneAndTheNewOneLogsIn() {
        UpdatePasswordActivity page = open(account(), R.id.et_passwd_content);
        type(page, R.id.et_old_password, "wrong-one");
        type(page, R.id.et_update_password, "newpass402");
        tap(page, R.id.fly_title_right);
        assertTrue(shows(page, "当前密码错误"));
        type(page, R.id.et_old_password, "secret401");
        tap(page, R.id.fly_title_right);
        assertTrue(Screens.waitFor(() -> !token.equals(AppConfig.getToken()), 5000));
        // The new token must also be known to the backend, not only stored on the device.
        assertTrue(backend.table("tokens").containsKey(AppConfig.getToken()));

        // Logging in straight through the service with the new password shows the backend stored
        // it. toBlocking().first() waits for that one answer.
        JSONObject login = new JSONObject();
        login.put("country_code", "+86");
        login.put("phone", "13800004001");
        login.put("password", "newpass402");
        LoginBean bean = NetTask.getService(false).login(login).toBlocking().first();
        assertEquals(ID, bean.id);
    }

    /**
     * The resend link appears once a number is typed, and tapping it makes the backend keep a code
     * under the country code joined to the number. Typing that code finishes the change without
     * any save tap, and both the players and users records then hold the new number.
     */
    @Test
    public void phoneChangesWithTheSentCode() {
        UpdatePhoneActivity page = open(account(), R.id.tv_phone_content);
        type(page, R.id.met_telephone_number, "13900004001");
        View resend = page.findViewById(R.id.tv_resend);
        assertTrue(Screens.waitFor(() -> resend.getVisibility() == View.VISIBLE, 5000));
        tap(page, R.id.tv_resend);
        // The answer to the send shows the SMS icon, after the stand-in has kept the code.
        ImageView sent = page.findViewById(R.id.img_update_verify_code);
        assertTrue(Screens.waitFor(() -> sent.getDrawable() != null, 5000));
        assertTrue(backend.table("sms_codes").containsKey("+8613900004001"));
        // The code is read back from the backend's sms_codes table under the same key checked just
        // above.
        type(page, R.id.met_verify_code, backend.table("sms_codes").getString("+8613900004001"));
        assertTrue(shows(page, page.getString(R.string.complete_update)));
        assertEquals("13900004001", player().getString("phone"));
        assertEquals("13900004001", backend.byId("users", ID).getString("phone"));
    }

    /**
     * An address with nothing after the @ is rejected with error_email. A valid one is saved, and
     * after the account page reloads its email row hands the new address to the editor.
     */
    @Test
    public void emailMustBeValidAndTheRowOpensWithTheNewOne() {
        tap(settings(), R.id.lly_settings_account);
        // Built from the intent settings started, rather than through open(), so the same account
        // page can be paused and resumed later.
        ActivityController<AccountManageActivity> account =
                Robolectric.buildActivity(AccountManageActivity.class, Screens.nextStarted(5000)).setup();
        assertTrue(shows(account.get(), "chenli@example.com"));
        UpdateEmailActivity page = open(account.get(), R.id.et_email_content);
        assertEquals("chenli@example.com", ((TextView) page.findViewById(R.id.et_email)).getText().toString());
        type(page, R.id.et_email, "chenli@");
        tap(page, R.id.fly_title_right);
        assertTrue(shows(page, page.getString(R.string.error_email)));
        type(page, R.id.et_email, "li.chen@example.org");
        tap(page, R.id.fly_title_right);
        assertTrue(shows(page, page.getString(R.string.complete_email)));
        assertEquals("li.chen@example.org", player().getString("email"));
        // Back on the account page, which reloads, the row hands on the new email.
        account.pause().resume();
        assertTrue(shows(account.get(), "li.chen@example.org"));
        UpdateEmailActivity again = open(account.get(), R.id.et_email_content);
        assertEquals("li.chen@example.org", ((TextView) again.findViewById(R.id.et_email)).getText().toString());
    }

    /**
     * The passport shows with its last four characters masked. A blank id (a single space)
     * together with an empty passport is rejected. Saving an id number alone stores it and leaves
     * the passport as it was.
     */
    @Test
    public void credentialsNeedOneNumberAndShowMasked() {
        AccountManageActivity account = account();
        assertTrue(Screens.texts(account).contains("E1234****"));
        UpdateCredentialsActivity page = open(account, R.id.et_id_content);
        assertTrue(shows(page, page.getString(R.string.passport)) && shows(page, page.getString(R.string.id_card)));
        // A lone space counts as no number, just as the empty passport field does.
        type(page, R.id.et_id, " ");
        type(page, R.id.et_credentials, "");
        tap(page, R.id.fly_title_right);
        assertTrue(shows(page, page.getString(R.string.error_credentials)));
        type(page, R.id.et_id, "440106199202023456");
        tap(page, R.id.fly_title_right);
        assertTrue(shows(page, page.getString(R.string.complete_credentials)));
        assertEquals("440106199202023456", player().getString("id_card"));
        assertEquals("E12345678", player().getString("passport"));
    }

    /**
     * A WeChat authorisation code stored under wx_code is acted on when the page resumes. The bind
     * then shows the WeChat nickname and the unbind label, and stores the openid on the user.
     */
    @Test
    public void wechatBindsWithTheAuthorisedCode() {
        tap(settings(), R.id.lly_settings_account);
        ActivityController<AccountManageActivity> page =
                Robolectric.buildActivity(AccountManageActivity.class, Screens.nextStarted(5000)).setup();
        AccountManageActivity account = page.get();
        assertTrue(shows(account, account.getString(R.string.bind_wx)));
        // WeChat hands its authorisation code over before the page comes back.
        SpUtil.put("wx_code", "wx-auth-chenli");
        // Resuming is what makes the page pick up the code that was just stored.
        page.pause().resume();
        assertTrue(shows(account, "阿立"));
        assertTrue(Screens.texts(account).contains(account.getString(R.string.unbind)));
        assertEquals("o-wx-chenli", backend.byId("users", ID).getString("wechat_openid"));
    }

    /**
     * The user starts with an openid. Tapping unbind shows a confirm dialog with the unbind_wx
     * text, and confirming clears the openid, closes the dialog and brings back the bind label.
     */
    @Test
    public void wechatUnbindsAfterConfirming() {
        backend.byId("users", ID).put("wechat_openid", "o-wx-chenli");
        AccountManageActivity account = account();
        assertTrue(shows(account, "阿立"));
        tap(account, R.id.rly_wx_unbind);
        // The latest dialog is the confirm dialog built with the SweetAlert library, whose ids are
        // read from that library's R class.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(account.getString(R.string.unbind_wx),
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The confirm click's handler runs only once the main looper is idled.
        shadowOf(getMainLooper()).idle();
        assertTrue(shows(account, account.getString(R.string.bind_wx)));
        assertFalse(dialog.isShowing());
        assertNull(backend.byId("users", ID).getString("wechat_openid"));
    }
}
