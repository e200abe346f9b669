// Part of the stand-in server: the endpoints of the message area, computed from the state under "message".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Message {

    static void register(StubServer s) {
        // A user's messages, newest first, ten a page, with the sender's nick and face.
        s.on("/getMsgList.c", r -> {
            JsonArray all = msgs(s, r.param("user_id")), out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) out.add(view(s, all.get(i).getAsJsonObject()));
            return StubServer.page(out, r.intParam("page", 1));
        });
        s.on("/delMsg.c", r -> {
            JsonArray all = msgs(s, r.param("user_id"));
            all.remove(find(all, r.intParam("msg_id", 0)));
            return new JsonArray();
        });
        // Opening a message reads it.
        s.on("/getUserMsg.c", r -> {
            JsonObject m = find(msgs(s, r.param("user_id")), r.intParam("msg_id", 0));
            m.addProperty("status", 2);
            return view(s, m);
        });
    }

    /**
     * Stores a new unread message for the user and gives what the push service would deliver for it:
     * title and text in "body", the message id and the user's unread count in "extra".
     */
    public static JsonObject push(StubServer s, String userId, int fromUserId, String text, int msgType, int msgStatus, int detailId) {
        JsonObject area = s.area("message"), m = new JsonObject();
        int id = area.get("next_id").getAsInt();
        area.addProperty("next_id", id + 1);
        m.addProperty("msg_id", id);
        m.addProperty("from_user_id", fromUserId);
        m.addProperty("status", 1);
        m.addProperty("msg_title", "新消息");
        m.addProperty("msg_text", text);
        m.addProperty("msg_type", msgType);
        m.addProperty("msg_status", msgStatus);
        m.addProperty("detail_id", detailId);
        m.addProperty("add_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonArray all = msgs(s, userId);
        all.add(m);
        int unread = 0;
        for (JsonElement e : all) if (e.getAsJsonObject().get("status").getAsInt() == 1) unread++;
        JsonObject body = new JsonObject(), extra = new JsonObject(), out = new JsonObject();
        body.addProperty("title", "新消息");
        body.addProperty("text", text);
        body.addProperty("after_open", "go_custom");
        extra.addProperty("msg_id", id);
        extra.addProperty("msg_num", unread);
        out.add("body", body);
        out.add("extra", extra);
        return out;
    }

    /** The messages of a signed-in user, oldest first. */
    private static JsonArray msgs(StubServer s, String userId) {
        Core.user(s, userId);
        JsonObject all = s.area("message").getAsJsonObject("msgs");
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    private static JsonObject find(JsonArray all, int msgId) {
        for (JsonElement e : all) if (e.getAsJsonObject().get("msg_id").getAsInt() == msgId) return e.getAsJsonObject();
        throw new StubServer.Fail("消息不存在");
    }

    /** The message as the app reads it: the sender (a user, or the platform for 0) as nick and full face address. */
    private static JsonObject view(StubServer s, JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject from = Core.find(s, "user_id", m.get("from_user_id").getAsString());
        if (from == null) from = s.area("message").getAsJsonObject("platform");
        o.add("user_nick", from.get("user_nick"));
        o.addProperty("user_face", s.img(from.get("user_face").getAsString()));
        return o;
    }
}
