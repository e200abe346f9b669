/*
 * Drives the mine tab's room and store screens through the shared static helpers, each test
 * talking to a fresh stub server. Every test calls start() before openMine(true), because Steps
 * keeps the server and the activity in static fields that later calls read. The tests tap entries,
 * type and wait for screens through those helpers. They then check both the visible text and, for
 * saves, the JSON the server now holds under its "mine" area.
 */
package com.normezo.jjx.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.mine.ui.AddStoreFragment;
import com.normezo.jjx.ui.mine.ui.MyRoomFragment;
import com.normezo.jjx.ui.mine.ui.MyStoreFragment;
import com.normezo.jjx.ui.mine.ui.RoomAddressFragment;
import com.normezo.jjx.ui.mine.ui.RoomAllTaskFragment;
import com.normezo.jjx.ui.mine.ui.RoomDetailFragment;
import com.normezo.jjx.ui.mine.ui.RoomInfoFragment;
import com.normezo.jjx.ui.mine.ui.RoomPicFragment;
import com.normezo.jjx.ui.shoppingmall.ui.GoodsDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.normezo.jjx.mine.Steps.*;
import static org.junit.Assert.assertEquals;

/** My rooms and stores: the list and its search, a room's detail and its pages, adding a room or a store. */
@RunWith(AppTestRunner.class)
public class RoomTest {

    /**
     * Counts the adapter's items rather than the laid-out children, so rows scrolled off screen
     * still count. The view must be a RecyclerView whose adapter is already set.
     */
    private static int rows(android.support.v4.app.Fragment f, int list) {
        return ((RecyclerView) view(f, list)).getAdapter().getItemCount();
    }

    @Test
    public void theSearchFiltersRoomsAndARoomShowsItsDetailInfoPicturesAndTasks() throws Exception {
        start();
        // Runs after start() and before the app opens, so whatever it adds is already on the
        // server when the screens first load.
        Fixtures.tasks();
        openMine(true);
        MyRoomFragment rooms = open(R.id.ll_myhouse, MyRoomFragment.class);
        assertShows(row(rooms, R.id.rv_content, 0), "浙江省杭州市西湖区文三路100号");
        // No seeded room's address contains this text, so the filtered list falls back to its
        // empty-state prompt.
        type(rooms, R.id.et_search, "北京");
        awaitText(rooms, "还没有房子，点击下方添加房子");
        // The list reloads after each edit, so the row is awaited rather than asserted at once.
        type(rooms, R.id.et_search, "文三");
        await(() -> texts(row(rooms, R.id.rv_content, 0)).contains("浙江省杭州市西湖区文三路100号"));

        click(row(rooms, R.id.rv_content, 0));
        RoomDetailFragment room = top(RoomDetailFragment.class);
        awaitText(room, "项目余额：5000.00");
        assertShows(room.getView(), "浙江省杭州市西湖区文三路100号");
        // Only the first ten characters, the date, are compared, so whatever follows them is
        // ignored.
        assertEquals("2024-05-01", text(room, R.id.tv_date).substring(0, 10));
        // The detail's first child fragment holds the room's task list, whose rows pair a title
        // with its status.
        android.support.v4.app.Fragment going = room.getChildFragmentManager().getFragments().get(0);
        assertShows(row(going, R.id.rv_content, 0), "开关插座", "投标中");
        assertShows(row(going, R.id.rv_content, 1), "阳台封窗", "被驳回");
        assertShows(row(going, R.id.rv_content, 2), "卫生间防水", "待验收");

        click(room, R.id.tv_room_info);
        awaitText(top(RoomInfoFragment.class), "户型：3室2厅1厨2卫1阳台");
        // Going back returns to the detail, and the same fragment reference still serves the next
        // click.
        activity.onBackPressed();
        click(room, R.id.tv_room_pic);
        // The seeded album holds one picture; the upload test expects two entries after adding
        // one.
        assertEquals(1, rows(top(RoomPicFragment.class), R.id.bga_photo_show));
        activity.onBackPressed();
        click(room, R.id.tv_all_task);
        RoomAllTaskFragment all = top(RoomAllTaskFragment.class);
        awaitText(all, "总报价：￥2300.00");
        // The full task screen lists four tasks, while the detail's list above showed three rows.
        assertEquals(4, rows(all, R.id.rv_content));
    }

    @Test
    public void pullingUpTheSearchedRoomsLoadsTheirNextPage() throws Exception {
        start();
        // The room list under key "1" is the one the logged-in user's list screen reads.
        JsonArray mine = server.area("mine").getAsJsonObject("rooms").getAsJsonArray("1");
        for (int i = 1; i <= 11; i++) {
            // Each copy is made from the seeded room, so it keeps that room's region but gets ids
            // 101 to 111 and addresses 解放路1号 to 解放路11号. That gives twelve rooms, eleven of them
            // matching the search.
            JsonObject room = mine.get(0).getAsJsonObject().deepCopy();
            room.addProperty("room_id", 100 + i);
            room.addProperty("address", "解放路" + i + "号");
            mine.add(room);
        }
        openMine(true);
        MyRoomFragment rooms = open(R.id.ll_myhouse, MyRoomFragment.class);
        await(() -> texts(row(rooms, R.id.rv_content, 0)).contains("浙江省杭州市西湖区文三路100号"));
        // Eleven rooms match: the server gives ten, pulling up gives the eleventh.
        type(rooms, R.id.et_search, "解放路");
        // The row's text joins the copied region with the new street, so copy 1 shows as
        // 浙江省杭州市西湖区解放路1号.
        await(() -> texts(row(rooms, R.id.rv_content, 0)).contains("浙江省杭州市西湖区解放路1号"));
        TestSupport.pullUp(view(rooms, R.id.srl_content));
        // Eleven rows means the pulled-up page was appended to the first page, not swapped in for
        // it.
        await(() -> rows(rooms, R.id.rv_content) == 11);
    }

    @Test
    public void aPhotoUploadedInTheRoomDetailJoinsItsAlbum() throws Exception {
        start();
        openMine(true);
        click(row(open(R.id.ll_myhouse, MyRoomFragment.class), R.id.rv_content, 0));
        RoomDetailFragment room = top(RoomDetailFragment.class);
        awaitText(room, "项目余额：5000.00");
        // pickPhoto answers the picker that this tap starts, so it must come right after the
        // click.
        click(room, R.id.tv_upload_pic);
        pickPhoto();
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = server.area("mine").getAsJsonObject("rooms").getAsJsonArray("1").get(0).getAsJsonObject();
        // The album is one comma-separated string, so two parts means the seeded picture plus the
        // upload.
        assertEquals(2, saved.get("album").getAsString().split(",").length);
    }

    @Test
    public void aRoomIsAddedAtAPickedPlaceAndTheListShowsIt() throws Exception {
        start();
        openMine(true);
        MyRoomFragment rooms = open(R.id.ll_myhouse, MyRoomFragment.class);
        click(rooms, R.id.ll_add_room);
        AddRoomFragment add = top(AddRoomFragment.class);
        // The form fills in its region on its own, so the test waits for it before the first save.
        await(() -> "北京市北京市东城区".equals(text(add, R.id.tv_address)));
        click(add, R.id.tv_save);
        // A save with no street address is refused with a toast, and the screen stays open.
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        click(add, R.id.ll_address);
        RoomAddressFragment address = top(RoomAddressFragment.class);
        AutoCompleteTextView search = view(address, R.id.et_search);
        search.setText("王府井");
        // Suggestions come back later, so the test waits until the field's adapter has at least
        // one.
        await(() -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        String tip = search.getAdapter().getItem(0).toString();
        // Calls the field's item listener directly with position 0, as picking the first
        // suggestion would. The parent and view are passed as null.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The test expects the chosen suggestion to appear in the list's second row, and taps that
        // row.
        await(() -> texts(row(address, R.id.rv_content, 1)).contains(tip));
        click(row(address, R.id.rv_content, 1));
        top(AddRoomFragment.class);
        // The region and the street are read now, before saving, so the list row can be compared
        // with them.
        String picked = text(add, R.id.tv_address) + text(add, R.id.et_detail_address);
        type(add, R.id.et_living, "1");
        type(add, R.id.et_kitchen, "1");
        type(add, R.id.et_wc, "1");
        // A balcony count of 0 is accepted, but the empty bedroom field below is refused.
        type(add, R.id.et_balcony, "0");
        click(add, R.id.tv_save);
        await(() -> "请填写卧室数，无则填0".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.et_bedroom, "2");
        click(add, R.id.tv_save);
        top(MyRoomFragment.class);
        await(() -> rows(rooms, R.id.rv_content) == 2);
        // The new room is listed first, and its text drops the leading 北京市. A picked value of
        // 北京市北京市东城区X would show as 北京市东城区X.
        assertEquals(picked.replaceFirst("^北京市", ""), texts(row(rooms, R.id.rv_content, 0)).get(0));
    }

    @Test
    public void aStoreShowsItsGoodsWhichOpenTheirDetail() throws Exception {
        start();
        openMine(true);
        MyStoreFragment stores = open(R.id.ll_cls, MyStoreFragment.class);
        assertShows(row(stores, R.id.rv_content, 0), "浙江省杭州市拱墅区湖墅南路8号");
        click(row(stores, R.id.rv_content, 0));
        AddStoreFragment store = top(AddStoreFragment.class);
        // Opening a store from the list gives the add form in edit mode, as its title shows.
        assertEquals("编辑店铺", text(store, R.id.tv_child_title));
        // At least two goods rows must load before the first one is tapped.
        await(() -> rows(store, R.id.rv_content) >= 2);
        click(row(store, R.id.rv_content, 0));
        top(GoodsDetailFragment.class);
        activity.onBackPressed();

        // The device is elsewhere, so the store keeps its own region.
        type(store, R.id.et_detail_address, "湖墅南路9号");
        click(store, R.id.tv_save);
        top(MyStoreFragment.class);
        // The row's first text is the region kept from the store, joined with the new street
        // number.
        await(() -> texts(row(stores, R.id.rv_content, 0)).get(0).equals("浙江省杭州市拱墅区湖墅南路9号"));
    }

    @Test
    public void editingARoomShowsItsCountsAndSavesThem() throws Exception {
        start();
        openMine(true);
        click(row(open(R.id.ll_myhouse, MyRoomFragment.class), R.id.rv_content, 0));
        RoomDetailFragment room = top(RoomDetailFragment.class);
        awaitText(room, "项目余额：5000.00");
        // The location icon opens the same add form in edit mode, filled from the room.
        click(room, R.id.iv_location);
        AddRoomFragment edit = top(AddRoomFragment.class);
        assertEquals("编辑房子", text(edit, R.id.tv_child_title));
        assertEquals("3", text(edit, R.id.et_bedroom));
        assertEquals("文三路100号", text(edit, R.id.et_detail_address));
        type(edit, R.id.et_bedroom, "4");
        click(edit, R.id.tv_save);
        top(RoomDetailFragment.class);
        JsonObject saved = server.area("mine").getAsJsonObject("rooms").getAsJsonArray("1").get(0).getAsJsonObject();
        // The typed 4 is saved as a number in bedroom_num.
        assertEquals(4, saved.get("bedroom_num").getAsInt());
        // Away from this device's place, the room keeps its own region and coordinates.
        assertEquals("浙江省", saved.get("province").getAsString());
        assertEquals("30.2741", saved.get("lat").getAsString());
    }
}
