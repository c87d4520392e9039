/*
 * Robolectric tests of the team page and of team management, run against the seeded team 1 held in
 * the backend object from AppTest. Each test logs in with roles, seeds or edits backend records,
 * and drives screens through clicks. It follows started intents with nextStarted, launches them
 * itself and, where a picker must return, feeds its result back with receiveResult. Assertions
 * read screen texts through helpers and read the backend's records live through team() and
 * member(), so writes made by the app are visible right away. playedMatch adds matches with
 * per-player goals, which gives the sorting, year-filter and record-card tests known totals.
 */
package com.velbetix.openplayer.team;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.settings.UpdateProfileInfoActivity;
import com.velbetix.openplayer.activity.team.EditMemberActivity;
import com.velbetix.openplayer.activity.team.InviteRegisterActivity;
import com.velbetix.openplayer.activity.team.MemberManageActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.activity.team.TeamInfoActivity;
import com.velbetix.openplayer.activity.team.UpdateMemberInfoActivity;
import com.velbetix.openplayer.activity.team.UpdateSingleInfoActivity;
import com.velbetix.openplayer.http.entity.MatchDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team page and team management: the seeded team 1 (明光FC), managed by player 1 (李明). */
public class TeamTest extends AppTest {

    /** The team page as the home screen's club row opens it. */
    private ActivityController<TeamActivity> teamPage(Intent extras) {
        // setup() takes the page through create, start and resume. The class name is set on the
        // caller's intent, so tests can pass notification extras on the same intent.
        ActivityController<TeamActivity> page = Robolectric.buildActivity(TeamActivity.class,
                extras.setClassName("com.velbetix.openplayer", TeamActivity.class.getName())
                        .putExtra("team_id", "1").putExtra("team_short_name", "明光")).setup();
        // The page counts as ready once its title equals the backend's current team name, which
        // tracks any renames.
        assertTrue(Screens.waitFor(() -> text(page.get(), R.id.tv_team_name).equals(team().getString("name")), 5000));
        // The controller is returned, not the activity, so a test can pause and resume the page to
        // make it reload.
        return page;
    }

    private JSONObject team() {
        // Reads the live record, so changes the app writes through the backend show up in later
        // calls.
        return backend.byId("teams", "1");
    }

    private JSONObject member(String playerId) {
        for (Object o : team().getJSONArray("members")) {
            // Linear scan over the team's members; a player who is not a member gives null, which
            // the removal test relies on.
            if (((JSONObject) o).getString("player_id").equals(playerId)) return (JSONObject) o;
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen the app starts next, started as Android would. */
    private static <T extends Activity> T next() {
        Intent intent = Screens.nextStarted(5000);
        // Fails here with a plain assertion if nothing was started within 5 seconds, rather than
        // with a null pointer inside launch.
        assertNotNull(intent);
        // T is inferred from the assignment at the call site, so a different activity shows up as
        // a ClassCastException there.
        return Screens.launch(intent);
    }

    private static boolean shows(Activity activity, String text) {
        // Exact match against the texts gathered from the activity, so a partial string does not
        // count.
        return Screens.texts(activity).contains(text);
    }

    @Test
    public void teamPageShowsTheSeededTeamItsTabsAndTheManagementEntry() {
        logIn("1", "player", "team_manager");
        TeamActivity page = teamPage(new Intent()).get();
        TabLayout tabs = (TabLayout) page.findViewById(R.id.stl_team);
        // Three tabs, with members at index 1; the match-list tests below use index 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals(page.getString(R.string.member), tabs.getTabAt(1).getText().toString());
        // The seeded team has two members.
        assertEquals("2 " + page.getString(R.string.unit_member), text(page, R.id.tv_team_member));
        // The management entry appears in the title bar for a logged-in team manager.
        assertEquals(page.getString(R.string.management), text(page, R.id.tv_swipe_right2));
    }

    @Test
    public void membersTabListsByShirtNumberAndSortsByGoals() {
        logIn("1", "player", "team_manager");
        TeamActivity page = teamPage(new Intent()).get();
        ((TabLayout) page.findViewById(R.id.stl_team)).getTabAt(1).select();
        // The default order is by shirt number: player 2 wears 7 and player 1 wears 10, so player
        // 2 comes first.
        assertTrue(Screens.waitFor(() -> order(page).equals(Arrays.asList("赵晨", "李明")), 5000));
        View row = ((ViewGroup) page.findViewById(R.id.list_team_member)).getChildAt(0);
        assertTrue(Screens.fitsAFinger(row.findViewById(R.id.lly_team_member), "赵晨"));
        // Index 6 with the goal label sorts by goals, which puts player 1 first.
        page.onEndSelected(page.getString(R.string.goal), 6);
        assertTrue(Screens.waitFor(() -> order(page).equals(Arrays.asList("李明", "赵晨")), 5000));
    }

    @Test
    public void membersSortedByShotsCountEveryShotNotOnlyThoseOnTarget() {
        logIn("1", "player", "team_manager");
        // Player 2 gets a match with 0 goals but 30 shots off target, so the two sort orders below
        // disagree.
        playedMatch("t-shots", "2026-02-08", "2", 0).getJSONArray("player_stats").getJSONObject(0).put("shot_off_target", 30);
        TeamActivity page = teamPage(new Intent()).get();
        ((TabLayout) page.findViewById(R.id.stl_team)).getTabAt(1).select();
        // Sorting by shots on target (index 9) keeps player 1 first, because the 30 added shots
        // all missed.
        page.onEndSelected(page.getString(R.string.shot_on), 9);
        assertTrue(Screens.waitFor(() -> order(page).equals(Arrays.asList("李明", "赵晨")), 5000));
        // Sorting by all shots (index 8) puts player 2 first, which proves off-target shots are
        // counted.
        page.onEndSelected(page.getString(R.string.shot), 8);
        assertTrue(Screens.waitFor(() -> order(page).equals(Arrays.asList("赵晨", "李明")), 5000));
    }

    /** The names in the member list, in row order. */
    private static List<String> order(Activity activity) {
        return column(activity, R.id.tv_team_member_name);
    }

    /** One text of each row of the member list, in row order. */
    private static List<String> column(Activity activity, int id) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.list_team_member);
        List<String> texts = new ArrayList<>();
        // The null check makes a missing list give an empty result, so waits keep polling instead
        // of throwing; only rows currently laid out are read.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void invitedPlayerAcceptsFromTheJoinBar() {
        logIn("4001", "player");
        // The redirect points the notification at team 1, the way an invitation to join would.
        JSONObject redirect = new JSONObject().fluentPut("type", "team").fluentPut("uri", "1").fluentPut("text", "明光FC 邀请你加入球队");
        backend.list("notifications").add(new JSONObject().fluentPut("id", "n-invite").fluentPut("user_id", "4001")
                .fluentPut("verb", "invite_join").fluentPut("is_read", false).fluentPut("redirect", redirect));
        // As NotificationAdapter opens it for an unread team notification.
        TeamActivity page = teamPage(new Intent().putExtra("notification_id", "n-invite").putExtra("type", "invite_join")
                .putExtra("invite_status", 0).putExtra("player_join_team", "明光FC 邀请你加入球队")).get();
        View bar = page.findViewById(R.id.lly_team_join);
        // The join bar only shows for an open invitation.
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(page.findViewById(R.id.tv_team_join));
        assertTrue(Screens.waitFor(() -> bar.getVisibility() == View.GONE, 5000));
        // Joining must both add player 4001 to the team and mark the notification as read.
        assertNotNull(member("4001"));
        assertTrue(backend.byId("notifications", "n-invite").getBooleanValue("is_read"));
    }

    @Test
    public void managerRenamesTheTeamAndTheTeamPageShowsTheNewName() {
        logIn("1", "player", "team_manager");
        ActivityController<TeamActivity> page = teamPage(new Intent());
        // Path taken: management entry, member management, team info row, team info screen, name
        // row, rename screen.
        click(page.get().findViewById(R.id.tv_swipe_right2));
        Activity manage = next();
        click(manage.findViewById(R.id.lly_manage_info));
        TeamInfoActivity info = next();
        assertTrue(Screens.waitFor(() -> text(info, R.id.met_team_name).equals("明光FC"), 5000));
        click(info.findViewById(R.id.met_team_name));
        Activity rename = next();
        ((TextView) rename.findViewById(R.id.et_update_name)).setText("  明光联队 ");
        click(rename.findViewById(R.id.fly_title_right));
        // The rename screen finishes only after the save succeeds.
        assertTrue(Screens.waitFor(rename::isFinishing, 5000));
        assertEquals("明光联队", team().getString("name"));
        // The team page only shows the new name after a pause and resume, the point where it
        // reloads.
        page.pause().resume();
        assertTrue(Screens.waitFor(() -> text(page.get(), R.id.tv_team_name).equals("明光联队"), 5000));
    }

    @Test
    public void managerSearchesARegisteredPlayerAndInvitesHim() {
        logIn("1", "player", "team_manager");
        Activity manage = Screens.launch(MemberManageActivity.class, new Intent().putExtra("team_id", "1"));
        click(manage.findViewById(R.id.tv_search));
        Activity search = next();
        ((TextView) search.findViewById(R.id.met_member_search)).setText("陈");
        ListView list = (ListView) search.findViewById(R.id.listView);
        // The search term must match exactly one registered player, player 4001.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 1 && shows(search, "陈立"), 5000));
        assertNotNull(((ImageView) search.findViewById(R.id.img_member_search_back)).getDrawable());
        // Notification count before the tap, used to detect when the invitation request has
        // completed.
        int notices = backend.list("notifications").size();
        View invite = list.getChildAt(0).findViewById(R.id.tv_invite_member);
        // A width above 0 shows the invite button is laid out and visible, not merely present in
        // the tree.
        assertTrue(shows(search, search.getString(R.string.invite)) && invite.getWidth() > 0);
        click(invite);
        assertTrue(shows(search, search.getString(R.string.invited)));
        // The row shows the result at the tap and the answer changes nothing on screen: wait for the notice, the
        // stand-in's last step, before reading what it stored.
        assertTrue(Screens.waitFor(() -> backend.list("notifications").size() > notices, 5000));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_invited_result).getVisibility());
        // One invitation record for player 4001, plus one notification addressed to him with the
        // invite_join verb.
        assertEquals(1, backend.list("invitations").size());
        assertEquals("4001", backend.list("invitations").getJSONObject(0).getString("player_id"));
        JSONObject notice = backend.list("notifications").getJSONObject(backend.list("notifications").size() - 1);
        assertEquals("4001", notice.getString("user_id"));
        assertEquals("invite_join", notice.getString("verb"));
    }

    @Test
    public void inviteByPhoneSendsTheFilledCardIgnoresTheEmptyOneAndFlagsAHalfFilledOne() {
        logIn("1", "player", "team_manager");
        InviteRegisterActivity invite = Screens.launch(InviteRegisterActivity.class, new Intent().putExtra("team_id", "1"));
        assertTrue(shows(invite, invite.getString(R.string.player_number)));
        ((TextView) invite.findViewById(R.id.et_name)).setText("孙悦");
        ((TextView) invite.findViewById(R.id.et_phone)).setText("13900000023");
        ((TextView) invite.findViewById(R.id.et_shirt_number)).setText("23");
        // Adds a second, empty card; sending must skip it rather than reject the whole form.
        click(invite.findViewById(R.id.tv_add_more));
        click(invite.findViewById(R.id.tv_sent_invite));
        assertTrue(Screens.waitFor(invite::isFinishing, 5000));
        JSONArray invitations = backend.list("invitations");
        assertEquals(1, invitations.size());
        assertEquals("13900000023", invitations.getJSONObject(0).getString("phone"));
        // The invitee is added to the team at once, with status "0" until he confirms.
        assertEquals("0", member(invitations.getJSONObject(0).getString("player_id")).getString("status"));

        InviteRegisterActivity half = Screens.launch(InviteRegisterActivity.class, new Intent().putExtra("team_id", "1"));
        ((TextView) half.findViewById(R.id.et_name)).setText("周行");
        // A card holding only a name is half filled: sending flags both missing fields and stores
        // nothing.
        click(half.findViewById(R.id.tv_sent_invite));
        assertEquals("手机号不能为空", String.valueOf(((MaterialEditText) half.findViewById(R.id.et_phone)).getError()));
        assertEquals("球员号码不能为空", String.valueOf(((MaterialEditText) half.findViewById(R.id.et_shirt_number)).getError()));
        // Still one invitation: the half-filled card added none.
        assertEquals(1, backend.list("invitations").size());
    }

    @Test
    public void managerChangesAMembersRolesButNotToNone() {
        logIn("1", "player", "team_manager");
        Activity edit = Screens.launch(EditMemberActivity.class, new Intent().putExtra("player_id", "2").putExtra("team_id", "1"));
        // A shirt number of 7 marks player 2's data as loaded before the test taps anything.
        assertTrue(Screens.waitFor(() -> text(edit, R.id.tv_shirt_number_value).equals("7"), 5000));
        click(edit.findViewById(R.id.fl_select_role));
        Activity roles = next();
        assertTrue(Screens.fitsAFinger(roles.findViewById(R.id.fl_player), roles.getString(R.string.player)));
        assertTrue(Screens.fitsAFinger(roles.findViewById(R.id.fly_team_manager), roles.getString(R.string.team_manager)));
        // Each role row toggles; player 2 starts with only the player role, so this tap leaves no
        // role selected.
        click(roles.findViewById(R.id.fl_player));
        click(roles.findViewById(R.id.fly_title_right));
        // Saving with no role shows the at-least-one-role message and does not finish the screen.
        assertTrue(Screens.waitFor(() -> shows(roles, "至少选择一种身份"), 2000));
        click(roles.findViewById(R.id.fly_team_manager));
        click(roles.findViewById(R.id.fly_title_right));
        assertTrue(Screens.waitFor(() -> shows(roles, "修改球员信息成功"), 5000));
        // After team_manager is selected, the saved roles are exactly that one role.
        assertEquals(Arrays.asList("team_manager"), member("2").getJSONArray("roles"));
    }

    /** Taps the row of a city list that shows the name. */
    private static void pick(Activity activity, int listId, String name) {
        ListView list = (ListView) activity.findViewById(listId);
        int row = 0;
        while (!name.equals(((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_city_name)).getText().toString())) row++;
        // Position and id are both the row index.
        list.performItemClick(null, row, row);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void memberSavesTheNationalityHePicksFromTheTitleBar() {
        logIn("1", "player", "team_manager");
        // Seeds the preferences under CountryList with the backend's countries before the picker
        // opens.
        SpUtil.put("CountryList", backend.list("countries"));
        Activity edit = Screens.launch(EditMemberActivity.class, new Intent().putExtra("player_id", "1").putExtra("team_id", "1"));
        assertTrue(Screens.waitFor(() -> text(edit, R.id.tv_shirt_number_value).equals("10"), 5000));
        click(edit.findViewById(R.id.et_country));
        Intent pick = Screens.nextStarted(5000);
        Activity countries = Screens.launch(pick);
        pick(countries, R.id.list_country, "英国");
        // Robolectric does not pass results between activities that were launched separately, so
        // the picker's result is delivered to the edit screen by hand.
        shadowOf(edit).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("英国", text(edit, R.id.et_country));
        click(edit.findViewById(R.id.fly_title_right));
        assertTrue(Screens.waitFor(() -> shows(edit, edit.getString(R.string.complete_credentials)), 5000));
        // The chosen nationality is stored on the player record itself.
        assertEquals("英国", backend.byId("players", "1").getString("nationality"));
    }

    @Test
    public void emptyMemberRowsShowTheirLabelsAndOpenTheirEditors() {
        logIn("1", "player", "team_manager");
        // Clears these five fields so their rows start empty and must still show labels and open
        // editors.
        for (String field : new String[]{"birth", "height", "weight", "nationality", "area"}) backend.byId("players", "1").remove(field);
        Activity edit = Screens.launch(EditMemberActivity.class, new Intent().putExtra("player_id", "1").putExtra("team_id", "1"));
        assertTrue(Screens.waitFor(() -> text(edit, R.id.tv_shirt_number_value).equals("10"), 5000));
        assertTrue(Screens.fitsAFinger(edit.findViewById(R.id.fl_shirt_number), edit.getString(R.string.player_number)));
        click(edit.findViewById(R.id.fl_shirt_number));
        // The shirt-number row opens the member info editor.
        assertEquals(UpdateMemberInfoActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
        // Rows and labels are parallel arrays, matched by index.
        int[] rows = {R.id.et_name, R.id.et_country, R.id.et_location, R.id.et_birthday, R.id.et_height, R.id.et_weight};
        int[] labels = {R.string.name, R.string.nationality, R.string.area, R.string.birthday, R.string.height, R.string.weight};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(Screens.tappable(edit.findViewById(rows[i]), edit.getString(labels[i])));
            click(edit.findViewById(rows[i]));
            // The first three rows open screens: name, nationality, then area. The last three open
            // a popup picker instead.
            if (i < 3) {
                // The name opens its page, nationality and area the list page; birthday, height and weight a picker.
                assertEquals(i == 0 ? UpdateSingleInfoActivity.class.getName() : UpdateProfileInfoActivity.class.getName(),
                        Screens.nextStarted(5000).getComponent().getClassName());
            } else {
                PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                assertTrue(picker.isShowing());
                // Dismissed so the next row's picker is a newly shown popup and not this one.
                picker.dismiss();
            }
        }
    }

    @Test
    public void emptyTeamInfoRowsShowTheirLabelsAndOpenTheirEditors() {
        logIn("1", "player", "team_manager");
        JSONArray members = new JSONArray();
        members.add(new JSONObject().fluentPut("player_id", "1").fluentPut("roles", Arrays.asList("player", "team_manager")));
        // Team 9 has only a name and a single manager member, so its short name and area rows
        // start empty.
        backend.list("teams").add(new JSONObject().fluentPut("id", "9").fluentPut("name", "新队").fluentPut("members", members));
        TeamInfoActivity info = Screens.launch(TeamInfoActivity.class, new Intent().putExtra("team_id", "9"));
        assertTrue(Screens.waitFor(() -> text(info, R.id.met_team_name).equals("新队"), 5000));
        int[] rows = {R.id.met_team_name, R.id.met_team_short_name, R.id.et_location};
        int[] labels = {R.string.team_name, R.string.team_short_name, R.string.area};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(Screens.tappable(info.findViewById(rows[i]), info.getString(labels[i])));
            click(info.findViewById(rows[i]));
            // Each row starts its editor with a type extra numbered from 3 in row order: team name
            // 3, short name 4, area 5.
            assertEquals(3 + i, Screens.nextStarted(5000).getIntExtra("type", -1));
        }
    }

    @Test
    public void managerRemovesAMember() {
        logIn("1", "player", "team_manager");
        Activity edit = Screens.launch(EditMemberActivity.class, new Intent().putExtra("player_id", "2").putExtra("team_id", "1"));
        assertTrue(Screens.waitFor(() -> text(edit, R.id.tv_shirt_number_value).equals("7"), 5000));
        click(edit.findViewById(R.id.tv_delete));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Removal only happens after the confirm button of the alert dialog is pressed.
        click(dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertTrue(Screens.waitFor(() -> shows(edit, "删除成员成功"), 5000));
        assertNull(member("2"));
        MemberManageActivity manage = Screens.launch(MemberManageActivity.class, new Intent().putExtra("team_id", "1"));
        // Waiting for player 1's name shows the freshly opened list has loaded, so the absence
        // check that follows is meaningful.
        assertTrue(Screens.waitFor(() -> shows(manage, "李明"), 5000));
        assertTrue(!shows(manage, "赵晨"));
    }

    @Test
    public void managerPicksTheTeamsLocationFromTheList() {
        logIn("1", "player", "team_manager");
        SpUtil.put("CountryList", backend.list("countries"));
        TeamInfoActivity info = Screens.launch(TeamInfoActivity.class, new Intent().putExtra("team_id", "1"));
        click(info.findViewById(R.id.et_location));
        Intent pick = Screens.nextStarted(5000);
        Activity places = Screens.launch(pick);
        // Country, then province, then district; the third pick ends the list screen.
        for (String place : new String[]{"中国", "上海市", "徐汇区"}) pick(places, R.id.list_city, place);
        assertTrue(places.isFinishing());
        shadowOf(info).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        click(info.findViewById(R.id.fly_title_right));
        assertTrue(Screens.waitFor(() -> shows(info, info.getString(R.string.success_update_team_info)), 5000));
        JSONObject area = team().getJSONObject("area");
        assertEquals("中国", area.getString("country"));
        assertEquals("上海市", area.getString("province"));
        // Passes whether the district ends up in the city field or the district field, since only
        // their joined text is checked; the message shows that joined text.
        assertTrue(area.getString("city") + area.getString("district"), (area.getString("city") + area.getString("district")).contains("徐汇区"));
    }

    /** The area list that team 1's location row opens for its manager, over the team info screen. */
    private Activity openAreaList() {
        // Logs in itself, so tests that use this helper need no login of their own.
        logIn("1", "player", "team_manager");
        SpUtil.put("CountryList", backend.list("countries"));
        TeamInfoActivity info = Screens.launch(TeamInfoActivity.class, new Intent().putExtra("team_id", "1"));
        click(info.findViewById(R.id.et_location));
        return Screens.launch(Screens.nextStarted(5000));
    }

    @Test
    public void backInTheTeamsLocationListShowsTheLevelItReturnsTo() {
        Activity places = openAreaList();
        pick(places, R.id.list_city, "中国");
        pick(places, R.id.list_city, "上海市");
        // Back from the province level returns to the country's province list, where a different
        // province can be picked.
        places.onBackPressed();
        pick(places, R.id.list_city, "北京市");
        places.onBackPressed();
        // Back from the second drill-down returns to the country level, with its title and two
        // entries, the first of them the province picked first.
        assertEquals("中国", text(places, R.id.tv_title));
        ListView list = (ListView) places.findViewById(R.id.list_city);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("上海市", text(list.getAdapter().getView(0, null, list), R.id.tv_city_name));
        places.onBackPressed();
        // A further back press returns to the top level, titled with the modify-area string.
        assertEquals(places.getString(R.string.modify_area), text(places, R.id.tv_title));
    }

    @Test
    public void managerSetsTheTeamsLocationFromTheFixCountryFirst() {
        logIn("1", "player", "team_manager");
        SpUtil.put("CountryList", backend.list("countries"));
        // Both location permissions are granted so the list screen may look up the current
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String[] keys = {"amap.location.country", "amap.location.province", "amap.location.city", "amap.location.district"};
        String[] fix = {"中国", "四川省", "成都市", "武侯区"};
        // The four system properties supply the location fix; they are cleared in the finally
        // block so later tests in the same JVM never see them.
        for (int i = 0; i < 4; i++) System.setProperty(keys[i], fix[i]);
        try {
            TeamInfoActivity info = Screens.launch(TeamInfoActivity.class, new Intent().putExtra("team_id", "1"));
            click(info.findViewById(R.id.et_location));
            Intent pick = Screens.nextStarted(5000);
            Activity places = Screens.launch(pick);
            // The current-location row shows the four parts joined by single spaces.
            assertTrue(Screens.waitFor(() -> shows(places, "中国 四川省 成都市 武侯区"), 5000));
            // Tapping the current location returns it as the picker's result, with no list picks.
            click(places.findViewById(R.id.tv_current_city));
            shadowOf(info).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
            click(info.findViewById(R.id.fly_title_right));
            assertTrue(Screens.waitFor(() -> shows(info, info.getString(R.string.success_update_team_info)), 5000));
            JSONObject area = team().getJSONObject("area");
            assertEquals(Arrays.asList(fix), Arrays.asList(area.getString("country"), area.getString("province"),
                    area.getString("city"), area.getString("district")));
        } finally {
            for (String key : keys) System.clearProperty(key);
        }
    }

    @Test
    public void memberSeesTheBirthdayHeSavedOnReopening() {
        logIn("1", "player", "team_manager");
        // The same intent is used to reopen the screen, so the second launch reads back the saved
        // record.
        Intent self = new Intent().putExtra("player_id", "1").putExtra("team_id", "1");
        Activity edit = Screens.launch(EditMemberActivity.class, self);
        assertTrue(Screens.waitFor(() -> text(edit, R.id.tv_shirt_number_value).equals("10"), 5000));
        click(edit.findViewById(R.id.et_birthday));
        // The month is passed as shown to the user: 7 is stored as 07.
        Screens.pick(2001, 7, 9);
        click(edit.findViewById(R.id.fly_title_right));
        assertTrue(Screens.waitFor(() -> shows(edit, edit.getString(R.string.complete_credentials)), 5000));
        // Stored with a midnight time part, while the field shows only the date.
        assertEquals("2001-07-09 00:00:00", backend.byId("players", "1").getString("birth"));
        Activity again = Screens.launch(EditMemberActivity.class, self);
        assertTrue(Screens.waitFor(() -> text(again, R.id.et_birthday).equals("2001-07-09"), 5000));
    }

    @Test
    public void managerResendsTheInvitationOfAMemberWhoHasNotConfirmed() {
        logIn("1", "player", "team_manager");
        InviteRegisterActivity invite = Screens.launch(InviteRegisterActivity.class, new Intent().putExtra("team_id", "1"));
        ((TextView) invite.findViewById(R.id.et_name)).setText("吴桐");
        ((TextView) invite.findViewById(R.id.et_phone)).setText("13900000031");
        ((TextView) invite.findViewById(R.id.et_shirt_number)).setText("31");
        click(invite.findViewById(R.id.tv_sent_invite));
        assertTrue(Screens.waitFor(invite::isFinishing, 5000));
        String invited = backend.list("invitations").getJSONObject(0).getString("player_id");

        MemberManageActivity manage = Screens.launch(MemberManageActivity.class, new Intent().putExtra("team_id", "1"));
        ListView list = (ListView) manage.findViewById(R.id.listView);
        // Two seeded members plus the one just invited.
        assertTrue(Screens.waitFor(() -> list.getCount() == 3, 5000));
        list.setSelection(2); // scrolled down to him, the last by shirt number
        shadowOf(getMainLooper()).idle();
        int row = 0;
        while (!"吴桐".equals(text(list.getChildAt(row), R.id.tv_player_name))) row++;
        assertTrue(Screens.fitsAFinger(list.getChildAt(row).findViewById(R.id.tv_edit), "Edit"));
        click(list.getChildAt(row).findViewById(R.id.tv_edit));
        Activity edit = next();
        assertTrue(Screens.waitFor(() -> text(edit, R.id.tv_shirt_number_value).equals("31"), 5000));
        click(edit.findViewById(R.id.resent_invite));
        // Resending opens the invite form filled with the member's name and phone.
        InviteRegisterActivity resend = next();
        assertEquals("吴桐", text(resend, R.id.et_name));
        assertEquals("13900000031", text(resend, R.id.et_phone));
        click(resend.findViewById(R.id.tv_sent_invite));
        assertTrue(Screens.waitFor(resend::isFinishing, 5000));
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.list("invitations").size());
        // The second invitation points at the same player id, so resending adds no new player.
        assertEquals(invited, backend.list("invitations").getJSONObject(1).getString("player_id"));
    }

    private static String text(View view, int id) {
        // View overload of text, used for list rows and cards.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A played match of 明光 (1) at home to 星火 (2) on the day, with one row for each given 明光 player and goals. */
    private JSONObject playedMatch(String id, String day, Object... playerGoals) {
        JSONArray rows = new JSONArray();
        int goals = 0;
        // Arguments come in pairs of player id and Integer goals; a trailing odd element is
        // skipped by the i + 1 bound.
        for (int i = 0; i + 1 < playerGoals.length; i += 2) {
            rows.add(new JSONObject().fluentPut("player_id", playerGoals[i]).fluentPut("team_id", "1")
                    .fluentPut("rating", "7.0").fluentPut("position", "F").fluentPut("goal", playerGoals[i + 1]));
            // Goals must be boxed Integers, because the cast fails on anything else. For ("4001",
            // 9, "1", 1) this gives two rows and fs_a 10.
            goals += (Integer) playerGoals[i + 1];
        }
        JSONObject match = new JSONObject().fluentPut("id", id).fluentPut("competition", new JSONObject().fluentPut("id", "1"))
                .fluentPut("team_a", "1").fluentPut("team_b", "2").fluentPut("start_at", day + "T08:00:00Z")
                .fluentPut("status", "Played").fluentPut("fs_a", goals).fluentPut("fs_b", 0).fluentPut("player_stats", rows);
        backend.list("matches").add(match);
        // Returned so callers can edit the stored match, as the shots and missing-status tests do.
        return match;
    }

    /** Picks a year in the team page's bottom selector, as the user taps it. */
    private static void pickYear(TeamActivity page, String label) {
        click(page.findViewById(R.id.fly_start));
        // The year list sits in the popup that the start selector has just shown.
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> years.getChildCount() > 0, 2000));
        int row = 0;
        while (!label.equals(text(years.getAdapter().getView(row, null, years), R.id.tv_bottom_item_name))) row++;
        years.setSelection(row); // scrolled to it
        shadowOf(getMainLooper()).idle();
        // Children cover only visible rows, so the adapter position is shifted by the first
        // visible position.
        click(years.getChildAt(row - years.getFirstVisiblePosition()));
    }

    @Test
    public void theYearPickedForMatchesAndMembersHoldsAfterVisitingAnotherTab() {
        logIn("1", "player", "team_manager");
        // Adds a 2024 match in which player 1 scores 2, so filtering to that year leaves exactly
        // one match.
        playedMatch("t2024", "2024-05-04", "1", 2);
        TeamActivity page = teamPage(new Intent()).get();
        TabLayout tabs = (TabLayout) page.findViewById(R.id.stl_team);
        tabs.getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        RecyclerView.Adapter matches = ((RecyclerView) page.findViewById(R.id.list_team_match)).getAdapter();
        RecyclerView.Adapter members = ((RecyclerView) page.findViewById(R.id.list_team_member)).getAdapter();
        // The year is picked only after the unfiltered list has loaded, with more than one match.
        assertTrue(Screens.waitFor(() -> matches.getItemCount() > 1, 5000));
        pickYear(page, "2024年");
        assertTrue(Screens.waitFor(() -> matches.getItemCount() == 1, 5000));
        tabs.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> members.getItemCount() == 2, 5000));
        // The year is picked again on the members tab, which has its own selector.
        pickYear(page, "2024年");
        // Appearances of 赵晨 and 李明 (by shirt number) of the one match of 2024.
        List<String> of2024 = Arrays.asList("0/1", "1/1");
        assertTrue(Screens.waitFor(() -> column(page, R.id.tv_appearance_count).equals(of2024), 5000));

        tabs.getTabAt(2).select();
        // Waits for the reload, then requires exactly one match, so the 2024 filter must have
        // survived the tab switch.
        assertTrue(Screens.waitFor(() -> matches.getItemCount() > 0, 5000));
        assertEquals(1, matches.getItemCount());
        assertEquals("2024年", text(page, R.id.tv_bottom_select_start));
        tabs.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> members.getItemCount() == 2, 5000));
        // Extra idling lets any late refresh finish before the counts are checked again.
        shadowOf(getMainLooper()).idle();
        assertEquals(of2024, column(page, R.id.tv_appearance_count));
    }

    @Test
    public void theRecordCardsShowThePlayersShirtNumberInTheTeam() {
        logIn("1", "player", "team_manager");
        // Player 4001 joins with shirt number 23.
        team().getJSONArray("members").add(new JSONObject().fluentPut("player_id", "4001").fluentPut("shirt_number", "23")
                .fluentPut("roles", new JSONArray(Arrays.asList("player"))));
        // Player 4001 scores 9 and player 1 scores 1, so 4001 heads the top-shot card.
        playedMatch("t-top", "2026-02-07", "4001", 9, "1", 1);
        TeamActivity page = teamPage(new Intent()).get();
        View scorer = page.findViewById(R.id.item_top_shot);
        assertTrue(Screens.waitFor(() -> scorer.getVisibility() == View.VISIBLE && text(scorer, R.id.tv_team_best_player_name).equals("陈立"), 5000));
        // The number comes from the team membership set above.
        assertEquals("23", text(scorer, R.id.tv_team_best_player_num));
    }

    @Test
    public void aMatchWithoutAStatusOpensAsNotPlayedFromThePlainAndTheSortedList() {
        logIn("1", "player", "team_manager");
        // With no status, the newest date and the most goals, this match comes first both in date
        // order and in goal order.
        playedMatch("t-nostatus", "2026-12-05", "1", 9).remove("status"); // the newest, and the most goals
        TeamActivity page = teamPage(new Intent()).get();
        ((TabLayout) page.findViewById(R.id.stl_team)).getTabAt(2).select();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.list_team_match);
        assertTrue(Screens.waitFor(() -> list.getChildCount() > 0, 5000));
        // Plain and sorted lists use different row views, rly_team_match and lly_team_match
        // respectively.
        click(list.getChildAt(0).findViewById(R.id.rly_team_match));
        Intent plain = Screens.nextStarted(1000);
        // Index 1 with the goal label switches the match list to goal order.
        page.onEndSelected(page.getString(R.string.goal), 1);
        assertTrue(Screens.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.lly_team_match) != null, 5000));
        click(list.getChildAt(0).findViewById(R.id.lly_team_match));
        Intent sorted = Screens.nextStarted(1000);
        for (Intent opened : new Intent[]{plain, sorted}) {
            assertEquals("t-nostatus", ((MatchDetailBean) opened.getParcelableExtra("match_detail")).id);
            // A missing status must open as 0, the not-played status, from both lists.
            assertEquals(0, opened.getIntExtra("status", -1));
        }
    }

    @Test
    public void saveInTheTeamsLocationListKeepsTheTeamsArea() {
        // Taken before the list opens; saving with no pick must leave the same area object in
        // place.
        Object area = team().get("area");
        Activity places = openAreaList();
        click(places.findViewById(R.id.fly_title_right));
        assertTrue(Screens.waitFor(places::isFinishing, 5000));
        assertEquals(area, team().get("area"));
    }
}
