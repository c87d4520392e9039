/*
 * Covers the settings page and the screens it opens: logout, name and profile edits, nationality
 * and area pickers, birthday, notifications, help and feedback, all as player 4001. Profile tests
 * go through profile(), which copies the backend's country list into SpUtil under CountryList,
 * opens the profile and waits for the height to show. Picker pages are driven by pick(). It
 * launches the started intent as its own activity, taps rows by name and hands the page's result
 * back with receiveResult, as the system would on return. Saved values are checked in the player's
 * backend record after the save reports success.
 */
package com.velbetix.openplayer.settings;

import android.Manifest;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.WebActivity;
import com.velbetix.openplayer.activity.login.LoginRegisterActivity;
import com.velbetix.openplayer.activity.settings.FeedbackActivity;
import com.velbetix.openplayer.activity.settings.HelpActivity;
import com.velbetix.openplayer.activity.settings.NotificationSettingActivity;
import com.velbetix.openplayer.activity.settings.SettingsActivity;
import com.velbetix.openplayer.activity.settings.UpdateProfileInfoActivity;
import com.velbetix.openplayer.activity.settings.UserProfileActivity;
import com.velbetix.openplayer.common.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends LoggedInTest {

    /**
     * Logging out starts the login page, leaves an empty token on the device and removes the old
     * token from the backend.
     */
    @Test
    public void logoutForgetsTheTokenAndOpensLogin() {
        SettingsActivity settings = settings();
        assertTrue(Screens.texts(settings).contains("陈立"));
        tap(settings, R.id.tv_settings_logout);
        Intent next = Screens.nextStarted(5000);
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppConfig.getToken());
        assertFalse(backend.table("tokens").containsKey(token));
    }

    @Test
    public void changedNameShowsOnSettings() {
        UserProfileActivity profile = open(settings(), R.id.lly_settings_player_info);
        assertTrue(Screens.waitFor(() -> Screens.texts(profile).contains("陈立"), 5000));
        UpdateProfileInfoActivity name = open(profile, R.id.et_name);
        type(name, R.id.et_update_name, "  陈立新 ");
        tap(name, R.id.fly_title_right);
        assertTrue(shows(name, "更新信息成功"));
        assertEquals("陈立新", player().getString("name"));
        assertTrue(Screens.texts(settings()).contains("陈立新"));
    }

    @Test
    public void profileSavesGenderAndTheNationalityPicked() {
        UserProfileActivity profile = profile();
        tap(profile, R.id.tv_female);
        pick(profile, R.id.et_country, "英国");
        assertTrue(Screens.texts(profile).contains("英国"));
        tap(profile, R.id.fly_title_right);
        assertTrue(shows(profile, "修改个人信息成功"));
        assertEquals("英国", player().getString("nationality"));
        assertEquals(0, player().getIntValue("gender"));
        assertEquals("178", player().getString("height"));
    }

    @Test
    public void profileSavesTheAreaPickedLevelByLevel() {
        UserProfileActivity profile = profile();
        pick(profile, R.id.et_location, "英国", "英格兰", "伦敦");
        assertTrue(Screens.texts(profile).contains("英格兰 伦敦"));
        tap(profile, R.id.fly_title_right);
        assertTrue(shows(profile, "修改个人信息成功"));
        assertEquals("伦敦", player().getJSONObject("area").getString("city"));
        assertEquals("英国", player().getJSONObject("area").getString("country"));
        assertEquals("英格兰", player().getJSONObject("area").getString("province"));
    }

    @Test
    public void areaPickedAfterGoingBackKeepsItsCountryAndACityStateIsPicked() {
        backend.list("countries").add(new JSONObject().fluentPut("name", "新加坡")
                .fluentPut("children", new JSONArray().fluentAdd(new JSONObject().fluentPut("name", "新加坡"))));
        UserProfileActivity profile = profile();
        pick(profile, R.id.et_location, "新加坡");
        assertTrue(Screens.texts(profile).contains("新加坡"));
        pick(profile, R.id.et_location, "英国", "英格兰", null, "英格兰", "伦敦");
        tap(profile, R.id.fly_title_right);
        assertTrue(shows(profile, "修改个人信息成功"));
        assertEquals("英国", player().getJSONObject("area").getString("country"));
        assertEquals("伦敦", player().getJSONObject("area").getString("city"));
    }

    @Test
    public void pickersOpenBeforeTheProfileIsKnown() {
        // As settings opens it when tapped before its own summary has loaded: no player.
        UserProfileActivity profile = Screens.launch(UserProfileActivity.class, new Intent());
        for (int row : new int[]{R.id.et_birthday, R.id.et_height, R.id.et_weight}) {
            tap(profile, row);
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(picker.isShowing());
            picker.dismiss();
        }
    }

    @Test
    public void emptyProfileRowsShowTheirLabelsAndOpenTheirEditors() {
        for (String field : new String[]{"birth", "height", "weight", "nationality", "area"}) player().remove(field);
        UserProfileActivity profile = open(settings(), R.id.lly_settings_player_info);
        assertTrue(shows(profile, "陈立"));
        int[] rows = {R.id.et_name, R.id.et_country, R.id.et_location, R.id.et_birthday, R.id.et_height, R.id.et_weight};
        int[] labels = {R.string.name, R.string.nationality, R.string.area, R.string.birthday, R.string.height, R.string.weight};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(Screens.tappable(profile.findViewById(rows[i]), profile.getString(labels[i])));
            tap(profile, rows[i]);
            if (i < 3) {
                // Name, nationality and area open their edit page; birthday, height and weight a picker.
                assertEquals(i, Screens.nextStarted(5000).getIntExtra("type", -1));
            } else {
                PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                assertTrue(picker.isShowing());
                picker.dismiss();
            }
        }
    }

    @Test
    public void profileTakesTheAreaOfTheLocationFixCountryFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String[] fix = {"中国", "浙江省", "杭州市", "西湖区"};
        for (int i = 0; i < 4; i++) System.setProperty(LOCATION[i], fix[i]);
        try {
            UserProfileActivity profile = profile();
            tap(profile, R.id.et_location);
            Intent started = Screens.nextStarted(5000);
            UpdateProfileInfoActivity page = Screens.launch(started);
            // The area page shows the four levels joined by single spaces.
            assertTrue(shows(page, "中国 浙江省 杭州市 西湖区"));
            tap(page, R.id.tv_current_city);
            // The page's result is handed to the profile by hand, using the same intent the
            // profile started.
            shadowOf(profile).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            tap(profile, R.id.fly_title_right);
            assertTrue(shows(profile, "修改个人信息成功"));
            JSONObject area = player().getJSONObject("area");
            // All four levels are stored: country, province, city and district, in the order of
            // fix.
            assertEquals(Arrays.asList(fix), Arrays.asList(area.getString("country"), area.getString("province"),
                    area.getString("city"), area.getString("district")));
        } finally {
            for (String key : LOCATION) System.clearProperty(key);
        }
    }

    /**
     * Keys in the same order as the fix array they are paired with.
     */
    private static final String[] LOCATION = {"amap.location.country", "amap.location.province", "amap.location.city",
            "amap.location.district"};

    @Test
    public void birthdaySavedTwiceIsStoredWithOneTime() {
        SettingsActivity settings = settings();
        UserProfileActivity profile = profile(settings);
        tap(profile, R.id.et_birthday);
        Screens.pick(1992, 11, 20);
        tap(profile, R.id.fly_title_right);
        assertTrue(shows(profile, "修改个人信息成功"));
        assertEquals("1992-11-20 00:00:00", player().getString("birth"));
        // Back on the settings page, the profile opens again and saves another change.
        UserProfileActivity again = profile(settings);
        tap(again, R.id.tv_female);
        tap(again, R.id.fly_title_right);
        assertTrue(shows(again, "修改个人信息成功"));
        assertEquals(0, player().getIntValue("gender"));
        assertEquals("1992-11-20 00:00:00", player().getString("birth"));
    }

    private UserProfileActivity profile() {
        return profile(settings());
    }

    /**
     * The backend's country list must be in SpUtil under CountryList before the profile opens. The
     * "178 cm" height label shows the profile has loaded.
     */
    private UserProfileActivity profile(SettingsActivity settings) {
        SpUtil.put("CountryList", backend.list("countries"));
        UserProfileActivity profile = open(settings, R.id.lly_settings_player_info);
        assertTrue(Screens.waitFor(() -> Screens.texts(profile).contains("178 cm"), 5000));
        return profile;
    }

    /** Opens the list page a profile row starts, taps the named entries (null: back) and hands its result back. */
    private static void pick(UserProfileActivity profile, int row, String... names) {
        tap(profile, row);
        Intent started = Screens.nextStarted(5000);
        UpdateProfileInfoActivity page = Screens.launch(started);
        for (String name : names) {
            if (name == null) {
                page.onBackPressed();
                shadowOf(getMainLooper()).idle();
                continue;
            }
            ListView list = page.findViewById(row == R.id.et_country ? R.id.list_country : R.id.list_city);
            int i = 0;
            while (!name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_city_name)).getText())) i++;
            // Position and id are both passed as i.
            list.performItemClick(list.getChildAt(i), i, i);
            shadowOf(getMainLooper()).idle();
        }
        // The page must be finishing after the last name, meaning that pick ended the selection
        // rather than opening another level.
        assertTrue(page.isFinishing());
        shadowOf(profile).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void notificationSwitchesAreSavedAndReadBack() {
        NotificationSettingActivity page = open(settings(), R.id.lly_settings_news);
        CompoundButton matchInfo = page.findViewById(R.id.lly_notification_match_info).findViewById(R.id.tv_settings_switch_right);
        CompoundButton season = page.findViewById(R.id.lly_notification_season).findViewById(R.id.tv_settings_switch_right);
        assertTrue(Screens.waitFor(season::isChecked, 5000));
        assertFalse(matchInfo.isChecked());
        // Opening the page leaves the user on it.
        assertNull(Screens.nextStarted(500));
        matchInfo.performClick();
        season.performClick();
        tap(page, R.id.fly_title_right);
        assertTrue(shows(page, "修改消息和通知设置成功"));
        assertEquals("1", player().getJSONObject("notification").getString("match_updated"));
        assertEquals("0", player().getJSONObject("notification").getString("match_published"));

        // Launched fresh with the player id, so the switches reflect what was saved rather than
        // the old page's state.
        NotificationSettingActivity again = Screens.launch(NotificationSettingActivity.class, new Intent().putExtra("player_id", ID));
        CompoundButton matchInfoAgain = again.findViewById(R.id.lly_notification_match_info).findViewById(R.id.tv_settings_switch_right);
        assertTrue(Screens.waitFor(matchInfoAgain::isChecked, 5000));
        assertFalse(((CompoundButton) again.findViewById(R.id.lly_notification_season).findViewById(R.id.tv_settings_switch_right)).isChecked());
    }

    @Test
    public void helpListsTheTopicsAndOpensOne() {
        HelpActivity help = open(settings(), R.id.lly_settings_help);
        assertTrue(shows(help, "如何加入球队"));
        assertTrue(Screens.texts(help).contains("如何修改个人资料"));
        ListView list = help.findViewById(R.id.list_help);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent web = Screens.nextStarted(5000);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://teamstats.example/help/profile.html", web.getStringExtra("notification_url"));
    }

    @Test
    public void feedbackWithTextIsStoredAndAnEmptyOneIsNotSent() {
        FeedbackActivity feedback = open(settings(), R.id.lly_settings_feedback);
        assertTrue(shows(feedback, feedback.getString(R.string.add_image)));
        tap(feedback, R.id.fly_title_right);
        // The condition never holds, so this is a fixed 500 ms pause that would give an empty send
        // time to reach the backend.
        Screens.waitFor(() -> false, 500);
        assertTrue(backend.list("feedback").isEmpty());
        type(feedback, R.id.et_feedback, "比分更新太慢");
        tap(feedback, R.id.fly_title_right);
        assertTrue(shows(feedback, "感谢你的反馈"));
        assertEquals(1, backend.list("feedback").size());
        assertEquals("比分更新太慢", backend.list("feedback").getJSONObject(0).getString("content"));
        assertEquals("Android", backend.list("feedback").getJSONObject(0).getString("os"));
    }
}
