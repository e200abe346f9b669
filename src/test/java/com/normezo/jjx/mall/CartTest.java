/*
 * Drives the cart screen through the Steps helpers, then checks both the screen and the
 * StubServer's "mall" area, in its carts and orders arrays. Before each test, openCart logs in the
 * seed user, opens the cart from the mall tab and waits until the title counts the two seeded
 * lines. The totals follow from those lines: two pipes at 25.00 and one tile at 45.00 make 95.00,
 * and one more pipe makes 120.00. Server state is read straight after UI actions, so each
 * assertion relies on the stub having applied the request.
 */
package com.normezo.jjx.mall;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.shoppingmall.ui.SelectAddressFragment;
import com.normezo.jjx.ui.shoppingmall.ui.ShoppingTrolleyFragment;
import com.normezo.jjx.ui.shoppingmall.ui.SubmitAllCartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.normezo.jjx.mall.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cart: choosing lines, changing a quantity, deleting, and ordering what is chosen. */
@RunWith(AppTestRunner.class)
public class CartTest {
    /**
     * The current test's stub server, read after UI actions to check carts and orders.
     */
    private StubServer server;
    private ShoppingTrolleyFragment cart;

    @Before
    public void openCart() throws Exception {
        server = TestSupport.server();
        click(openMall(true), R.id.tv_shopping_trolley);
        cart = top(ShoppingTrolleyFragment.class);
        // The title is filled asynchronously, so the wait keeps every test from reading a cart
        // that is not loaded yet.
        TestSupport.await(() -> "购物车(2)".equals(text(R.id.tv_child_title)));
    }

    private String text(int id) {
        return ((TextView) view(cart, id)).getText().toString();
    }

    @Test
    public void choosingChangingAndDeletingLinesKeepsTheTotal() {
        assertShows(cart, "水电材料", "瓷砖地板", "PPR水管", "20mm", "瓷砖");
        // With nothing chosen, submitting only shows a toast and no order screen opens.
        click(cart, R.id.tv_submit);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        click(cart, R.id.cb_all_choose);
        // Choosing all sums both lines, 2 × 25.00 + 1 × 45.00 = 95.0, and the button counts 2
        // lines.
        assertEquals("￥95.0", text(R.id.tv_total_money));
        assertEquals("结算(2)", text(R.id.tv_submit));

        // Row 0 of the cart list is a category group, and its goods lines sit in its own nested
        // rv_goods list.
        RecyclerView pipes = row(view(cart, R.id.rv_shopping_trolley), 0).findViewById(R.id.rv_goods);
        click(row(pipes, 0).findViewById(R.id.ll_add_num));
        // The total changes asynchronously, so it is awaited: 3 × 25.00 + 45.00 = 120.0.
        TestSupport.await(() -> "￥120.0".equals(text(R.id.tv_total_money)));
        // The first cart entry on the server goes from 2 to 3, so the plus button changes the
        // stored quantity and not only the screen.
        assertEquals(3, server.area("mall").getAsJsonArray("carts").get(0).getAsJsonObject().get("goods_num").getAsInt());

        // Manage mode changes the button's text and shows the delete button.
        click(cart, R.id.tv_manage);
        assertEquals("完成", text(R.id.tv_manage));
        assertEquals(View.VISIBLE, view(cart, R.id.tv_delete).getVisibility());
        click(cart, R.id.tv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog counts the chosen lines, here both.
        assertEquals("确认将这2个商品删除?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_right));
        TestSupport.await(() -> "购物车(0)".equals(text(R.id.tv_child_title)));
        assertEquals(0, server.area("mall").getAsJsonArray("carts").size());
        // The emptied cart drops the deleted goods from the total and has nothing to order.
        assertEquals("￥0.0", text(R.id.tv_total_money));
        // Tapping manage again toggles the mode back before trying to order from the empty cart.
        click(cart, R.id.tv_manage);
        click(cart, R.id.tv_submit);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutShowsTheOrderTakesAnotherAddressAndOrders() {
        click(cart, R.id.cb_all_choose);
        click(cart, R.id.tv_submit);
        SubmitAllCartFragment order = top(SubmitAllCartFragment.class);
        // The address arrives apart from the order lines, so it is awaited before anything is
        // read.
        awaitText(order, "浙江省杭州市西湖区文三路100号");
        assertShows(order, "提交订单", "水电材料", "瓷砖地板", "PPR水管", "x2", "瓷砖", "x1", "￥95.00");

        click(order, R.id.cl_address);
        // Row 0 of the address list is picked, which returns to the order screen.
        tapRow(top(SelectAddressFragment.class), R.id.rv_content, 0);
        click(top(SubmitAllCartFragment.class), R.id.tv_submit_order);

        assertShows(top(SubmitSuccFragment.class), "提交成功，待送货", "查看订单");
        // One order was seeded, so two means exactly one was placed, and ordering every line
        // leaves the cart empty.
        assertEquals(2, server.area("mall").getAsJsonArray("orders").size());
        assertEquals(0, server.area("mall").getAsJsonArray("carts").size());
    }

    @Test
    public void withoutARoomTheOrderIsRefusedAndAddOpensTheRoomForm() {
        // Storage and location permissions are granted on the application before the flow reaches
        // the room form.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // An empty array under key "1" of the rooms area leaves the seed user with no room, hence
        // no address.
        server.area("mine").getAsJsonObject("rooms").add("1", new JsonArray());
        click(cart, R.id.cb_all_choose);
        click(cart, R.id.tv_submit);
        SubmitAllCartFragment order = top(SubmitAllCartFragment.class);
        // Without a room no address appears, so the total is awaited instead.
        awaitText(order, "￥95.00");
        click(order, R.id.tv_submit_order);
        TestSupport.await(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        click(order, R.id.cl_address);
        click(top(SelectAddressFragment.class), R.id.tv_add_room);
        // top waits until the room form is on top, which is this test's assertion.
        top(AddRoomFragment.class);
    }
}
