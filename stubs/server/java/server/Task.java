// Part of the stand-in server: the endpoints of the task area (ads and categories, tasks by city, detail,
// bids, workers, invitations, the winner, ratings and comments), computed from the state under "task".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

final class Task {

    static void register(StubServer s) {
        s.on("/ad.c", r -> {
            JsonObject out = new JsonObject();
            out.add("ad", withImg(s, s.area("task").getAsJsonArray("ads"), "ad_img"));
            out.add("banner", withImg(s, s.area("task").getAsJsonArray("categories"), "banner_img"));
            return out;
        });
        s.on("/tasklist.c", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : tasks(s)) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("city_id").getAsInt() != r.intParam("city_id", 0)) continue;
                if (!r.param("task_type_id").isEmpty() && t.get("type_id").getAsInt() != r.intParam("task_type_id", 0)) continue;
                if (!t.get("task_title").getAsString().contains(r.param("keyword"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"task_id", "task_title", "task_money"}) o.add(k, t.get(k));
                o.addProperty("task_img", s.img(t.get("task_img").getAsString()));
                o.addProperty("tender_num", t.getAsJsonArray("tenders").size());
                all.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("task", StubServer.page(all, r.intParam("page", 1)));
            return out;
        });
        s.on("/taskdetail.c", r -> detail(s, task(s, r.intParam("task_id", 0)), r.param("user_id")));
        s.on("/tendertask.c", r -> {
            Core.user(s, r.param("user_id"));
            JsonObject t = task(s, r.intParam("task_id", 0));
            switch (tender(s, t, r.param("user_id"))) {
                case 2: throw new StubServer.Fail("您已投标");
                case 4: throw new StubServer.Fail("投标已结束");
                case 5: throw new StubServer.Fail("你的角色不适合接这个任务");
            }
            if (owner(t, r.param("user_id"))) throw new StubServer.Fail("不能投标自己发布的任务");
            JsonObject bid = new JsonObject();
            bid.addProperty("user_id", r.param("user_id"));
            bid.addProperty("status", 1);
            t.getAsJsonArray("tenders").add(bid);
            return new JsonArray();
        });
        s.on("/workerList.cc", r -> {
            JsonObject t = r.intParam("task_id", 0) == 0 ? null : task(s, r.intParam("task_id", 0));
            JsonArray all = new JsonArray();
            for (JsonElement e : s.area("task").getAsJsonArray("people")) {
                String id = e.getAsJsonObject().get("user_id").getAsString();
                String roles = e.getAsJsonObject().get("role_ids").getAsString();
                if (roles.isEmpty() || t != null && owner(t, id)) continue;
                if (!r.param("role_id").isEmpty() && !has(roles, r.param("role_id"))) continue;
                JsonObject w = person(s, id);
                w.addProperty("worker_ids", roleNames(s, roles));
                if (!(w.get("user_nick").getAsString() + w.get("worker_ids").getAsString()).contains(r.param("keyword"))) continue;
                w.add("is_recommend", e.getAsJsonObject().get("is_recommend"));
                w.addProperty("is_invite", t != null && t.getAsJsonArray("invites").toString().contains("\"" + id + "\"") ? 1 : 0);
                all.add(w);
            }
            return StubServer.page(all, r.intParam("page", 1));
        });
        s.on("/workerdetail.c", r -> {
            String id = r.param("worker_user_id");
            JsonObject w = person(s, id);
            JsonObject p = find(s.area("task").getAsJsonArray("people"), "user_id", id);
            if (p == null) throw new StubServer.Fail("师傅不存在");
            w.addProperty("role_str", roleNames(s, p.get("role_ids").getAsString()));
            int won = 0;
            for (JsonElement e : tasks(s)) if (id.equals(e.getAsJsonObject().get("winning_user_id").getAsString())) won++;
            w.addProperty("out_task_num", won);
            w.addProperty("serve_integral_num", average(s, id, "serve_integral"));
            w.addProperty("ability_integral_num", average(s, id, "ability_integral"));
            w.addProperty("status", r.param("task_id").isEmpty() ? 1
                    : workerStatus(s, task(s, r.intParam("task_id", 0)), r.param("user_id"), id));
            return w;
        });
        s.on("/getCommentList.c", r -> {
            JsonArray all = new JsonArray();
            JsonArray comments = s.area("task").getAsJsonArray("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (!c.get("obj_user_id").getAsString().equals(r.param("user_id"))) continue;
                JsonObject o = person(s, c.get("user_id").getAsString());
                o.add("add_datetime", c.get("add_datetime"));
                o.add("content", c.get("content"));
                o.add("business_num", c.get("serve_integral"));
                o.add("serve_num", c.get("ability_integral"));
                JsonArray imgs = new JsonArray();
                for (JsonElement img : c.getAsJsonArray("img")) {
                    JsonObject one = new JsonObject();
                    one.addProperty("img", s.img(img.getAsString()));
                    imgs.add(one);
                }
                o.add("img_list", imgs);
                all.add(o);
            }
            return StubServer.page(all, r.intParam("page", 1));
        });
        s.on("/inviteTask.c", r -> {
            JsonObject t = ownTask(s, r.param("user_id"), r.intParam("task_id", 0));
            int status = workerStatus(s, t, r.param("user_id"), r.param("worker_user_id"));
            if (status == 4) throw new StubServer.Fail("已邀请过该师傅");
            if (status != 5) throw new StubServer.Fail("该师傅不能被邀请");
            t.getAsJsonArray("invites").add(r.param("worker_user_id"));
            return new JsonArray();
        });
        s.on("/taskwinning.c", r -> {
            JsonObject t = ownTask(s, r.param("user_id"), r.intParam("task_id", 0));
            if (workerStatus(s, t, r.param("user_id"), r.param("worker_id")) != 2) throw new StubServer.Fail("该师傅未投标或投标已结束");
            for (JsonElement e : t.getAsJsonArray("tenders")) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(r.param("worker_id"))) e.getAsJsonObject().addProperty("status", 2);
            }
            t.addProperty("winning_user_id", r.param("worker_id"));
            t.addProperty("status", 2);
            return new JsonArray();
        });
        s.on("/assessWorker.c", r -> {
            JsonObject t = ownTask(s, r.param("user_id"), r.intParam("detail_id", 0));
            if (workerStatus(s, t, r.param("user_id"), r.param("obj_user_id")) != 7) throw new StubServer.Fail("当前不能评价该师傅");
            JsonObject c = new JsonObject();
            c.add("task_id", t.get("task_id"));
            for (String k : new String[]{"user_id", "obj_user_id", "serve_integral", "ability_integral", "content"}) {
                c.addProperty(k, r.param(k));
            }
            JsonArray imgs = new JsonArray();
            for (String img : r.param("img").split(",")) if (!img.isEmpty()) imgs.add(img);
            c.add("img", imgs);
            c.addProperty("add_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.area("task").getAsJsonArray("comments").add(c);
            t.addProperty("in_account", 1); // the publisher's side of the task is done: "已完成" in my tasks, no longer "待评价"
            return new JsonArray();
        });
        // Several areas upload pictures through this one endpoint: each file is stored and its address given back.
        s.on("/uploadimgs.c", r -> {
            if (r.files.isEmpty()) throw new StubServer.Fail("请选择图片");
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) urls.add(s.saveUpload(f.getValue()));
            return urls;
        });
    }

    private static JsonArray tasks(StubServer s) {
        return s.area("task").getAsJsonArray("tasks");
    }

    private static JsonObject task(StubServer s, int id) {
        JsonObject t = find(tasks(s), "task_id", String.valueOf(id));
        if (t == null) throw new StubServer.Fail("任务不存在");
        return t;
    }

    private static JsonObject ownTask(StubServer s, String userId, int taskId) {
        Core.user(s, userId);
        JsonObject t = task(s, taskId);
        if (!owner(t, userId)) throw new StubServer.Fail("只有发布者可以操作");
        return t;
    }

    private static boolean owner(JsonObject t, String userId) {
        return t.get("user_id").getAsString().equals(userId);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(String ids, String id) {
        return Arrays.asList(ids.split(",")).contains(id);
    }

    /** The public face of a user: a logged-in account's own data first, else the task area's record. */
    private static JsonObject person(StubServer s, String id) {
        JsonObject u = Core.find(s, "user_id", id);
        if (u == null) u = find(s.area("task").getAsJsonArray("people"), "user_id", id);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        for (String k : new String[]{"user_nick", "user_mobile", "user_face"}) {
            o.addProperty(k, u != null && u.has(k) ? u.get(k).getAsString() : "");
        }
        o.addProperty("user_face", s.img(o.get("user_face").getAsString()));
        return o;
    }

    private static String roleNames(StubServer s, String ids) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : s.area("task").getAsJsonArray("roles")) {
            JsonObject role = e.getAsJsonObject();
            if (has(ids, role.get("role_id").getAsString())) sb.append(sb.length() > 0 ? "," : "").append(role.get("role_name").getAsString());
        }
        return sb.toString();
    }

    private static float average(StubServer s, String workerId, String key) {
        float sum = 0;
        int n = 0;
        for (JsonElement e : s.area("task").getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("obj_user_id").getAsString().equals(workerId)) {
                sum += e.getAsJsonObject().get(key).getAsFloat();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10f;
    }

    private static JsonObject bid(JsonObject t, String userId) {
        return find(t.getAsJsonArray("tenders"), "user_id", userId);
    }

    /** is_tender for this viewer: 1 may bid, 2 has bid, 4 bidding is over, 5 the viewer's roles don't fit. */
    private static int tender(StubServer s, JsonObject t, String userId) {
        if (t.get("status").getAsInt() != 1) return 4;
        if (owner(t, userId)) return 1;
        if (bid(t, userId) != null) return 2;
        JsonObject p = find(s.area("task").getAsJsonArray("people"), "user_id", userId);
        return p != null && has(p.get("role_ids").getAsString(), t.get("role_id").getAsString()) ? 1 : 5;
    }

    /**
     * What the task's poster may do with this worker: 2 choose as winner (has bid), 4 already invited,
     * 5 invite, 7 rate (the winner, not yet rated), 8 rated, 3 bidding went to another; 1 for anyone else.
     */
    private static int workerStatus(StubServer s, JsonObject t, String viewer, String workerId) {
        if (!owner(t, viewer)) return 1;
        if (workerId.equals(t.get("winning_user_id").getAsString())) {
            for (JsonElement e : s.area("task").getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("task_id").equals(t.get("task_id")) && c.get("obj_user_id").getAsString().equals(workerId)) return 8;
            }
            return 7;
        }
        if (t.get("status").getAsInt() != 1) return 3;
        if (bid(t, workerId) != null) return 2;
        return t.getAsJsonArray("invites").toString().contains("\"" + workerId + "\"") ? 4 : 5;
    }

    private static JsonObject detail(StubServer s, JsonObject t, String viewer) {
        JsonObject o = person(s, t.get("user_id").getAsString());
        for (String k : new String[]{"task_id", "task_title", "task_money", "task_caption", "task_addr", "lng", "lat",
                "add_datetime", "status", "winning_user_id", "param_item", "build"}) {
            o.add(k, t.get(k));
        }
        // what the mine area's task screen reads: the room, proofs, payment and rejection
        for (String k : new String[]{"room_id", "sq_pj", "th_pj", "in_account", "close_account", "end_datetime", "turn_reason"}) {
            if (t.has(k)) o.add(k, t.get(k));
        }
        o.addProperty("task_img", s.img(t.get("task_img").getAsString()));
        StringBuilder imgs = new StringBuilder();
        for (JsonElement e : t.getAsJsonArray("imgs")) imgs.append(imgs.length() > 0 ? "," : "").append(s.img(e.getAsString()));
        o.addProperty("task_caption_imgs", imgs.toString());
        JsonArray tenders = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("tenders")) {
            JsonObject b = person(s, e.getAsJsonObject().get("user_id").getAsString());
            b.add("status", e.getAsJsonObject().get("status"));
            tenders.add(b);
        }
        o.add("task_tender", tenders);
        o.addProperty("tender_num", tenders.size());
        o.addProperty("is_tender", tender(s, t, viewer));
        return o;
    }

    private static JsonArray withImg(StubServer s, JsonArray list, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty(key, s.img(o.get(key).getAsString()));
            out.add(o);
        }
        return out;
    }
}
