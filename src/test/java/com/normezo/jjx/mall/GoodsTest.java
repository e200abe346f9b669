/*
 * Exercises a goods' detail screen against the StubServer: its banner, spec dialog, quantity
 * stepper, image viewer, adding to the cart and buying at once. Tests reach the detail by tapping
 * the mall's first goods, or once through the cart's category list. Where the buy buttons lead
 * depends on whether the detail's rooms answer has arrived, so those tests wait on roomsLoaded,
 * which reads a private field by reflection. Results are checked on the screen, in toasts, and in
 * the server's "mall" data: carts, orders and goods stock.
 */
package com.normezo.jjx.mall;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.common.ui.PhotoViewFragment;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.mine.ui.OrderDetailFragment;
import com.normezo.jjx.ui.mine.ui.VIPFragment;
import com.normezo.jjx.ui.shoppingmall.ui.CateGoodsFragment;
import com.normezo.jjx.ui.shoppingmall.ui.GoodsDetailFragment;
import com.normezo.jjx.ui.shoppingmall.ui.SelectAddressFragment;
import com.normezo.jjx.ui.shoppingmall.ui.ShoppingMallFragment;
import com.normezo.jjx.ui.shoppingmall.ui.ShoppingTrolleyFragment;
import com.normezo.jjx.ui.shoppingmall.ui.SubmitOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;

import static com.normezo.jjx.mall.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A goods' detail page: what it shows, adding to the cart, and buying at once. */
@RunWith(AppTestRunner.class)
public class GoodsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.server();
        // Permissions are granted on the application before any screen opens, for every test of
        // this class.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The detail of the first goods of the mall's list, its rooms loaded. */
    private GoodsDetailFragment openFirstGoods() {
        tapRow(openMall(true), R.id.rv_goods, 1);
        GoodsDetailFragment detail = top(GoodsDetailFragment.class);
        // The detail fills after its own request, so the goods' name is awaited.
        awaitText(detail, "PPR水管");
        return detail;
    }

    /** Whether the detail has the answer to its rooms request, which decides where the buy buttons lead. */
    private static boolean roomsLoaded(GoodsDetailFragment detail) {
        try {
            // The private field roomList is read by reflection, and any non-null value counts as
            // loaded.
            java.lang.reflect.Field rooms = GoodsDetailFragment.class.getDeclaredField("roomList");
            rooms.setAccessible(true);
            return rooms.get(detail) != null;
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once rather than reading as not loaded.
            throw new AssertionError(e);
        }
    }

    private String text(GoodsDetailFragment detail, int id) {
        return ((TextView) view(detail, id)).getText().toString();
    }

    @Test
    public void detailShowsBannerSpecsStepperAndImagesThatOpenTheSavingViewer() {
        GoodsDetailFragment detail = openFirstGoods();
        // The banner turns by itself, so by now it may show any of its three pages.
        assertTrue(text(detail, R.id.tv_point).matches("[123]/3"));
        assertShows(detail, "国标热熔管", "20mm", "库存100", "单位：米", "开通会员", "立即购买 (居居价￥25.00)");
        ((ViewPager) view(detail, R.id.vp_banner)).setCurrentItem(2);
        // Item 2 reads 2/3, so the indicator is not the pager's item index plus one.
        assertEquals("2/3", text(detail, R.id.tv_point));

        click(detail, R.id.ll_add_num);
        // One plus tap: 1 → 2.
        assertEquals("2", text(detail, R.id.et_num));
        click(detail, R.id.ll_subtract_num);
        click(detail, R.id.ll_subtract_num);
        // Two minus taps go 2 → 1 → 1, so the stepper stops at one.
        assertEquals("1", text(detail, R.id.et_num));

        click(detail, R.id.ll_clgg);
        Dialog specs = ShadowDialog.getLatestDialog();
        // Row 1 of the spec dialog is 25mm, and once confirmed its price 30.00 replaces 25.00 on
        // the buy button.
        click(row(specs.findViewById(R.id.rv_clgg), 1));
        click(specs.findViewById(R.id.btn_confirm));
        assertEquals("25mm", text(detail, R.id.tv_clgg));
        assertEquals("立即购买 (居居价￥30.00)", text(detail, R.id.tv_buy));

        // "开通会员" opens the membership screen for a user with a room.
        TestSupport.await(() -> roomsLoaded(detail));
        click(detail, R.id.tv_vip_buy);
        top(VIPFragment.class);
        // Back returns to the detail, and idle lets the pop finish before the images are tapped.
        activity.onBackPressed();
        TestSupport.idle();

        assertEquals(3, rows(detail, R.id.rv_goods_detail));
        // Tapping image row 1 opens the viewer at 2/3, since its pages count from one.
        tapRow(detail, R.id.rv_goods_detail, 1);
        PhotoViewFragment photos = top(PhotoViewFragment.class);
        assertShows(photos, "2/3");
        ViewPager pages = view(photos, R.id.vp_content);
        // Viewer pages are tagged with their index, and the wait holds until page 1's image has
        // loaded.
        TestSupport.await(() -> ((ImageView) pages.findViewWithTag(1)).getDrawable() != null);
        pages.setCurrentItem(2);
        TestSupport.idle();
        assertShows(photos, "3/3");
        // Saving needs the shown page's image, so page 2's drawable is awaited first.
        TestSupport.await(() -> ((ImageView) pages.findViewWithTag(2)).getDrawable() != null);
        click(photos, R.id.tv_save);
        // The image goes into the erweima16 folder of external storage, so exactly one file there
        // means one save.
        File saved = new File(Environment.getExternalStorageDirectory(), "erweima16");
        TestSupport.await(() -> saved.list() != null && saved.list().length == 1);
    }

    @Test
    public void fabAddsToTheCartWhoseCountRefreshesAndRefusesWhatTheStockCannotGive() {
        click(openMall(true), R.id.tv_shopping_trolley);
        ShoppingTrolleyFragment trolley = top(ShoppingTrolleyFragment.class);
        TextView title = view(trolley, R.id.tv_child_title);
        TestSupport.await(() -> "购物车(2)".equals(title.getText().toString()));
        // The category name in the cart opens that category's goods, so the cart screen stays
        // under the detail.
        click(row(view(trolley, R.id.rv_shopping_trolley), 0).findViewById(R.id.tv_cate_name));
        tapRow(top(CateGoodsFragment.class), R.id.rv_content, 1);
        GoodsDetailFragment detail = top(GoodsDetailFragment.class);
        awaitText(detail, "电线");

        // 501 is more than this goods' stock, so adding is refused.
        type(detail, R.id.et_num, "501");
        click(detail, R.id.fab);
        TestSupport.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // An empty quantity is refused with its own toast.
        type(detail, R.id.et_num, "");
        click(detail, R.id.fab);
        TestSupport.await(() -> "请输入购买数量".equals(ShadowToast.getTextOfLatestToast()));
        type(detail, R.id.et_num, "4");
        click(detail, R.id.fab);
        TestSupport.await(() -> "加入购物车成功~".equals(ShadowToast.getTextOfLatestToast()));
        // Four units add a third cart entry.
        assertEquals(3, server.area("mall").getAsJsonArray("carts").size());
        // The cart screen still under the detail refreshes its title to the new count.
        TestSupport.await(() -> "购物车(3)".equals(title.getText().toString()));
    }

    @Test
    public void buyNowChecksTheStockPreviewsChoosesAnAddressAndOrders() {
        GoodsDetailFragment detail = openFirstGoods();
        // Rooms must be loaded first, since they decide where the buy button leads.
        TestSupport.await(() -> roomsLoaded(detail));
        // 101 exceeds the shown stock of 100.
        type(detail, R.id.et_num, "101");
        click(detail, R.id.tv_buy);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_num, "2");
        click(detail, R.id.tv_buy);

        SubmitOrderFragment order = top(SubmitOrderFragment.class);
        awaitText(order, "浙江省杭州市西湖区文三路100号");
        // 2 × 25.00 = 50.00 for the 20mm spec.
        assertShows(order, "PPR水管", "规格：20mm", "￥ 25.00", "x2", "￥ 50.00");
        click(order, R.id.cl_address);
        tapRow(top(SelectAddressFragment.class), R.id.rv_content, 0);
        top(SubmitOrderFragment.class);
        click(order, R.id.tv_submit_order);

        SubmitSuccFragment done = top(SubmitSuccFragment.class);
        assertShows(done, "提交成功，待送货", "查看订单");
        // Order 0 is seeded, so get(1) is the one just placed, and address row 0 gives room 1.
        JsonObject placed = server.area("mall").getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals(1, placed.get("room_id").getAsInt());
        // Stock falls by the quantity bought: 100 − 2 = 98.
        assertEquals(98, server.area("mall").getAsJsonArray("goods").get(0).getAsJsonObject().get("store_count").getAsInt());
        click(done, R.id.btn_click_task);
        top(OrderDetailFragment.class);
    }

    @Test
    public void goodsRemovedBeforeItsDetailLoadsCannotBeAddedToTheCart() {
        ShoppingMallFragment mall = openMall(true);
        // The goods are removed while holding the server's monitor, after the mall's list already
        // shows them.
        synchronized (server) {
            server.area("mall").getAsJsonArray("goods").remove(0);
        }
        // The stale row 1 still opens a detail, and its request then reports the goods missing.
        tapRow(mall, R.id.rv_goods, 1);
        GoodsDetailFragment detail = top(GoodsDetailFragment.class);
        TestSupport.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.fab);
        // Adding the missing goods leaves the detail on top and the server's two cart entries
        // unchanged.
        top(GoodsDetailFragment.class);
        assertEquals(2, server.area("mall").getAsJsonArray("carts").size());
    }

    @Test
    public void aUserWithNoRoomIsSentToAddOne() {
        server.area("mine").getAsJsonObject("rooms").add("1", new JsonArray());
        ShoppingMallFragment mall = openMall(true);
        tapRow(mall, R.id.rv_goods, 1);
        GoodsDetailFragment detail = top(GoodsDetailFragment.class);
        awaitText(detail, "PPR水管");
        click(detail, R.id.tv_buy);
        // With no room, the buy button opens the room form instead of an order.
        top(AddRoomFragment.class);
    }
}
