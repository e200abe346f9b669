/*
 * Checks a room's ledger and its recharges. Before each test, a fresh stub server is started, the
 * mine tab opens my rooms, the first room is tapped, and the test waits until the room's address
 * has loaded. The ledger is a tabbed screen whose pages are child fragments. page() picks one by
 * type and position, and tab() selects a tab and lets the looper idle. The wallet area of the
 * server holds the bills and recharges. The tests count them there to confirm each add, delete and
 * recharge.
 */
package com.normezo.jjx.wallet;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.mine.ui.BearEnterAccountChildFragment;
import com.normezo.jjx.ui.mine.ui.BearEnterAccountFragment;
import com.normezo.jjx.ui.mine.ui.ChargeAccountDetailFragment;
import com.normezo.jjx.ui.mine.ui.ChargeAccountFragment;
import com.normezo.jjx.ui.mine.ui.MyRoomFragment;
import com.normezo.jjx.ui.mine.ui.RechargeDetailFragment;
import com.normezo.jjx.ui.mine.ui.RechargeFragment;
import com.normezo.jjx.ui.mine.ui.RoomBillDetailFragment;
import com.normezo.jjx.ui.mine.ui.RoomDetailFragment;
import com.normezo.jjx.ui.task.ui.WorkerListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.StubServer;

import static com.normezo.jjx.wallet.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A room's ledger and its recharges, opened from the room's detail as the app opens them. */
@RunWith(AppTestRunner.class)
public class LedgerTest {
    /**
     * Fresh per test. Its wallet area holds the bills and recharges the ledger lists.
     */
    private StubServer server;

    @Before
    public void openRoom() throws Exception {
        server = TestSupport.server();
        openMine();
        // The room list must have at least one row, as row 0 is tapped.
        tapRow(open(R.id.ll_myhouse, MyRoomFragment.class), R.id.rv_content, 0);
        RoomDetailFragment room = top(RoomDetailFragment.class);
        // The room's detail is ready once its address text is non-empty. The ledger and recharge
        // links are tapped from there.
        await(() -> !text(room, R.id.tv_address).isEmpty());
    }

    /**
     * Returns the index-th child fragment of the given type, in the order the ledger's child
     * fragment manager lists them. The post-increment compares before counting, so index 0 is the
     * first match. Fails when there are fewer matches.
     */
    private static Fragment page(BearEnterAccountFragment ledger, Class<?> type, int index) {
        int seen = 0;
        for (Fragment f : ledger.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && seen++ == index) return f;
        }
        throw new AssertionError("no page " + type.getSimpleName() + " " + index);
    }

    /** Taps the ledger's tab. */
    private static void tab(BearEnterAccountFragment ledger, int index) {
        ((TabLayout) view(ledger, R.id.tl_content)).getTabAt(index).select();
        // Lets the page switch and its loading settle before anything is read.
        idle();
    }

    @Test
    public void ledgerAddsAnExpenseForAPickedWorkerAndDeletesIt() throws Exception {
        BearEnterAccountFragment ledger = open(R.id.tv_charge_account, BearEnterAccountFragment.class);
        // The summary balance is income minus expense: 8000.00 - 920.00 = 7080.00.
        assertShows(ledger, "总支出：920.00     总收入：8000.00     余额7080.00", "记一笔", "金额：120.00", "状态：待确认");
        // Row 3 of the first bill page is the seeded recharge.
        View recharge = row(view(page(ledger, RoomBillDetailFragment.class, 0), R.id.rv_content), 3);
        assertTrue(TestSupport.texts(recharge).toString(),
                TestSupport.texts(recharge).containsAll(Arrays.asList("充值", "金额：5000.00", "状态：充值成功")));
        // Tab 2 lists income (3000.00), tab 3 recharges (5000.00) and tab 1 expenses (120.00).
        tab(ledger, 2);
        assertShows(ledger, "总入账：￥3000.00", "任务名称：房租");
        tab(ledger, 3);
        assertShows(ledger, "充值金额：￥5000.00");
        tab(ledger, 1);
        assertShows(ledger, "总支出：￥120.00", "任务名称：换水龙头");

        // Tapped twice, the add button shows its popup again in place of the first.
        tap(R.id.iv_add);
        tap(R.id.iv_add);
        // The latest popup is the one shown by the second tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_add_expenditure));
        ChargeAccountFragment add = top(ChargeAccountFragment.class);
        assertEquals("记支出", text(add, R.id.tv_child_title));
        type(add, R.id.et_task_name, "换灯泡");
        // Unit price 30 times quantity 3 makes the 90.00 task amount seen on the detail, and the
        // expense total goes from 120.00 to 210.00.
        type(add, R.id.et_task_single_price, "30");
        type(add, R.id.et_task_num, "3");
        // The name field opens the worker list. Picking its first row returns to the form with the
        // name filled in, and that name is kept for the detail check.
        click(view(add, R.id.et_user_name));
        tapRow(top(WorkerListFragment.class), R.id.rv_content, 0);
        top(ChargeAccountFragment.class);
        String worker = text(add, R.id.et_user_name);
        type(add, R.id.et_user_phone, "13900000005");
        type(add, R.id.et_task_info, "客厅");
        pickPhoto(add, R.id.btn_upload_pic);
        tap(R.id.tv_save);

        top(BearEnterAccountFragment.class);
        // The first child page of this type is the expense list whose total is checked.
        Fragment expenses = page(ledger, BearEnterAccountChildFragment.class, 0);
        awaitText(expenses, "总支出：￥210.00");
        JsonArray bills = server.area("wallet").getAsJsonArray("bills");
        // The bills array on the server grows from two to three, and the new bill carries the one
        // picked photo.
        assertEquals(3, bills.size());
        assertEquals(1, bills.get(2).getAsJsonObject().getAsJsonArray("bill_img").size());

        // The new expense is listed first.
        tapRow(expenses, R.id.rv_content, 0);
        ChargeAccountDetailFragment detail = top(ChargeAccountDetailFragment.class);
        assertShows(detail, "支出详情", "任务名称：换灯泡", "任务金额：90.00", "客户姓名：" + worker, "任务状态：未确认");
        tap(R.id.tv_delete);
        tapInDialog("确定");
        top(BearEnterAccountFragment.class);
        awaitText(expenses, "总支出：￥120.00");
        // Deleting removes the bill from the server and the total returns to 120.00.
        assertEquals(2, bills.size());
    }

    @Test
    public void rechargeNeedsAnAmountAndProofAndWaitsForReviewInTheHistory() throws Exception {
        RechargeFragment recharge = open(R.id.tv_recharge, RechargeFragment.class);
        // The checks show up in order: first a missing amount, then missing proof, and only with
        // proof present is an amount of 0 refused as not valid.
        tap(R.id.tv_confirm);
        awaitToast("请输入充值金额");
        type(recharge, R.id.et_money, "0");
        tap(R.id.tv_confirm);
        awaitToast("请上传充值凭证");
        pickPhoto(recharge, R.id.btn_upload_pic);
        tap(R.id.tv_confirm);
        awaitToast("请输入正确的充值金额");
        type(recharge, R.id.et_money, "2000");
        tap(R.id.tv_confirm);
        awaitToast("提交成功");
        top(RoomDetailFragment.class);
        // The accepted recharge is added to the server's list, which now has two entries.
        assertEquals(2, server.area("wallet").getAsJsonArray("recharges").size());

        open(R.id.tv_recharge, RechargeFragment.class);
        // The history lists the new recharge as waiting for review, next to the seeded one that
        // succeeded.
        assertShows(open(R.id.tv_recharge_detail, RechargeDetailFragment.class), "充值明细",
                "充值金额：￥2000.00", "状    态：待审核", "充值金额：￥5000.00", "状    态：充值成功");
    }
}
