// Part of the stand-in server: the endpoints of the mall area, computed from the state under "mall".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class Mall {

    static void register(StubServer s) {
        s.on("/citylist.c", r -> mall(s).get("cities"));
        s.on("/shopmodules.c", r -> {
            JsonObject out = new JsonObject();
            JsonArray banner = new JsonArray();
            for (JsonElement e : mall(s).getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("ad_img", s.img(b.get("ad_img").getAsString()));
                banner.add(b);
            }
            out.add("banner", banner);
            // The grid shows the first four categories and a "更多" cell that opens them all.
            JsonArray cates = new JsonArray();
            for (JsonElement e : cates(s)) if (cates.size() < 4) cates.add(e);
            JsonObject more = new JsonObject();
            more.addProperty("cate_id", 0);
            more.addProperty("cate_name", "更多");
            more.addProperty("cate_face", s.img("img/more.png"));
            cates.add(more);
            out.add("catelist", cates);
            return out;
        });
        s.on("/catelist.c", r -> {
            JsonObject out = new JsonObject();
            out.add("catelist", cates(s));
            return out;
        });
        // All goods for an empty cate_id, else the category's; ten a page.
        s.on("/catedetail.c", r -> goodsList(s, r.param("cate_id"), "", r.intParam("page", 1)));
        s.on("/goodsSearch.c", r -> goodsList(s, r.param("cate_id"), r.param("goods_name").trim(), 0));
        // Type 1: the city's tasks whose title holds the keyword; type 2: goods whose name holds it. Ten a page;
        // start_time is the moment of the first page, sent back so later pages keep it.
        s.on("/search.c", r -> {
            String keyword = r.param("keyword").trim();
            JsonArray tasks = new JsonArray(), goods = new JsonArray();
            if (r.intParam("type", 0) == 1) {
                for (JsonElement e : s.area("task").getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("city_id").getAsInt() != r.intParam("city_id", 0) || !t.get("task_title").getAsString().contains(keyword)) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"task_id", "task_title", "task_money"}) o.add(k, t.get(k));
                    o.addProperty("task_img", s.img(t.get("task_img").getAsString()));
                    o.addProperty("tender_num", t.getAsJsonArray("tenders").size());
                    tasks.add(o);
                }
            } else {
                goods = goodsList(s, "", keyword, 0).getAsJsonArray("goods_list");
            }
            JsonObject out = new JsonObject();
            out.addProperty("start_time", r.param("start_time").isEmpty() ? String.valueOf(System.currentTimeMillis()) : r.param("start_time"));
            out.add("task_list", StubServer.page(tasks, r.intParam("page", 1)));
            out.add("goods_list", StubServer.page(goods, r.intParam("page", 1)));
            return out;
        });
        s.on("/goodsdetail.c", r -> {
            Core.user(s, r.param("user_id"));
            JsonObject g = goods(s, r.intParam("goods_id", 0));
            JsonObject out = item(s, g);
            for (String k : new String[]{"goods_caption", "store_count", "unit_name", "goods_sku"}) out.add(k, g.get(k));
            out.addProperty("have_sku", g.getAsJsonArray("goods_sku").size() > 0 ? 1 : 0);
            JsonArray banner = new JsonArray(), detail = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("banner")) {
                JsonObject b = new JsonObject();
                b.addProperty("img_url", s.img(e.getAsString()));
                banner.add(b);
            }
            for (JsonElement e : g.getAsJsonArray("detail")) detail.add(s.img(e.getAsString()));
            out.add("goods_banner", banner);
            out.add("goods_detail", detail);
            out.add("goods_img_big", detail);
            return out;
        });
        s.on("/goodsCartAdd.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            JsonObject g = goods(s, r.intParam("goods_id", 0));
            int num = number(r.param("goods_num"));
            int skuId = sku(g, r.intParam("sku_id", 0)).get("sku_id").getAsInt();
            JsonObject line = null;
            for (JsonElement e : carts(s, uid)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("goods_id").getAsInt() == g.get("goods_id").getAsInt() && c.get("sku_id").getAsInt() == skuId) line = c;
            }
            int total = num + (line == null ? 0 : line.get("goods_num").getAsInt());
            stock(g, total);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cart_id", next(s, "next_cart_id"));
                line.addProperty("user_id", uid);
                line.add("goods_id", g.get("goods_id"));
                line.addProperty("sku_id", skuId);
                mall(s).getAsJsonArray("carts").add(line);
            }
            line.addProperty("goods_num", total);
            return cartCount(s, uid);
        });
        s.on("/goodsCartList.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            Map<Integer, JsonObject> byCate = new LinkedHashMap<>();
            for (JsonElement e : carts(s, uid)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject g = goods(s, c.get("goods_id").getAsInt());
                JsonObject row = byCate.computeIfAbsent(g.get("cate_id").getAsInt(), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("cate_id", String.valueOf(id));
                    o.addProperty("cate_name", cate(s, id).get("cate_name").getAsString());
                    o.add("goods_list", new JsonArray());
                    return o;
                });
                JsonObject o = line(s, g, c.get("sku_id").getAsInt(), c.get("goods_num").getAsInt());
                o.addProperty("cart_id", c.get("cart_id").getAsString());
                o.addProperty("goods_id", g.get("goods_id").getAsString());
                o.addProperty("goods_sku_value", o.get("sku_value").getAsString());
                o.add("store_count", g.get("store_count"));
                row.getAsJsonArray("goods_list").add(o);
            }
            JsonArray out = new JsonArray();
            byCate.values().forEach(out::add);
            return out;
        });
        s.on("/goodsCartcNumUp.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            JsonObject c = cartLine(s, uid, r.param("cart_id"));
            int num = number(r.param("goods_num"));
            stock(goods(s, c.get("goods_id").getAsInt()), num);
            c.addProperty("goods_num", num);
            return cartCount(s, uid);
        });
        s.on("/goodsCartDelete.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            JsonArray carts = mall(s).getAsJsonArray("carts");
            for (String id : r.param("cart_id").split(",")) carts.remove(cartLine(s, uid, id));
            return cartCount(s, uid);
        });
        s.on("/confirmOrderCart.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            boolean vip = vip(s, uid);
            JsonObject out = new JsonObject();
            JsonArray rooms = rooms(s, uid);
            out.add("address_info", address(rooms.size() > 0 ? rooms.get(0).getAsJsonObject() : null));
            Map<Integer, JsonObject> byCate = new LinkedHashMap<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (String id : r.param("cart_id").split(",")) {
                JsonObject c = cartLine(s, uid, id);
                JsonObject g = goods(s, c.get("goods_id").getAsInt());
                JsonObject row = byCate.computeIfAbsent(g.get("cate_id").getAsInt(), cid -> {
                    JsonObject o = new JsonObject();
                    o.add("cate_name", cate(s, cid).get("cate_name"));
                    o.add("goods_list", new JsonArray());
                    return o;
                });
                JsonObject o = line(s, g, c.get("sku_id").getAsInt(), c.get("goods_num").getAsInt());
                row.getAsJsonArray("goods_list").add(o);
                amount = amount.add(total(o, vip));
            }
            JsonArray cates = new JsonArray();
            byCate.values().forEach(cates::add);
            out.add("goods_cate_list", cates);
            out.addProperty("order_amount", money(amount));
            return out;
        });
        s.on("/cartCreateOrder.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            int roomId = room(s, uid, r.intParam("address_id", 0)).get("room_id").getAsInt();
            JsonArray lines = new JsonArray(), used = new JsonArray();
            for (String id : r.param("cart_id").split(",")) {
                JsonObject c = cartLine(s, uid, id);
                JsonObject l = new JsonObject();
                l.add("goods_id", c.get("goods_id"));
                l.add("sku_id", c.get("sku_id"));
                l.add("goods_number", c.get("goods_num"));
                lines.add(l);
                used.add(c);
            }
            String orderId = order(s, uid, roomId, lines, "");
            for (JsonElement c : used) mall(s).getAsJsonArray("carts").remove(c);
            return id(orderId);
        });
        s.on("/goodsorderconfirm.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            JsonObject g = goods(s, r.intParam("goods_id", 0));
            int num = number(r.param("goods_number"));
            stock(g, num);
            JsonArray rooms = rooms(s, uid);
            int roomId = r.intParam("room_id", 0);
            JsonObject room = roomId == 0 && rooms.size() > 0 ? rooms.get(0).getAsJsonObject() : room(s, uid, roomId);
            JsonObject info = line(s, g, sku(g, r.intParam("sku_id", 0)).get("sku_id").getAsInt(), num);
            info.addProperty("total_money", money(total(info, vip(s, uid))));
            JsonObject out = new JsonObject();
            out.add("address_info", address(room));
            out.add("goods_info", info);
            return out;
        });
        s.on("/createorder.c", r -> {
            String uid = Core.user(s, r.param("user_id")).get("user_id").getAsString();
            int roomId = room(s, uid, r.intParam("address_id", 0)).get("room_id").getAsInt();
            JsonObject l = new JsonObject();
            l.addProperty("goods_id", r.intParam("goods_id", 0));
            l.addProperty("sku_id", r.intParam("sku_id", 0));
            l.addProperty("goods_number", number(r.param("goods_number")));
            JsonArray lines = new JsonArray();
            lines.add(l);
            return id(order(s, uid, roomId, lines, r.param("order_note")));
        });
    }

    /**
     * Places an order of goods lines ({goods_id, sku_id, goods_number}) for delivery to a room of the
     * user: checks each line against the stock, takes it from the stock, keeps the order under
     * "orders" and gives its id.
     */
    static String order(StubServer s, String userId, int roomId, JsonArray lines, String note) {
        boolean vip = vip(s, userId);
        JsonArray goods = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = goods(s, l.get("goods_id").getAsInt());
            int num = l.get("goods_number").getAsInt();
            if (num < 1) throw new StubServer.Fail("请输入购买数量");
            stock(g, num);
            JsonObject o = line(s, g, sku(g, l.get("sku_id").getAsInt()).get("sku_id").getAsInt(), num);
            o.add("goods_id", g.get("goods_id"));
            goods.add(o);
            amount = amount.add(total(o, vip));
        }
        for (JsonElement e : goods) {
            JsonObject g = goods(s, e.getAsJsonObject().get("goods_id").getAsInt());
            g.addProperty("store_count", g.get("store_count").getAsInt() - e.getAsJsonObject().get("goods_number").getAsInt());
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", next(s, "next_order_id"));
        order.addProperty("user_id", userId);
        order.addProperty("room_id", roomId);
        order.addProperty("order_note", note);
        order.addProperty("status", 1);
        order.addProperty("add_time", System.currentTimeMillis() / 1000);
        order.addProperty("order_amount", money(amount));
        order.add("goods", goods);
        mall(s).getAsJsonArray("orders").add(order);
        return order.get("order_id").getAsString();
    }

    /** Whether the user has ordered this goods for this room. */
    static boolean ordered(StubServer s, String userId, int roomId, int goodsId) {
        for (JsonElement e : mall(s).getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("user_id").getAsString().equals(userId) || o.get("room_id").getAsInt() != roomId) continue;
            for (JsonElement g : o.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("goods_id").getAsInt() == goodsId) return true;
            }
        }
        return false;
    }

    /** The goods with this id (as kept: relative image paths), or a refusal. */
    static JsonObject goods(StubServer s, int id) {
        for (JsonElement e : mall(s).getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new StubServer.Fail("商品不存在");
    }

    private static JsonObject mall(StubServer s) {
        return s.area("mall");
    }

    private static JsonArray cates(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mall(s).getAsJsonArray("cates")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("cate_face", s.img(c.get("cate_face").getAsString()));
            out.add(c);
        }
        return out;
    }

    private static JsonObject cate(StubServer s, int id) {
        for (JsonElement e : mall(s).getAsJsonArray("cates")) {
            if (e.getAsJsonObject().get("cate_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new StubServer.Fail("分类不存在");
    }

    /** Goods of a category (all for an empty id) whose name holds the keyword; one page, or all for page 0. */
    private static JsonObject goodsList(StubServer s, String cateId, String keyword, int page) {
        JsonArray all = new JsonArray();
        for (JsonElement e : mall(s).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((cateId.isEmpty() || g.get("cate_id").getAsString().equals(cateId))
                    && g.get("goods_name").getAsString().contains(keyword)) {
                all.add(item(s, g));
            }
        }
        JsonObject out = new JsonObject();
        out.add("goods_list", page == 0 ? all : StubServer.page(all, page));
        return out;
    }

    /** What a goods list shows of one goods. */
    private static JsonObject item(StubServer s, JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_name", "vip_price", "shop_price"}) o.add(k, g.get(k));
        o.addProperty("original_img", s.img(g.get("original_img").getAsString()));
        return o;
    }

    /** One goods line at the spec's prices. */
    private static JsonObject line(StubServer s, JsonObject g, int skuId, int num) {
        JsonObject sku = sku(g, skuId);
        JsonObject o = new JsonObject();
        o.add("goods_name", g.get("goods_name"));
        o.addProperty("original_img", s.img(g.get("original_img").getAsString()));
        o.add("sku_id", sku.get("sku_id"));
        o.add("sku_value", sku.get("sku_value"));
        o.add("vip_price", sku.get("vip_price"));
        o.add("shop_price", sku.get("shop_price"));
        o.addProperty("goods_number", num);
        return o;
    }

    private static JsonObject sku(JsonObject g, int skuId) {
        for (JsonElement e : g.getAsJsonArray("goods_sku")) {
            if (e.getAsJsonObject().get("sku_id").getAsInt() == skuId) return e.getAsJsonObject();
        }
        throw new StubServer.Fail("请选择材料规格");
    }

    private static BigDecimal total(JsonObject line, boolean vip) {
        return new BigDecimal(line.get(vip ? "vip_price" : "shop_price").getAsString())
                .multiply(BigDecimal.valueOf(line.get("goods_number").getAsInt()));
    }

    private static int number(String text) {
        int n;
        try {
            n = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1) throw new StubServer.Fail("请输入购买数量");
        return n;
    }

    private static void stock(JsonObject g, int num) {
        if (num > g.get("store_count").getAsInt()) throw new StubServer.Fail("库存不足");
    }

    private static boolean vip(StubServer s, String userId) {
        return Core.user(s, userId).get("is_vip").getAsInt() == 1;
    }

    private static JsonArray carts(StubServer s, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mall(s).getAsJsonArray("carts")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) out.add(e);
        }
        return out;
    }

    private static JsonObject cartLine(StubServer s, String userId, String cartId) {
        for (JsonElement e : carts(s, userId)) {
            if (e.getAsJsonObject().get("cart_id").getAsString().equals(cartId.trim())) return e.getAsJsonObject();
        }
        throw new StubServer.Fail("购物车中没有该商品");
    }

    /** The user's rooms (room_type 1, as the mine area keeps them), newest first. */
    private static JsonArray rooms(StubServer s, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Mine.rooms(s, userId)) {
            if (e.getAsJsonObject().get("room_type").getAsInt() == 1) out.add(e);
        }
        return out;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JsonObject cartCount(StubServer s, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("cart_num", carts(s, userId).size());
        return o;
    }

    /** A room of the user to deliver to, or a refusal. */
    private static JsonObject room(StubServer s, String userId, int roomId) {
        for (JsonElement e : rooms(s, userId)) {
            if (e.getAsJsonObject().get("room_id").getAsInt() == roomId) return e.getAsJsonObject();
        }
        throw new StubServer.Fail("请选择收货地址");
    }

    /** A room as a delivery address; with no room, an empty one (address_id 0). */
    private static JsonObject address(JsonObject room) {
        JsonObject a = new JsonObject();
        a.addProperty("address_id", room == null ? 0 : room.get("room_id").getAsInt());
        a.addProperty("province_name", room == null ? "" : room.get("province").getAsString());
        a.addProperty("city_name", room == null ? "" : room.get("city").getAsString());
        a.addProperty("district_name", room == null ? "" : room.get("district").getAsString());
        a.addProperty("address", room == null ? "" : room.get("address").getAsString());
        return a;
    }

    private static int next(StubServer s, String key) {
        int id = mall(s).get(key).getAsInt();
        mall(s).addProperty(key, id + 1);
        return id;
    }

    private static JsonObject id(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }
}
