/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the login jobs. A user row is
 * { id, name, phone, country_code, password, roles, wechat_openid }; its id is also its player's id. The SMS codes
 * it "sends" are kept in the store under "sms_codes" (country_code + phone -> code), where a run reads them; a
 * checked code gives a verify token kept under "verify_tokens". "wechat_codes" holds what WeChat answers for an
 * authorisation code: the WeChat account (openid) that granted it.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

import static backend.StubBackend.ok;
import static backend.StubBackend.okRow;

public class LoginEndpoints {

    static void register(StubBackend b) {
        b.on("POST", "player/v2/users/check_phone", req -> ok("exist", userByPhone(b, key(req.body)) != null));
        b.on("POST", "player/v2/users/login", req -> {
            JSONObject user = userByPhone(b, key(req.body));
            if (user == null) throw new StubBackend.Refusal(400, 1006, "该手机号未注册");
            if (!user.getString("password").equals(req.body.getString("password"))) {
                throw new StubBackend.Refusal(400, 1007, "手机号或密码错误");
            }
            return login(b, user);
        });
        b.on("POST", "player/v2/users/signup/send", req -> sendCode(b, req.body));
        b.on("POST", "player/v2/users/verification", req -> sendCode(b, req.body));
        b.on("POST", "player/v2/users/signup/validate", req -> {
            checkCode(b, req.body);
            String token = UUID.randomUUID().toString().replace("-", "");
            b.table("verify_tokens").put(token, key(req.body));
            return ok("token", token);
        });
        b.on("POST", "player/v2/users/signup", req -> {
            String key = key(req.body);
            if (userByPhone(b, key) != null) throw new StubBackend.Refusal(400, 1008, "该手机号已被注册");
            checkCode(b, req.body);
            b.table("sms_codes").remove(key);
            String id = String.valueOf(Math.max(maxId(b, "users"), maxId(b, "players")) + 1);
            JSONObject user = new JSONObject(true);
            user.put("id", id);
            user.put("name", req.body.getString("name"));
            user.put("phone", req.body.getString("phone"));
            user.put("country_code", req.body.getString("country_code"));
            user.put("password", req.body.getString("password"));
            JSONArray roles = new JSONArray();
            roles.add("player");
            user.put("roles", roles);
            b.list("users").add(user);
            JSONObject player = new JSONObject(true);
            player.put("id", id);
            player.put("name", user.get("name"));
            player.put("phone", user.get("phone"));
            player.put("country_code", user.get("country_code"));
            b.list("players").add(player);
            return login(b, user);
        });
        b.on("POST", "player/v2/users/password_reset", req -> {
            Object key = b.table("verify_tokens").remove(req.body.getString("verify_token"));
            JSONObject user = key == null ? null : userByPhone(b, (String) key);
            if (user == null) throw new StubBackend.Refusal(400, 1001, "验证已失效，请重新获取验证码");
            user.put("password", req.body.getString("password"));
            JSONObject out = okRow(user);
            out.remove("password");
            return out;
        });
        b.on("POST", "player/v2/users/wechat_login", req -> {
            String openid = b.table("wechat_codes").getString(req.body.getString("code"));
            if (openid == null) throw new StubBackend.Refusal(400, 1001, "微信授权失败");
            for (Object o : b.list("users")) {
                if (openid.equals(((JSONObject) o).getString("wechat_openid"))) return login(b, (JSONObject) o);
            }
            throw new StubBackend.Refusal(400, 1006, "该微信未绑定账号");
        });
        b.on("POST", "player/v2/codes/validations", req -> {
            for (Object o : b.list("codes")) {
                if (((JSONObject) o).getString("code").equalsIgnoreCase(req.body.getString("code"))) return ok("code", o);
            }
            throw new StubBackend.Refusal(400, 1010, "邀请码无效");
        });
    }

    private static String key(JSONObject body) {
        return body.getString("country_code") + body.getString("phone");
    }

    private static JSONObject userByPhone(StubBackend b, String key) {
        for (Object o : b.list("users")) {
            JSONObject user = (JSONObject) o;
            if (key.equals(user.getString("country_code") + user.getString("phone"))) return user;
        }
        return null;
    }

    private static JSONObject login(StubBackend b, JSONObject user) {
        String id = user.getString("id");
        return ok("id", id, "token", b.issueToken(id), "roles", user.get("roles"));
    }

    private static JSONObject sendCode(StubBackend b, JSONObject body) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        b.table("sms_codes").put(key(body), code);
        return ok("country_code", body.getString("country_code"), "phone", body.getString("phone"));
    }

    private static void checkCode(StubBackend b, JSONObject body) {
        String sent = b.table("sms_codes").getString(key(body));
        if (sent == null || !sent.equals(body.getString("verification_code"))) {
            throw new StubBackend.Refusal(400, 1009, "验证码错误");
        }
    }

    private static int maxId(StubBackend b, String list) {
        int max = 0;
        for (Object o : b.list(list)) {
            try {
                max = Math.max(max, Integer.parseInt(((JSONObject) o).getString("id")));
            } catch (NumberFormatException e) {
                // ids that are not numbers take no part
            }
        }
        return max;
    }
}
