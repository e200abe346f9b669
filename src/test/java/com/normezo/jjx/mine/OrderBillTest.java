/*
 * Robolectric tests of my orders and my bills on the Fixtures orders and tasks. Orders are reached
 * from the mine tab, with page 0 for orders bought and page 1 for orders sold. order() reads the
 * server's mall orders by position to check what each action changed. Bills are split into income
 * and spending by room. The last test stops the server to show the no-network view and its reload.
 */
package com.normezo.jjx.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.mine.ui.BillDetailFragment;
import com.normezo.jjx.ui.mine.ui.MyBillFragment;
import com.normezo.jjx.ui.mine.ui.MyOrderChildFragment;
import com.normezo.jjx.ui.mine.ui.MyOrderFragment;
import com.normezo.jjx.ui.mine.ui.OrderDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.normezo.jjx.mine.Steps.*;
import static org.junit.Assert.assertEquals;

/** My orders (bought and sold) with their detail actions, and my bills by room. */
@RunWith(AppTestRunner.class)
public class OrderBillTest {

    /**
     * The host's pager is switched and the child at the same index is returned, assuming children
     * follow page order.
     */
    private static Fragment page(Fragment host, int index) {
        ((ViewPager) view(host, R.id.vp_content)).setCurrentItem(index);
        TestSupport.idle();
        return host.getChildFragmentManager().getFragments().get(index);
    }

    /**
     * By array position: 0 is the seed's shipped order, and Fixtures adds order 2 at 1 and order 3
     * at 2.
     */
    private static JsonObject order(int index) {
        return server.area("mall").getAsJsonArray("orders").get(index).getAsJsonObject();
    }

    @Test
    public void aWaitingOrderIsCancelledAndAShippedOneReceivedAndTheListFollows() throws Exception {
        start();
        Fixtures.orders();
        openMine(true);
        MyOrderFragment orders = open(R.id.tv_order, MyOrderFragment.class);
        Fragment bought = page(orders, 0);
        // Row 0 is waiting order 2, whose amount is 25 * 2 = 50.00.
        assertShows(row(bought, R.id.rv_content, 0), "待发货", "总价：50.00", "收货地址：浙江省杭州市西湖区文三路100号");

        click(row(bought, R.id.rv_content, 0));
        OrderDetailFragment detail = top(OrderDetailFragment.class);
        awaitText(detail, "取消订单");
        click(detail, R.id.tv_confirm);
        answer("确定");
        awaitText(detail, "已取消");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        // After going back the list row must show the cancelled state too.
        await(() -> texts(row(bought, R.id.rv_content, 0)).contains("已取消"));

        // Row 1 is the seed's shipped order; receiving it sets status 5 on the server.
        click(row(bought, R.id.rv_content, 1));
        OrderDetailFragment shipped = top(OrderDetailFragment.class);
        awaitText(shipped, "确认收货");
        click(shipped, R.id.tv_confirm_double);
        awaitText(shipped, "已完成");
        assertEquals(5, order(0).get("status").getAsInt());
    }

    @Test
    public void anOrderChangedMeanwhileIsRefusedByTheServer() throws Exception {
        start();
        Fixtures.orders();
        openMine(true);
        click(row(page(open(R.id.tv_order, MyOrderFragment.class), 0), R.id.rv_content, 1));
        OrderDetailFragment shipped = top(OrderDetailFragment.class);
        awaitText(shipped, "确认收货");
        // The server entry changes after the detail loaded, so the confirm is refused.
        order(0).addProperty("status", 5);
        click(shipped, R.id.tv_confirm_double);
        await(() -> "订单状态已变化，请刷新".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBuyerAsksForAfterSalesAndASellerForReceiptWithPhotos() throws Exception {
        start();
        Fixtures.orders();
        openMine(true);
        MyOrderFragment orders = open(R.id.tv_order, MyOrderFragment.class);
        click(row(page(orders, 0), R.id.rv_content, 1));
        OrderDetailFragment bought = top(OrderDetailFragment.class);
        awaitText(bought, "申请售后");
        // The first upload tap asks for confirmation before the photo is picked; the second tap
        // sends it, and the order gains sh_pj.
        click(bought, R.id.tv_upload_pic);
        answer("确定");
        pickPhoto();
        click(bought, R.id.tv_upload_pic);
        await(() -> order(0).has("sh_pj"));
        activity.onBackPressed();

        Fragment sold = page(orders, 1);
        // The sold page uses the same list fragment class as the bought page.
        assertEquals(MyOrderChildFragment.class, sold.getClass());
        // Row 0 of the sold page is order 3, a customer's purchase of store 2's goods.
        click(row(sold, R.id.rv_content, 0));
        OrderDetailFragment detail = top(OrderDetailFragment.class);
        awaitText(detail, "申请收货");
        click(detail, R.id.tv_confirm_double);
        assertEquals("请上传凭证图片", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.tv_upload_pic);
        pickPhoto();
        click(detail, R.id.tv_confirm_double);
        answer("确定");
        await(() -> "提交成功，待收货".equals(ShadowToast.getTextOfLatestToast()));
        // The server's fh_pj, empty in the fixture, must now split into a single entry.
        assertEquals(1, order(2).get("fh_pj").getAsString().split(",").length);
    }

    @Test
    public void billsSumIncomeAndSpendingByRoomAndShowTheirRows() throws Exception {
        start();
        Fixtures.tasks();
        Fixtures.orders();
        openMine(true);
        MyBillFragment bills = open(R.id.tv_account_book, MyBillFragment.class);
        Fragment income = page(bills, 0);
        // Income for room 9 counts only task 105, finished with user 1 as worker, at 700.00; task
        // 104 is still under way.
        assertShows(row(income, R.id.rv_content, 0), "浙江省杭州市上城区解放路8号", "已完成任务数量：", "1", "700.00");
        Fragment spent = page(bills, 1);
        assertShows(row(spent, R.id.rv_content, 0), "浙江省杭州市西湖区文三路100号", "总支出：", "4", "1570.00");
        click(row(spent, R.id.rv_content, 0));
        BillDetailFragment detail = top(BillDetailFragment.class);
        assertEquals("支出详情", text(detail, R.id.tv_child_title));
        // Spending row 0 is task 102, and row 2 is order 2's purchase at 2 × 25.00 = ￥50.00.
        assertShows(row(detail, R.id.rv_content, 0), "任务名称：厨房吊顶", "任务类型：施工", "李工");
        assertShows(row(detail, R.id.rv_content, 2), "任务类型：购买", "材料名称：PPR水管", "￥50.00");
    }

    @Test
    public void withTheServerDownBillsShowNoNetworkAndATapReloadsThem() throws Exception {
        start();
        openMine(true);
        // Stopped before the bills open, so their first load fails.
        TestSupport.stopServer();
        Fragment income = page(open(R.id.tv_account_book, MyBillFragment.class), 0);
        await(() -> view(income, R.id.ll_no_network) != null && view(income, R.id.ll_no_network).isShown());
        // start() runs again and the tasks fixture is added again, so the tap's reload finds task
        // 105's 700.00 income.
        start();
        Fixtures.tasks();
        click(income, R.id.ll_no_network);
        await(() -> texts(row(income, R.id.rv_content, 0)).contains("700.00"));
    }
}
