/*
 * Opens MatchActivity with a MatchDetailBean built from a backend match record, then checks its
 * tabs and the screens they start. On the pager, index 0 is the history tab, 1 the team data tab
 * and 2 the players tab: a played match opens on 1 and an upcoming one on 0. Before each test
 * player 1 is logged in by saving a token issued by the backend. openMatch opens the screen,
 * follow asserts the class of the next started activity and launches it, and clickRow taps a
 * RecyclerView row and idles. Each step waits for text so that the data loaded asynchronously is
 * on screen before assertions.
 */
package com.velbetix.openplayer.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.team.EditMemberActivity;
import com.velbetix.openplayer.activity.match.MatchPlayerCompareDetailActivity;
import com.velbetix.openplayer.activity.match.MatchPlayerCompareSelectActivity;
import com.velbetix.openplayer.activity.match.MatchPlayerDetailActivity;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.entity.MatchDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Match pages, opened with the intent a team's match list builds for a match of the store, and
 * followed on through the screens they start.
 */
public class MatchTest extends AppTest {

    @Before
    public void logIn() {
        // Saving a token issued for player 1 before each test means the screens' requests are made
        // as that player.
        AppConfig.saveToken(backend.issueToken("1"));
    }

    private MatchActivity openMatch(String id) {
        // Round-trips the backend's record through a JSON string so fastjson maps it onto
        // MatchDetailBean.
        MatchDetailBean match = JSON.parseObject(backend.find("matches", id).toJSONString(), MatchDetailBean.class);
        // The status extra is 1 for a match whose status is "Played" and 0 otherwise, and it
        // decides which tab the screen opens on.
        MatchActivity activity = Screens.launch(MatchActivity.class, new Intent()
                .putExtra("match_detail", match).putExtra("status", "Played".equals(match.status) ? 1 : 0));
        // Waits for the history tab label so the tabs are built; the result of the wait is not
        // asserted here.
        Screens.waitFor(() -> Screens.texts(activity).contains(activity.getString(R.string.history_match)), 5000);
        return activity;
    }

    private static ViewPager pager(MatchActivity activity) {
        return (ViewPager) activity.findViewById(R.id.viewpager_match);
    }

    private static <T extends Activity> T follow(Class<T> expected, String waitForText) {
        // If nothing starts within 3000 ms, next is null and getComponent throws, which fails the
        // test.
        Intent next = Screens.nextStarted(3000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Screens.launch(next);
        // Waits for the text but does not assert it, so callers check the screen themselves.
        Screens.waitFor(() -> Screens.texts(activity).contains(waitForText), 5000);
        return activity;
    }

    /**
     * getChildAt counts laid-out children only, so row must be one of the rows currently on
     * screen.
     */
    private static void clickRow(Activity activity, int listId, int row) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Match 101's players tab (李明, 赵晨 of 明光), the row tapped: the player's detail, once it shows the text. */
    private MatchPlayerDetailActivity playerOf101(int row, String waitForText) {
        MatchActivity activity = openMatch("101");
        // Index 2 is the players tab.
        pager(activity).setCurrentItem(2);
        // Not a wait for "李明": the team data tab beside it shows him among the scorers before the players list loads.
        RecyclerView players = (RecyclerView) activity.findViewById(R.id.list_match_player_performance);
        // Match 101's first team has two players in this list, so two children means it has
        // loaded.
        Screens.waitFor(() -> players.getChildCount() == 2, 5000);
        clickRow(activity, R.id.list_match_player_performance, row);
        return follow(MatchPlayerDetailActivity.class, waitForText);
    }

    /** Whether the clickable group fits a finger and shows the text of the view textId inside it. */
    private static boolean fitsWithItsText(View group, int textId) {
        // Reads the label of the inner view textId and checks the whole group against that text
        // with Screens.fitsAFinger.
        return Screens.fitsAFinger(group, ((TextView) group.findViewById(textId)).getText().toString());
    }

    @Test
    public void playedMatchOpensOnTeamDataWithScoreAndGoalTimeline() {
        MatchActivity activity = openMatch("101");
        // The last goal's minute shows only once the timeline has loaded.
        Screens.waitFor(() -> Screens.texts(activity).contains("71'"), 5000);
        List<String> texts = Screens.texts(activity);
        assertEquals(1, pager(activity).getCurrentItem());
        assertTrue(texts.toString(), texts.contains("3-1") && texts.contains("全场结束") && texts.contains("多云"));
        String shown = String.join(" ", texts);
        // Joining all texts with spaces checks that the goals appear in time order, each as a
        // name, a shirt number and a minute.
        assertTrue(shown, shown.contains("李明 10 18' 王明 5 40' 赵晨 7 55' 李明 10 71'"));
        assertTrue(fitsWithItsText(activity.findViewById(R.id.lly_match_team_a), R.id.tv_info_team_a_name));
        assertTrue(fitsWithItsText(activity.findViewById(R.id.lly_match_team_b), R.id.tv_share_team_b_name));
        View title = activity.findViewById(R.id.rly_match_title);
        // The title shows the competition's name and, when tapped, opens CompetitionActivity.
        assertTrue(Screens.fitsAFinger(title, "高校杯"));
        title.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(CompetitionActivity.class.getName(), Screens.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void upcomingMatchOpensOnHistoryWithRecentMatchesAndHeadToHead() {
        MatchActivity activity = openMatch("104");
        ListView against = (ListView) activity.findViewById(R.id.list_history_against);
        // Waits until the head-to-head list has an adapter with rows.
        Screens.waitFor(() -> against.getAdapter() != null && against.getAdapter().getCount() > 0, 5000);
        assertEquals(0, pager(activity).getCurrentItem());
        int headToHead = 0; // the store's played matches of 星火 (2) and 明光 (1) against each other
        for (Object o : backend.list("matches")) {
            com.alibaba.fastjson.JSONObject m = (com.alibaba.fastjson.JSONObject) o;
            String teams = m.getJSONObject("team_a").getString("id") + m.getJSONObject("team_b").getString("id");
            // A match counts when it is played and the concatenated team ids are "12" or "21", so
            // either team may be home; for example team_a 2 with team_b 1 gives "21".
            if ("Played".equals(m.getString("status")) && (teams.equals("12") || teams.equals("21"))) headToHead++;
        }
        assertTrue(headToHead > 0);
        // The list must show exactly as many rows as played meetings were counted.
        assertEquals(headToHead, against.getAdapter().getCount());
        int recent = ((ListView) activity.findViewById(R.id.list_home_recently_competition)).getAdapter().getCount();
        // The recent-matches list shows between one and five rows.
        assertTrue(recent > 0 && recent <= 5);
        assertTrue(fitsWithItsText(against.getChildAt(0).findViewById(R.id.rly_history_against), R.id.tv_history_against_home_name));
        View recentRow = ((ListView) activity.findViewById(R.id.list_home_recently_competition)).getChildAt(0);
        assertTrue(fitsWithItsText(recentRow.findViewById(R.id.rly_recently_home), R.id.tv_home_recently_team_a));
        assertTrue(Screens.texts(activity).contains(activity.getString(R.string.win)));
    }

    @Test
    public void playersTabListsBothTeamsAndOpensAPlayersMatchDetail() {
        MatchActivity activity = openMatch("101");
        pager(activity).setCurrentItem(2);
        RecyclerView players = (RecyclerView) activity.findViewById(R.id.list_match_player_performance);
        Screens.waitFor(() -> players.getChildCount() == 2, 5000);
        assertEquals(2, players.getChildCount()); // 李明, 赵晨 of 明光
        // The switch flips the list to the other team, which has one player in this match.
        activity.findViewById(R.id.rly_match_player_team_switch).findViewById(R.id.switch_match_team).performClick();
        Screens.waitFor(() -> players.getChildCount() == 1, 2000);
        assertEquals(1, players.getChildCount()); // 王明 of 星火

        clickRow(activity, R.id.list_match_player_performance, 0);
        MatchPlayerDetailActivity detail = follow(MatchPlayerDetailActivity.class, "王明");
        List<String> texts = Screens.texts(detail);
        // The detail shows the player's rating and a pass distribution headed by the player's
        // name.
        assertTrue(texts.toString(), texts.contains("6.9") && texts.contains("王明 pass distribution"));
        assertTrue(Screens.fitsAFinger(detail.findViewById(R.id.rly_single_player_info), "王明"));
        assertTrue(fitsWithItsText(detail.findViewById(R.id.rly_match_detail_base), R.id.tv_result_team_a_name));
    }

    @Test
    public void comparingTwoPlayersShowsBoth() {
        MatchPlayerDetailActivity detail = playerOf101(0, "8.6");

        detail.findViewById(R.id.tv_player_compare).performClick();
        shadowOf(getMainLooper()).idle();
        MatchPlayerCompareSelectActivity select = follow(MatchPlayerCompareSelectActivity.class, "赵晨");
        assertTrue("the selected player is left out", !Screens.texts(select).contains("李明"));
        View tab = ((ViewGroup) ((ViewGroup) select.findViewById(R.id.stl_player_compare)).getChildAt(0)).getChildAt(0);
        // Tab height must be at least 48 dp in pixels: at density 2 that is 96 px.
        assertTrue(tab.getHeight() >= 48 * tab.getResources().getDisplayMetrics().density);
        clickRow(select, R.id.list_match_player, 0);
        MatchPlayerCompareDetailActivity compare = follow(MatchPlayerCompareDetailActivity.class, "赵晨");
        List<String> texts = Screens.texts(compare);
        assertTrue(texts.toString(), texts.contains("李明") && texts.contains("8.6") && texts.contains("7.8"));
        assertTrue(Screens.fitsAFinger(compare.findViewById(R.id.lly_compare_player), "赵晨"));
        assertTrue(Screens.fitsAFinger(compare.findViewById(R.id.rly_single_player_info), "李明"));
        assertTrue(fitsWithItsText(compare.findViewById(R.id.rly_match_detail_base), R.id.tv_result_team_a_name));
        View another = compare.findViewById(R.id.tv_single_player_score);
        // The compare-another button must be laid out with a width, and tapping it finishes the
        // comparison screen.
        assertTrue(texts.contains(compare.getString(R.string.compare_another)) && another.getWidth() > 0);
        another.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(compare.isFinishing());
    }

    @Test
    public void tappingATeamOfAMatchThatFailedToLoadKeepsTheScreen() {
        // Only a match_id that the backend does not hold is passed, with no bean, so the screen
        // loads the match itself and shows "not found".
        MatchActivity activity = Screens.launch(MatchActivity.class, new Intent().putExtra("match_id", "999"));
        assertTrue(Screens.texts(activity).toString(), Screens.waitFor(() -> Screens.texts(activity).contains("not found"), 5000));
        activity.findViewById(R.id.lly_match_team_a).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping a team header after the failed load must leave the screen open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void matchWithoutDataShowsItsNoDataText() {
        MatchActivity activity = openMatch("105");
        pager(activity).setCurrentItem(1);
        // Match 105 has no data, so its team data tab at index 1 shows the no-data text.
        String text = activity.getString(R.string.no_match_data_fixture);
        Screens.waitFor(() -> Screens.texts(activity).contains(text), 5000);
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains(text));
    }

    @Test
    public void aTeammatesWeightWithADecimalLeavesAPlayersMatchDetailFilled() {
        // Player 1 logs in with the player and team_manager role strings, which lets the member
        // page below be edited.
        logIn("1", "player", "team_manager");
        // 李明 saves a weight of 76.5 kg in his member page.
        Activity edit = Screens.launch(EditMemberActivity.class, new Intent().putExtra("player_id", "1").putExtra("team_id", "1"));
        Screens.waitFor(() -> Screens.texts(edit).contains("李明"), 5000);
        edit.findViewById(R.id.et_weight).performClick();
        shadowOf(getMainLooper()).idle();
        // The first argument is written as 76 - 20 because the whole-number wheel starts at 20:
        // index 56 is 76, and 5 on the second wheel gives 76.5, which the backend must then store.
        Screens.pick(76 - 20, 5);
        // The title's right button saves the member, after which the backend's weight is polled.
        edit.findViewById(R.id.fly_title_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(Screens.waitFor(() -> "76.5".equals(backend.byId("players", "1").getString("weight")), 5000));

        // His teammate 赵晨's detail of match 101, whose line-up holds 李明.
        MatchPlayerDetailActivity detail = playerOf101(1, "7.8");
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("赵晨") && texts.contains("7.8"));
    }
}
