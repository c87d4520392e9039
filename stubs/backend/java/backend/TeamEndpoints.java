/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the team jobs. They work on the team rows and
 * their "members" { player_id, shirt_number, roles, status } that HomeEndpoints reads (status "0": invited, not yet
 * confirmed), on the "players" rows (a user's id is its player's id) and on the match rows with their players' stats
 * in "player_stats". Invitations are kept under "invitations"; inviting a registered player also leaves an
 * "invite_join" notification for that player, whose "accept" makes a member. players/{player_id} requests that name
 * a team are the team's (the member's roles and shirt number); the others are left to PlayerEndpoints and
 * SettingsEndpoints. Lists are paged by c (count) and l (the count already loaded).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static backend.StubBackend.ok;
import static backend.StubBackend.okRow;

public class TeamEndpoints {

    static void register(StubBackend b) {
        b.on("GET", "player/v2/teams/{team_id}", req -> {
            JSONObject team = b.find("teams", req.p("team_id"));
            JSONObject me = member(team, req.user().getString("id"));
            JSONObject out = okRow(team);
            out.remove("members");
            out.put("player_numbers", String.valueOf(members(team).size()));
            out.put("roles", me == null ? new JSONArray() : me.get("roles"));
            return out;
        });
        b.on("GET", "player/v2/teams/{team_id}/filters", req -> {
            req.user();
            List<JSONObject> played = played(b, b.find("teams", req.p("team_id")).getString("id"), null);
            Map<String, Integer> years = new TreeMap<>((x, y) -> y.compareTo(x));
            for (JSONObject m : played) years.merge(m.getString("start_at").substring(0, 4), 1, Integer::sum);
            JSONArray options = new JSONArray();
            options.add(obj("label", "全部", "value", "", "count", played.size()));
            for (Map.Entry<String, Integer> e : years.entrySet()) {
                options.add(obj("label", e.getKey() + "年", "value", e.getKey(), "count", e.getValue()));
            }
            JSONArray out = new JSONArray();
            out.add(obj("field", "year", "type", "by_year", "options", options));
            return out;
        });
        b.on("GET", "player/v2/teams/{team_id}/stats", req -> {
            req.user();
            return teamStats(b, b.find("teams", req.p("team_id")), req.q("year", null));
        });
        b.on("GET", "player/v2/teams/{team_id}/players", req -> {
            req.user();
            JSONObject team = b.find("teams", req.p("team_id"));
            List<JSONObject> list = new ArrayList<>();
            for (Object o : members(team)) list.add(memberRow(b, team, (JSONObject) o, req.q("year", null)));
            String key = req.q("sort", "null").split(":")[0];
            if ("null".equals(key)) {
                list.sort((x, y) -> Double.compare(x.getDoubleValue("shirt_number"), y.getDoubleValue("shirt_number")));
            } else {
                list.sort((x, y) -> Double.compare(value(y, key), value(x, key)));
            }
            return page(list, req);
        });
        b.on("GET", "player/v2/teams/{team_id}/matches", req -> {
            req.user();
            String id = b.find("teams", req.p("team_id")).getString("id");
            String year = req.q("year", null);
            List<JSONObject> list = new ArrayList<>();
            for (Object o : b.list("matches")) {
                JSONObject m = (JSONObject) o;
                if (plays(m, id) && (year == null || m.getString("start_at").startsWith(year))) {
                    list.add(MatchEndpoints.match(b, m).fluentPut("stats", matchStats(b, m, id)));
                }
            }
            list.sort((x, y) -> y.getString("start_at").compareTo(x.getString("start_at")));
            String key = req.q("sort", "null").split(":")[0];
            if (!"null".equals(key)) list.sort((x, y) -> Double.compare(value(y, key), value(x, key)));
            return page(list, req);
        });
        b.on("PUT", "player/v2/teams/{team_id}", req -> {
            JSONObject team = b.find("teams", req.p("team_id"));
            manager(team, req.user());
            for (String field : new String[]{"name", "short_name", "area", "logo_uri"}) {
                if (req.body.containsKey(field)) team.put(field, req.body.get(field));
            }
            return okRow(team);
        });
        b.on("POST", "player/v2/teams/{team_id}/invitations/send_batch", req -> {
            JSONObject team = b.find("teams", req.p("team_id"));
            String by = manager(team, req.user());
            JSONArray rejected = new JSONArray();
            JSONArray cards = req.body.getJSONArray("invitations");
            for (int i = 0; cards != null && i < cards.size(); i++) {
                JSONObject refused = invite(b, team, cards.getJSONObject(i), by);
                if (refused != null) rejected.add(refused);
            }
            return rejected;
        });
        b.on("POST", "player/v2/teams/{team_id}/invitations/send", req -> {
            JSONObject team = b.find("teams", req.p("team_id"));
            JSONObject refused = invite(b, team, req.body, manager(team, req.user()));
            if (refused != null) {
                throw new StubBackend.Refusal(400, 1012, refused.getJSONObject("error_fields").values().iterator().next().toString());
            }
            return ok("id", playerByPhone(b, req.body).get("id"), "message", "邀请已发送");
        });
        b.on("POST", "player/v2/teams/{team_id}/invitations/players/{player_id}", req -> {
            JSONObject team = b.find("teams", req.p("team_id"));
            String by = manager(team, req.user());
            JSONObject player = b.find("players", req.p("player_id"));
            JSONObject invited = member(team, player.getString("id"));
            if (invited != null && !"0".equals(invited.getString("status"))) throw new StubBackend.Refusal(400, 1012, "该球员已在球队中");
            b.list("invitations").add(obj("team_id", team.get("id"), "player_id", player.get("id"), "invited_by", by));
            String text = team.getString("name") + " 邀请你加入球队";
            b.list("notifications").add(obj("id", UUID.randomUUID().toString().replace("-", ""), "user_id", player.get("id"),
                    "title", text, "created_at", Instant.now().toString(), "is_read", false, "verb", "invite_join",
                    "redirect", obj("type", "team", "uri", team.get("id"), "text", text), "logo_uri", team.get("logo_uri")));
            return ok("message", "邀请已发送");
        });
        b.on("DELETE", "player/v2/teams/{team_id}/players/{player_id}", req -> {
            JSONObject team = b.find("teams", req.p("team_id"));
            manager(team, req.user());
            JSONObject gone = member(team, req.p("player_id"));
            if (gone == null) throw new StubBackend.Refusal(404, 404, "该球员不在球队中");
            members(team).remove(gone);
            return ok();
        });
        b.on("GET", "player/v2/players/search", req -> {
            req.user();
            String q = req.q("q", "");
            JSONObject team = b.byId("teams", req.q("team_id", ""));
            JSONArray out = new JSONArray();
            for (Object o : b.list("players")) {
                JSONObject p = (JSONObject) o;
                if (!String.valueOf(p.get("name")).contains(q) && !q.equals(p.getString("phone"))) continue;
                boolean invited = team != null && (member(team, p.getString("id")) != null || invitation(b, team, p) != null);
                out.add(okRow(p).fluentPut("invited", invited));
            }
            return out;
        });
        // A member's profile as the team sees it; without a team the player's own endpoints answer.
        b.on("GET", "player/v2/players/{player_id}", req -> {
            JSONObject team = b.byId("teams", req.q("team_id", ""));
            if (team == null) return StubBackend.PASS;
            req.user();
            JSONObject player = b.find("players", req.p("player_id"));
            JSONObject out = okRow(player);
            JSONObject m = member(team, player.getString("id"));
            if (m != null) out.fluentPut("roles", m.get("roles")).fluentPut("shirt_number", m.get("shirt_number"))
                    .fluentPut("status", m.getString("status") == null ? "1" : m.getString("status"));
            return out;
        });
        // With team_id the member's roles and shirt number change in the team; the other fields in the player.
        b.on("PUT", "player/v2/players/{player_id}", req -> {
            JSONObject team = b.byId("teams", req.body.getString("team_id"));
            if (team == null) return StubBackend.PASS;
            JSONObject user = req.user();
            JSONObject player = b.find("players", req.p("player_id"));
            if (!user.getString("id").equals(player.getString("id"))) manager(team, user);
            JSONObject m = member(team, player.getString("id"));
            if (m == null) throw new StubBackend.Refusal(404, 404, "该球员不在球队中");
            for (String field : req.body.keySet()) {
                Object value = req.body.get(field);
                if (field.equals("roles") || field.equals("shirt_number")) {
                    m.put(field, value);
                } else if (value instanceof JSONObject && player.get(field) instanceof JSONObject) {
                    player.getJSONObject(field).putAll((JSONObject) value);
                } else if (!field.equals("team_id")) {
                    player.put(field, value);
                }
            }
            return okRow(player).fluentPut("roles", m.get("roles")).fluentPut("shirt_number", m.get("shirt_number"));
        });
        b.on("POST", "player/v2/notifications/{notification_id}/{verb}", req -> {
            JSONObject user = req.user();
            JSONObject notice = b.find("notifications", req.p("notification_id"));
            if (!user.getString("id").equals(notice.getString("user_id"))) throw new StubBackend.Refusal(404, 404, "not found");
            if ("invite_join".equals(notice.getString("verb")) && "accept".equals(req.p("verb"))) {
                JSONObject team = b.find("teams", notice.getJSONObject("redirect").getString("uri"));
                JSONObject m = member(team, user.getString("id"));
                if (m == null) {
                    JSONArray roles = new JSONArray();
                    roles.add("player");
                    members(team).add(obj("player_id", user.getString("id"), "shirt_number", "", "roles", roles));
                } else {
                    m.put("status", "1");
                }
            }
            notice.put("is_read", true);
            notice.put("status", "accept".equals(req.p("verb")) ? 1 : 2);
            return okRow(notice);
        });
        b.on("GET", "player/v2/system/storage/upload_token", req -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            b.table("upload_tokens").put(token, Instant.now().toString());
            return ok("uptoken", token, "host", "http://img.teamstats.example");
        });
        // The area as the app's lists name it, from the parts the location gives.
        b.on("POST", "player/v2/system/areas/transformations", req -> ok("country", req.body.getString("country"),
                "province", req.body.getString("province"), "city", req.body.getString("city"),
                "district", req.body.getString("district")));
    }

    static JSONArray members(JSONObject team) {
        JSONArray members = team.getJSONArray("members");
        if (members == null) {
            members = new JSONArray();
            team.put("members", members);
        }
        return members;
    }

    static JSONObject member(JSONObject team, String playerId) {
        for (Object o : members(team)) {
            if (((JSONObject) o).getString("player_id").equals(playerId)) return (JSONObject) o;
        }
        return null;
    }

    /** The id of a user who manages the team; anyone else is refused. */
    private static String manager(JSONObject team, JSONObject user) {
        JSONObject m = member(team, user.getString("id"));
        if (m == null || m.getJSONArray("roles") == null || !m.getJSONArray("roles").contains("team_manager")) {
            throw new StubBackend.Refusal(403, 403, "只有领队可以管理球队");
        }
        return user.getString("id");
    }

    private static JSONObject playerByPhone(StubBackend b, JSONObject card) {
        for (Object o : b.list("players")) {
            JSONObject p = (JSONObject) o;
            if (card.getString("phone").equals(p.getString("phone"))) return p;
        }
        return null;
    }

    private static JSONObject invitation(StubBackend b, JSONObject team, JSONObject player) {
        for (Object o : b.list("invitations")) {
            JSONObject i = (JSONObject) o;
            if (i.get("team_id").equals(team.get("id")) && player.get("id").equals(i.get("player_id"))) return i;
        }
        return null;
    }

    /**
     * Invites the person on one card: recorded under "invitations" and a member not yet confirmed (a new player
     * when no player has the phone). A card with an error is not invited but answered with its error_fields.
     */
    private static JSONObject invite(StubBackend b, JSONObject team, JSONObject card, String by) {
        JSONObject errors = new JSONObject(true);
        if (isEmpty(card.getString("name"))) errors.put("name", "姓名不能为空");
        JSONObject player = isEmpty(card.getString("phone")) ? null : playerByPhone(b, card);
        if (isEmpty(card.getString("phone"))) {
            errors.put("phone", "手机号不能为空");
        } else if (player != null && member(team, player.getString("id")) != null) {
            errors.put("phone", "该手机号已在球队中");
        }
        for (Object o : members(team)) {
            String number = card.getString("shirt_number");
            if (!isEmpty(number) && number.equals(((JSONObject) o).getString("shirt_number"))) {
                errors.put("shirt_number", "该号码已被使用");
            }
        }
        if (!errors.isEmpty()) {
            JSONObject refused = new JSONObject(true);
            for (String field : new String[]{"name", "phone", "country_code", "shirt_number"}) refused.put(field, card.get(field));
            return refused.fluentPut("error_fields", errors);
        }
        if (player == null) {
            int max = 0;
            for (Object o : b.list("players")) {
                String id = ((JSONObject) o).getString("id");
                if (id.matches("\\d+")) max = Math.max(max, Integer.parseInt(id));
            }
            player = obj("id", String.valueOf(max + 1), "name", card.get("name"), "phone", card.get("phone"),
                    "country_code", card.get("country_code"));
            b.list("players").add(player);
        }
        JSONArray roles = new JSONArray();
        roles.add("player");
        members(team).add(obj("player_id", player.get("id"), "shirt_number", card.get("shirt_number"), "roles", roles, "status", "0"));
        b.list("invitations").add(obj("team_id", team.get("id"), "player_id", player.get("id"), "name", card.get("name"),
                "phone", card.get("phone"), "country_code", card.get("country_code"), "shirt_number", card.get("shirt_number"),
                "invited_by", by));
        return null;
    }

    /** A row of the given fields. */
    private static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean plays(JSONObject match, String team) {
        return team.equals(MatchEndpoints.teamId(match, "team_a")) || team.equals(MatchEndpoints.teamId(match, "team_b"));
    }

    /** The team's played matches of the year (all years when null), oldest first. */
    private static List<JSONObject> played(StubBackend b, String team, String year) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list("matches")) {
            JSONObject m = (JSONObject) o;
            if ("Played".equals(m.getString("status")) && plays(m, team) && (year == null || m.getString("start_at").startsWith(year))) {
                out.add(m);
            }
        }
        out.sort((x, y) -> x.getString("start_at").compareTo(y.getString("start_at")));
        return out;
    }

    /** The players' stats rows of a match. */
    private static List<JSONObject> statRows(StubBackend b, JSONObject match) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rows = match.getJSONArray("player_stats");
        for (int i = 0; rows != null && i < rows.size(); i++) out.add(rows.getJSONObject(i));
        return out;
    }

    /** Goals for and against the team in a match, and its counts summed over its players' rows. */
    private static JSONObject matchStats(StubBackend b, JSONObject m, String team) {
        boolean home = team.equals(MatchEndpoints.teamId(m, "team_a"));
        JSONObject s = new JSONObject(true);
        int allPasses = 0;
        for (JSONObject r : statRows(b, m)) {
            allPasses += r.getIntValue("successful_pass");
            if (team.equals(r.getString("team_id"))) add(s, r);
        }
        s.put("ctrl_ratio", MatchEndpoints.percent(s.getIntValue("successful_pass"), allPasses));
        s.put("goal_scored", m.getIntValue(home ? "fs_a" : "fs_b"));
        s.put("goal_against", m.getIntValue(home ? "fs_b" : "fs_a"));
        s.put("goal_difference", s.getIntValue("goal_scored") - s.getIntValue("goal_against"));
        return rates(s);
    }

    private static void add(JSONObject sum, JSONObject row) {
        for (String k : row.keySet()) {
            if (row.get(k) instanceof Integer) sum.put(k, sum.getIntValue(k) + row.getIntValue(k));
        }
    }

    private static JSONObject rates(JSONObject s) {
        s.put("shot", MatchEndpoints.shots(s));
        s.put("pass", MatchEndpoints.passes(s));
        s.put("shooting_accuracy", MatchEndpoints.percent(s.getIntValue("shot_on_target"), MatchEndpoints.shots(s)));
        s.put("passing_accuracy", MatchEndpoints.percent(s.getIntValue("successful_pass"), MatchEndpoints.passes(s)));
        return s;
    }

    private static JSONObject teamStats(StubBackend b, JSONObject team, String year) {
        String id = team.getString("id");
        List<JSONObject> played = played(b, id, year);
        if (played.isEmpty()) return ok();
        JSONObject s = new JSONObject(true);
        JSONObject best = null;
        Map<String, JSONObject> players = new TreeMap<>();
        for (JSONObject m : played) {
            JSONObject ms = matchStats(b, m, id);
            int diff = ms.getIntValue("goal_difference");
            add(s, ms);
            String result = diff > 0 ? "won" : diff == 0 ? "draw" : "lost";
            s.put(result, s.getIntValue(result) + 1);
            if (best == null || diff > best.getIntValue("diff")) best = obj("diff", diff, "match", MatchEndpoints.match(b, m));
            for (JSONObject r : statRows(b, m)) {
                if (!id.equals(r.getString("team_id"))) continue;
                JSONObject p = players.computeIfAbsent(r.getString("player_id"), k -> new JSONObject());
                p.put("attend", p.getIntValue("attend") + 1);
                p.put("goal", p.getIntValue("goal") + r.getIntValue("goal"));
                p.put("rating", p.getDoubleValue("rating") + r.getDoubleValue("rating"));
            }
        }
        s.put("total_match_count", played.size());
        s.put("attend_match_count", played.size());
        s.put("win_rate", s.getIntValue("won") * 100.0 / played.size());
        JSONObject records = new JSONObject(true);
        for (String[] r : new String[][]{{"most_attend_player", "attend"}, {"most_goal_player", "goal"}, {"most_rating_player", "rating"}}) {
            String top = null;
            double topValue = 0;
            for (Map.Entry<String, JSONObject> e : players.entrySet()) {
                JSONObject p = e.getValue();
                double v = "rating".equals(r[1]) ? p.getDoubleValue("rating") / p.getIntValue("attend") : p.getDoubleValue(r[1]);
                if (top == null || v > topValue) {
                    top = e.getKey();
                    topValue = v;
                }
            }
            if (top != null) {
                JSONObject m = member(team, top);
                records.put(r[0], obj("player", okRow(b.byId("players", top)).fluentPut("shirt_number", m == null ? null : m.get("shirt_number")),
                        "count", topValue));
            }
        }
        JSONObject teamRecords = obj("max_goal_difference_match", best, "winning_streak", streak(b, played, id, false),
                "no_losing_streak", streak(b, played, id, true));
        return ok("team_stats", rates(s), "player_records", records, "team_records", teamRecords);
    }

    /** The longest run of won (or, with draws, not lost) matches: count, first and last start, days between. */
    private static JSONObject streak(StubBackend b, List<JSONObject> played, String team, boolean draws) {
        JSONObject best = null;
        int run = 0;
        String start = null;
        for (JSONObject m : played) {
            int diff = matchStats(b, m, team).getIntValue("goal_difference");
            if (diff > 0 || (draws && diff == 0)) {
                if (run++ == 0) start = m.getString("start_at");
                if (best == null || run > best.getIntValue("count")) {
                    long days = Duration.between(Instant.parse(start), Instant.parse(m.getString("start_at"))).toDays();
                    best = obj("count", run, "start_at", start, "end_at", m.getString("start_at"), "days", days);
                }
            } else {
                run = 0;
            }
        }
        return best;
    }

    /** A member as the team lists it, with the stats of the team's played matches of the year. */
    private static JSONObject memberRow(StubBackend b, JSONObject team, JSONObject member, String year) {
        String id = member.getString("player_id");
        JSONObject player = b.byId("players", id);
        JSONObject s = new JSONObject(true);
        double rating = 0;
        List<JSONObject> played = played(b, team.getString("id"), year);
        for (JSONObject m : played) {
            for (JSONObject r : statRows(b, m)) {
                if (!id.equals(r.getString("player_id")) || !team.getString("id").equals(r.getString("team_id"))) continue;
                add(s, r);
                rating += r.getDoubleValue("rating");
                s.put("attend_match_count", s.getIntValue("attend_match_count") + 1);
                int diff = matchStats(b, m, team.getString("id")).getIntValue("goal_difference");
                if (diff > 0) s.put("won", s.getIntValue("won") + 1);
            }
        }
        int attended = s.getIntValue("attend_match_count");
        s.put("total_match_count", played.size());
        s.put("avg_rating", attended == 0 ? 0 : rating / attended);
        s.put("win_rate", attended == 0 ? 0 : s.getIntValue("won") * 100.0 / attended);
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("name", player == null ? null : player.get("name"));
        row.put("avatar_uri", player == null ? null : player.get("avatar_uri"));
        row.put("shirt_number", member.get("shirt_number"));
        row.put("roles", member.get("roles"));
        row.put("status", member.getString("status") == null ? "1" : member.getString("status"));
        row.put("stats", rates(s));
        return row;
    }

    /** A row's value for a sort key: from its stats, else from the row itself. */
    private static double value(JSONObject row, String key) {
        JSONObject stats = row.getJSONObject("stats");
        return stats != null && stats.containsKey(key) ? stats.getDoubleValue(key) : row.getDoubleValue(key);
    }

    /** The c rows after the first l. */
    private static JSONObject page(List<JSONObject> all, StubBackend.Req req) {
        int from = Math.min(all.size(), req.qi("l", 0));
        int to = Math.min(all.size(), from + req.qi("c", 10));
        return ok("total", all.size(), "last_id", to, "last_left", all.size() - to, "list", new JSONArray(new ArrayList<>(all.subList(from, to))));
    }
}
