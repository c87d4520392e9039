/*
 * Stand-in for the app's backend server, which can't be had here: a small working HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 and a free port, answering the endpoints that the app's jobs call from an
 * in-memory store loaded from stubs/backend/seed.json. Used by the tests and by the start (AppStart).
 * apply() points the app at it by settings: ApiConfig.apiBaseUrl for the API, and the JVM's http proxy for the
 * plain-http hosts the code names (the country list CDN, image and download URLs). stop() clears them again.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubBackend {

    /** One request as the handlers see it. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final JSONObject body;
        public final String token;
        final StubBackend backend;

        Req(StubBackend backend, String method, String path, JSONObject body, String token) {
            this.backend = backend;
            this.method = method;
            this.path = path;
            this.body = body;
            this.token = token;
        }

        public String p(String name) { return params.get(name); }

        public String q(String name, String fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int qi(String name, int fallback) { return Integer.parseInt(q(name, String.valueOf(fallback))); }

        /** The user whose token came with the request; a missing or unknown token is refused with 401. */
        public JSONObject user() {
            String userId = token == null ? null : backend.table("tokens").getString(token);
            JSONObject u = userId == null ? null : backend.byId("users", userId);
            if (u == null) throw new Refusal(401, 1005, "登录已过期，请重新登录");
            return u;
        }
    }

    /** A refusal: HTTP status plus the BaseBean body { error_code, message }. */
    public static class Refusal extends RuntimeException {
        final int status;
        final int code;

        public Refusal(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A handler's answer that leaves the request to the next route that matches it. */
    public static final Object PASS = new Object();

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuffer regex = new StringBuffer();
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template.replaceAll("^/|/$", ""));
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile("/?" + regex + "/?");
        }
    }

    public final JSONObject store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

    public StubBackend() throws IOException {
        store = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8));
        Endpoints.register(this);
    }

    public void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** A file served as it is, e.g. an APK behind a download URL. */
    public void serveFile(String path, byte[] content) {
        files.put(path, content);
    }

    public JSONObject table(String name) {
        JSONObject t = store.getJSONObject(name);
        if (t == null) {
            t = new JSONObject();
            store.put(name, t);
        }
        return t;
    }

    public JSONArray list(String name) {
        JSONArray a = store.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            store.put(name, a);
        }
        return a;
    }

    public JSONObject byId(String listName, String id) {
        for (Object o : list(listName)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(row.get("id")).equals(id)) return row;
        }
        return null;
    }

    public JSONObject find(String listName, String id) {
        JSONObject row = byId(listName, id);
        if (row == null) throw new Refusal(404, 404, "not found");
        return row;
    }

    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        table("tokens").put(token, userId);
        return token;
    }

    /** The page of a list that the c (page, from 1) and l (limit) parameters ask for. */
    public static JSONArray page(List<?> all, Req req) {
        int limit = req.qi("l", all.size() == 0 ? 10 : all.size());
        int c = req.qi("c", 1);
        JSONArray out = new JSONArray();
        for (int i = (c - 1) * limit; i < Math.min(all.size(), c * limit); i++) out.add(all.get(i));
        return out;
    }

    /** A successful BaseBean body: error_code 0 with the given fields. */
    public static JSONObject ok(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        o.put("error_code", 0);
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    /** A copy of a stored row with error_code 0, so that it reads as a bean. */
    public static JSONObject okRow(JSONObject row) {
        JSONObject o = ok();
        o.putAll(row);
        return o;
    }

    public StubBackend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app at this server: the API base URL and the proxy for the plain-http hosts it names. */
    public StubBackend apply() {
        com.velbetix.openplayer.http.network.api.ApiConfig.apiBaseUrl = baseUrl();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*");
        return this;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        if (server != null) server.stop(0);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        try {
            byte[] file = files.get(path);
            if (file != null) {
                out = file;
            } else {
                out = JSON.toJSONString(dispatch(ex, path), SerializerFeature.DisableCircularReferenceDetect)
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            }
        } catch (Refusal r) {
            status = r.status;
            out = JSON.toJSONString(ok("error_code", r.code, "message", r.getMessage())).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = JSON.toJSONString(ok("error_code", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex, String path) throws Exception {
        String method = ex.getRequestMethod();
        String raw = readAll(ex.getRequestBody());
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) continue;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.substring(auth.lastIndexOf(' ') + 1);
            Req req = new Req(this, method, path, raw.isEmpty() ? new JSONObject() : JSON.parseObject(raw), token);
            for (int i = 0; i < route.names.size(); i++) req.params.put(route.names.get(i), m.group(i + 1));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    req.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            Object out = route.handler.handle(req);
            if (out != PASS) return out;
        }
        throw new Refusal(404, 404, "no endpoint " + method + " " + path);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
