// Part of the stand-in server: the endpoints of the publish area, computed from the state under "publish"
// (the suggested tasks in renovation order, and per room its action and the tasks passed or published),
// the rooms of the "mine" area, the goods of the "mall" area and the workers and tasks of the "task" area.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

final class Publish {

    static void register(StubServer s) {
        s.on("/userTask.c", r -> {
            JsonArray rooms = rooms(s, r.param("user_id"));
            if (rooms.size() == 0) throw new StubServer.Fail("还没有房子");
            JsonObject out = new JsonObject();
            out.addProperty("is_have_room", 1);
            JsonObject room = r.param("room_id").isEmpty() ? rooms.get(0).getAsJsonObject() : room(s, r);
            JsonObject info = new JsonObject();
            info.add("room_id", room.get("room_id"));
            info.addProperty("address", address(room));
            info.add("lat", room.get("lat"));
            info.add("lng", room.get("lng"));
            info.add("add_datetime", room.get("add_datetime"));
            info.addProperty("task_img", s.img(room.get("task_img").getAsString()));
            info.addProperty("task_ids", progress(s, room).getAsJsonArray("done").toString().replaceAll("[\\[\\]]", ""));
            info.add("room_money", room.get("room_money"));
            info.addProperty("task_days", (System.currentTimeMillis() / 1000 - room.get("add_datetime").getAsLong()) / 86400 + 1);
            info.add("action", progress(s, room).get("action"));
            out.add("room_info", info);
            JsonArray list = new JsonArray();
            for (JsonObject t : remaining(s, room)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"task_detail_id", "detail_name", "task_type", "task_caption"}) o.add(k, t.get(k));
                JsonArray workers = new JsonArray();
                for (JsonElement e : s.area("task").getAsJsonArray("people")) {
                    JsonObject w = e.getAsJsonObject();
                    String roles = "," + w.get("role_ids").getAsString() + ",";
                    if (workers.size() == 5 || !t.has("role_id") || !roles.contains("," + t.get("role_id") + ",")
                            || w.get("user_id").getAsString().equals(r.param("user_id"))) continue;
                    JsonObject u = Core.find(s, "user_id", w.get("user_id").getAsString());
                    JsonObject wo = new JsonObject();
                    wo.add("user_id", w.get("user_id"));
                    wo.add("user_nick", (w.has("user_nick") ? w : u).get("user_nick"));
                    wo.addProperty("user_face", s.img((w.has("user_face") ? w : u).get("user_face").getAsString()));
                    workers.add(wo);
                }
                o.add("worker_list", workers);
                list.add(o);
            }
            out.addProperty("is_have_task", list.size() > 0 ? 1 : 0);
            out.add("task_list", list);
            return out;
        });
        // action 1: the renovation is finished; 2: it goes on.
        s.on("/roomAction.c", r -> {
            int action = r.intParam("action", 0);
            if (action != 1 && action != 2) throw new StubServer.Fail("操作不正确");
            progress(s, room(s, r)).addProperty("action", action);
            return new StubServer.Shown(action == 1 ? "装修已完工" : "已继续装修", new JsonArray());
        });
        s.on("/passTask.c", r -> {
            JsonObject room = room(s, r);
            JsonObject t = suggested(s, room, r.intParam("task_detail_id", 0));
            if (remaining(s, room).size() < 2) throw new StubServer.Fail("这是最后一个任务了哦");
            progress(s, room).getAsJsonArray("done").add(t.get("task_detail_id"));
            return new JsonArray();
        });
        // task_detail_id: a suggested task, or this user's rejected task in the room (opened again to edit).
        s.on("/createtaskdetail.c", r -> {
            JsonObject room = room(s, r);
            JsonObject t = editable(s, r, room);
            boolean vip = vip(s, r);
            JsonObject out = new JsonObject();
            JsonObject ur = new JsonObject();
            ur.add("room_id", room.get("room_id"));
            ur.addProperty("province_str", room.get("province").getAsString().replaceAll("省$", ""));
            ur.addProperty("city_str", room.get("city").getAsString().replaceAll("市$", ""));
            ur.add("district_str", room.get("district"));
            ur.add("address", room.get("address"));
            out.add("user_room", ur);
            for (String k : new String[]{"detail_name", "task_caption", "task_type", "param_item"}) out.add(k, t.get(k));
            out.add("room_money", room.get("room_money"));
            JsonArray items = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : t.getAsJsonArray("item")) {
                JsonObject it = e.getAsJsonObject().deepCopy();
                if (it.has("goods_id")) {
                    it.addProperty("status", Mall.ordered(s, r.param("user_id"), room.get("room_id").getAsInt(), it.get("goods_id").getAsInt()) ? 1 : 0);
                } else {
                    total = total.add(price(it, vip).multiply(new BigDecimal(it.get("number").getAsString())));
                }
                items.add(it);
            }
            out.add("item", items);
            out.addProperty("task_money", money(total));
            return out;
        });
        // unit_num: "item_id:number,..." for a task priced by quantity; the template's numbers otherwise.
        s.on("/createusertask.c", r -> {
            JsonObject room = room(s, r);
            JsonObject t = editable(s, r, room);
            if (t.get("task_type").getAsInt() == 1) throw new StubServer.Fail("材料任务请直接购买");
            boolean vip = vip(s, r);
            JsonArray items = t.getAsJsonArray("item");
            boolean fixed = items.get(0).getAsJsonObject().get("build_type").getAsInt() == 1;
            java.util.Map<String, BigDecimal> nums = new java.util.HashMap<>();
            for (String pair : fixed ? new String[0] : r.param("unit_num").split(",")) {
                String[] p = pair.split(":");
                if (p.length != 2 || !p[1].trim().matches("\\d+(\\.\\d+)?") || new BigDecimal(p[1].trim()).signum() <= 0) {
                    throw new StubServer.Fail("请填写任务数量");
                }
                nums.put(p[0].trim(), new BigDecimal(p[1].trim()));
            }
            JsonArray build = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                BigDecimal n = fixed ? new BigDecimal(it.get("number").getAsString()) : nums.get(it.get("item_id").getAsString());
                if (n == null) throw new StubServer.Fail("请填写任务数量");
                BigDecimal sum = price(it, vip).multiply(n);
                total = total.add(sum);
                build.add(build(it.get("item_id").getAsInt(), it.get("item_name").getAsString(), it.get("build_type").getAsInt(),
                        price(it, vip), it.get("unit").getAsString(), n, sum));
            }
            int id = task(s, r.param("user_id"), room, t, t.get("detail_name").getAsString(), build, total,
                    r.param("task_caption"), r.param("task_caption_imgs"));
            if (!t.has("task")) progress(s, room).getAsJsonArray("done").add(t.get("task_detail_id"));
            JsonObject out = new JsonObject();
            out.addProperty("task_id", id);
            return out;
        });
        s.on("/customizeTask.c", r -> {
            JsonObject room = room(s, r);
            for (String k : new String[]{"detail_name", "task_money", "task_caption", "unit_price", "number", "unit"}) {
                if (r.param(k).trim().isEmpty()) throw new StubServer.Fail("请填写完整的任务信息");
            }
            BigDecimal total, unit, n;
            try {
                total = new BigDecimal(r.param("task_money").trim());
                unit = new BigDecimal(r.param("unit_price").trim());
                n = new BigDecimal(r.param("number").trim());
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("请填写正确的金额和数量");
            }
            if (total.signum() <= 0 || n.signum() <= 0) throw new StubServer.Fail("请填写正确的金额和数量");
            JsonArray build = new JsonArray();
            build.add(build(1, r.param("detail_name").trim(), 2, unit, r.param("unit").trim(), n, total));
            int id = task(s, r.param("user_id"), room, null, r.param("detail_name").trim(), build, total, r.param("task_caption"), "");
            JsonObject out = new JsonObject();
            out.addProperty("task_id", id);
            return out;
        });
        s.on("/shopTaskGoodsList.c", r -> {
            JsonObject room = room(s, r);
            JsonObject t = suggested(s, room, r.intParam("task_detail_id", 0));
            if (t.get("task_type").getAsInt() != 1) throw new StubServer.Fail("该任务没有材料");
            JsonObject out = new JsonObject();
            JsonObject info = new JsonObject();
            info.add("address_id", room.get("room_id"));
            info.addProperty("address", address(room));
            out.add("room_info", info);
            JsonArray goods = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("item")) {
                JsonObject g = Mall.goods(s, e.getAsJsonObject().get("goods_id").getAsInt());
                JsonObject o = new JsonObject();
                for (String k : new String[]{"goods_id", "goods_name", "shop_price", "vip_price", "goods_sku"}) o.add(k, g.get(k));
                o.addProperty("original_img", s.img(g.get("original_img").getAsString()));
                goods.add(o);
            }
            out.add("goodsList", goods);
            return out;
        });
        // goods_info: [{"goods_id","goods_number","sku_id"}], one order to the room address_id names.
        s.on("/createorderAll.c", r -> {
            r.params.put("room_id", r.param("address_id"));
            JsonObject room = room(s, r);
            JsonArray lines;
            try {
                lines = new JsonParser().parse(r.param("goods_info")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new StubServer.Fail("请选择商品");
            }
            if (lines.size() == 0) throw new StubServer.Fail("请选择商品");
            JsonObject out = new JsonObject();
            out.addProperty("id", Mall.order(s, r.param("user_id"), room.get("room_id").getAsInt(), lines, r.param("order_note")));
            return out;
        });
    }

    /** The user's rooms to renovate (not stores), newest first. */
    static JsonArray rooms(StubServer s, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Mine.rooms(s, userId)) {
            if (e.getAsJsonObject().get("room_type").getAsInt() == 1) out.add(e);
        }
        return out;
    }

    /** The user's room named by the request's room_id, or a refusal. */
    static JsonObject room(StubServer s, StubServer.Request r) {
        for (JsonElement e : rooms(s, r.param("user_id"))) {
            if (e.getAsJsonObject().get("room_id").getAsString().equals(r.param("room_id").trim())) return e.getAsJsonObject();
        }
        throw new StubServer.Fail("房子不存在");
    }

    static String address(JsonObject room) {
        return room.get("province").getAsString() + room.get("city").getAsString()
                + room.get("district").getAsString() + room.get("address").getAsString();
    }

    /** The room's action and the suggested tasks passed or published in it. */
    private static JsonObject progress(StubServer s, JsonObject room) {
        JsonObject all = s.area("publish").getAsJsonObject("rooms");
        String id = room.get("room_id").getAsString();
        if (!all.has(id)) {
            JsonObject p = new JsonObject();
            p.addProperty("action", 2);
            p.add("done", new JsonArray());
            all.add(id, p);
        }
        return all.getAsJsonObject(id);
    }

    /** The suggested tasks still open in the room, in renovation order. */
    private static java.util.List<JsonObject> remaining(StubServer s, JsonObject room) {
        JsonArray done = progress(s, room).getAsJsonArray("done");
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.area("publish").getAsJsonArray("tasks")) {
            if (!done.contains(e.getAsJsonObject().get("task_detail_id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject suggested(StubServer s, JsonObject room, int id) {
        for (JsonObject t : remaining(s, room)) {
            if (t.get("task_detail_id").getAsInt() == id) return t;
        }
        throw new StubServer.Fail("任务不存在");
    }

    /**
     * The suggested task task_detail_id names, or else this user's rejected task of that id in the room, shaped
     * as a suggested one (its items at the prices it was published with) and holding the task under "task".
     */
    private static JsonObject editable(StubServer s, StubServer.Request r, JsonObject room) {
        int id = r.intParam("task_detail_id", 0);
        for (JsonElement e : s.area("task").getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("task_id").getAsInt() != id || !t.get("user_id").getAsString().equals(r.param("user_id")) || !t.has("room_id")
                    || t.get("room_id").getAsInt() != room.get("room_id").getAsInt() || t.get("status").getAsInt() != 9) continue;
            JsonObject v = new JsonObject();
            v.add("task", t);
            v.add("task_detail_id", t.get("task_id"));
            v.add("detail_name", t.get("task_title"));
            v.addProperty("task_type", 2);
            for (String k : new String[]{"type_id", "role_id", "task_caption", "param_item"}) v.add(k, t.get(k));
            JsonArray items = new JsonArray();
            for (JsonElement b : t.getAsJsonArray("build")) {
                JsonObject bo = b.getAsJsonObject();
                JsonObject it = new JsonObject();
                it.add("item_id", bo.get("build_id"));
                it.add("item_name", bo.get("build_name"));
                it.add("unit", bo.get("unit"));
                it.add("build_money", bo.get("build_money"));
                it.add("vip_money", bo.get("build_money"));
                it.addProperty("number", bo.get("unit_num").getAsString());
                it.add("build_type", bo.get("build_type"));
                items.add(it);
            }
            v.add("item", items);
            return v;
        }
        return suggested(s, room, id);
    }

    private static boolean vip(StubServer s, StubServer.Request r) {
        return Core.user(s, r.param("user_id")).get("is_vip").getAsInt() == 1;
    }

    private static BigDecimal price(JsonObject item, boolean vip) {
        return new BigDecimal(item.get(vip ? "vip_money" : "build_money").getAsString());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JsonObject build(int id, String name, int type, BigDecimal price, String unit, BigDecimal n, BigDecimal sum) {
        JsonObject b = new JsonObject();
        b.addProperty("build_id", id);
        b.addProperty("build_name", name);
        b.addProperty("build_type", type);
        b.addProperty("build_money", price.stripTrailingZeros().toPlainString());
        b.addProperty("unit", unit);
        b.addProperty("unit_num", n.stripTrailingZeros().toPlainString());
        b.addProperty("build_total_money", money(sum));
        return b;
    }

    /**
     * Publishes a task of the room into the task area's list, paid from the room's money when that is enough,
     * else waiting for review (status 8). template: the suggested task it comes from, null for a custom one; a
     * rejected task edited again (template holds it under "task") is published anew in its own place, keeping its id.
     */
    private static int task(StubServer s, String userId, JsonObject room, JsonObject template, String name, JsonArray build,
                            BigDecimal total, String caption, String imgs) {
        BigDecimal left = new BigDecimal(room.get("room_money").getAsString());
        boolean paid = left.compareTo(total) >= 0;
        if (paid) room.addProperty("room_money", money(left.subtract(total)));
        JsonArray tasks = s.area("task").getAsJsonArray("tasks");
        int id = 1;
        for (JsonElement e : tasks) id = Math.max(id, e.getAsJsonObject().get("task_id").getAsInt() + 1);
        JsonObject t = template != null && template.has("task") ? template.getAsJsonObject("task") : new JsonObject();
        if (t.has("task_id")) {
            id = t.get("task_id").getAsInt();
            t.remove("turn_reason");
        } else {
            tasks.add(t);
        }
        int city = 0;
        for (JsonElement c : s.area("core").getAsJsonArray("cities")) {
            if (room.get("city").getAsString().startsWith(c.getAsJsonObject().get("city").getAsString())) {
                city = c.getAsJsonObject().get("city_id").getAsInt();
            }
        }
        t.addProperty("task_id", id);
        t.addProperty("city_id", city);
        t.addProperty("type_id", template == null ? 0 : template.get("type_id").getAsInt());
        t.addProperty("role_id", template == null ? 0 : template.get("role_id").getAsInt());
        t.addProperty("user_id", userId);
        t.addProperty("room_id", room.get("room_id").getAsInt());
        t.addProperty("task_title", name);
        t.addProperty("task_money", money(total));
        t.add("task_img", room.get("task_img"));
        t.addProperty("task_caption", caption);
        JsonArray pics = new JsonArray();
        for (String i : imgs.split(",")) if (!i.trim().isEmpty()) pics.add(i.trim());
        t.add("imgs", pics);
        t.addProperty("task_addr", address(room));
        t.add("lng", room.get("lng"));
        t.add("lat", room.get("lat"));
        t.addProperty("add_datetime", Mine.date(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm"));
        t.addProperty("status", paid ? 1 : 8);
        t.addProperty("winning_user_id", "");
        t.add("param_item", template == null ? new JsonArray() : template.get("param_item"));
        t.add("build", build);
        t.add("tenders", new JsonArray());
        t.add("invites", new JsonArray());
        return id;
    }
}
