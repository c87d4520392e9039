/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the home jobs. A team row lists its players in
 * "members" { player_id, shirt_number, roles }; a match row holds its teams (id, names, logo) and the players' stats
 * in "player_stats" { player_id, team_id, rating, ... }. Rows marked "recommend" are the recommendations; the
 * home banners and the app's releases (with the APK that each download_url serves) are under "home_banners" and
 * "app_versions". Lists paged by cursor take the count in c and the last id of the previous page in l.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.StubBackend.ok;

public class HomeEndpoints {

    static void register(StubBackend b) {
        for (Object o : b.list("app_versions")) {
            JSONObject v = (JSONObject) o;
            b.serveFile(URI.create(v.getString("download_url")).getPath(), v.getString("apk").getBytes(StandardCharsets.UTF_8));
        }
        b.on("GET", "player/v2/notifications/unread_count", req -> {
            int unread = 0;
            for (JSONObject n : notices(b, req)) unread += n.getBooleanValue("is_read") ? 0 : 1;
            return ok("unread_count", unread);
        });
        b.on("GET", "player/v2/notifications", req -> {
            List<JSONObject> all = notices(b, req);
            all.sort((x, y) -> y.getString("created_at").compareTo(x.getString("created_at")));
            String after = req.q("l", "");
            int from = 0;
            for (int i = 0; i < all.size(); i++) if (all.get(i).getString("id").equals(after)) from = i + 1;
            return cursorPage(all, from, req.qi("c", 10));
        });
        b.on("GET", "player/v2/system/least_version/android", req -> {
            JSONObject latest = null;
            for (Object o : b.list("app_versions")) {
                JSONObject v = (JSONObject) o;
                if (latest == null || v.getIntValue("build") > latest.getIntValue("build")) latest = v;
            }
            if (latest == null) throw new StubBackend.Refusal(404, 404, "no release");
            return ok("build", latest.get("build"), "status", latest.get("status"),
                    "release_note", latest.get("release_note"), "download_url", latest.get("download_url"));
        });
        b.on("GET", "player/v2/home/recommendations", req -> ok("competitions", recommended(b, "competitions"),
                "teams", recommended(b, "teams"), "users", withTeams(b, recommended(b, "players"))));
        b.on("GET", "player/v2/home/search", req -> search(b, req));
        // After search and recommendations, whose paths this one would also match.
        b.on("GET", "player/v2/home/{player_id}", req -> home(b, b.find("players", req.p("player_id")).getString("id")));
    }

    private static JSONObject home(StubBackend b, String playerId) {
        JSONArray career = new JSONArray();
        List<String> teamIds = new ArrayList<>();
        for (Object o : b.list("teams")) {
            JSONObject member = PlayerEndpoints.member((JSONObject) o, playerId);
            if (member == null) continue;
            JSONObject team = PlayerEndpoints.summary((JSONObject) o);
            team.put("roles", member.get("roles"));
            teamIds.add(team.getString("id"));
            int count = 0;
            for (Object m : b.list("matches")) {
                JSONObject stats = PlayerEndpoints.statsOf((JSONObject) m, playerId);
                if (stats != null && team.getString("id").equals(stats.getString("team_id"))) count++;
            }
            career.add(new JSONObject(true).fluentPut("team", team).fluentPut("count", count)
                    .fluentPut("shirt_number", member.get("shirt_number")));
        }
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : b.list("matches")) {
            JSONObject m = (JSONObject) o;
            if (teamIds.contains(m.getJSONObject("team_a").getString("id")) || teamIds.contains(m.getJSONObject("team_b").getString("id"))) mine.add(m);
        }
        mine.sort((x, y) -> x.getString("start_at").compareTo(y.getString("start_at")));
        JSONObject next = null;
        JSONObject previous = null;
        JSONArray ratings = new JSONArray();
        double sum = 0;
        int played = 0;
        for (JSONObject m : mine) {
            if (!"Played".equals(m.getString("status"))) {
                if (next == null) next = m;
                continue;
            }
            played++;
            previous = m;
            JSONObject stats = PlayerEndpoints.statsOf(m, playerId);
            if (stats != null) {
                ratings.add(0, stats.getDouble("rating"));
                sum += stats.getDouble("rating");
            }
        }
        if (previous != null && PlayerEndpoints.statsOf(previous, playerId) != null) {
            JSONObject stats = (JSONObject) PlayerEndpoints.statsOf(previous, playerId).clone();
            stats.put("attend_match_count", 1);
            previous = ((JSONObject) previous.clone()).fluentPut("stats", stats);
        }
        JSONObject base = new JSONObject(true).fluentPut("total_match_count", played).fluentPut("attend_match_count", ratings.size())
                .fluentPut("avg_rating", ratings.isEmpty() ? 0 : sum / ratings.size()).fluentPut("rating_list", ratings);
        return ok("player", b.byId("players", playerId), "base_stats", base, "career", career,
                "matches", new JSONObject(true).fluentPut("next", next).fluentPut("previous", previous),
                "banners", b.list("home_banners"), "competitions", recommended(b, "competitions"),
                "recommend_matches", recommended(b, "matches"));
    }

    /** Search by name in one category (m: competition, team, user) or all (m empty); an op_id is a direct hit. */
    private static JSONObject search(StubBackend b, StubBackend.Req req) {
        String q = req.q("q", "");
        String m = req.q("m", "");
        String[][] kinds = {{"match", "matches"}, {"team", "teams"}, {"player", "players"}, {"competition", "competitions"}};
        for (String[] kind : kinds) {
            for (Object o : b.list(kind[1])) {
                if (q.equalsIgnoreCase(((JSONObject) o).getString("op_id"))) {
                    Object hit = kind[0].equals("team") ? PlayerEndpoints.summary((JSONObject) o) : o;
                    return ok("code", new JSONObject().fluentPut("code", q), kind[0], hit);
                }
            }
        }
        JSONObject out = ok();
        String[][] sections = {{"competition", "competitions"}, {"team", "teams"}, {"user", "players"}};
        for (String[] section : sections) {
            if (!m.isEmpty() && !m.equals(section[0])) continue;
            List<JSONObject> found = new ArrayList<>();
            for (Object o : b.list(section[1])) {
                JSONObject row = (JSONObject) o;
                String shortName = row.getString("short_name");
                if (row.getString("name").contains(q) || (shortName != null && shortName.contains(q))) found.add(row);
            }
            JSONObject page = cursorPage(section[0].equals("user") ? withTeams(b, found) : found, req.qi("l", 0), req.qi("c", 10));
            out.put(section[0], page.fluentPut("last_id", req.qi("l", 0) + page.getJSONArray("list").size()));
        }
        return out;
    }

    private static JSONObject cursorPage(List<JSONObject> all, int from, int count) {
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + count); i++) {
            list.add(all.get(i).containsKey("members") ? PlayerEndpoints.summary(all.get(i)) : all.get(i));
        }
        Object lastId = list.isEmpty() ? "" : list.getJSONObject(list.size() - 1).get("id");
        return ok("total", all.size(), "last_id", lastId, "last_left", all.size() - from - list.size(), "list", list);
    }

    private static List<JSONObject> notices(StubBackend b, StubBackend.Req req) {
        String userId = req.user().getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list("notifications")) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) out.add((JSONObject) o);
        }
        return out;
    }

    private static JSONArray recommended(StubBackend b, String listName) {
        JSONArray out = new JSONArray();
        for (Object o : b.list(listName)) {
            if (((JSONObject) o).getBooleanValue("recommend")) out.add(((JSONObject) o).containsKey("members") ? PlayerEndpoints.summary((JSONObject) o) : o);
        }
        return out;
    }

    /** Copies of the players with the teams they play in, as the search lists show them. */
    private static List<JSONObject> withTeams(StubBackend b, List<?> players) {
        List<JSONObject> out = new ArrayList<>();
        for (Object p : players) {
            JSONArray teams = new JSONArray();
            for (Object t : b.list("teams")) {
                if (PlayerEndpoints.member((JSONObject) t, ((JSONObject) p).getString("id")) != null) teams.add(PlayerEndpoints.summary((JSONObject) t));
            }
            out.add(((JSONObject) ((JSONObject) p).clone()).fluentPut("teams", teams));
        }
        return out;
    }
}
