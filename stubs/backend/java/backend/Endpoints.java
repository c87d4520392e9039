/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the start path. Each area's endpoints are
 * registered from register().
 */
package backend;

import com.alibaba.fastjson.JSONArray;

import static backend.StubBackend.ok;

public class Endpoints {

    static void register(StubBackend b) {
        // The country list that SplashActivity fetches from the CDN it names (reached through the proxy setting).
        b.on("GET", "assets/areas_1.0.json", req -> b.list("countries"));
        b.on("GET", "player/v2/advertisements", req -> {
            JSONArray ads = b.list("advertisements");
            return ok("total", ads.size(), "last_id", 0, "last_left", 0, "list", ads);
        });
        LoginEndpoints.register(b);
        HomeEndpoints.register(b);
        // Before PlayerEndpoints: players/search and the team-scoped players/{player_id} requests are the team's.
        TeamEndpoints.register(b);
        PlayerEndpoints.register(b);
        MatchEndpoints.register(b);
        CompetitionEndpoints.register(b);
        SettingsEndpoints.register(b);
    }
}
