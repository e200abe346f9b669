// Part of the stand-in server: the endpoints of the wallet area (balance, withdrawals, bank cards, points,
// a room's ledger and recharges, the VIP payment proofs) and of the account screens (bind mobile, password,
// profile, WeChat, log out), computed from the state under "wallet" and the users under "core".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Predicate;

public final class Wallet {

    static void register(StubServer s) {
        // ---- balance and records
        s.on("/userCardList.c", r -> {
            Core.user(s, r.param("user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("balance_money", balance(s, r.param("user_id")).toPlainString());
            o.addProperty("room_plus_money", balance(s, r.param("user_id")).toPlainString());
            o.add("card_list", cards(s, r.param("user_id")));
            return o;
        });
        s.on("/getUserWalletList.c", r -> {
            Core.user(s, r.param("user_id"));
            int logType = r.intParam("log_type", 0);
            String moneyType = r.param("money_type");
            return StubServer.page(newest(list(s, "logs", e -> e.get("user_id").getAsString().equals(r.param("user_id"))
                    && (logType == 0 || e.get("user_money_type").getAsInt() == logType)
                    && (moneyType.isEmpty() || e.get("money_type").getAsString().equals(moneyType)))), r.intParam("page", 1));
        });
        s.on("/abortCardMoney.c", r -> {
            String uid = r.param("user_id");
            Core.user(s, uid);
            BigDecimal money = amount(r.param("money_num"));
            JsonObject card = card(s, uid, r.intParam("card_id", 0));
            if (money == null || money.compareTo(new BigDecimal(100)) < 0) throw new StubServer.Fail("提现金额不少于100元");
            if (money.compareTo(balance(s, uid)) > 0) throw new StubServer.Fail("余额不足");
            w(s).getAsJsonObject("balances").addProperty(uid, balance(s, uid).subtract(money).toPlainString());
            JsonObject rec = new JsonObject();
            rec.addProperty("user_id", uid);
            rec.addProperty("money_num", money.toPlainString());
            rec.addProperty("card_number", card.get("card_number").getAsString());
            rec.addProperty("add_datetime", now());
            rec.addProperty("status", 0);
            w(s).getAsJsonArray("withdrawals").add(rec);
            w(s).getAsJsonArray("logs").add(log(uid, money.toPlainString(), "3", "提现", 2));
            return new JsonArray();
        });
        s.on("/abortList.c", r -> {
            Core.user(s, r.param("user_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : newest(list(s, "withdrawals", e -> e.get("user_id").getAsString().equals(r.param("user_id"))))) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("card_number", masked(o.get("card_number").getAsString()));
                out.add(o);
            }
            return StubServer.page(out, r.intParam("page", 1));
        });
        // ---- bank cards
        s.on("/bankList.c", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : w(s).getAsJsonArray("banks")) out.add(bank(s, b.getAsJsonObject()));
            return out;
        });
        s.on("/cardList.c", r -> {
            Core.user(s, r.param("user_id"));
            return cards(s, r.param("user_id"));
        });
        s.on("/addBankCard.c", r -> {
            String uid = r.param("user_id");
            Core.user(s, uid);
            String number = r.param("card_number").replace(" ", "");
            if (!number.matches("\\d{16,19}")) throw new StubServer.Fail("请输入正确的银行卡号");
            if (r.param("card_name").trim().isEmpty()) throw new StubServer.Fail("请输入持卡人姓名");
            if (bankOf(s, r.intParam("card_type", 0)) == null) throw new StubServer.Fail("请选择银行");
            JsonArray mine = list(s, "cards", e -> e.get("user_id").getAsString().equals(uid));
            if (mine.size() >= 10) throw new StubServer.Fail("最多绑定10张银行卡");
            for (JsonElement e : mine) {
                if (e.getAsJsonObject().get("card_number").getAsString().equals(number)) throw new StubServer.Fail("该银行卡已绑定");
            }
            JsonObject c = new JsonObject();
            c.addProperty("card_id", next(s, "next_card_id"));
            c.addProperty("user_id", uid);
            c.addProperty("card_type", r.intParam("card_type", 0));
            c.addProperty("card_name", r.param("card_name").trim());
            c.addProperty("card_number", number);
            w(s).getAsJsonArray("cards").add(c);
            JsonObject out = new JsonObject();
            out.add("card_id", c.get("card_id"));
            return out;
        });
        s.on("/cardUntied.c", r -> {
            JsonObject c = card(s, r.param("user_id"), r.intParam("card_id", 0));
            w(s).getAsJsonArray("cards").remove(c);
            return new StubServer.Shown("解绑成功", new JsonArray());
        });
        // ---- points
        s.on("/getUserIntegralCensus.c", r -> {
            JsonObject p = points(s, r.param("user_id"));
            int total = p.get("total").getAsInt(), used = p.get("exchanged").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("user_total_integral", String.valueOf(total));
            o.addProperty("user_exchange_integral", String.valueOf(used));
            o.addProperty("user_integral", String.valueOf(total - used));
            return o;
        });
        s.on("/getUserIntegralList.c", r -> {
            Core.user(s, r.param("user_id"));
            return StubServer.page(newest(list(s, "awards", e -> e.get("user_id").getAsString().equals(r.param("user_id")))), r.intParam("page", 1));
        });
        s.on("/getIntegralExchange.c", r -> {
            Core.user(s, r.param("user_id"));
            return StubServer.page(newest(list(s, "exchanges", e -> e.get("user_id").getAsString().equals(r.param("user_id")))), r.intParam("page", 1));
        });
        s.on("/applyIntegralExchange.c", r -> {
            JsonObject p = points(s, r.param("user_id"));
            int n = r.intParam("exchange_num", 0);
            if (n < 1000) throw new StubServer.Fail("兑现积分不少于1000");
            if (n > p.get("total").getAsInt() - p.get("exchanged").getAsInt()) throw new StubServer.Fail("可兑现积分不足");
            p.addProperty("exchanged", p.get("exchanged").getAsInt() + n);
            JsonObject x = new JsonObject();
            x.addProperty("user_id", r.param("user_id"));
            x.addProperty("add_datetime", now());
            x.addProperty("exchange_num", String.valueOf(n));
            x.addProperty("exchange_amount", new BigDecimal(n).movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString());
            w(s).getAsJsonArray("exchanges").add(x);
            return new JsonArray();
        });
        // ---- a room's ledger: entries written by hand, recharges, and the other flows of the room
        s.on("/moneylist.c", r -> {
            Core.user(s, r.param("user_id"));
            int room = r.intParam("room_id", 0);
            JsonArray all = new JsonArray();
            for (JsonElement e : list(s, "ledger", e -> e.get("room_id").getAsInt() == room)) all.add(e);
            for (JsonElement e : list(s, "bills", e -> e.get("room_id").getAsInt() == room)) {
                JsonObject b = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("money_type", 5);
                o.addProperty("user_money_type", b.get("bill_type").getAsInt() == 1 ? 1 : 2);
                o.add("ji_money", b.get("money"));
                o.add("task_status", b.get("status"));
                o.add("addtime", b.get("addtime"));
                all.add(o);
            }
            for (JsonElement e : list(s, "recharges", e -> e.get("room_id").getAsInt() == room && e.get("status").getAsInt() == 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("money_type", 4);
                o.addProperty("user_money_type", 1);
                o.add("chong_money", e.getAsJsonObject().get("money"));
                o.addProperty("task_status", 1);
                o.add("addtime", e.getAsJsonObject().get("addtime"));
                all.add(o);
            }
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            JsonArray shown = new JsonArray();
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                String key = o.has("ji_money") ? "ji_money" : o.has("chong_money") ? "chong_money" : "task_money";
                if (o.get("user_money_type").getAsInt() == 1) in = in.add(new BigDecimal(o.get(key).getAsString()));
                else out = out.add(new BigDecimal(o.get(key).getAsString()));
                if ((r.param("user_money_type").isEmpty() || o.get("user_money_type").getAsString().equals(r.param("user_money_type")))
                        && (r.param("money_type").isEmpty() || o.get("money_type").getAsString().equals(r.param("money_type")))) {
                    shown.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("zhichu", out.setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("shouru", in.setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("total_money", in.subtract(out).setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.add("lists", StubServer.page(newest(shown, "addtime"), r.intParam("page", 1)));
            return o;
        });
        s.on("/billList.c", r -> {
            Core.user(s, r.param("user_id"));
            JsonArray bills = newest(list(s, "bills", e -> e.get("room_id").getAsInt() == r.intParam("room_id", 0)
                    && e.get("bill_type").getAsInt() == r.intParam("bill_type", 0)), "addtime");
            BigDecimal total = BigDecimal.ZERO;
            JsonArray lists = new JsonArray();
            for (JsonElement e : bills) {
                total = total.add(new BigDecimal(e.getAsJsonObject().get("money").getAsString()));
                JsonObject b = e.getAsJsonObject().deepCopy();
                JsonArray imgs = new JsonArray();
                for (JsonElement i : b.getAsJsonArray("bill_img")) imgs.add(s.img(i.getAsString()));
                b.add("bill_img", imgs);
                lists.add(b);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.add("lists", StubServer.page(lists, r.intParam("page", 1)));
            return o;
        });
        s.on("/addBill.c", r -> {
            Core.user(s, r.param("user_id"));
            BigDecimal price = amount(r.param("task_price"));
            int num = r.intParam("task_num", 0);
            if (r.param("task_name").trim().isEmpty()) throw new StubServer.Fail("请填写任务名称");
            if (price == null || num <= 0) throw new StubServer.Fail("请填写正确的单价和数量");
            int type = r.intParam("bill_type", 0);
            if (type != 1 && r.param("client_id").isEmpty()) throw new StubServer.Fail("请选择师傅");
            JsonObject b = new JsonObject();
            b.addProperty("id", next(s, "next_bill_id"));
            b.addProperty("room_id", r.intParam("room_id", 0));
            b.addProperty("user_id", r.param("user_id"));
            b.addProperty("bill_type", type);
            b.addProperty("status", 2);
            for (String k : new String[]{"task_name", "task_price", "client_name", "client_mobile", "client_id", "task_caption"}) {
                b.addProperty(k, r.param(k).trim());
            }
            b.addProperty("task_num", String.valueOf(num));
            b.addProperty("money", price.multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            b.addProperty("addtime", now());
            JsonArray imgs = new JsonArray();
            for (String i : r.param("bill_img").split(",")) if (!i.isEmpty()) imgs.add(i);
            b.add("bill_img", imgs);
            w(s).getAsJsonArray("bills").add(b);
            JsonObject out = new JsonObject();
            out.add("id", b.get("id"));
            return out;
        });
        s.on("/delbill.c", r -> {
            Core.user(s, r.param("user_id"));
            JsonArray found = list(s, "bills", e -> e.get("id").getAsInt() == r.intParam("id", 0)
                    && e.get("room_id").getAsInt() == r.intParam("room_id", 0));
            if (found.size() == 0) throw new StubServer.Fail("账单不存在");
            if (found.get(0).getAsJsonObject().get("status").getAsInt() == 1) throw new StubServer.Fail("已确认的账单不能删除");
            w(s).getAsJsonArray("bills").remove(found.get(0));
            return new StubServer.Shown("删除成功", new JsonArray());
        });
        s.on("/rechargelist.c", r -> {
            Core.user(s, r.param("user_id"));
            return StubServer.page(newest(list(s, "recharges", e -> e.get("room_id").getAsInt() == r.intParam("room_id", 0)), "addtime"),
                    r.intParam("page", 1));
        });
        s.on("/recharge.c", r -> {
            Core.user(s, r.param("user_id"));
            BigDecimal money = amount(r.param("money"));
            if (money == null) throw new StubServer.Fail("请输入正确的充值金额");
            if (r.param("credential").isEmpty()) throw new StubServer.Fail("请上传充值凭证");
            JsonObject x = new JsonObject();
            x.addProperty("room_id", r.intParam("room_id", 0));
            x.addProperty("user_id", r.param("user_id"));
            x.addProperty("money", money.toPlainString());
            x.addProperty("credential", r.param("credential"));
            x.addProperty("status", 2);
            x.addProperty("overrule", "");
            x.addProperty("addtime", now());
            w(s).getAsJsonArray("recharges").add(x);
            return new JsonArray();
        });
        // ---- uploads
        s.on("/uploadimg.c", r -> {
            if (r.files.isEmpty()) throw new StubServer.Fail("请选择图片");
            JsonArray urls = new JsonArray();
            urls.add(s.saveUpload(r.files.values().iterator().next()));
            return urls;
        });
        // ---- account
        s.on("/userBindMobile.c", r -> {
            JsonObject u = Core.user(s, r.param("user_id"));
            String mobile = r.param("user_mobile");
            code(s, mobile, r.param("yzm"));
            JsonObject other = Core.find(s, "user_mobile", mobile);
            if (other != null && other != u) throw new StubServer.Fail("该手机号已绑定其他账号");
            u.addProperty("user_mobile", mobile);
            s.area("core").getAsJsonObject("codes").remove(mobile);
            return new JsonArray();
        });
        s.on("/updpwd.c", r -> {
            JsonObject u = Core.user(s, r.param("user_id"));
            if (!u.has("user_mobile") || !u.get("user_mobile").getAsString().equals(r.param("mobile"))) {
                throw new StubServer.Fail("请先绑定手机号");
            }
            code(s, r.param("mobile"), r.param("yzm"));
            if (r.param("pwd").length() < 6) throw new StubServer.Fail("密码至少6位");
            u.addProperty("pwd", r.param("pwd"));
            s.area("core").getAsJsonObject("codes").remove(r.param("mobile"));
            return new JsonArray();
        });
        s.on("/updateUser.c", r -> {
            JsonObject u = Core.user(s, r.param("user_id"));
            if (r.param("user_nick").trim().isEmpty()) throw new StubServer.Fail("请输入昵称");
            if (!r.param("user_card").isEmpty() && !r.param("user_card").matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Fail("身份证号格式不正确");
            }
            for (String k : new String[]{"user_nick", "user_face", "true_name", "user_card", "user_card_back_img",
                    "user_card_front_img", "user_job_number"}) {
                u.addProperty(k, r.param(k));
            }
            return new StubServer.Shown("保存成功", new JsonArray());
        });
        s.on("/bindWx.c", r -> {
            JsonObject u = Core.user(s, r.param("user_id"));
            if (r.param("wx_token").isEmpty()) throw new StubServer.Fail("授权失败");
            JsonObject other = Core.find(s, "wx_token", r.param("wx_token"));
            if (other != null && other != u) throw new StubServer.Fail("该微信已绑定其他账号");
            u.addProperty("wx_token", r.param("wx_token"));
            return new JsonArray();
        });
        s.on("/loginOut.c", r -> {
            Core.user(s, r.param("user_id")).remove("device_tokens");
            return new JsonArray();
        });
        // ---- VIP: a transfer to one of the QR codes, proven by photos that a person checks
        s.on("/vipInfo.c", r -> {
            JsonObject u = Core.user(s, r.param("user_id"));
            JsonObject o = w(s).getAsJsonObject("vip").deepCopy();
            for (JsonElement q : o.getAsJsonArray("qr_list")) {
                q.getAsJsonObject().addProperty("qr", s.img(q.getAsJsonObject().get("qr").getAsString()));
            }
            o.addProperty("vipendtime", u.has("viptime") ? u.get("viptime").getAsString() : "");
            return o;
        });
        s.on("/joinList.c", r -> {
            Core.user(s, r.param("user_id"));
            JsonArray joins = newest(list(s, "joins", e -> e.get("user_id").getAsString().equals(r.param("user_id"))), "addtime");
            JsonObject o = new JsonObject();
            o.addProperty("status", joins.size() == 0 ? 0 : joins.get(0).getAsJsonObject().get("status").getAsInt());
            o.add("join_list", joins);
            return o;
        });
        s.on("/joinVip.c", r -> {
            Core.user(s, r.param("user_id"));
            if (r.param("proof_imgs").isEmpty()) throw new StubServer.Fail("请上传凭证");
            if (pending(s, r.param("user_id")) != null) throw new StubServer.Fail("凭证审核中，请勿重复提交");
            JsonObject j = new JsonObject();
            j.addProperty("user_id", r.param("user_id"));
            JsonArray imgs = new JsonArray();
            for (String i : r.param("proof_imgs").split(",")) imgs.add(i);
            j.add("proof_imgs", imgs);
            j.addProperty("status", 2);
            j.addProperty("overrule", "");
            j.addProperty("addtime", now());
            w(s).getAsJsonArray("joins").add(j);
            return new StubServer.Shown("提交成功，请等待审核", new JsonArray());
        });
    }

    /**
     * What the person who checks a payment proof does: the user's pending proof is approved and the user
     * becomes a member for a year. Only tests call this; nothing in the server does.
     */
    public static void approve(StubServer s, String userId) {
        synchronized (s) {
            JsonObject j = pending(s, userId);
            if (j == null) throw new IllegalStateException("no proof pending for user " + userId);
            j.addProperty("status", 1);
            JsonObject u = Core.user(s, userId);
            u.addProperty("is_vip", 1);
            u.addProperty("viptime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000L)));
        }
    }

    private static JsonObject pending(StubServer s, String userId) {
        for (JsonElement e : w(s).getAsJsonArray("joins")) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("user_id").getAsString().equals(userId) && j.get("status").getAsInt() == 2) return j;
        }
        return null;
    }

    private static JsonObject w(StubServer s) {
        return s.area("wallet");
    }

    private static JsonArray list(StubServer s, String name, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : w(s).getAsJsonArray(name)) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Newest first, by the date field (stored as "yyyy-MM-dd HH:mm", which sorts as text). */
    private static JsonArray newest(JsonArray a, String key) {
        java.util.List<JsonElement> l = new java.util.ArrayList<>();
        a.forEach(l::add);
        l.sort((x, y) -> y.getAsJsonObject().get(key).getAsString().compareTo(x.getAsJsonObject().get(key).getAsString()));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private static JsonArray newest(JsonArray a) {
        return newest(a, "add_datetime");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static int next(StubServer s, String key) {
        int id = w(s).get(key).getAsInt();
        w(s).addProperty(key, id + 1);
        return id;
    }

    /** A positive amount of money with at most two decimals, or null. */
    private static BigDecimal amount(String v) {
        try {
            BigDecimal b = new BigDecimal(v.trim());
            return b.signum() > 0 && b.scale() <= 2 ? b.setScale(2, RoundingMode.UNNECESSARY) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal balance(StubServer s, String uid) {
        JsonObject b = w(s).getAsJsonObject("balances");
        return new BigDecimal(b.has(uid) ? b.get(uid).getAsString() : "0.00");
    }

    private static JsonObject points(StubServer s, String uid) {
        Core.user(s, uid);
        JsonObject all = w(s).getAsJsonObject("points");
        if (!all.has(uid)) {
            JsonObject p = new JsonObject();
            p.addProperty("total", 0);
            p.addProperty("exchanged", 0);
            all.add(uid, p);
        }
        return all.getAsJsonObject(uid);
    }

    private static JsonObject log(String uid, String money, String moneyType, String info, int inOut) {
        JsonObject l = new JsonObject();
        l.addProperty("user_id", uid);
        l.addProperty("money_num", money);
        l.addProperty("money_type", moneyType);
        l.addProperty("money_info", info);
        l.addProperty("user_money_type", inOut);
        l.addProperty("add_datetime", now());
        return l;
    }

    private static void code(StubServer s, String mobile, String yzm) {
        JsonObject codes = s.area("core").getAsJsonObject("codes");
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(yzm)) throw new StubServer.Fail("验证码错误");
    }

    private static JsonObject bankOf(StubServer s, int type) {
        for (JsonElement b : w(s).getAsJsonArray("banks")) {
            if (b.getAsJsonObject().get("card_type").getAsInt() == type) return b.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject bank(StubServer s, JsonObject b) {
        JsonObject o = b.deepCopy();
        o.addProperty("bank_logo", s.img(b.get("bank_logo").getAsString()));
        return o;
    }

    private static JsonObject card(StubServer s, String uid, int id) {
        Core.user(s, uid);
        JsonArray found = list(s, "cards", e -> e.get("user_id").getAsString().equals(uid) && e.get("card_id").getAsInt() == id);
        if (found.size() == 0) throw new StubServer.Fail("请选择银行卡");
        return found.get(0).getAsJsonObject();
    }

    /** The user's cards as the app shows them: the bank's name and logo, the number masked. */
    private static JsonArray cards(StubServer s, String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(s, "cards", c -> c.get("user_id").getAsString().equals(uid))) {
            JsonObject c = e.getAsJsonObject(), o = bank(s, bankOf(s, c.get("card_type").getAsInt()));
            for (Map.Entry<String, JsonElement> f : c.entrySet()) if (!f.getKey().equals("user_id")) o.add(f.getKey(), f.getValue());
            o.addProperty("card_number", masked(c.get("card_number").getAsString()));
            out.add(o);
        }
        return out;
    }

    private static String masked(String number) {
        return "**** **** **** " + number.substring(number.length() - 4);
    }
}
