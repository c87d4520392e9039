/*
 * Drives the player page, the schedule page and, for the empty case, the team page, after logging
 * in as player 1 before each test. Each activity is launched with a player_id or team_id extra,
 * and tests reach a tab's content through view(). view() waits until that tab's fragment is
 * attached with a view and, when given text, until one of its TextViews shows it. The text, texts,
 * row and dates helpers then read labels from views or from adapter rows built on demand. tap,
 * pick and swipeUp each idle the main looper afterwards, so click handlers and posted work finish
 * before the next assertion. Some tests add teams through backend.list before launching, and the
 * expected counts come from player 1's records plus those additions.
 */
package com.velbetix.openplayer.player;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.activity.schedules.ScheduleActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.fragment.player.PlayerClubFragment;
import com.velbetix.openplayer.fragment.player.PlayerDataFragment;
import com.velbetix.openplayer.fragment.player.PlayerMatchFragment;
import com.velbetix.openplayer.fragment.schedule.ScheduleFixtureFragment;
import com.velbetix.openplayer.fragment.schedule.SchedulePlayedFragment;
import com.velbetix.openplayer.fragment.team.TeamDataFragment;
import com.velbetix.openplayer.fragment.team.TeamMatchFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player page and my schedule, logged in as the stand-in's player 1 and opened as Home opens them. */
public class PlayerTest extends AppTest {

    /**
     * Player id used for logIn and for most launches here; the added clubs also list it as their
     * member.
     */
    private static final String ID = "1";

    /**
     * JUnit runs this before each test, so every page opens after logIn with this id.
     */
    @Before
    public void logInAsPlayer1() {
        logIn(ID);
    }

    /**
     * The wait on the match count reading 6 ties the later checks to the data tab having shown its
     * answer. The header line is matched only by its start and end, so whatever sits between the
     * city and the height is not checked.
     */
    @Test
    public void playerPageShowsHeaderAndData() {
        PlayerActivity page = Screens.launch(PlayerActivity.class, new Intent().putExtra("player_id", ID));
        View data = view(page, PlayerDataFragment.class, R.id.tv_player_match_count, "6");
        assertTrue(Screens.texts(page).contains("李明"));
        assertTrue(Screens.texts(page).stream().anyMatch(t -> t.startsWith("上海市  |") && t.endsWith("178cm  |  72kg")));
        // Wins, draws and losses of 3, 2 and 1 add up to the 6 matches waited for above, and the
        // last value repeats that 6.
        assertEquals(Arrays.asList("3", "2", "1", "6"), texts(data, R.id.tv_player_win_count, R.id.tv_player_draw_count,
                R.id.tv_player_lose_count, R.id.tv_data_sub_2_value1));
    }

    /**
     * Picking another year re-requests the figures: the match count drops from 6 to 2, made of 1
     * win, 0 draws and 1 loss.
     */
    @Test
    public void anotherYearChangesTheFigures() {
        PlayerActivity page = Screens.launch(PlayerActivity.class, new Intent().putExtra("player_id", ID));
        View data = view(page, PlayerDataFragment.class, R.id.tv_player_match_count, "6");
        // The year list comes with its own answer, which labels the year filter.
        assertTrue(Screens.waitFor(() -> !text(data, R.id.tv_player_year).isEmpty(), 5000));
        // Tapping the year label opens a popup whose list holds the year options.
        tap(data.findViewById(R.id.tv_player_year));
        // Here the popup's content view is itself the ListView; the sort popup in the matches test
        // wraps its list and has to be searched by R.id.listView.
        pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "2025年");
        // The count of 2 is the sign that the chosen year's answer has reached the view, so the
        // five values below are read only after it.
        assertTrue(Screens.waitFor(() -> "2".equals(text(data, R.id.tv_player_match_count)), 5000));
        assertEquals(Arrays.asList("2025年", "1", "0", "1", "2"), texts(data, R.id.tv_player_year, R.id.tv_player_win_count,
                R.id.tv_player_draw_count, R.id.tv_player_lose_count, R.id.tv_data_sub_2_value1));
    }

    /**
     * Ten added clubs plus the clubs player 1 already belongs to go past the first page. The list
     * first holds 10 rows, and the upward swipe loads the rest, 12 in all. The last of those rows
     * is the tenth added club.
     */
    @Test
    public void clubsTabListsTheTeamsAndLoadsMore() {
        // Each added team lists player 1 with the player role, which is what makes it one of
        // player 1's clubs.
        for (int i = 1; i <= 10; i++) {
            JSONArray members = new JSONArray();
            members.add(new JSONObject().fluentPut("player_id", ID).fluentPut("roles", Arrays.asList("player")));
            backend.list("teams").add(new JSONObject().fluentPut("id", "club" + i).fluentPut("name", "俱乐部" + i).fluentPut("members", members));
        }
        // current_item 1 makes the page open straight on the clubs tab.
        PlayerActivity page = Screens.launch(PlayerActivity.class, new Intent().putExtra("player_id", ID).putExtra("current_item", 1));
        // Id 0 with null text means view() only waits for the clubs fragment to have a view.
        ListView clubs = (ListView) view(page, PlayerClubFragment.class, 0, null).findViewById(R.id.list_player_club);
        assertTrue(Screens.waitFor(() -> clubs.getAdapter().getCount() == 10, 5000));
        // row() asks the adapter for a fresh view of position 0 rather than reading what is laid
        // out on screen.
        View first = row(clubs, 0);
        assertEquals("明光FC", text(first, R.id.tv_player_club_name));
        tap(first.findViewById(R.id.rly_player_club));
        // The first row is a club player 1 already belonged to, with team id 1, not one of the
        // added clubs.
        assertEquals("1", Screens.nextStarted(1000).getStringExtra("team_id"));
        // An upward drag on the refresh layout is what asks for the next page of clubs.
        swipeUp(page.refreshLayout);
        assertTrue(Screens.waitFor(() -> clubs.getAdapter().getCount() == 12, 5000));
        // Row index 11 is the twelfth and last row once the second page has arrived.
        assertEquals("俱乐部10", text(row(clubs, 11), R.id.tv_player_club_name));
    }

    /**
     * Sorting by goals swaps the rows to the sort layout and orders them by goals, highest first.
     */
    @Test
    public void matchesTabListsInTheChosenSort() {
        PlayerActivity page = Screens.launch(PlayerActivity.class, new Intent().putExtra("player_id", ID));
        // Waiting for the data tab first means the page has finished its initial setup before tab
        // index 2, the matches tab, is selected.
        assertTrue(Screens.waitFor(() -> fragment(page, PlayerDataFragment.class) != null, 5000));
        ((TabLayout) page.findViewById(R.id.stl_player)).getTabAt(2).select();
        RecyclerView matches = (RecyclerView) view(page, PlayerMatchFragment.class, 0, null).findViewById(R.id.list_player_match);
        // The 6 rows match the 6 matches counted on the data tab.
        assertTrue(Screens.waitFor(() -> matches.getAdapter().getItemCount() == 6, 5000));
        // This view opens the sort popup.
        tap(page.findViewById(R.id.fly_end));
        // This popup's content view wraps the list, so the ListView is looked up inside it before
        // picking the goals option.
        pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView),
                page.getString(R.string.goal));
        // The adapter returns layout ids as view types, so item 0 reporting the sort layout shows
        // that the sort has been applied.
        assertTrue(Screens.waitFor(() -> matches.getAdapter().getItemViewType(0) == R.layout.item_player_match_sort, 5000));
        List<String> goals = new ArrayList<>();
        // Each position is bound into a newly created holder, so every row's text is read whether
        // or not the RecyclerView has laid it out.
        for (int i = 0; i < matches.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = matches.getAdapter().createViewHolder(matches, matches.getAdapter().getItemViewType(i));
            matches.getAdapter().bindViewHolder(holder, i);
            goals.add(text(holder.itemView, R.id.tv_team_match_sort_content));
        }
        // Goals come highest first, two rows each for 2, 1 and 0.
        assertEquals(Arrays.asList("2", "2", "1", "1", "0", "0"), goals);
    }

    /**
     * Player 1 has three upcoming fixtures, listed earliest first.
     */
    @Test
    public void scheduleListsUpcomingFixtures() {
        ScheduleActivity schedule = Screens.launch(ScheduleActivity.class, new Intent().putExtra("player_id", ID));
        ListView fixtures = (ListView) view(schedule, ScheduleFixtureFragment.class, 0, null).findViewById(R.id.list_schedule_fixture);
        assertTrue(Screens.waitFor(() -> fixtures.getAdapter().getCount() > 0, 5000));
        assertEquals(Arrays.asList("2026-06-06", "2026-06-20", "2026-07-04"), dates(fixtures));
    }

    /** Selects the schedule's played tab and waits for its seven matches. */
    private static View playedTab(ScheduleActivity schedule) {
        // The played tab is selected only after the fixtures tab has a view, so the schedule's
        // tabs are set up when index 1 is chosen.
        assertTrue(Screens.waitFor(() -> fragment(schedule, ScheduleFixtureFragment.class) != null, 5000));
        ((TabLayout) schedule.findViewById(R.id.stl_schedule)).getTabAt(1).select();
        View tab = view(schedule, SchedulePlayedFragment.class, 0, null);
        ListView played = (ListView) tab.findViewById(R.id.list_schedule_played);
        // Seven is the full, unfiltered count of player 1's played matches.
        assertTrue(Screens.waitFor(() -> played.getAdapter().getCount() == 7, 5000));
        return tab;
    }

    /**
     * The played list comes latest first, and the only-mine filter cuts it from 7 rows to 6,
     * dropping the match whose date is checked with contains below.
     */
    @Test
    public void playedTabListsPlayedMatchesAndOnlyMineFiltersThem() {
        ScheduleActivity schedule = Screens.launch(ScheduleActivity.class, new Intent().putExtra("player_id", ID));
        View tab = playedTab(schedule);
        ListView played = (ListView) tab.findViewById(R.id.list_schedule_played);
        assertEquals("2026-01-31", dates(played).get(0));
        assertTrue(dates(played).contains("2025-11-22"));
        // The filter's label and icon are checked before any tap, so an empty or missing filter
        // control fails here.
        assertEquals(schedule.getString(R.string.only_mine), ((TextView) tab.findViewById(R.id.tv_schedule_my)).getText().toString());
        assertNotNull(tab.findViewById(R.id.iv_schedule_my).getBackground());
        // The whole filter frame is tapped here; the next test taps only the icon.
        tap(tab.findViewById(R.id.fly_schedule_my));
        assertTrue(Screens.waitFor(() -> played.getAdapter().getCount() == 6, 5000));
        assertTrue(!dates(played).contains("2025-11-22"));
        assertTrue(Screens.fitsAFinger(row(played, 0).findViewById(R.id.item_player_schedule_match), schedule.getString(R.string.rating)));
    }

    /**
     * Tapping just the icon inside the filter frame filters the same way, 7 rows down to 6.
     */
    @Test
    public void tappingTheOnlyMineIconFiltersThePlayedMatches() {
        ScheduleActivity schedule = Screens.launch(ScheduleActivity.class, new Intent().putExtra("player_id", ID));
        View tab = playedTab(schedule);
        ListView played = (ListView) tab.findViewById(R.id.list_schedule_played);
        tap(tab.findViewById(R.id.iv_schedule_my));
        assertTrue(Screens.waitFor(() -> played.getAdapter().getCount() == 6, 5000));
    }

    /**
     * Player 4001 has no matches, clubs or fixtures, and team 9 is added with an empty members
     * array, so every tab checked here shows the no-data text.
     */
    @Test
    public void aNewPlayerAndTeamShowNoDataOnEachEmptyTab() {
        PlayerActivity page = Screens.launch(PlayerActivity.class, new Intent().putExtra("player_id", "4001"));
        showsNoData(page, PlayerDataFragment.class);
        // The loop selects the clubs tab and then the matches tab; both are checked after it, so
        // both fragments must still have views.
        for (int tab = 1; tab <= 2; tab++) ((TabLayout) page.findViewById(R.id.stl_player)).getTabAt(tab).select();
        showsNoData(page, PlayerClubFragment.class);
        showsNoData(page, PlayerMatchFragment.class);
        ScheduleActivity schedule = Screens.launch(ScheduleActivity.class, new Intent().putExtra("player_id", "4001"));
        showsNoData(schedule, ScheduleFixtureFragment.class);
        ((TabLayout) schedule.findViewById(R.id.stl_schedule)).getTabAt(1).select();
        showsNoData(schedule, SchedulePlayedFragment.class);
        // Team 9 exists only for this test and has no members.
        backend.list("teams").add(new JSONObject().fluentPut("id", "9").fluentPut("name", "新队").fluentPut("members", new JSONArray()));
        TeamActivity team = Screens.launch(TeamActivity.class, new Intent().putExtra("team_id", "9"));
        showsNoData(team, TeamDataFragment.class);
        ((TabLayout) team.findViewById(R.id.stl_team)).getTabAt(2).select();
        showsNoData(team, TeamMatchFragment.class);
    }

    /**
     * Passes only when the tab's no-data view becomes shown and carries the no_data string.
     */
    private static void showsNoData(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> tab) {
        TextView none = (TextView) view(activity, tab, 0, null).findViewById(R.id.tv_no_data);
        assertTrue(Screens.waitFor(none::isShown, 5000));
        assertEquals(activity.getString(R.string.no_data), none.getText().toString());
    }

    /**
     * Searches only the activity's top-level support fragments and returns the first of the type
     * that already has a view, or null. A fragment whose view is not yet created is skipped, which
     * is what the waits here rely on.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The view of a tab's fragment, once it is shown and (with text) its view id shows that text. */
    private static View view(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type, int id, String text) {
        assertTrue(Screens.waitFor(() -> {
            Fragment f = fragment(activity, type);
            return f != null && (text == null || text.equals(text(f.getView(), id)));
        }, 5000));
        return fragment(activity, type).getView();
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException
        // if it is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(root, id));
        return out;
    }

    private static View row(AdapterView<?> list, int position) {
        // Passing null as the convert view makes the adapter build a new row each call, so the
        // result reflects the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> dates(ListView list) {
        List<String> out = new ArrayList<>();
        // Each row's date is read from tv_home_preview_date, in adapter order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(text(row(list, i), R.id.tv_home_preview_date));
        return out;
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row of a popup list whose item (an option or a map entry) has the label. */
    private static void pick(ListView list, String label) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            String key = item instanceof Map.Entry ? (String) ((Map.Entry<?, ?>) item).getKey()
                    : ((com.velbetix.openplayer.view.popwindow.PopListOptionBean) item).label;
            if (label.equals(key)) {
                tap(adapter.getView(i, null, list));
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static void swipeUp(View view) {
        // Down at y 800, a move to y 500 after 50 ms, and an up there after 100 ms: a 300-pixel
        // drag upward at a fixed x of 100, all sharing down time t.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        shadowOf(getMainLooper()).idle();
    }
}
