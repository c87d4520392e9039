/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the competition jobs. A season is a row of
 * "seasons" { id, competition_id, name, year, match_type, start_at, end_at }; its matches are the rows of "matches"
 * of its competition (match.competition.id) that start within it. Teams, the league table and the scorer and assist
 * lists are computed from those matches: results from fs_a/fs_b of the played ones, goals, assists and minutes from
 * the players' rows of each match ("player_stats").
 * Paging: the l (and f) parameters carry the offset that the previous page answered as last_id (first_id).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StubBackend.ok;
import static backend.StubBackend.okRow;

public class CompetitionEndpoints {

    static void register(StubBackend b) {
        b.on("GET", "player/v2/competitions/{competition_id}", req -> {
            JSONObject o = okRow(b.find("competitions", req.p("competition_id")));
            List<JSONObject> seasons = new ArrayList<>();
            for (Object s : b.list("seasons")) {
                if (req.p("competition_id").equals(((JSONObject) s).getString("competition_id"))) seasons.add((JSONObject) s);
            }
            seasons.sort(Comparator.comparing((JSONObject s) -> s.getString("start_at")).reversed());
            o.put("seasons", seasons);
            return o;
        });
        b.on("GET", "player/v2/seasons/{season_id}/teams", req -> {
            List<JSONObject> teams = new ArrayList<>(teams(b, matches(b, req.p("season_id"))).values());
            int from = req.qi("l", 0);
            List<JSONObject> page = teams.subList(Math.min(from, teams.size()), Math.min(from + req.qi("c", 10), teams.size()));
            return ok("last_id", from + page.size(), "list", page);
        });
        b.on("GET", "player/v2/seasons/{season_id}/schedules", req -> {
            String team = req.q("team_id", null);
            List<JSONObject> future = new ArrayList<>(), played = new ArrayList<>();
            for (JSONObject m : matches(b, req.p("season_id"))) {
                if (team != null && !team.equals(side(b, m, "team_a").getString("id")) && !team.equals(side(b, m, "team_b").getString("id"))) continue;
                JSONObject row = new JSONObject();
                row.putAll(m);
                row.put("team_a", side(b, m, "team_a"));
                row.put("team_b", side(b, m, "team_b"));
                ("Played".equals(m.getString("status")) ? played : future).add(row);
            }
            Comparator<JSONObject> order = Comparator.comparing((JSONObject m) -> "stage".equals(req.q("s", ""))
                    ? String.valueOf(m.getString("match_title")) : "").thenComparing(m -> m.getString("start_at"));
            future.sort(order);
            played.sort(order.reversed());
            int c = req.qi("c", 10), l = req.qi("l", 0), f = req.qi("f", 0);
            List<JSONObject> futurePage = future.subList(Math.min(l, future.size()), Math.min(l + c, future.size()));
            List<JSONObject> playedPage = played.subList(Math.min(f, played.size()), Math.min(f + c, played.size()));
            return ok("last_id", String.valueOf(l + futurePage.size()), "last_left", future.size() - l - futurePage.size(),
                    "first_id", String.valueOf(f + playedPage.size()), "first_left", played.size() - f - playedPage.size(),
                    "future_matches", futurePage, "played_matches", playedPage);
        });
        b.on("GET", "player/v2/seasons/{season_id}/stats/teams", req -> {
            List<JSONObject> matches = matches(b, req.p("season_id"));
            Map<String, JSONObject> table = new LinkedHashMap<>();
            for (JSONObject team : teams(b, matches).values()) {
                table.put(team.getString("id"), ok("team", team, "season_id", req.p("season_id"),
                        "won", 0, "draw", 0, "lost", 0, "goal", 0, "goal_against", 0, "goal_difference", 0, "points", 0));
            }
            for (JSONObject m : matches) {
                if (!"Played".equals(m.getString("status"))) continue;
                int a = m.getIntValue("fs_a"), t = m.getIntValue("fs_b");
                count(table.get(side(b, m, "team_a").getString("id")), a, t);
                count(table.get(side(b, m, "team_b").getString("id")), t, a);
            }
            List<JSONObject> stats = new ArrayList<>(table.values());
            stats.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("points"))
                    .thenComparingInt(s -> s.getIntValue("goal_difference")).thenComparingInt(s -> s.getIntValue("goal")).reversed());
            return ok("type", "league", "stats", stats);
        });
        b.on("GET", "player/v2/seasons/{season_id}/stats/players", req -> {
            String type = req.q("list_type", "goal");
            Map<String, JSONObject> ranks = new LinkedHashMap<>();
            for (JSONObject m : matches(b, req.p("season_id"))) {
                if (!"Played".equals(m.getString("status"))) continue;
                for (Object o : m.getJSONArray("player_stats")) {
                    JSONObject r = (JSONObject) o;
                    JSONObject rank = ranks.get(r.getString("player_id"));
                    if (rank == null) {
                        rank = ok("player", b.byId("players", r.getString("player_id")),
                                "stat", ok("goal", 0, "goal_assist", 0, "attend_match_count", 0, "playing_minutes", 0));
                        ranks.put(r.getString("player_id"), rank);
                    }
                    JSONObject stat = rank.getJSONObject("stat");
                    rank.put("team", b.byId("teams", r.getString("team_id")));
                    for (String k : new String[]{"goal", "goal_assist", "playing_minutes"}) stat.put(k, stat.getIntValue(k) + r.getIntValue(k));
                    stat.put("attend_match_count", stat.getIntValue("attend_match_count") + 1);
                }
            }
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject rank : ranks.values()) if (rank.getJSONObject("stat").getIntValue(type) > 0) all.add(rank);
            all.sort(Comparator.comparingInt((JSONObject r) -> -r.getJSONObject("stat").getIntValue(type)));
            for (int i = 0; i < all.size(); i++) all.get(i).put("rank", i + 1);
            int from = req.qi("l", 0);
            List<JSONObject> page = all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size()));
            return ok("type", type, "total", all.size(), "last_id", String.valueOf(from + page.size()),
                    "last_left", all.size() - from - page.size(), "ranks", page);
        });
    }

    /** The matches of a season: those of its competition that start between its start and end. */
    private static List<JSONObject> matches(StubBackend b, String seasonId) {
        JSONObject season = b.find("seasons", seasonId);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list("matches")) {
            JSONObject m = (JSONObject) o;
            String start = m.getString("start_at");
            if (m.getJSONObject("competition") != null && season.getString("competition_id").equals(m.getJSONObject("competition").getString("id"))
                    && start.compareTo(season.getString("start_at")) >= 0 && start.compareTo(season.getString("end_at")) <= 0) out.add(m);
        }
        return out;
    }

    /** The team of one side of a match, as its row in "teams" (a match holds the team or its id). */
    private static JSONObject side(StubBackend b, JSONObject match, String side) {
        Object team = match.get(side);
        String id = team instanceof JSONObject ? ((JSONObject) team).getString("id") : String.valueOf(team);
        JSONObject row = b.byId("teams", id);
        return row != null ? row : (JSONObject) team;
    }

    /** The teams that play in the given matches, in order of appearance. */
    private static Map<String, JSONObject> teams(StubBackend b, List<JSONObject> matches) {
        Map<String, JSONObject> teams = new LinkedHashMap<>();
        for (JSONObject m : matches) {
            for (String s : new String[]{"team_a", "team_b"}) teams.put(side(b, m, s).getString("id"), side(b, m, s));
        }
        return teams;
    }

    private static void count(JSONObject row, int scored, int against) {
        String result = scored > against ? "won" : scored < against ? "lost" : "draw";
        row.put(result, row.getIntValue(result) + 1);
        row.put("points", row.getIntValue("points") + (scored > against ? 3 : scored == against ? 1 : 0));
        row.put("goal", row.getIntValue("goal") + scored);
        row.put("goal_against", row.getIntValue("goal_against") + against);
        row.put("goal_difference", row.getIntValue("goal") - row.getIntValue("goal_against"));
    }
}
