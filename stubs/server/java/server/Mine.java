// Part of the stand-in server: the endpoints of the mine area, computed from the state under "mine" (each
// user's rooms and stores, the goods each store shows), the orders of the "mall" area and the tasks, roles
// and workers of the "task" area.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Mine {
    /** Province, city and district at the head of an address as the map screens write it. */
    private static final Pattern REGION = Pattern.compile("^(.+?(?:省|自治区|市))?(.+?(?:市|自治州|地区|盟))?(.+?(?:区|县|旗))?(.*)$");
    private static final List<Integer> DONE = Arrays.asList(6, 7, 10);

    static void register(StubServer s) {
        // ---- rooms (room_type 1) and stores (room_type 2)
        s.on("/roomlist.c", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rooms(s, r.param("user_id"))) {
                JsonObject room = e.getAsJsonObject();
                if (room.get("room_type").getAsInt() != r.intParam("room_type", 1) || !full(room).contains(r.param("keyword"))) {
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
        s.on("/roomdetail.c", r -> {
            JsonObject o = room(s, r).deepCopy();
            o.addProperty("task_img", s.img(o.get("task_img").getAsString()));
            StringBuilder album = new StringBuilder();
            for (String a : o.get("album").getAsString().split(",")) {
                if (!a.isEmpty()) album.append(album.length() > 0 ? "," : "").append(s.img(a));
            }
            o.addProperty("album", album.toString());
            return o;
        });
        // A new room for room_id 0, else the user's room is changed; the map shot is its picture.
        s.on("/addroom.c", r -> {
            int type = r.intParam("room_type", 1);
            String[] counts = {"bedroom_num", "living_num", "kitchen_num", "wc_num", "balcony_num"};
            if (r.param("address").trim().isEmpty()) throw new StubServer.Fail("请填写地址");
            if (r.param("task_img").isEmpty()) throw new StubServer.Fail("添加失败，请重试");
            for (String k : counts) {
                if (type == 1 && !r.param(k).trim().matches("\\d{1,2}")) throw new StubServer.Fail("房间数量请填写0到99的数字");
            }
            JsonObject room;
            if (r.intParam("room_id", 0) == 0) {
                JsonObject mine = s.area("mine");
                room = new JsonObject();
                room.addProperty("room_id", mine.get("next_room_id").getAsInt());
                mine.addProperty("next_room_id", room.get("room_id").getAsInt() + 1);
                room.addProperty("user_id", Integer.parseInt(r.param("user_id")));
                room.addProperty("room_type", type);
                room.addProperty("add_datetime", System.currentTimeMillis() / 1000);
                room.addProperty("status", 1);
                room.addProperty("room_money", "0.00");
                for (String k : new String[]{"album", "ammeter", "water_number", "broadband", "broadband_number",
                        "broadband_pwd", "lock_brand", "lock_pwd", "sign_money", "pact_money", "collect_money"}) {
                    room.addProperty(k, "");
                }
                JsonArray list = new JsonArray();
                list.add(room);
                list.addAll(rooms(s, r.param("user_id")));
                mine.getAsJsonObject("rooms").add(r.param("user_id"), list);
            } else {
                room = room(s, r);
            }
            Matcher m = REGION.matcher(r.param("address").trim());
            m.matches();
            String[] parts = {"province", "city", "district", "address"};
            for (int i = 0; i < 4; i++) room.addProperty(parts[i], m.group(i + 1) == null ? "" : m.group(i + 1));
            room.addProperty("lat", r.param("lat"));
            room.addProperty("lng", r.param("lng"));
            room.addProperty("task_img", r.param("task_img"));
            for (String k : counts) room.addProperty(k, type == 1 ? Integer.parseInt(r.param(k).trim()) : 0);
            JsonObject out = new JsonObject();
            out.add("room_id", room.get("room_id"));
            return new StubServer.Shown(r.intParam("room_id", 0) == 0 ? "添加成功" : "修改成功", out);
        });
        s.on("/editroom.c", r -> {
            room(s, r).addProperty("album", r.param("album"));
            return new JsonArray();
        });
        s.on("/storeGoodsList.c", r -> {
            JsonArray all = new JsonArray();
            JsonArray ids = s.area("mine").getAsJsonObject("store_goods").getAsJsonArray(r.param("room_id").trim());
            for (JsonElement g : arr(s, "mall", "goods")) {
                JsonObject goods = g.getAsJsonObject();
                if (ids == null || !ids.contains(goods.get("goods_id"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"goods_id", "goods_name", "vip_price", "shop_price"}) o.add(k, goods.get(k));
                o.addProperty("original_img", s.img(goods.get("original_img").getAsString()));
                all.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("goods_list", StubServer.page(all, r.intParam("page", 1)));
            return out;
        });
        // type 1: the room's tasks under way; 2: the ones done.
        s.on("/roomTaskList.c", r -> {
            JsonObject room = room(s, r);
            JsonArray out = new JsonArray();
            for (JsonObject t : roomTasks(s, room)) {
                if (DONE.contains(t.get("status").getAsInt()) != (r.intParam("type", 1) == 2)) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"task_id", "task_title", "status", "add_datetime"}) o.add(k, t.get(k));
                o.addProperty("task_type", 2);
                o.addProperty("task_days", (System.currentTimeMillis() - time(t.get("add_datetime").getAsString())) / 86400000L + 1);
                out.add(o);
            }
            return StubServer.page(out, r.intParam("page", 1));
        });
        s.on("/allTask.c", r -> {
            JsonArray all = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject t : roomTasks(s, room(s, r))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"task_id", "task_money", "add_datetime", "status"}) o.add(k, t.get(k));
                o.add("detail_name", t.get("task_title"));
                all.add(o);
                total = total.add(new BigDecimal(t.get("task_money").getAsString()));
            }
            JsonObject out = new JsonObject();
            out.addProperty("total_money", money(total));
            out.add("lists", StubServer.page(all, r.intParam("page", 1)));
            return out;
        });

        // ---- roles of a worker, kept with the task area's people
        s.on("/roleList.c", r -> {
            String ids = person(s, r.param("user_id")).get("role_ids").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement e : arr(s, "task", "roles")) {
                if (Arrays.asList(ids.split(",")).contains(e.getAsJsonObject().get("role_id").getAsString())) mine.add(e);
            }
            JsonObject out = new JsonObject();
            out.add("user_role", mine);
            out.add("role_list", arr(s, "task", "roles"));
            return out;
        });
        s.on("/updateUserRole.c", r -> {
            JsonObject p = person(s, r.param("user_id"));
            StringBuilder ids = new StringBuilder();
            for (String id : r.param("role_id").split(",")) {
                if (id.trim().isEmpty()) continue;
                if (find(arr(s, "task", "roles"), "role_id", id.trim()) == null) throw new StubServer.Fail("角色不存在");
                ids.append(ids.length() > 0 ? "," : "").append(id.trim());
            }
            p.addProperty("role_ids", ids.toString());
            return new StubServer.Shown("保存成功", new JsonArray());
        });

        // ---- orders: type 1 the user's own, type 2 those with goods of the user's stores
        s.on("/orderlist.c", r -> {
            String user = r.param("user_id");
            Core.user(s, user);
            JsonArray all = new JsonArray();
            JsonArray orders = arr(s, "mall", "orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (r.intParam("type", 1) == 1 ? !buyer(o, user) : !seller(s, o, user)) continue;
                JsonObject out = new JsonObject();
                out.add("order_id", o.get("order_id"));
                out.addProperty("order_sn", sn(o));
                out.add("pay_money", o.get("order_amount"));
                out.add("status", o.get("status"));
                out.addProperty("add_datetime", date(o.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
                JsonObject room = anyRoom(s, o.get("room_id").getAsInt());
                JsonObject a = new JsonObject();
                String[][] names = {{"province_name", "province"}, {"city_name", "city"}, {"district_name", "district"}, {"address", "address"}};
                for (String[] n : names) a.addProperty(n[0], room == null ? "" : room.get(n[1]).getAsString());
                out.add("address_info", a);
                out.add("goods_list", goods(o));
                all.add(out);
            }
            return StubServer.page(all, r.intParam("page", 1));
        });
        s.on("/orderdetail.c", r -> {
            JsonObject o = order(s, r.param("user_id"), r.intParam("o_id", 0));
            JsonObject out = new JsonObject();
            for (String k : new String[]{"order_id", "user_id", "status"}) out.add(k, o.get(k));
            out.addProperty("source", buyer(o, r.param("user_id")) ? 1 : 2);
            out.addProperty("fh_pj", str(o, "fh_pj"));
            out.addProperty("sh_pj", str(o, "sh_pj"));
            out.addProperty("pay_time", date(o.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
            JsonObject room = anyRoom(s, o.get("room_id").getAsInt());
            out.addProperty("address", room == null ? "" : full(room));
            out.add("pay_money", o.get("order_amount"));
            out.add("goods_list", goods(o));
            return out;
        });
        s.on("/orderCancel.c", r -> {
            JsonObject o = order(s, r.param("user_id"), r.intParam("order_id", 0));
            int status = o.get("status").getAsInt();
            if (status != 1 && status != 2) throw new StubServer.Fail("订单已发货，不能取消");
            o.addProperty("status", 6);
            return new JsonArray();
        });
        // type 1: the seller asks for receipt with proof (fh_pj); 2: the buyer confirms receipt;
        // 3: the buyer asks for after-sales service with proof (sh_pj). All on a shipped order.
        s.on("/updateOrder.c", r -> {
            String user = r.param("user_id");
            JsonObject o = order(s, user, r.intParam("order_id", 0));
            int type = r.intParam("type", 0);
            if (o.get("status").getAsInt() != 4) throw new StubServer.Fail("订单状态已变化，请刷新");
            if ((type == 1) == buyer(o, user) || type < 1 || type > 3) throw new StubServer.Fail("无权操作该订单");
            if (type == 1 && r.param("fh_pj").isEmpty() || type == 3 && r.param("sh_pj").isEmpty()) {
                throw new StubServer.Fail("请上传凭证图片");
            }
            if (type == 1) o.addProperty("fh_pj", r.param("fh_pj"));
            if (type == 2) o.addProperty("status", 5);
            if (type == 3) o.addProperty("sh_pj", r.param("sh_pj"));
            return new JsonArray();
        });

        // ---- bills per room: type 1 what the user earned by tasks, 2 what the user's rooms spent
        s.on("/accountList.c", r -> {
            Map<Integer, List<JsonObject[]>> byRoom = ledger(s, r.param("user_id"), r.intParam("type", 1));
            JsonArray all = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject[]>> e : byRoom.entrySet()) {
                JsonObject room = anyRoom(s, e.getKey());
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject[] row : e.getValue()) sum = sum.add(new BigDecimal(row[1].get("task_money").getAsString()));
                JsonObject o = new JsonObject();
                o.addProperty("room_id", e.getKey());
                o.addProperty("task_img", room == null ? "" : s.img(room.get("task_img").getAsString()));
                o.addProperty("task_addr", room == null ? "" : full(room));
                o.addProperty("total_task", e.getValue().size());
                o.addProperty("money", money(sum));
                all.add(o);
            }
            return StubServer.page(all, r.intParam("page", 1));
        });
        s.on("/accountDetail.c", r -> {
            List<JsonObject[]> rows = ledger(s, r.param("user_id"), r.intParam("type", 1)).get(r.intParam("room_id", 0));
            JsonObject room = anyRoom(s, r.intParam("room_id", 0));
            if (rows == null || room == null) throw new StubServer.Fail("没有该房子的账单");
            JsonObject ur = new JsonObject();
            ur.addProperty("task_img", s.img(room.get("task_img").getAsString()));
            for (String k : new String[]{"province", "city", "district", "address"}) ur.add(k, room.get(k));
            JsonArray list = new JsonArray();
            for (JsonObject[] row : rows) list.add(row[1]);
            JsonObject out = new JsonObject();
            out.add("user_room", ur);
            out.add("task_list", StubServer.page(list, r.intParam("page", 1)));
            return out;
        });

        // ---- tasks of the user: type 1 published by the user, 2 taken (won or bid on) by the user
        s.on("/userTaskList.c", r -> {
            String user = r.param("user_id");
            Core.user(s, user);
            JsonArray all = new JsonArray();
            JsonArray tasks = arr(s, "task", "tasks");
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject t = tasks.get(i).getAsJsonObject();
                boolean taken = user.equals(str(t, "winning_user_id")) || find(t.getAsJsonArray("tenders"), "user_id", user) != null;
                if (r.intParam("type", 1) == 1 ? !user.equals(str(t, "user_id")) : !taken) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"task_id", "task_title", "status", "add_datetime", "task_addr"}) o.add(k, t.get(k));
                o.addProperty("task_img", s.img(str(t, "task_img")));
                o.addProperty("task_type", 2);
                o.addProperty("in_account", num(t, "in_account"));
                o.addProperty("close_account", num(t, "close_account"));
                all.add(o);
            }
            return StubServer.page(all, r.intParam("page", 1));
        });
        // The worker asks for acceptance with proof photos.
        s.on("/applyaccepting.c", r -> {
            JsonObject t = task(s, r.intParam("task_id", 0));
            if (!r.param("user_id").equals(str(t, "winning_user_id"))) throw new StubServer.Fail("只有中标师傅可以申请验收");
            if (t.get("status").getAsInt() != 2) throw new StubServer.Fail("任务当前不能申请验收");
            if (r.param("pj").isEmpty()) throw new StubServer.Fail("请上传凭证图片");
            t.addProperty("sq_pj", r.param("pj"));
            t.addProperty("th_pj", "");
            t.addProperty("status", 5);
            return new JsonArray();
        });
        // The publisher accepts the work (type 1, then the pay is due) or sends it back for
        // after-sales service with proof photos (type 2).
        s.on("/acceptingby.c", r -> {
            JsonObject t = own(s, r);
            int status = t.get("status").getAsInt();
            boolean afterSales = status == 2 && !str(t, "th_pj").isEmpty();
            if (r.intParam("type", 0) == 1) {
                if (status != 5 && !afterSales) throw new StubServer.Fail("任务当前不能验收");
                t.addProperty("status", 10);
                t.addProperty("end_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            } else {
                if (status != 5) throw new StubServer.Fail("任务当前不能申请售后");
                if (r.param("pj").isEmpty()) throw new StubServer.Fail("请上传凭证图片");
                t.addProperty("th_pj", r.param("pj"));
                t.addProperty("status", 2);
            }
            return new JsonArray();
        });
        s.on("/taskPayment.c", r -> {
            JsonObject t = own(s, r);
            if (t.get("status").getAsInt() != 10) throw new StubServer.Fail("任务当前不需要打款");
            t.addProperty("status", 6);
            t.addProperty("close_account", 1);
            return new StubServer.Shown("打款已确认", new JsonArray());
        });
    }

    /** The rooms and stores of a signed-in user, newest first. */
    static JsonArray rooms(StubServer s, String userId) {
        Core.user(s, userId);
        JsonObject all = s.area("mine").getAsJsonObject("rooms");
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    /** The user's room or store named by the request's room_id, or a refusal. */
    private static JsonObject room(StubServer s, StubServer.Request r) {
        JsonObject room = find(rooms(s, r.param("user_id")), "room_id", r.param("room_id").trim());
        if (room == null) throw new StubServer.Fail("房子不存在");
        return room;
    }

    /** Any user's room by id, or null. */
    private static JsonObject anyRoom(StubServer s, int id) {
        for (Map.Entry<String, JsonElement> e : s.area("mine").getAsJsonObject("rooms").entrySet()) {
            JsonObject room = find(e.getValue().getAsJsonArray(), "room_id", String.valueOf(id));
            if (room != null) return room;
        }
        return null;
    }

    private static String full(JsonObject room) {
        return str(room, "province") + str(room, "city") + str(room, "district") + str(room, "address");
    }

    /** The tasks published in a room, newest first. */
    private static List<JsonObject> roomTasks(StubServer s, JsonObject room) {
        List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray tasks = arr(s, "task", "tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            if (num(t, "room_id") == room.get("room_id").getAsInt()) out.add(t);
        }
        return out;
    }

    private static JsonObject task(StubServer s, int id) {
        JsonObject t = find(arr(s, "task", "tasks"), "task_id", String.valueOf(id));
        if (t == null) throw new StubServer.Fail("任务不存在");
        return t;
    }

    /** A task the requesting user published, or a refusal. */
    private static JsonObject own(StubServer s, StubServer.Request r) {
        Core.user(s, r.param("user_id"));
        JsonObject t = task(s, r.intParam("task_id", 0));
        if (!r.param("user_id").equals(str(t, "user_id"))) throw new StubServer.Fail("只有发布者可以操作");
        return t;
    }

    /** The user's entry among the task area's people, made on first use. */
    private static JsonObject person(StubServer s, String userId) {
        Core.user(s, userId);
        JsonObject p = find(arr(s, "task", "people"), "user_id", userId);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("user_id", userId);
            p.addProperty("role_ids", "");
            p.addProperty("is_recommend", 0);
            s.area("task").getAsJsonArray("people").add(p);
        }
        return p;
    }

    private static boolean buyer(JsonObject order, String userId) {
        return order.get("user_id").getAsString().equals(userId);
    }

    /** Whether the order holds goods that one of the user's stores shows. */
    private static boolean seller(StubServer s, JsonObject order, String userId) {
        JsonObject shown = s.area("mine").getAsJsonObject("store_goods");
        for (JsonElement e : rooms(s, userId)) {
            JsonArray ids = shown.getAsJsonArray(e.getAsJsonObject().get("room_id").getAsString());
            for (JsonElement g : order.getAsJsonArray("goods")) {
                if (ids != null && ids.contains(g.getAsJsonObject().get("goods_id"))) return true;
            }
        }
        return false;
    }

    /** An order the user bought or sold, or a refusal. */
    private static JsonObject order(StubServer s, String userId, int id) {
        Core.user(s, userId);
        JsonObject o = find(arr(s, "mall", "orders"), "order_id", String.valueOf(id));
        if (o == null || !buyer(o, userId) && !seller(s, o, userId)) throw new StubServer.Fail("订单不存在");
        return o;
    }

    private static String sn(JsonObject order) {
        return date(order.get("add_time").getAsLong(), "yyyyMMdd") + String.format("%06d", order.get("order_id").getAsInt());
    }

    private static JsonArray goods(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"goods_name", "original_img"}) o.add(k, g.get(k));
            o.add("goods_shop_price", g.get("shop_price"));
            o.add("buy_number", g.get("goods_number"));
            o.add("sku_name", g.get("sku_value"));
            out.add(o);
        }
        return out;
    }

    /**
     * The user's bill rows by room, each as {source, row}: for type 1 the tasks the user finished as the
     * worker; for type 2 the goods bought for the user's rooms (task_type 1) and the tasks under way or
     * done in them (task_type 2).
     */
    private static Map<Integer, List<JsonObject[]>> ledger(StubServer s, String userId, int type) {
        Core.user(s, userId);
        Map<Integer, List<JsonObject[]>> out = new LinkedHashMap<>();
        JsonArray tasks = arr(s, "task", "tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            int status = t.get("status").getAsInt();
            boolean mine = type == 1 ? userId.equals(str(t, "winning_user_id")) && DONE.contains(status)
                    : userId.equals(str(t, "user_id")) && status != 1 && status != 8 && status != 9;
            if (!mine || num(t, "room_id") == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("task_type", 2);
            for (String k : new String[]{"task_title", "task_money", "add_datetime"}) row.add(k, t.get(k));
            row.add("billing_money", t.get("task_money"));
            row.addProperty("end_datetime", str(t, "end_datetime"));
            JsonObject worker = Core.find(s, "user_id", str(t, "winning_user_id"));
            if (worker == null) worker = find(arr(s, "task", "people"), "user_id", str(t, "winning_user_id"));
            row.addProperty("user_nick", worker == null ? "" : str(worker, "user_nick"));
            row.addProperty("user_face", worker == null ? "" : s.img(str(worker, "user_face")));
            out.computeIfAbsent(num(t, "room_id"), k -> new java.util.ArrayList<>()).add(new JsonObject[]{t, row});
        }
        JsonArray orders = arr(s, "mall", "orders");
        for (int i = orders.size() - 1; type == 2 && i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!buyer(o, userId) || o.get("status").getAsInt() == 6) continue;
            StringBuilder names = new StringBuilder();
            for (JsonElement g : o.getAsJsonArray("goods")) {
                names.append(names.length() > 0 ? "、" : "").append(g.getAsJsonObject().get("goods_name").getAsString());
            }
            JsonObject row = new JsonObject();
            row.addProperty("task_type", 1);
            row.addProperty("task_title", names.toString());
            row.add("task_money", o.get("order_amount"));
            row.addProperty("add_datetime", date(o.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
            out.computeIfAbsent(o.get("room_id").getAsInt(), k -> new java.util.ArrayList<>()).add(new JsonObject[]{o, row});
        }
        return out;
    }

    private static JsonArray arr(StubServer s, String area, String key) {
        return s.area(area).getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String date(long seconds, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return f.format(new Date(seconds * 1000L));
    }

    private static long time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
