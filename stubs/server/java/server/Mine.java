// Part of the stand-in server: the endpoints of the mine area, computed from the state under "mine".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class Mine {

    static void register(StubServer s) {
        // Rooms (room_type 1) or stores (room_type 2) of a user, newest first, filtered by keyword.
        s.on("/roomlist.c", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rooms(s, r.param("user_id"))) {
                JsonObject room = e.getAsJsonObject();
                String full = room.get("province").getAsString() + room.get("city").getAsString()
                        + room.get("district").getAsString() + room.get("address").getAsString();
                if (room.get("room_type").getAsInt() != r.intParam("room_type", 1) || !full.contains(r.param("keyword"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("room_id", room.get("room_id"));
                o.addProperty("task_img", s.img(room.get("task_img").getAsString()));
                o.add("province_str", room.get("province"));
                o.add("city_str", room.get("city"));
                o.add("district_str", room.get("district"));
                o.add("address", room.get("address"));
                o.addProperty("add_datetime", date(room.get("add_datetime").getAsLong(), "yyyy-MM-dd HH:mm"));
                out.add(o);
            }
            return StubServer.page(out, r.intParam("page", 1));
        });
    }

    /** The rooms and stores of a signed-in user, newest first. */
    static JsonArray rooms(StubServer s, String userId) {
        Core.user(s, userId);
        JsonObject all = s.area("mine").getAsJsonObject("rooms");
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    static String date(long seconds, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000L));
    }
}
