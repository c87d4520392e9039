/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the match jobs. A match is a row of "matches"
 * (a MatchDetailBean with its players' counts in "player_stats": player_id, team_id, position, goal, shot_on_target,
 * successful_pass, rating, passing_to [{target_id, passing}], ...). What the shared rows don't hold is kept under
 * own keys: "match_details" (match id -> fields of the match such as match_type, venue, weather) and "match_players"
 * ({ match_id, player_id, evaluation, goals [{minute_at, start_at, code}] }); a player's shirt number is his
 * team's. Team stats, goal timeline, line-ups and passing network are summed from the players' rows; the preview
 * is computed from the other played matches of both teams.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.StubBackend.ok;
import static backend.StubBackend.okRow;

public class MatchEndpoints {

    static void register(StubBackend b) {
        b.on("GET", "player/v2/matches/{match_id}", req -> {
            req.user();
            return okRow(match(b, b.find("matches", req.p("match_id"))));
        });
        b.on("GET", "player/v2/matches/{match_id}/preview", req -> {
            req.user();
            JSONObject m = match(b, b.find("matches", req.p("match_id")));
            String a = m.getJSONObject("team_a").getString("id"), t = m.getJSONObject("team_b").getString("id");
            JSONArray against = new JSONArray();
            for (JSONObject o : played(b, m, a)) {
                if (teamId(o, "team_a").equals(t) || teamId(o, "team_b").equals(t)) against.add(o);
            }
            return ok("recent_matches", sides(recent(b, m, a), recent(b, m, t)),
                    "against_matches", against,
                    "recent_avg_stats", sides(average(b, m, a), average(b, m, t)));
        });
        b.on("GET", "player/v2/matches/{match_id}/team_stats", req -> {
            req.user();
            JSONObject m = match(b, b.find("matches", req.p("match_id")));
            List<JSONObject> rows = rows(b, m, null);
            if (rows.isEmpty()) return ok();
            JSONObject starting = new JSONObject(), passing = new JSONObject();
            JSONArray goals = new JSONArray();
            for (String side : new String[]{"team_a", "team_b"}) {
                JSONArray line = new JSONArray(), net = new JSONArray();
                for (JSONObject r : rows(b, m, teamId(m, side))) {
                    line.add(ok("id", r.get("id"), "team_id", r.get("team_id"), "shirt_number", r.get("shirt_number"),
                            "position", r.get("position"), "player", player(b, r)));
                    net.add(ok("player_id", r.get("player_id"), "passing_to", r.getOrDefault("passing_to", new JSONArray())));
                    if (r.getJSONArray("goals") != null && !r.getJSONArray("goals").isEmpty()) {
                        goals.add(ok("name", player(b, r).get("name"), "shirt_number", r.get("shirt_number"),
                                "player_id", r.get("player_id"), "team_id", r.get("team_id"), "goals", r.get("goals")));
                    }
                }
                starting.put(side, line);
                passing.put(side, net);
            }
            return ok("team_stats", sides(teamStats(b, m, teamId(m, "team_a")), teamStats(b, m, teamId(m, "team_b"))),
                    "starting", starting, "passing_connection", passing, "goal_records", goals);
        });
        b.on("GET", "player/v2/matches/{match_id}/player_stats", req -> {
            req.user();
            JSONObject m = match(b, b.find("matches", req.p("match_id")));
            return ok("team_a", playerRows(b, m, "team_a"), "team_b", playerRows(b, m, "team_b"));
        });
        b.on("GET", "player/v2/matches/{match_id}/teams/{team_id}/players/{player_id}/stats", req -> {
            req.user();
            JSONObject stat = null;
            JSONArray formation = new JSONArray();
            for (JSONObject r : rows(b, b.find("matches", req.p("match_id")), req.p("team_id"))) {
                JSONObject p = ok();
                p.putAll(player(b, r));
                p.put("shirt_number", r.get("shirt_number"));
                // The formation's bean reads height and weight as whole numbers; the player row keeps "76.5".
                for (String k : new String[]{"height", "weight"}) p.put(k, (int) Math.round(p.getDoubleValue(k)));
                formation.add(p);
                if (r.getString("player_id").equals(req.p("player_id"))) stat = playerRow(b, r);
            }
            if (stat == null) throw new StubBackend.Refusal(404, 404, "not found");
            stat.put("team", b.byId("teams", req.p("team_id")));
            JSONArray connection = new JSONArray();
            connection.add(ok("player_id", stat.get("player_id"), "passing_to", stat.getOrDefault("passing_to", new JSONArray())));
            return ok("player_stat", stat, "passing_connection", connection, "team_formation", formation);
        });
    }

    /** A copy of a match row with its teams as team rows. */
    static JSONObject match(StubBackend b, JSONObject row) {
        JSONObject m = new JSONObject(true);
        m.putAll(row);
        for (String side : new String[]{"team_a", "team_b"}) {
            JSONObject team = b.byId("teams", teamId(row, side));
            if (team != null) m.put(side, team);
        }
        JSONObject details = b.table("match_details").getJSONObject(row.getString("id"));
        if (details != null) {
            for (String k : details.keySet()) m.putIfAbsent(k, details.get(k));
        }
        return m;
    }

    static String teamId(JSONObject match, String side) {
        Object t = match.get(side);
        return t instanceof JSONObject ? ((JSONObject) t).getString("id") : String.valueOf(t);
    }

    static JSONObject sides(Object a, Object t) {
        JSONObject o = new JSONObject(true);
        o.put("team_a", a);
        o.put("team_b", t);
        return o;
    }

    /** The team's played matches other than this one, newest first. */
    static List<JSONObject> played(StubBackend b, JSONObject current, String team) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list("matches")) {
            JSONObject row = (JSONObject) o;
            if ("Played".equals(row.getString("status")) && !row.getString("id").equals(current.getString("id"))
                    && (teamId(row, "team_a").equals(team) || teamId(row, "team_b").equals(team))) {
                out.add(match(b, row));
            }
        }
        out.sort((x, y) -> y.getString("start_at").compareTo(x.getString("start_at")));
        return out;
    }

    static JSONArray recent(StubBackend b, JSONObject current, String team) {
        JSONArray out = new JSONArray();
        for (JSONObject m : played(b, current, team)) {
            int own = m.getIntValue(teamId(m, "team_a").equals(team) ? "fs_a" : "fs_b");
            int other = m.getIntValue(teamId(m, "team_a").equals(team) ? "fs_b" : "fs_a");
            out.add(ok("id", m.get("id"), "start_at", m.get("start_at"), "fs_a", m.getString("fs_a"),
                    "fs_b", m.getString("fs_b"), "team_a", m.get("team_a"), "team_b", m.get("team_b"),
                    "match_result", own > other ? "win" : own < other ? "lose" : "draw"));
            if (out.size() == 5) break;
        }
        return out;
    }

    /** The team's per-match averages over its recent played matches that have stats; null with none. */
    static JSONObject average(StubBackend b, JSONObject current, String team) {
        JSONObject sum = new JSONObject(true);
        int n = 0;
        for (JSONObject m : played(b, current, team)) {
            JSONObject s = teamStats(b, m, team);
            if (s == null) continue;
            boolean home = teamId(m, "team_a").equals(team);
            s.put("goal_scored", m.getIntValue(home ? "fs_a" : "fs_b"));
            s.put("goal_against", m.getIntValue(home ? "fs_b" : "fs_a"));
            s.put("goal_difference", s.getIntValue("goal_scored") - s.getIntValue("goal_against"));
            for (String k : s.keySet()) {
                if (s.get(k) instanceof Number) sum.put(k, sum.getDoubleValue(k) + s.getDoubleValue(k));
            }
            if (++n == 5) break;
        }
        if (n == 0) return null;
        for (String k : sum.keySet()) sum.put(k, sum.getDoubleValue(k) / n);
        sum.put("total_match_count", n);
        return sum;
    }

    /** The players' rows of a match (of one team when team is given), with what the own keys add. */
    static List<JSONObject> rows(StubBackend b, JSONObject match, String team) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray stats = b.byId("matches", match.getString("id")).getJSONArray("player_stats");
        for (Object o : stats == null ? new JSONArray() : stats) {
            JSONObject r = new JSONObject(true);
            r.putAll((JSONObject) o);
            if (team != null && !r.getString("team_id").equals(team)) continue;
            for (Object e : b.list("match_players")) {
                JSONObject extra = (JSONObject) e;
                if (extra.getString("match_id").equals(match.getString("id"))
                        && extra.getString("player_id").equals(r.getString("player_id"))) {
                    for (String k : extra.keySet()) r.putIfAbsent(k, extra.get(k));
                }
            }
            JSONObject teamRow = b.byId("teams", r.getString("team_id"));
            for (Object mm : teamRow == null || teamRow.getJSONArray("members") == null ? new JSONArray() : teamRow.getJSONArray("members")) {
                JSONObject member = (JSONObject) mm;
                if (member.getString("player_id").equals(r.getString("player_id"))) r.putIfAbsent("shirt_number", member.get("shirt_number"));
            }
            JSONObject motm = match.getJSONObject("motm");
            r.put("motm", motm != null && r.getString("player_id").equals(motm.getString("player_id")) ? 1 : 0);
            out.add(r);
        }
        return out;
    }

    static JSONObject player(StubBackend b, JSONObject row) {
        JSONObject p = b.byId("players", row.getString("player_id"));
        return p != null ? p : ok("id", row.get("player_id"));
    }

    static double percent(double part, double whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    static int shots(JSONObject s) {
        return s.getIntValue("shot_on_target") + s.getIntValue("shot_off_target") + s.getIntValue("woodwork")
                + s.getIntValue("blocked");
    }

    static int passes(JSONObject s) {
        return s.getIntValue("successful_pass") + s.getIntValue("unsuccessful_pass");
    }

    /** A player's row as the app reads it: the counts with the rates worked out, and the player. */
    static JSONObject playerRow(StubBackend b, JSONObject r) {
        JSONObject o = new JSONObject(true);
        o.putAll(r);
        o.put("player", player(b, r));
        o.put("shooting_accuracy", percent(r.getIntValue("shot_on_target"), shots(r)));
        o.put("passing_accuracy", percent(r.getIntValue("successful_pass"), passes(r)));
        o.put("save_success", percent(r.getIntValue("save"), r.getIntValue("save") + r.getIntValue("goal_against")));
        return o;
    }

    static JSONArray playerRows(StubBackend b, JSONObject m, String side) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows(b, m, teamId(m, side))) out.add(playerRow(b, r));
        return out;
    }

    /** A team's counts in a match summed over its players, with its rates; null when the match has no rows. */
    static JSONObject teamStats(StubBackend b, JSONObject m, String team) {
        List<JSONObject> all = rows(b, m, null);
        if (all.isEmpty()) return null;
        JSONObject s = new JSONObject(true);
        int allPasses = 0;
        for (JSONObject r : all) {
            allPasses += r.getIntValue("successful_pass");
            if (!r.getString("team_id").equals(team)) continue;
            for (String k : r.keySet()) {
                if (r.get(k) instanceof Integer) s.put(k, s.getIntValue(k) + r.getIntValue(k));
            }
        }
        s.put("team_id", team);
        s.put("total_match_count", 1);
        s.put("shooting_accuracy", percent(s.getIntValue("shot_on_target"), shots(s)));
        s.put("passing_accuracy", percent(s.getIntValue("successful_pass"), passes(s)));
        s.put("ctrl_ratio", percent(s.getIntValue("successful_pass"), allPasses));
        return s;
    }
}
