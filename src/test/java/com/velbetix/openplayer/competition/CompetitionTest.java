/*
 * Exercises CompetitionActivity, and the played-match list it opens, against the StubBackend that
 * AppTest starts. Each test opens a page through open, which returns only once the season id has
 * arrived. It then switches tabs, taps views or picks from popups, and waits through
 * Screens.waitFor for the expected texts. Some tests first add matches to the backend's matches
 * list with match, so the page loads them. checkPlayed and openOnSeason2025 bundle taps that
 * several tests share, and rows are read with column, which sees only the rows the list has laid
 * out.
 */
package com.velbetix.openplayer.competition;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.competition.CompetitionIntroduceActivity;
import com.velbetix.openplayer.activity.competition.PlayedSeasonActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The competition page and its tabs, for the seeded competitions 1 (城市联赛) and 2 (高校杯). */
public class CompetitionTest extends AppTest {

    /** As Home's recommended competitions, search and a match's title open it. */
    private static CompetitionActivity open(String competitionId) {
        // Screens.launch gives the bare Intent its class; the page reads the id from the
        // competition_id extra.
        CompetitionActivity page = Screens.launch(CompetitionActivity.class, new Intent().putExtra("competition_id", competitionId));
        // Every test waits for the season id before tapping anything, so a slow first answer fails
        // here with an assert rather than later.
        assertTrue(Screens.waitFor(() -> page.getSeasonId() != null, 5000));
        return page;
    }

    private static boolean shows(CompetitionActivity page, String... texts) {
        // containsAll ignores order and extra texts, so the page may show more than asked; the
        // wait ends as soon as all of them show.
        return Screens.waitFor(() -> Screens.texts(page).containsAll(Arrays.asList(texts)), 5000);
    }

    /** The texts of one view of the rows a list shows, top down. */
    private static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // getChildCount counts only the rows laid out on screen, so a row the adapter holds but
        // the list has not laid out is left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows with no view of that id give null and are skipped, so the result can be shorter
            // than the child count.
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void tab(CompetitionActivity page, int index) {
        ((TabLayout) page.findViewById(R.id.stl_competition)).getTabAt(index).select();
        // Index 0 is the schedule, which open already shows; these tests use 1 for clubs, 2 for
        // data and 3 for the introduction.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void thePageShowsItsNameAndSeasonsAndAnotherSeasonReloadsTheTab() {
        CompetitionActivity page = open("1");
        assertTrue(shows(page, "城市联赛", "2026赛季", "明光", "海风"));
        tap(page.findViewById(R.id.tv_competition_season));
        ListView seasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_filter);
        assertEquals(2, seasons.getCount());
        // Position 1 is the second season, which the assertions below show to be 2025.
        seasons.performItemClick(null, 1, 1);
        assertTrue(shows(page, "2025赛季", "No data"));
        // The 2025 rows must replace the 2026 ones, not be added to them.
        assertFalse(Screens.texts(page).contains("海风"));
    }

    @Test
    public void theScheduleListsTheUpcomingMatchAndOpensThePlayedOnes() {
        CompetitionActivity page = open("1");
        assertTrue(shows(page, "明光", "海风", "2026-06-06"));
        // The played list's club filter is the season's teams, which come with their own answer.
        assertTrue(Screens.waitFor(() -> page.getTeamMap().containsKey("明光"), 5000));
        tap(page.findViewById(R.id.rly_competition_check_played));
        Intent played = Screens.nextStarted(1000);
        assertEquals(PlayedSeasonActivity.class.getName(), played.getComponent().getClassName());
        PlayedSeasonActivity list = Screens.launch(played);
        ListView rows = list.findViewById(R.id.list_played_season);
        assertTrue(Screens.waitFor(() -> rows.getCount() == 4, 5000));
        // The list holds four rows, but only the first three are compared, in the order shown.
        assertEquals(Arrays.asList("2 - 2", "1 - 3", "0 - 0"), column(rows, R.id.tv_score).subList(0, 3));
        tap(list.findViewById(R.id.fly_end));
        ListView clubs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> column(clubs, R.id.tv_bottom_item_name).contains("明光"), 5000));
        // The tap goes to whichever laid-out row has the name 明光, found by its position in the
        // column.
        tap(clubs.getChildAt(column(clubs, R.id.tv_bottom_item_name).indexOf("明光")));
        // Picking the club must leave three rows, with exactly these scores.
        assertTrue(Screens.waitFor(() -> rows.getCount() == 3, 5000));
        assertEquals(Arrays.asList("2 - 2", "1 - 3", "2 - 1"), column(rows, R.id.tv_score));
    }

    @Test
    public void theClubsTabListsTheSeasonsTeams() {
        CompetitionActivity page = open("1");
        tab(page, 1);
        assertTrue(shows(page, "明光FC", "星火队", "海风联"));
        ListView clubs = page.findViewById(R.id.list_competition_club);
        // Position 2 is the third club, yet team_id must be 3, so the intent carries the row's id
        // rather than its position.
        clubs.performItemClick(null, 2, 2);
        Intent team = Screens.nextStarted(1000);
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("3", team.getStringExtra("team_id"));
    }

    @Test
    public void theDataTabShowsTheTableInPointsOrderAndTheScorersInGoalOrder() {
        CompetitionActivity page = open("2");
        tab(page, 2);
        ListView table = page.findViewById(R.id.list_competition_data_ranking);
        // Waiting on the laid-out row count makes sure all three ranks are drawn before their
        // order is checked.
        assertTrue(Screens.waitFor(() -> column(table, R.id.tv_club_name).size() == 3, 5000));
        assertEquals(Arrays.asList("明光", "星火", "海风"), column(table, R.id.tv_club_name));
        assertEquals(Arrays.asList("6", "3", "0"), column(table, R.id.tv_club_score));
        tap(page.findViewById(R.id.fly_middle));
        ListView scorers = page.findViewById(R.id.list_competition_player_goal);
        assertTrue(Screens.waitFor(() -> column(scorers, R.id.tv_player_name).size() == 3, 5000));
        assertEquals(Arrays.asList("赵晨", "王明", "李明"), column(scorers, R.id.tv_player_name));
        assertEquals(Arrays.asList("4", "3", "2"), column(scorers, R.id.tv_player_goal));
    }

    @Test
    public void theInfoTabShowsTheIntroduction() {
        CompetitionActivity page = open("1");
        tab(page, 3);
        assertTrue(shows(page, "城市足球协会", "11-a-side", "http://teamstats.example/city-league"));
        tap(page.findViewById(R.id.rly_competition_introduction));
        Intent intro = Screens.nextStarted(1000);
        CompetitionIntroduceActivity about = Screens.launch(intro);
        assertTrue(Screens.texts(about).contains("城市联赛是城市足球协会主办的业余十一人制联赛，每年一个赛季，主客场循环。"));
    }

    /** Adds a match of competition 1 between 明光 (1) and 星火 (2) at the time, played with the score or upcoming. */
    private void match(String id, String startAt, Integer fsA, Integer fsB) {
        // A null first score marks the match as a Fixture with null scores, and any score makes it
        // Played; teams and competition are fixed, so only date and score vary.
        backend.list("matches").add(new JSONObject().fluentPut("id", id).fluentPut("competition", new JSONObject().fluentPut("id", "1"))
                .fluentPut("team_a", "1").fluentPut("team_b", "2").fluentPut("start_at", startAt)
                .fluentPut("status", fsA == null ? "Fixture" : "Played").fluentPut("fs_a", fsA).fluentPut("fs_b", fsB));
    }

    /** Taps the schedule's "check played" row and opens the played list it starts. */
    private static ListView checkPlayed(CompetitionActivity page) {
        View row = page.findViewById(R.id.rly_competition_check_played);
        // Both the row and the season's team map must be ready before the tap, the same wait the
        // schedule test makes.
        assertTrue(Screens.waitFor(() -> row.getVisibility() == View.VISIBLE && page.getTeamMap().containsKey("明光"), 5000));
        tap(row);
        PlayedSeasonActivity list = Screens.launch(Screens.nextStarted(1000));
        return list.findViewById(R.id.list_played_season);
    }

    /** Competition 1, opened on its 2026 season, with the 2025 season then picked in the season list. */
    private static CompetitionActivity openOnSeason2025() {
        CompetitionActivity page = open("1");
        assertTrue(shows(page, "2026赛季", "2026-06-06"));
        tap(page.findViewById(R.id.tv_competition_season));
        ListView seasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_filter);
        // Index 1 picks 2025; callers wait for the 2025 texts themselves.
        seasons.performItemClick(null, 1, 1);
        return page;
    }

    @Test
    public void checkPlayedListsTheSeasonPickedLast() {
        // One played and one upcoming match are added to 2025, which has no other played ones, so
        // the played list must hold just the first.
        match("c-played", "2025-05-10T08:00:00Z", 4, 0);
        match("c-upcoming", "2025-12-20T08:00:00Z", null, null);
        CompetitionActivity page = openOnSeason2025();
        assertTrue(shows(page, "2025赛季", "2025-12-20"));
        // The played list opens after the season switch, so it must follow the season picked last,
        // not the 2026 one the page opened on.
        ListView rows = checkPlayed(page);
        assertTrue(Screens.waitFor(() -> rows.getCount() > 0, 5000));
        assertEquals(Arrays.asList("4 - 0"), column(rows, R.id.tv_score));
    }

    @Test
    public void aPullOnACompetitionThatFailedToLoadOnlyStopsTheSpinner() throws Exception {
        CompetitionActivity page = Screens.launch(CompetitionActivity.class, new Intent().putExtra("competition_id", "gone"));
        // The seeded competitions are 1 and 2, so this id fails to load; a second of idle time
        // lets that failure settle before the pull.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Screens.pullToRefresh(page.findViewById(R.id.scl_swipe));
        // pullToRefresh has already asserted that the spinner started; with nothing loaded to
        // refresh, it must end.
        assertFalse(page.refreshLayout.isRefreshing());
    }

    @Test
    public void aSeasonOfOnlyUpcomingMatchesLoadsItsLaterMatches() {
        // Eleven upcoming matches of the 2025 season, which has no played ones: two pages of 10.
        for (int day = 1; day <= 11; day++) match("f" + day, String.format("2025-11-%02dT08:00:00Z", day), null, null);
        CompetitionActivity page = openOnSeason2025();
        // 2025-11-10 is the tenth date and the last row of the first page; the eleventh comes only
        // with the next page.
        assertTrue(shows(page, "2025赛季", "2025-11-10"));
        Screens.drag(page.refreshLayout, 600, 450); // up: load more
        assertTrue(shows(page, "2025-11-11"));
    }

    @Test
    public void aPullAfterLoadingMoreListsThePlayedMatchesFromTheNewest() throws Exception {
        // 21 more played matches of the 2026 season (25 in all): three pages of 10.
        for (int day = 1; day <= 21; day++) match("p" + day, String.format("2026-03-%02dT08:00:00Z", day), day % 5, 1);
        ListView rows = checkPlayed(open("1"));
        assertTrue(Screens.waitFor(() -> rows.getCount() == 10, 5000));
        Screens.drag((View) rows.getParent(), 600, 450); // up: load more
        // Each load more appends a page of 10, so two pages make 20 rows; the third page, of 5, is
        // never fetched.
        assertTrue(Screens.waitFor(() -> rows.getCount() == 20, 5000));
        rows.setSelection(0); // back at the top
        Screens.pullToRefresh(rows);
        // The pull must reset the list to its first page instead of adding to it, so 20 rows
        // become 10.
        assertTrue(Screens.waitFor(() -> rows.getCount() == 10, 5000));
        // Day 21 scores 21 % 5 = 1 against 1, and as the newest played match it heads the list.
        assertEquals("1 - 1", column(rows, R.id.tv_score).get(0)); // 3-21's
    }

    /** Where a view of a list's row is, from the list's top: its top edge, or its bottom one. */
    private static int edge(ListView rows, int row, int id, boolean bottom) {
        View view = rows.getChildAt(row).findViewById(id);
        // getTop is relative to the parent, so the row's top in the list is added to the view's
        // top or bottom within its parent.
        return rows.getChildAt(row).getTop() + (bottom ? view.getBottom() : view.getTop());
    }

    @Test
    public void playedMatchesOfOneDayShareAHeaderAndOnlyTheyAreSpacedApart() {
        match("d10", "2026-12-01T10:00:00Z", 1, 0);
        // Two played matches on one day, which the assertions expect in rows 0 and 1.
        match("d08", "2026-12-01T08:00:00Z", 0, 1);
        ListView rows = checkPlayed(open("1"));
        assertTrue(Screens.waitFor(() -> rows.getChildCount() >= 3, 5000));
        // The second match shares the first one's day header, so its own header is gone.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_competition_season_tag).getVisibility());
        // sameDay is the gap from row 0's card bottom to row 1's card top.
        int sameDay = edge(rows, 1, R.id.rly_item_competition_schedule, false) - edge(rows, 0, R.id.rly_item_competition_schedule, true);
        // nextDay is the gap from row 1's card bottom to the top of row 2's day header.
        int nextDay = edge(rows, 2, R.id.tv_competition_season_tag, false) - edge(rows, 1, R.id.rly_item_competition_schedule, true);
        // The same-day gap must be exactly 25 pixels larger than the gap before a new day's
        // header.
        assertEquals(25, sameDay - nextDay);
    }

    @Test
    public void aTapAfterLoadingMoreLoadsNothingAndTheNextLoadShowsItsSpinner() {
        for (int day = 1; day <= 21; day++) match("p" + day, String.format("2026-03-%02dT08:00:00Z", day), day % 5, 1);
        ListView rows = checkPlayed(open("1"));
        SwipeRefreshAndLoadMoreLayout layout = (SwipeRefreshAndLoadMoreLayout) rows.getParent();
        assertTrue(Screens.waitFor(() -> rows.getCount() == 10, 5000));
        Screens.drag(layout, 600, 450); // up: load more
        assertTrue(Screens.waitFor(() -> rows.getCount() == 20, 5000));
        long t = SystemClock.uptimeMillis(); // a tap, below where the swipe ended
        // DOWN and UP 50 ms apart at one point make a tap, at y 700, below the 450 where the drag
        // ended.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 700, 0));
        // waitFor runs its whole time here, 1000 ms times the slack, and any new row in that time
        // fails the test.
        assertFalse(Screens.waitFor(() -> rows.getCount() > 20, 1000));
        answerNothing(); // the next page doesn't come
        Screens.drag(layout, 600, 450);
        // The footer is a list row, laid out only once the list scrolls to its end.
        rows.setSelection(rows.getCount() - 1); // at the end, where the footer is
        shadowOf(getMainLooper()).idle();
        // With no answer, the load stays pending, so the footer's spinner must be showing.
        assertTrue(layout.getFooterView().findViewById(R.id.cpb_progressBar).isShown());
    }
}
