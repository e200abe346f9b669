package com.normezo.jjx.mine;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import static com.normezo.jjx.mine.Steps.put;
import static com.normezo.jjx.mine.Steps.server;

/** Orders and tasks of the seed user, put on the stand-in server as the mall and task areas keep them. */
final class Fixtures {
    private Fixtures() {
    }

    /** A waiting order the seed user bought for room 1 (beside the seed's shipped one) and one a customer bought from store 2. */
    static void orders() {
        server.area("mine").getAsJsonObject("store_goods").add("2", new JsonParser().parse("[2]"));
        order(2, "1", 1, 1, "");
        order(3, "5", 9, 4, "");
        customerRoom();
    }

    private static void order(int id, String user, int room, int status, String fh) {
        put("mall", "orders", "{order_id:" + id + ",user_id:'" + user + "',room_id:" + room + ",order_note:'',status:" + status
                + ",add_time:" + (1765000000 + id) + ",order_amount:'" + (25 * id) + ".00',fh_pj:'" + fh + "',goods:[{goods_id:"
                + (id == 3 ? 2 : 1) + ",goods_name:'" + (id == 3 ? "电线" : "PPR水管") + "',original_img:'',sku_id:11,sku_value:'20mm',"
                + "vip_price:'20.00',shop_price:'25.00',goods_number:" + id + "}]}");
    }

    /**
     * In the seed user's room 1, as publisher: 101 waiting for acceptance, 102 done, 103 rejected, 106 bidding;
     * as the worker in a customer's room 9: 104 under way, 105 done.
     */
    static void tasks() {
        task(101, "1", 1, "卫生间防水", "900", 5, "2", "sq_pj:'" + server.img("img/sq101.png") + "'");
        task(102, "1", 1, "厨房吊顶", "600", 6, "2", "close_account:1,end_datetime:'2026-12-08 18:00'");
        task(103, "1", 1, "阳台封窗", "500", 9, "", "turn_reason:'报价过高'");
        task(104, "5", 9, "客厅刷漆", "800", 2, "1", "");
        task(105, "5", 9, "主卧铺砖", "700", 6, "1", "close_account:1,end_datetime:'2026-12-09 18:00'");
        task(106, "1", 1, "开关插座", "300", 1, "", "");
        customerRoom();
    }

    private static void task(int id, String user, int room, String title, String money, int status, String winner, String extra) {
        put("task", "tasks", "{task_id:" + id + ",city_id:1,type_id:1,role_id:1,user_id:'" + user + "',room_id:" + room
                + ",task_title:'" + title + "',task_money:'" + money + "',task_img:'img/task" + id + ".png',task_caption:'按约定施工',"
                + "imgs:[],task_addr:'杭州市',lng:'120.15',lat:'30.27',add_datetime:'2026-12-0" + (id % 10) + " 09:00',status:" + status
                + ",winning_user_id:'" + winner + "',param_item:[],build:[{build_id:1,build_name:'" + title + "',build_type:1,"
                + "build_money:'" + money + "',unit:'',unit_num:1,build_total_money:'" + money + "'}],tenders:"
                + (winner.isEmpty() ? "[]" : "[{user_id:'" + winner + "',status:2}]") + ",invites:[]" + (extra.isEmpty() ? "" : "," + extra) + "}");
    }

    /** Room 9 of a customer, user 5. */
    private static void customerRoom() {
        if (server.area("mine").getAsJsonObject("rooms").has("5")) return;
        JsonArray rooms = new JsonArray();
        rooms.add(new JsonParser().parse("{room_id:9,user_id:5,room_type:1,province:'浙江省',city:'杭州市',district:'上城区',"
                + "address:'解放路8号',task_img:'img/room9.png',add_datetime:1714000000,room_money:'0.00',album:''}"));
        server.area("mine").getAsJsonObject("rooms").add("5", rooms);
    }
}
