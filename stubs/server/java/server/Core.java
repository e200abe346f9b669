// Part of the stand-in server: the endpoints of the core and login (users, codes, version, city, push
// tokens), computed from the state under "core".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Registers login and account endpoints whose handlers read and change the users, codes, version
 * and cities kept under the server's "core" area. A random six-digit code is stored per mobile and
 * removed once a code login matches it. Code and wx_token logins create a missing user whose id is
 * one above the user count. Each user reply passes through out, which drops pwd and expands image
 * paths.
 */
final class Core {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.on("/sendyzm.c", r -> {
            String mobile = r.param("mobile");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号码格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.area("core").getAsJsonObject("codes").addProperty(mobile, code);
            System.out.println("[sms stand-in] code for " + mobile + ": " + code);
            return new StubServer.Shown("验证码已发送", new JsonArray());
        });
        s.on("/loginByMobile.c", r -> {
            JsonObject codes = s.area("core").getAsJsonObject("codes");
            String mobile = r.param("mobile");
            if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(r.param("yzm"))) {
                throw new StubServer.Fail("验证码错误");
            }
            codes.remove(mobile);
            JsonObject user = find(s, "user_mobile", mobile);
            if (user == null) user = create(s, mobile, "", "用户" + mobile.substring(7), "");
            return out(s, user);
        });
        s.on("/loginByPwd.c", r -> {
            JsonObject user = find(s, "user_mobile", r.param("mobile"));
            if (user == null || !user.has("pwd") || !user.get("pwd").getAsString().equals(r.param("pwd"))) {
                throw new StubServer.Fail("账号或密码错误");
            }
            return out(s, user);
        });
        s.on("/setOutsideInfo.c", r -> {
            if (r.param("wx_token").isEmpty()) throw new StubServer.Fail("授权失败");
            JsonObject user = find(s, "wx_token", r.param("wx_token"));
            if (user == null) user = create(s, "", r.param("wx_token"), r.param("user_nick"), r.param("user_face"));
            return out(s, user);
        });
        s.on("/myInfo.c", r -> out(s, user(s, r.param("user_id"))));
        s.on("/umengToken.c", r -> {
            user(s, r.param("user_id")).addProperty("device_tokens", r.param("device_tokens"));
            return new JsonArray();
        });
        s.on("/updateVersion.c", r -> {
            JsonObject v = s.area("core").getAsJsonObject("version").deepCopy();
            v.addProperty("down_url", s.img(v.get("down_url").getAsString()));
            v.addProperty("status", r.intParam("versions", 0) < v.getAsJsonObject("version").get("now_version").getAsInt());
            return v;
        });
        s.on("/getaddr.c", r -> {
            int id = s.area("core").get("addr_city_id").getAsInt();
            for (JsonElement c : s.area("core").getAsJsonArray("cities")) {
                if (c.getAsJsonObject().get("city_id").getAsInt() == id) return c;
            }
            throw new StubServer.Fail("定位失败");
        });
    }

    /** The user with this id, or a refusal. */
    static JsonObject user(StubServer s, String id) {
        JsonObject u = find(s, "user_id", id);
        if (u == null) throw new StubServer.Fail("请先登录");
        return u;
    }

    static JsonObject find(StubServer s, String key, String value) {
        for (JsonElement e : s.area("core").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        }
        return null;
    }

    private static JsonObject create(StubServer s, String mobile, String wx, String nick, String face) {
        JsonArray users = s.area("core").getAsJsonArray("users");
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(users.size() + 1));
        u.addProperty("user_mobile", mobile);
        u.addProperty("wx_token", wx);
        u.addProperty("user_nick", nick);
        u.addProperty("user_face", face);
        u.addProperty("is_vip", 2);
        users.add(u);
        return u;
    }

    /** What the app sees of a user: no password, images as full addresses. */
    static JsonObject out(StubServer s, JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("pwd");
        for (String k : new String[]{"user_face", "user_card_front_img", "user_card_back_img"}) {
            if (o.has(k)) o.addProperty(k, s.img(o.get(k).getAsString()));
        }
        return o;
    }
}
