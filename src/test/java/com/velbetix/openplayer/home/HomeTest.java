/*
 * Tests the home dashboard and the screens and services around it, each for player 1, whose login
 * logInAsPlayer1 stores after AppTest has started the StubBackend. Tests launch an activity
 * through Screens, wait on the main looper for the backend's answers, and compare what shows with
 * the backend's lists. Some tests change those lists beforehand through backend.list and byId.
 * Pushes, alarms, the polling service, notifications and the update dialog are driven and read
 * through Robolectric's shadows, and answerNothing and backend.apply switch the server off and on
 * for the failure cases.
 */
package com.velbetix.openplayer.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.HomeActivity;
import com.velbetix.openplayer.activity.SearchActivity;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.login.SplashActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.schedules.ScheduleActivity;
import com.velbetix.openplayer.activity.notification.NotificationActivity;
import com.velbetix.openplayer.service.PollingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home dashboard, search, notifications, push, polling and the app update, for the seeded player 1. */
public class HomeTest extends AppTest {

    /**
     * The application Robolectric made for this test, used to send broadcasts and reach system
     * services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logInAsPlayer1() {
        // JUnit runs the superclass's @Before first, so the backend exists when logIn asks it for
        // a token; no roles are passed.
        logIn("1");
    }

    /** As SplashActivity opens it for the logged-in player. */
    private HomeActivity home() {
        // The role extra is given as an empty list rather than left out.
        return Screens.launch(HomeActivity.class, new Intent().putExtra("player_id", "1")
                .putStringArrayListExtra("role", new ArrayList<String>()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks the text up inside one card, so the same inner id can be read from a chosen card.
     */
    private static String text(Activity activity, int cardId, int id) {
        return ((TextView) activity.findViewById(cardId).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsThePlayerHisAppearancesAndBothMatchCards() {
        HomeActivity home = home();
        assertTrue(Screens.waitFor(() -> text(home, R.id.tv_player_name).equals("李明"), 5000));
        // Appearances: the played matches of his teams (1 and 3) that have his stats, out of all of them.
        int played = 0;
        int attended = 0;
        for (Object o : backend.list("matches")) {
            JSONObject m = (JSONObject) o;
            // Commas around each id make contains(",1,") match only id 1: teams 13 and 2 give
            // ",13,2,", which holds no ",1,".
            String teams = "," + m.getJSONObject("team_a").getString("id") + "," + m.getJSONObject("team_b").getString("id") + ",";
            if (!"Played".equals(m.getString("status")) || !(teams.contains(",1,") || teams.contains(",3,"))) continue;
            played++;
            // The stats are searched as JSON text, so a match counts once however many entries
            // player 1 has in it.
            attended += m.getString("player_stats").contains("\"player_id\":\"1\"") ? 1 : 0;
        }
        assertEquals(attended + "/" + played, text(home, R.id.tv_home_appearance_content));
        assertEquals("海风", text(home, R.id.next_competition, R.id.tv_result_team_b_name));
        assertEquals("2 - 2", text(home, R.id.preview_competition, R.id.tv_score));
        assertEquals("2026-01-31", text(home, R.id.preview_competition, R.id.tv_home_preview_date));
        // fitsAFinger lays the window out first, so the 48dp check sees real sizes.
        assertTrue(Screens.fitsAFinger(home.findViewById(R.id.tv_preview_competition), home.getString(R.string.previous_match)));
        View more = home.findViewById(R.id.fly_more_competition);
        assertTrue(Screens.fitsAFinger(more, home.getString(R.string.search_more_competition)));
        more.performClick();
        assertEquals(ScheduleActivity.class.getName(), Screens.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void theInterstitialAdThatSplashStoredShowsOnHome() {
        // With the login already stored, Splash is expected to start Home as its next activity.
        Screens.launch(SplashActivity.class, new Intent());
        HomeActivity home = Screens.launch(Screens.nextStarted(5000));
        home.onWindowFocusChanged(true); // as Android reports the window's focus
        shadowOf(getMainLooper()).idle(); // the popup's window lays out its content
        PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ad != null && ad.isShowing());
        View image = ad.getContentView().findViewById(R.id.img_interstitial_ad);
        assertTrue(image.isLaidOut());
        // The ad image is 17/20 of the screen width, multiplied before dividing; a 1080-pixel
        // screen would give 918.
        assertEquals(DeviceUtil.getScreenWidth() * 17 / 20, image.getWidth());
        // The stored show count must read 1 after this one showing.
        assertEquals(1, SpUtil.getInt("interstitial_ad_show_time", 0));
        View cancel = ad.getContentView().findViewById(R.id.img_interstitial_ad_cancel);
        // The cancel image must be shown and at least 48dp each way, and its parent must show the
        // cancel label.
        assertTrue(Screens.tappable(cancel, home.getString(R.string.cancel)));
        cancel.performClick();
        assertFalse(ad.isShowing());
    }

    /** Puts player 1 into this many new teams, 新队1 onwards, beside the two the store gives him. */
    private void joinNewTeams(int count) {
        // Ids run 901, 902 and on, with names 新队1 onward; each new team lists player 1 as its only
        // member, with the player role.
        for (int i = 1; i <= count; i++) {
            JSONObject member = new JSONObject().fluentPut("player_id", "1").fluentPut("shirt_number", "9")
                    .fluentPut("roles", new JSONArray().fluentAdd("player"));
            backend.list("teams").add(new JSONObject().fluentPut("id", "90" + i).fluentPut("name", "新队" + i)
                    .fluentPut("members", new JSONArray().fluentAdd(member)));
        }
    }

    @Test
    public void aPlayerWithFiveClubsSeesThemAllOnHome() {
        // Two teams from the seed plus three new ones fill five club slots.
        joinNewTeams(3);
        HomeActivity home = home();
        assertTrue(Screens.waitFor(() -> text(home, R.id.tv_club5).equals("新队3"), 5000));
        View line = home.findViewById(R.id.v_center_line);
        // The centre line must reach 240dp once five clubs show; DensityUtil converts that to
        // pixels for the comparison.
        assertTrue(Screens.waitFor(() -> line.getHeight() == DensityUtil.dp2px(240), 2000));
        View more = home.findViewById(R.id.fly_more_club);
        assertTrue(Screens.fitsAFinger(more, home.getString(R.string.search_more_club)));
        more.performClick();
        // getIntExtra defaults to 0, so reading 1 proves the more-club link sets current_item to
        // 1.
        assertEquals(1, Screens.nextStarted(2000).getIntExtra("current_item", 0));
    }

    @Test
    public void aPlayerWithSixClubsSeesTheSixthOnceBelowTheFive() {
        // Four new teams make six clubs: five fill the slots and the sixth goes into
        // ll_user_statistic_content.
        joinNewTeams(4);
        HomeActivity home = home();
        assertTrue(Screens.waitFor(() -> text(home, R.id.tv_club5).equals("新队3"), 5000));
        ViewGroup extra = (ViewGroup) home.findViewById(R.id.ll_user_statistic_content);
        // Exactly one child, so the sixth club is not added twice.
        assertEquals(1, extra.getChildCount());
        assertEquals("新队4", text(home, R.id.ll_user_statistic_content, R.id.tv_club));
    }

    /**
     * Native graphics make draw produce real pixels, which the bitmap comparison needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoadedDashboardHidesTheLoadingSpinnerAndRetry() {
        HomeActivity home = home();
        View content = home.findViewById(R.id.lly_content);
        // Full alpha marks the content as done appearing, so the first drawing is of the settled
        // screen.
        assertTrue(Screens.waitFor(() -> text(home, R.id.tv_player_name).equals("李明") && content.getAlpha() == 1f, 5000));
        View screen = home.getWindow().getDecorView();
        Bitmap shown = draw(screen);
        // What shows is what would show without them.
        home.findViewById(R.id.cpb_progressBar).setVisibility(View.GONE);
        home.findViewById(R.id.tv_reload).setVisibility(View.GONE);
        // Measuring and laying out again at the same size takes the gone views out of the layout
        // before the second drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        // sameAs compares pixel by pixel, so any visible trace of the spinner or the retry text
        // would make the bitmaps differ.
        assertTrue(draw(screen).sameAs(shown));
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out with a nonzero size for the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void eachRecommendedCompetitionIsAChipThatOpensIt() {
        HomeActivity home = home();
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.rcv_recommend_match);
        // The recommend list holds one row, itself a RecyclerView of chips; the wait lasts until
        // that inner list has children.
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 1 && ((RecyclerView) rows.getChildAt(0)).getChildCount() > 0, 5000));
        RecyclerView chips = (RecyclerView) rows.getChildAt(0);
        // The chip count must equal the competitions flagged recommend in the backend.
        long recommended = backend.list("competitions").stream().filter(c -> ((JSONObject) c).getBooleanValue("recommend")).count();
        assertEquals(recommended, chips.getChildCount());
        View chip = chips.getChildAt(0);
        assertTrue(chip.getWidth() > 0 && chip.getHeight() > 0);
        chip.performClick();
        shadowOf(getMainLooper()).idle();
        Intent opened = Screens.nextStarted(1000);
        assertEquals(CompetitionActivity.class.getName(), opened.getComponent().getClassName());
        // The first chip opens competition 1, through the competition_id extra.
        assertEquals("1", opened.getStringExtra("competition_id"));
    }

    @Test
    public void searchListsThePlayerAndTheTeamAndAnEmptyKeywordDoesNotSearch() {
        SearchActivity search = Screens.launch(SearchActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> Screens.texts(search).contains("星火队"), 5000));
        ((TextView) search.findViewById(R.id.met_search_search)).setText("明");
        assertTrue(Screens.waitFor(() -> Screens.texts(search).contains("李明") && Screens.texts(search).contains("明光FC"), 5000));
        assertFalse(Screens.texts(search).contains("星火队"));
        assertTrue(Screens.fitsAFinger(search.findViewById(R.id.rly_search_player), "李明"));
        assertTrue(Screens.fitsAFinger(search.findViewById(R.id.rly_search_club), "明光FC"));
        ((TextView) search.findViewById(R.id.met_search_search)).setText("");
        // A condition that never holds lets the full second, times the slack, pass, so any search
        // the empty text started has time to answer.
        Screens.waitFor(() -> false, 1000);
        // A search for "" would list every team, 星火队 among them.
        assertTrue(Screens.texts(search).contains("李明"));
        assertFalse(Screens.texts(search).contains("星火队"));
        assertEquals(search.getString(R.string.search), ((TextView) search.findViewById(R.id.met_search_search)).getHint().toString());
        assertNotNull(((ImageView) search.findViewById(R.id.img_search_back)).getDrawable());
        search.findViewById(R.id.fly_search_back).performClick();
        shadowOf(getMainLooper()).idle();
        // The back row closes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void theNotificationListShowsTheNoticesAndLoadsMore() {
        // Opened by a tap: out of touch mode (Robolectric's start) the footer, if laid out before the first page, keeps
        // the selection and the list jumps to its end.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        NotificationActivity notices = Screens.launch(NotificationActivity.class, new Intent());
        ListView list = (ListView) notices.findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> Screens.texts(notices).contains("通知 12：比赛数据已更新"), 5000));
        // all is the number of player 1's notices in the backend, the total the list must reach
        // after loading more.
        long all = backend.list("notifications").stream().filter(n -> "1".equals(((JSONObject) n).getString("user_id"))).count();
        // The adapter counts the footer, so it is subtracted; the first page holds 10 notices.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        // Selecting the last item, the footer, scrolls to the end, which asks for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == all, 5000));
        list.setSelection(list.getAdapter().getCount() - 1);
        // Scrolling to the end again, with everything loaded, must show the no-more text.
        assertTrue(Screens.waitFor(() -> Screens.texts(notices).contains("没有更多通知"), 2000));
    }

    @Test
    public void aPushWithAMatchLinkPostsANotificationThatOpensTheMatch() throws Exception {
        // The push arrives as a broadcast whose data extra is JSON; its link names match 4.
        app.sendBroadcast(new Intent("com.openplay.UPDATE_STATUS").putExtra("com.avos.avoscloud.Data",
                "{\"link\": \"[match(4)]\", \"title\": \"比赛结束\", \"message\": \"明光 2-2 星火\"}"));
        // A 200 ms wait, times the slack, lets the receiver post its notification.
        Screens.waitFor(() -> false, 200);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Sending the notification's content intent starts what a tap on it would.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Intent opened = Screens.nextStarted(1000);
        assertEquals(MatchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("match_id"));
    }

    @Test
    public void twoMatchPushesEachOpenTheirOwnMatch() throws Exception {
        for (String id : new String[]{"4", "5"}) {
            app.sendBroadcast(new Intent("com.openplay.UPDATE_STATUS").putExtra("com.avos.avoscloud.Data",
                    "{\"link\": \"[match(" + id + ")]\", \"title\": \"比赛结束\", \"message\": \"明光 2-2 星火\"}"));
            Screens.waitFor(() -> false, 200);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> opened = new HashSet<>();
        // A set ignores the order the notifications are listed in; if both opened one match, or
        // one push replaced the other, the set would not be {4, 5}.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            notification.contentIntent.send();
            opened.add(Screens.nextStarted(1000).getStringExtra("match_id"));
        }
        assertEquals(new HashSet<>(Arrays.asList("4", "5")), opened);
    }

    @Test
    public void thePollingServiceBroadcastUpdatesTheBadge() {
        HomeActivity home = home();
        TextView badge = (TextView) home.findViewById(R.id.tv_home_news_number);
        assertTrue(Screens.waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.length() > 0, 5000));
        // The expected badge is one more than the one shown now: a badge of 3 must become 4.
        String more = String.valueOf(Integer.parseInt(badge.getText().toString()) + 1);
        // Marking notification 9 unread gives the next poll one more unread notice.
        backend.byId("notifications", "9").put("is_read", false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(30 * 60 * 1000, alarm.interval); // every 30 minutes
        // Firing the alarm sends its intent, which Robolectric records as a started service.
        alarms.fireAlarm(alarm);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric does not run started services, so PollingService is built with that intent
        // and its start command is run by hand.
        Robolectric.buildService(PollingService.class, started).create().startCommand(0, 1);
        assertTrue(Screens.waitFor(() -> badge.getText().toString().equals(more), 5000));
    }

    @Test
    public void theUpdateCheckOffersANewerBuildAndTheDownloadWritesTheApk() throws Exception {
        HomeActivity home = home();
        // The update check follows Home's launch, and the dialog comes once the backend's version
        // answer arrives.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog, 5000));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1.1.2：修复已知问题", dialog.getContentText());
        assertEquals("升级", dialog.getConfirmText());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Where the download is written: the first external cache dir, under download/, named
        // after the app.
        File apk = new File(home.getExternalCacheDirs()[0], "download/" + home.getString(R.string.app_name) + ".apk");
        Intent installer = Screens.nextStarted(5000);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer intent must point at that same file.
        assertEquals(apk.getPath(), installer.getData().getPath());
        // The length check waits for the write to finish before the bytes are read.
        assertTrue(Screens.waitFor(() -> apk.length() == "stand-in APK of build 214".length(), 2000));
        assertEquals("stand-in APK of build 214", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // Starting the installer also finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void anUpdateWhoseFileIsMissingOpensNoInstallerAndSaysItFailed() {
        // Every version's download address is changed before Home starts, so the update offers a
        // file the backend does not serve.
        for (Object version : backend.list("app_versions")) {
            ((JSONObject) version).put("download_url", "http://dl.teamstats.example/openplayer-missing.apk");
        }
        home();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog, 5000));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The failure shows as a notification whose text is 下载失败, read from the first
        // notification's extras.
        assertTrue(Screens.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty() && "下载失败".equals(String.valueOf(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))), 5000));
        // No installer may start after the failed download.
        assertNull(Screens.nextStarted(1000));
    }

    @Test
    public void afterAFailedLoadReloadWorksAndAfterAFailedPullThePullWorksAgain() throws Exception {
        answerNothing(); // no server answers
        HomeActivity home = home();
        View reload = home.findViewById(R.id.tv_reload);
        // With no server, Home's load fails and shows the reload view.
        assertTrue(Screens.waitFor(reload::isShown, 5000));
        backend.apply(); // it answers again
        reload.performClick();
        // The reload must load the dashboard once the server answers again.
        assertTrue(Screens.waitFor(() -> text(home, R.id.tv_player_name).equals("李明"), 5000));
        SwipeRefreshLayout pull = (SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshAndLoadMoreLayout);
        View scroll = pull.getChildAt(pull.getChildCount() - 1); // the content, added after the spinner
        answerNothing();
        Screens.pullToRefresh(scroll);
        // A failed pull must still end the spinner.
        assertTrue(Screens.waitFor(() -> !pull.isRefreshing(), 5000));
        backend.apply();
        // A new name makes a successful second pull visible on screen.
        backend.byId("players", "1").put("name", "李明明");
        Screens.pullToRefresh(scroll);
        assertTrue(Screens.waitFor(() -> text(home, R.id.tv_player_name).equals("李明明"), 5000));
    }
}
