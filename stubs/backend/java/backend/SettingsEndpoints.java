/*
 * Part of the backend stand-in (see StubBackend): the endpoints of the settings jobs. They work on the "users" and
 * "players" rows that LoginEndpoints uses (a user's id is its player's id) and on its "tokens" and "sms_codes".
 * "wechat_codes" gives the WeChat account (openid) behind an authorisation code; the account a user has bound is its
 * row's "wechat_openid", shown on its player as wechat_id with the name from "wechat_names". Help topics come from
 * "help", and feedback is kept under "feedback".
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.StubBackend.ok;
import static backend.StubBackend.okRow;

public class SettingsEndpoints {

    static void register(StubBackend b) {
        b.on("GET", "player/v2/players/{player_id}/baseinfo", req -> {
            req.user();
            return answer(b, b.find("players", req.p("player_id")));
        });
        b.on("PUT", "player/v2/players/{player_id}", req -> {
            req.user();
            JSONObject player = b.find("players", req.p("player_id"));
            player.putAll(req.body);
            return answer(b, player);
        });
        b.on("POST", "player/v2/users/change_phone", req -> {
            JSONObject user = req.user();
            String key = req.body.getString("country_code") + req.body.getString("phone");
            for (Object o : b.list("users")) {
                JSONObject other = (JSONObject) o;
                if (key.equals(other.getString("country_code") + other.getString("phone"))) {
                    throw new StubBackend.Refusal(400, 1008, "该手机号已被注册");
                }
            }
            String sent = b.table("sms_codes").getString(key);
            if (sent == null || !sent.equals(req.body.getString("verification_code"))) {
                throw new StubBackend.Refusal(400, 1009, "验证码错误");
            }
            b.table("sms_codes").remove(key);
            for (JSONObject row : new JSONObject[]{user, b.find("players", user.getString("id"))}) {
                row.put("phone", req.body.getString("phone"));
                row.put("country_code", req.body.getString("country_code"));
            }
            return ok();
        });
        b.on("POST", "player/v2/users/change_password", req -> {
            JSONObject user = req.user();
            if (!user.getString("password").equals(req.body.getString("current_password"))) {
                throw new StubBackend.Refusal(400, 1007, "当前密码错误");
            }
            user.put("password", req.body.getString("password"));
            b.table("tokens").remove(req.token);
            return ok("token", b.issueToken(user.getString("id")));
        });
        b.on("POST", "player/v2/users/logout", req -> {
            req.user();
            b.table("tokens").remove(req.token);
            return ok();
        });
        b.on("GET", "player/v2/helper", req -> b.list("help"));
        b.on("POST", "player/v2/feedback", req -> {
            JSONObject feedback = new JSONObject(true);
            feedback.put("user_id", req.user().getString("id"));
            feedback.putAll(req.body);
            b.list("feedback").add(feedback);
            return ok();
        });
        b.on("POST", "player/v2/users/wechat_binding", req -> {
            JSONObject user = req.user();
            String openid = b.table("wechat_codes").getString(req.body.getString("code"));
            if (openid == null) throw new StubBackend.Refusal(400, 1001, "微信授权失败");
            user.put("wechat_openid", openid);
            JSONObject out = answer(b, b.find("players", user.getString("id")));
            out.put("message", "绑定成功");
            return out;
        });
        b.on("DELETE", "player/v2/users/wechat_binding", req -> {
            JSONObject user = req.user();
            user.remove("wechat_openid");
            JSONObject out = answer(b, b.find("players", user.getString("id")));
            out.put("message", "解绑成功");
            return out;
        });
    }

    /** A player as the beans read it, with the WeChat account its user has bound. */
    private static JSONObject answer(StubBackend b, JSONObject player) {
        JSONObject out = okRow(player);
        JSONObject user = b.byId("users", player.getString("id"));
        String openid = user == null ? null : user.getString("wechat_openid");
        if (openid != null) {
            out.put("wechat_id", openid);
            out.put("wechat_name", b.table("wechat_names").getString(openid));
        }
        return out;
    }
}
