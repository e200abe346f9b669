/*
 * Checks the wallet screens against the stub server's seeded wallet for user 1: a balance of
 * 1250.00, typed records, a bound card ending 1234, and points. Each test starts from the wallet
 * loaded by the @Before method, drives the screens through the Steps helpers, and then checks both
 * what the screens show and what the server's wallet area now holds.
 */
package com.normezo.jjx.wallet;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.mine.bean.BankBean;
import com.normezo.jjx.ui.mine.ui.AddBankCardFragment;
import com.normezo.jjx.ui.mine.ui.ApplyIntegralExchangeFragment;
import com.normezo.jjx.ui.mine.ui.BankCardDetailFragment;
import com.normezo.jjx.ui.mine.ui.BankCardFragment;
import com.normezo.jjx.ui.mine.ui.IntegralAwardFragment;
import com.normezo.jjx.ui.mine.ui.IntegralFragment;
import com.normezo.jjx.ui.mine.ui.UseIntegralDetailFragment;
import com.normezo.jjx.ui.mine.ui.WalletFragment;
import com.normezo.jjx.ui.mine.ui.WalletRecordFragment;
import com.normezo.jjx.ui.mine.ui.WithdrawFragment;
import com.normezo.jjx.ui.mine.ui.WithdrawRecordFragment;
import com.normezo.jjx.ui.mine.ui.WithdrawSuccFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import com.normezo.jjx.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import server.StubServer;

import static com.normezo.jjx.wallet.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet, opened from the mine tab: balance, records, withdrawals, bank cards and points. */
@RunWith(AppTestRunner.class)
public class WalletTest {
    /**
     * The server shared with TestSupport, read to check balances, cards and points after each
     * action.
     */
    private StubServer server;
    private WalletFragment wallet;

    @Before
    public void openWallet() throws Exception {
        server = TestSupport.server();
        openMine();
        // Waiting for the seeded balance ensures every test starts with the wallet's data loaded,
        // not an empty screen.
        wallet = open(R.id.iv_wallet, WalletFragment.class);
        awaitText(wallet, "1250.00");
    }

    @Test
    public void recordsShowInTabsAndFilterByType() {
        WalletRecordFragment records = open(R.id.tv_detail, WalletRecordFragment.class);
        assertShows(records, "全部", "收入", "支出", "任务收入", "+ 300.00", "- 50.00");
        tap(R.id.tv_select);
        // Row 3 of the filter dialog picks a type under which the -200.00 record stays while the
        // +300.00 and -50.00 records drop out.
        tapDialogRow(3);
        await(() -> !texts(records).contains("+ 300.00"));
        assertTrue(texts(records).contains("- 200.00"));
        assertFalse(texts(records).contains("- 50.00"));
    }

    @Test
    public void withdrawsFromOneHundredUpToTheBalanceAndTheWalletRefreshes() {
        WithdrawFragment withdraw = open(R.id.ll_withdraw, WithdrawFragment.class);
        awaitText(withdraw, "招商银行(**** **** **** 1234)");
        tap(R.id.ll_bankcard);
        tapDialogRow(0);
        // 99 is under the minimum of 100, and 1250.01 is one cent over the 1250.00 balance, so
        // both keep the button off.
        type(withdraw, R.id.et_money, "99");
        assertFalse(enabled(withdraw, R.id.btn_withdraw));
        type(withdraw, R.id.et_money, "1250.01");
        assertFalse(enabled(withdraw, R.id.btn_withdraw));
        tap(R.id.tv_allin);
        assertEquals("1250.00", text(withdraw, R.id.et_money));
        assertTrue(enabled(withdraw, R.id.btn_withdraw));
        // A lone "." is no amount: the screen goes on and the button turns off.
        type(withdraw, R.id.et_money, ".");
        TestSupport.await(() -> !enabled(withdraw, R.id.btn_withdraw));
        // 150 is within both bounds; once it goes through, the server balance becomes 1250.00 -
        // 150 = 1100.00.
        type(withdraw, R.id.et_money, "150");
        tap(R.id.btn_withdraw);

        top(WithdrawSuccFragment.class);
        // Balances are keyed by user id, here "1".
        assertEquals("1100.00", server.area("wallet").getAsJsonObject("balances").get("1").getAsString());
        tap(R.id.tv_complete);
        awaitText(top(WalletFragment.class), "1100.00");
        open(R.id.ll_withdraw, WithdrawFragment.class);
        WithdrawRecordFragment records = open(R.id.tv_record, WithdrawRecordFragment.class);
        // The new request shows as 150.00 with the applied status, next to the seeded 200.00
        // already paid out.
        assertShows(records, "150.00", "申请中", "200.00", "已提现");
        View record = row(view(records, R.id.rv_content), 0);
        // Both the amount and the card number must get a nonzero width, so neither column is
        // squeezed out of the row.
        assertTrue(record.findViewById(R.id.tv_money).getWidth() > 0 && record.findViewById(R.id.tv_card_number).getWidth() > 0);
    }

    @Test
    public void unbindsACardAfterTheQuestionAndAddsOneOfAtLeastSixteenDigits() {
        BankCardFragment cards = open(R.id.ll_bankcard, BankCardFragment.class);
        tapRow(cards, R.id.rv_content, 0);
        assertShows(top(BankCardDetailFragment.class), "招商银行", "**** **** **** 1234");
        tap(R.id.tv_unbind);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's colours are full ARGB values: grey for cancel, orange for confirm.
        assertEquals(0xFF4C4C4C, ((TextView) find(dialog, "取消")).getCurrentTextColor());
        assertEquals(0xFFFF7718, ((TextView) find(dialog, "确定")).getCurrentTextColor());
        tapInDialog("确定");
        awaitText(top(BankCardFragment.class), "暂无银行卡");
        assertEquals(0, server.area("wallet").getAsJsonArray("cards").size());

        // The add screen loads its bank list behind a LoadingDialog, so the taps below wait until
        // that dialog has closed.
        AddBankCardFragment add = openLoaded(R.id.ll_add_bankcard, AddBankCardFragment.class);
        tap(R.id.ll_card_type);
        tapDialogRow(2);
        assertEquals("工商银行", text(add, R.id.tv_card_type));
        type(add, R.id.et_card_name, "王强");
        // 15 digits keep save off; the next line's 16 digits are the least that is accepted.
        type(add, R.id.et_card_number, "622202000000567");
        assertFalse(enabled(add, R.id.btn_save));
        type(add, R.id.et_card_number, "6222020000005678");
        tap(R.id.btn_save);
        assertShows(top(BankCardFragment.class), "工商银行", "**** **** **** 5678");
    }

    @Test
    public void aCardAlreadyBoundIsRefused() {
        open(R.id.ll_bankcard, BankCardFragment.class);
        AddBankCardFragment add = openLoaded(R.id.ll_add_bankcard, AddBankCardFragment.class);
        tap(R.id.ll_card_type);
        tapDialogRow(0);
        type(add, R.id.et_card_name, "王强");
        // This number ends in 1234, the seeded card, so the server refuses it and the screen stays
        // open.
        type(add, R.id.et_card_number, "6225880000001234");
        tap(R.id.btn_save);
        awaitToast("该银行卡已绑定");
        assertTrue(TestSupport.top(activity) instanceof AddBankCardFragment);
    }

    @Test
    public void aBankListThatArrivesAfterTheDialogWasBuiltCanBePicked() {
        open(R.id.ll_bankcard, BankCardFragment.class);
        AddBankCardFragment add = openLoaded(R.id.ll_add_bankcard, AddBankCardFragment.class);
        tap(R.id.ll_card_type);
        // The banks answer again, one more, while the dialog is open.
        JsonArray banks = server.area("wallet").getAsJsonArray("banks").deepCopy();
        banks.add(new JsonParser().parse("{card_type:5,bank_name:'交通银行'}"));
        // The dialog is already built when this second list arrives; row 4 must be the appended
        // bank, so the seeded list holds four banks before it.
        add.showBankList(new ArrayList<>(Arrays.asList(new Gson().fromJson(banks, BankBean[].class))));
        tapDialogRow(4);
        assertEquals("交通银行", text(add, R.id.tv_card_type));
    }

    @Test
    public void pointsShowTheirAwardsAndAnExchangeFromOneThousandUpToTheAvailable() {
        IntegralFragment points = open(R.id.ll_integral, IntegralFragment.class);
        // 3200 is the seeded available points; the exchange below is bounded by it.
        await(() -> "3200".equals(text(points, R.id.tv_can_integral)));
        assertShows(points, "5200", "2000");
        assertShows(open(R.id.ll_award, IntegralAwardFragment.class), "邀请好友奖励", "+2200");
        activity.onBackPressed();

        ApplyIntegralExchangeFragment apply = open(R.id.ll_apply, ApplyIntegralExchangeFragment.class);
        // 999 is under the 1000 minimum and 3201 is one over the 3200 available.
        type(apply, R.id.et_integral, "999");
        assertFalse(enabled(apply, R.id.btn_apply));
        type(apply, R.id.et_integral, "3201");
        assertFalse(enabled(apply, R.id.btn_apply));
        tap(R.id.tv_allin);
        assertTrue(enabled(apply, R.id.btn_apply));
        type(apply, R.id.et_integral, "1500");
        tap(R.id.btn_apply);
        awaitToast("申请成功，请等待后台审核");
        // Available points drop to 3200 - 1500 = 1700.
        await(() -> "1700".equals(text(top(IntegralFragment.class), R.id.tv_can_integral)));
        assertShows(open(R.id.ll_use_integral_detail, UseIntegralDetailFragment.class), "1500", "15.00", "2000");
        JsonObject p = server.area("wallet").getAsJsonObject("points").getAsJsonObject("1");
        // 3500 is the 2000 shown before plus the 1500 just applied.
        assertEquals(3500, p.get("exchanged").getAsInt());
    }

    @Test
    public void recordsShowTheNoNetworkStateWhenTheServerCannotBeReached() {
        WalletRecordFragment records = open(R.id.tv_detail, WalletRecordFragment.class);
        awaitText(records, "任务收入");
        // After the first load succeeds, stopping the server makes the next filter request fail,
        // and the list must then show the no-network state.
        TestSupport.stopServer();
        tap(R.id.tv_select);
        tapDialogRow(1);
        awaitText(records, "网络连接异常");
    }
}
