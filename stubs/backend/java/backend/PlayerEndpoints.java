/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the player page and the player's schedule. A
 * player's teams are the team rows whose "members" name the player; the stats are summed from the rows in the
 * played matches' "player_stats" { player_id, team_id, position, rating, starting, playing_minutes, the counts,
 * passing_to [{target_id, passing}], assist_to [{target_id, count}] }, and a match's "motm" names its best player.
 * Lists paged by offset take the count in c and the offset in l and answer last_id = the next offset; the
 * schedules take the id of the last match shown in l.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.StubBackend.ok;
import static backend.StubBackend.okRow;

public class PlayerEndpoints {

    static final String[] COUNTS = {"starting", "playing_minutes", "goal", "goal_assist", "shot_on_target",
            "shot_off_target", "blocked", "woodwork", "successful_pass", "unsuccessful_pass", "tackle_won",
            "interception", "block", "clearance", "save", "goal_against", "yellow_card", "red_card"};

    static void register(StubBackend b) {
        // (?!search) leaves players/search to its own endpoint.
        b.on("GET", "player/v2/players/(?!search){player_id}", req -> {
            req.user();
            JSONObject out = okRow(b.find("players", req.p("player_id")));
            JSONArray teams = new JSONArray();
            for (JSONObject t : teams(b, req.p("player_id"))) {
                teams.add(summary(t));
                JSONObject member = member(t, req.p("player_id"));
                if (t.getString("id").equals(req.q("team_id", null))) {
                    out.put("shirt_number", member.get("shirt_number"));
                    out.put("roles", member.get("roles"));
                }
            }
            out.put("teams", teams);
            String birth = out.getString("birth");
            if (birth != null && birth.length() >= 10) {
                out.put("age", String.valueOf(Period.between(LocalDate.parse(birth.substring(0, 10)), LocalDate.now()).getYears()));
            }
            return out;
        });
        b.on("GET", "player/v2/players/{player_id}/filters", req -> {
            req.user();
            String id = req.p("player_id");
            List<JSONObject> mine = attended(b, id, null, null);
            TreeMap<String, Integer> years = new TreeMap<>(Comparator.reverseOrder());
            Map<String, Integer> byTeam = new LinkedHashMap<>();
            for (JSONObject t : teams(b, id)) byTeam.put(t.getString("id"), 0);
            for (JSONObject m : mine) {
                years.merge(year(m), 1, Integer::sum);
                byTeam.merge(statsOf(m, id).getString("team_id"), 1, Integer::sum);
            }
            JSONArray yearOptions = new JSONArray();
            String range = years.isEmpty() ? "" : years.lastKey() + "-" + years.firstKey();
            yearOptions.add(option(range + "年", "", mine.size()));
            for (Map.Entry<String, Integer> e : years.entrySet()) yearOptions.add(option(e.getKey() + "年", e.getKey(), e.getValue()));
            JSONArray teamOptions = new JSONArray();
            teamOptions.add(option("全部球队", "", mine.size()));
            for (Map.Entry<String, Integer> e : byTeam.entrySet()) {
                JSONObject t = b.byId("teams", e.getKey());
                teamOptions.add(option(t == null ? e.getKey() : t.getString("name"), e.getKey(), e.getValue()));
            }
            JSONArray out = new JSONArray();
            out.add(ok("type", "by_year", "field", "year", "options", yearOptions));
            out.add(ok("type", "by_team", "field", "team_id", "options", teamOptions));
            return out;
        });
        b.on("GET", "player/v2/players/{player_id}/stats", req -> {
            req.user();
            String id = req.p("player_id"), team = req.q("team_id", null), year = req.q("year", null);
            JSONObject s = new JSONObject(true);
            for (String k : COUNTS) s.put(k, 0);
            double rating = 0;
            int won = 0, draw = 0, lost = 0, motm = 0, total = 0;
            Map<String, Integer> passTo = new LinkedHashMap<>(), passFrom = new LinkedHashMap<>();
            Map<String, Integer> assistTo = new LinkedHashMap<>(), assistFrom = new LinkedHashMap<>();
            List<String> teamIds = new ArrayList<>();
            for (JSONObject t : teams(b, id)) teamIds.add(t.getString("id"));
            for (Object o : b.list("matches")) {
                JSONObject m = (JSONObject) o;
                JSONObject row = statsOf(m, id);
                String side = row != null ? row.getString("team_id") : teamIds.contains(teamId(m, "team_a")) ? teamId(m, "team_a") : teamId(m, "team_b");
                if (!"Played".equals(m.getString("status")) || (row == null && !teamIds.contains(side))
                        || (team != null && !team.equals(side)) || (year != null && !year.equals(year(m)))) {
                    continue;
                }
                total++;
                if (row == null) continue;
                for (String k : COUNTS) s.put(k, s.getIntValue(k) + row.getIntValue(k));
                rating += row.getDoubleValue("rating");
                int own = m.getIntValue(side.equals(teamId(m, "team_a")) ? "fs_a" : "fs_b");
                int other = m.getIntValue(side.equals(teamId(m, "team_a")) ? "fs_b" : "fs_a");
                if (own > other) won++;
                else if (own == other) draw++;
                else lost++;
                JSONObject best = m.getJSONObject("motm");
                if (best != null && id.equals(best.getString("player_id"))) motm++;
                count(passTo, row.getJSONArray("passing_to"), null, "passing");
                count(assistTo, row.getJSONArray("assist_to"), null, "count");
                for (Object r : m.getJSONArray("player_stats")) {
                    JSONObject mate = (JSONObject) r;
                    count(passFrom, mate.getJSONArray("passing_to"), id, "passing", mate.getString("player_id"));
                    count(assistFrom, mate.getJSONArray("assist_to"), id, "count", mate.getString("player_id"));
                }
            }
            int attend = won + draw + lost;
            s.put("attend_match_count", attend);
            s.put("total_match_count", total);
            s.put("won", won);
            s.put("draw", draw);
            s.put("lost", lost);
            s.put("motm", motm);
            s.put("avg_rating", attend == 0 ? 0 : rating / attend);
            s.put("win_rate", MatchEndpoints.percent(won, attend));
            s.put("pass", MatchEndpoints.passes(s));
            s.put("shooting_accuracy", MatchEndpoints.percent(s.getIntValue("shot_on_target"), MatchEndpoints.shots(s)));
            s.put("passing_accuracy", MatchEndpoints.percent(s.getIntValue("successful_pass"), MatchEndpoints.passes(s)));
            JSONObject connection = new JSONObject(true);
            connection.put("most_pass_to", most(b, passTo));
            connection.put("most_pass_from", most(b, passFrom));
            connection.put("most_assist_to", most(b, assistTo));
            connection.put("most_assist_from", most(b, assistFrom));
            return ok("stats", s, "connection", connection);
        });
        b.on("GET", "player/v2/players/{player_id}/teams", req -> {
            req.user();
            String id = req.p("player_id");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject t : teams(b, id)) {
                JSONObject member = member(t, id);
                all.add(ok("id", t.getString("id") + "-" + id, "team", summary(t), "roles", member.get("roles"),
                        "shirt_number", member.get("shirt_number"), "attend_match_count", attended(b, id, t.getString("id"), null).size()));
            }
            return offsetPage(all, req);
        });
        b.on("GET", "player/v2/players/{player_id}/matches", req -> {
            req.user();
            String id = req.p("player_id");
            String key = req.q("sort", "null:desc").split(":")[0];
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject m : attended(b, id, null, req.q("year", null))) {
                JSONObject row = MatchEndpoints.playerRow(b, statsOf(m, id));
                row.put("avg_rating", row.getDoubleValue("rating"));
                row.put("shot", MatchEndpoints.shots(row));
                row.put("pass", MatchEndpoints.passes(row));
                JSONObject out = summaryOf(m);
                out.put("stats", row);
                all.add(out);
            }
            all.sort((x, y) -> y.getString("start_at").compareTo(x.getString("start_at")));
            if (!"null".equals(key)) {
                all.sort((x, y) -> Double.compare(y.getJSONObject("stats").getDoubleValue(key), x.getJSONObject("stats").getDoubleValue(key)));
            }
            return offsetPage(all, req);
        });
        b.on("GET", "player/v2/players/{player_id}/schedules/fixture", req -> {
            req.user();
            List<JSONObject> all = schedule(b, req.p("player_id"), "Fixture", false);
            all.sort(Comparator.comparing(m -> m.getString("start_at")));
            return idPage(all, req);
        });
        b.on("GET", "player/v2/players/{player_id}/schedules/played", req -> {
            req.user();
            String id = req.p("player_id");
            List<JSONObject> all = schedule(b, id, "Played", "my".equals(req.q("q", "")));
            all.sort((x, y) -> y.getString("start_at").compareTo(x.getString("start_at")));
            for (int i = 0; i < all.size(); i++) {
                JSONObject row = statsOf(all.get(i), id);
                JSONObject m = summaryOf(all.get(i));
                if (row != null) m.put("stats", MatchEndpoints.playerRow(b, row));
                all.set(i, m);
            }
            return idPage(all, req);
        });
    }

    /** The teams whose members name the player. */
    static List<JSONObject> teams(StubBackend b, String playerId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list("teams")) {
            if (member((JSONObject) o, playerId) != null) out.add((JSONObject) o);
        }
        return out;
    }

    static JSONObject member(JSONObject team, String playerId) {
        JSONArray members = team.getJSONArray("members");
        for (int i = 0; members != null && i < members.size(); i++) {
            if (playerId.equals(members.getJSONObject(i).getString("player_id"))) return members.getJSONObject(i);
        }
        return null;
    }

    /** A team row without its member list, as TeamBean reads it. */
    static JSONObject summary(JSONObject team) {
        JSONObject copy = (JSONObject) team.clone();
        copy.remove("members");
        return copy;
    }

    /** A match row without the players' rows, as MatchDetailBean reads it. */
    static JSONObject summaryOf(JSONObject match) {
        JSONObject copy = (JSONObject) match.clone();
        copy.remove("player_stats");
        return copy;
    }

    static JSONObject statsOf(JSONObject match, String playerId) {
        JSONArray rows = match.getJSONArray("player_stats");
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (playerId.equals(rows.getJSONObject(i).getString("player_id"))) return rows.getJSONObject(i);
        }
        return null;
    }

    static String teamId(JSONObject match, String side) {
        return match.getJSONObject(side).getString("id");
    }

    static String year(JSONObject match) {
        return match.getString("start_at").substring(0, 4);
    }

    /** The played matches the player took part in, for one team and one year when they are given. */
    static List<JSONObject> attended(StubBackend b, String playerId, String team, String year) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list("matches")) {
            JSONObject m = (JSONObject) o;
            JSONObject row = statsOf(m, playerId);
            if ("Played".equals(m.getString("status")) && row != null && (team == null || team.equals(row.getString("team_id")))
                    && (year == null || year.equals(year(m)))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The matches of the given status of the player's teams and of those the player took part in (only those with mine). */
    static List<JSONObject> schedule(StubBackend b, String playerId, String status, boolean mine) {
        List<String> teamIds = new ArrayList<>();
        for (JSONObject t : teams(b, playerId)) teamIds.add(t.getString("id"));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list("matches")) {
            JSONObject m = (JSONObject) o;
            boolean played = statsOf(m, playerId) != null;
            boolean ours = teamIds.contains(teamId(m, "team_a")) || teamIds.contains(teamId(m, "team_b"));
            if (status.equals(m.getString("status")) && (mine ? played : ours || played)) out.add(m);
        }
        return out;
    }

    static JSONObject option(String label, String value, int count) {
        return ok("label", label, "value", value, "count", count);
    }

    /** Adds to counts, per target, the amounts in a player's list ({target_id, field}); with to, only the amount to
     * that target, counted for from. */
    static void count(Map<String, Integer> counts, JSONArray list, String to, String field, String... from) {
        for (int i = 0; list != null && i < list.size(); i++) {
            String target = list.getJSONObject(i).getString("target_id");
            if (to == null) counts.merge(target, list.getJSONObject(i).getIntValue(field), Integer::sum);
            else if (to.equals(target)) counts.merge(from[0], list.getJSONObject(i).getIntValue(field), Integer::sum);
        }
    }

    /** The partner with the highest count, as { player, count }; null with none. */
    static JSONObject most(StubBackend b, Map<String, Integer> counts) {
        Map.Entry<String, Integer> top = null;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue() > 0 && (top == null || e.getValue() > top.getValue())) top = e;
        }
        return top == null ? null : ok("player", b.byId("players", top.getKey()), "count", top.getValue());
    }

    /** c rows from offset l; last_id is the offset after them. */
    static JSONObject offsetPage(List<JSONObject> all, StubBackend.Req req) {
        int from = Math.min(req.qi("l", 0), all.size());
        int to = Math.min(all.size(), from + req.qi("c", 10));
        return ok("total", all.size(), "last_id", to, "last_left", all.size() - to, "list", new JSONArray(new ArrayList<>(all.subList(from, to))));
    }

    /** c matches after the one whose id is l; last_id is the id of the last one given ("" with none). */
    static JSONObject idPage(List<JSONObject> all, StubBackend.Req req) {
        String after = req.q("l", "");
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (all.get(i).getString("id").equals(after)) from = i + 1;
        List<JSONObject> page = all.subList(from, Math.min(all.size(), from + req.qi("c", 10)));
        return ok("last_id", page.isEmpty() ? "" : page.get(page.size() - 1).getString("id"), "matches", new JSONArray(new ArrayList<>(page)));
    }
}
