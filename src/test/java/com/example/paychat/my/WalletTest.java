/*
 * Exercises the wallet reached from the "my" tab of MainActivity: recharge with its prices and the
 * promotion's offer dialogs, withdrawal and its refusals, the bill screen per kind, and coupons
 * per status. openMy must run first in each test. It keeps the main controller and the tab's root
 * view in fields, which later helpers use to tap tiles and read labels. Screens open as the app
 * opens them: a tab view is tapped, and the activity is built from the Intent that awaitStarted
 * returns. Backend.requests counts calls per endpoint. The tests use these counts to wait for
 * loads and to prove how many orders, reminders or reloads were sent.
 */
package com.example.paychat.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.function.bill.view.BillFragment;
import com.example.paychat.function.coupon.view.MyCouponActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.view.SeckillDialog;
import com.example.paychat.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.example.paychat.main.MyTabTest.myTab;
import static com.example.paychat.main.MyTabTest.openMain;
import static com.example.paychat.main.MyTabTest.rows;
import static com.example.paychat.main.MyTabTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet from the "my" tab: recharge (Alipay and WeChat unpaid, a paid one), the promotion,
 * withdrawal with its refusals, bills of each kind and coupons.
 */
public class WalletTest extends AppTest {
    /**
     * Kept so that backToMy can pause and resume the main screen.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of the "my" tab. Every lookup of a tab label, button or tile starts here.
     */
    private View my;

    private void openMy(String mobile) {
        main = openMain(mobile);
        my = myTab(main.get());
    }

    private String myText(int id) {
        // Balances are compared as the tab's text, for example "300.00".
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    /** The recharge screen as the tab's recharge button opens it, with its prices loaded. */
    private RechargeActivity openRecharge() {
        tap(my.findViewById(R.id.recharge));
        // The Intent the tab started is reused, so the screen gets the extras the app passes.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, awaitStarted(RechargeActivity.class)).setup().get();
        RecyclerView prices = recharge.findViewById(R.id.recyclerView);
        // the promotion runs: its banner shows (and, unless not wanted, its popup)
        await(() -> prices.getAdapter().getItemCount() == 6 && recharge.findViewById(R.id.iv_charge_ad).getVisibility() == View.VISIBLE);
        return recharge;
    }

    private static List<SeckillDialog> offers() {
        List<SeckillDialog> offers = new ArrayList<>();
        // Every SeckillDialog shown so far, in the order shown. Dialogs from earlier screens stay
        // in this list, so index 1 is the second offer shown in the whole test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SeckillDialog) {
                offers.add((SeckillDialog) dialog);
            }
        }
        return offers;
    }

    /** Back on the tab: the main screen resumes, and the tab reloads its data. */
    private void backToMy() {
        main.pause().resume();
    }

    private View billBadge() {
        // The badge sits inside the bill tile of the tab's grid.
        return tile(my, R.string.bill_my).findViewById(R.id.badge);
    }

    /** The bill screen from the tab's grid, showing the chip's kind (0 expense, 1 recharge, 2 withdrawal) with that many rows. */
    private List<String> bills(int chip, int count) {
        // The getBill count is taken before this visit, so the wait below counts only this visit's
        // calls.
        int asked = Backend.requests("api/bill/getBill");
        tap(tile(my, R.string.bill_my));
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, awaitStarted(BillActivity.class)).setup().get();
        // The chip at the given index is tapped on the laid-out chip list.
        tap(laidOut(bill.findViewById(R.id.rv_bill_type)).getChildAt(chip));
        RecyclerView list = null;
        for (Fragment f : bill.getSupportFragmentManager().getFragments()) {
            // Only the BillFragment that is not hidden belongs to the chosen chip, so its list is
            // the one read.
            if (f instanceof BillFragment && !f.isHidden()) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        RecyclerView rows = list;
        // Chip 0 is awaited at one getBill call after opening, and chips 1 and 2 at two. For
        // example, bills(1, 1) waits for asked + 2 calls and exactly one row.
        await(() -> Backend.requests("api/bill/getBill") == asked + (chip == 0 ? 1 : 2) && rows.getAdapter().getItemCount() == count);
        return rows(rows);
    }

    @Test
    public void alipayRechargeIsOrderedAndStaysUnpaid() {
        openMy("13800000001");
        RechargeActivity recharge = openRecharge();
        // The account has no coins before recharging.
        assertEquals("0.0", text(recharge, R.id.balance));
        // Each row's texts are joined by "|". Here the first price is 60 coins for 6 yuan.
        assertEquals("60.00金币|6元", rows(recharge.findViewById(R.id.recyclerView)).get(0));

        // Payment stays unpaid unless Backend.setPaid(true) is called, so the order is requested
        // once and fails.
        assertEquals("支付失败", toastOf(() -> click(recharge, R.id.btn_ok)));
        assertEquals(1, Backend.requests("api/pay/sdk/alipay/applyForRecharge"));
        // The balance stays 0.0 and the screen stays open for another try.
        assertEquals(0.0, Backend.account("13800000001").get("rechargeBal"));
        assertFalse(recharge.isFinishing());

        // the order is in the recharge bills, still charging
        assertTrue(bills(1, 1).get(0).matches("60金币\\|.*\\|¥6.0\\|充值中"));
    }

    @Test
    public void recreatedBillScreenShowsEachKindOnce() {
        openMy("13800000001");
        RechargeActivity recharge = openRecharge();
        // An unpaid order is placed so that the recharge kind has exactly one bill.
        toastOf(() -> click(recharge, R.id.btn_ok));
        tap(tile(my, R.string.bill_my));
        ActivityController<BillActivity> bill = Robolectric.buildActivity(BillActivity.class, awaitStarted(BillActivity.class)).setup();
        tap(laidOut(bill.get().findViewById(R.id.rv_bill_type)).getChildAt(1));
        // Recreating restores the screen's fragments. Tapping the chip again must still leave a
        // single visible BillFragment, not a restored one next to a new one.
        bill.recreate();
        tap(laidOut(bill.get().findViewById(R.id.rv_bill_type)).getChildAt(1));
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : bill.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BillFragment && !f.isHidden()) shown.add(f);
        }
        // one list shows, and it holds the recharge bill
        assertEquals(1, shown.size());
        RecyclerView rows = shown.get(0).getView().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1 && rows(rows).get(0).endsWith("充值中"));
    }

    @Test
    public void wechatRechargeComesBackUnpaidThroughThePayResultScreen() {
        openMy("13800000001");
        RechargeActivity recharge = openRecharge();
        // Choosing the wechat option routes the order to the wechat endpoint.
        click(recharge, R.id.ll_wechat);
        click(recharge, R.id.btn_ok);
        Intent result = awaitStarted(WXPayEntryActivity.class);
        assertEquals(1, Backend.requests("api/pay/sdk/wechat/applyForRecharge"));

        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class, result);
        // The pay result screen, built from the Intent the app started, shows the failure during
        // setup and finishes. The recharge screen stays open and the balance stays 0.0.
        assertEquals("支付失败", toastOf(screen::setup));
        assertTrue(screen.get().isFinishing());
        assertFalse(recharge.isFinishing());
        assertEquals(0.0, Backend.account("13800000001").get("rechargeBal"));
    }

    @Test
    public void paidRechargeAndOfferAddCoinsBillAndCoupon() {
        // From here on, orders complete as paid, unlike in the other tests.
        Backend.setPaid(true);
        openMy("13800000001");
        RechargeActivity recharge = openRecharge();
        // The second price row credits 300 coins, as the balance check below shows.
        tap(laidOut(recharge.findViewById(R.id.recyclerView)).getChildAt(1));
        toastOf(() -> click(recharge, R.id.btn_ok));
        assertEquals(300.0, Backend.account("13800000001").get("rechargeBal"));

        // the promotion's offer, paid too, gives a coupon
        toastOf(() -> tap(offers().get(0).findViewById(R.id.iv_buy)));

        backToMy();
        // The reloaded tab must show 300.00 coins and 3 coupons, which are the 2 this account
        // holds in couponsOfEachStatusWithTheirCount plus the offer's one, and the badge for
        // unseen bills.
        await(() -> "300.00".equals(myText(R.id.balance)) && "3".equals(myText(R.id.card_num)) && billBadge().getVisibility() == View.VISIBLE);
        // Rows show 10 coins per yuan, for example 300 coins for ¥30.0.
        assertTrue(bills(1, 1).get(0).matches("300金币\\|.*\\|¥30.0\\|充值成功"));
        // the bills seen, the badge goes
        backToMy();
        // Once the bills have been seen and the tab resumes again, the badge is gone.
        await(() -> billBadge().getVisibility() == View.GONE);
    }

    @Test
    public void promotionPopsUpUntilNotWantedAndItsOfferStaysUnpaid() {
        openMy("13800000001");
        RechargeActivity recharge = openRecharge();
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.iv_charge_ad).getVisibility());
        SeckillDialog popup = offers().get(0);
        // The popup that opens with the recharge screen offers the "don't remind" checkbox.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.cb_not_remind).getVisibility());
        ((CheckBox) popup.findViewById(R.id.cb_not_remind)).setChecked(true);
        tap(popup.findViewById(R.id.iv_close));
        // Closing the popup with the box checked sends exactly one noMoreReminder call.
        await(() -> Backend.requests("api/activity/noMoreReminder") == 1);

        // the next time: the banner, no popup; the banner's offer has no "don't remind" and stays unpaid
        RechargeActivity again = openRecharge();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_charge_ad).getVisibility());
        // The list still holds only the first popup, so reopening recharge showed no new one.
        assertEquals(1, offers().size());
        click(again, R.id.iv_charge_ad);
        // Tapping the banner opens a second offer dialog, and that one hides the checkbox.
        SeckillDialog offer = offers().get(1);
        assertEquals(View.GONE, offer.findViewById(R.id.cb_not_remind).getVisibility());
        // Without setPaid the purchase fails after exactly one buy request.
        assertEquals("支付失败", toastOf(() -> tap(offer.findViewById(R.id.iv_buy))));
        assertEquals(1, Backend.requests("api/coupons/video/buy/alipay"));
    }

    @Test
    public void withdrawalIsRefusedByLimitsFieldsAndPasswordThenLowersTheGains() {
        openMy("13800000002");
        tap(my.findViewById(R.id.withdrawal_woman));
        // The withdrawal button on this account's tab opens the screen.
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, awaitStarted(WithdrawalActivity.class)).setup().get();
        // The withdrawable gains, 120.0, must have loaded before the first submit.
        await(() -> "120.0".equals(text(w, R.id.text2)));
        // With every field empty, the 5000 maximum is the first refusal. After that, the missing
        // name and then the missing account are refused in turn.
        assertEquals("最多可提现5000元", toastOf(() -> click(w, R.id.btn_go_out)));
        type(w, R.id.edit1, "100");
        assertEquals("请输入支付宝实名姓名", toastOf(() -> click(w, R.id.btn_go_out)));
        type(w, R.id.edit2, "李小雨");
        assertEquals("请输入支付宝账号", toastOf(() -> click(w, R.id.btn_go_out)));
        type(w, R.id.edit3, "xiaoyu@example.com");
        type(w, R.id.edit1, "50");
        // With the fields filled, amounts under 100 and over 5000 are refused.
        assertEquals("提现金额不能低于100元", toastOf(() -> click(w, R.id.btn_go_out)));
        type(w, R.id.edit1, "6000");
        assertEquals("提现金额不能高于5000元", toastOf(() -> click(w, R.id.btn_go_out)));
        type(w, R.id.edit1, "100");
        type(w, R.id.edit4, "888888");
        // A password typed before any has been set is refused with a prompt to set one.
        assertEquals("请先设置提现密码", toastOf(() -> click(w, R.id.btn_go_out)));

        // the withdrawal password is set in the settings, by SMS code
        tap(my.findViewById(R.id.setting_right_top));
        // The password is set in settings, opened from the tab, while the withdrawal screen stays
        // open behind it. These are the same steps as in SettingTest.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, awaitStarted(SettingActivity.class)).setup().get();
        click(settings, R.id.tv_cash_password);
        toastOf(() -> click(settings, R.id.tv_get_code));
        type(settings, R.id.et_code, Backend.smsCode("13800000002"));
        type(settings, R.id.et_cash_password, "888888");
        toastOf(() -> click(settings, R.id.tv_cash_password_submit));

        type(w, R.id.edit4, "000000");
        // A wrong password is refused once one is set.
        assertEquals("提现密码错误", toastOf(() -> click(w, R.id.btn_go_out)));
        type(w, R.id.edit4, "888888");
        type(w, R.id.edit1, "200");
        // 200 is within the limits but above the 120 in gains, so it is refused as insufficient.
        assertEquals("可提现的收益不足", toastOf(() -> click(w, R.id.btn_go_out)));
        type(w, R.id.edit1, "100");
        // 100 is accepted as a request awaiting review. The screen closes and gains drop from 120
        // to 20.
        assertEquals("提现申请已提交，请等待审核", toastOf(() -> click(w, R.id.btn_go_out)));
        assertTrue(w.isFinishing());
        assertEquals(20.0, Backend.account("13800000002").get("gainsBal"));

        backToMy();
        // The tab shows the lowered gains as 20.00.
        await(() -> "20.00".equals(myText(R.id.balance_woman)));
        // The request appears as a withdrawal bill of 100 coins (¥10.0) awaiting review.
        assertTrue(bills(2, 1).get(0).matches("100金币\\|.*\\|¥10.0\\|待审核"));
    }

    @Test
    public void billsListExpensesIncludingAGiftRechargesAndWithdrawals() {
        openMy("13800000008");
        // a gift from her profile page is an expense
        Intent profile = new Intent().setClassName("com.example.paychat", MyActivity.class.getName())
                .putExtra("wopcustomerId", "10002").putExtra("wnikename", "").putExtra("from", 0);
        // The profile of customer 10002 is opened with the extras that screen takes.
        MyActivity page = Robolectric.buildActivity(MyActivity.class, profile).setup().get();
        // The gift panel is the popup opened from the post_gift button.
        View panel = popupOf(page, R.id.post_gift);
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_list);
        await(() -> gifts.getAdapter().getItemCount() == 6);
        tap(laidOut(gifts).getChildAt(0).findViewById(R.id.ll_container));
        tap(panel.findViewById(R.id.tv_send_gift));
        // The first gift is selected and sent. The wait holds until the Backend balance drops to
        // 1990.0.
        await(() -> Backend.account("13800000008").get("rechargeBal").equals(1990.0));

        // Four expense rows. The gift just sent is first, and the fourth is a 2-minute call at 200
        // coins.
        List<String> expenses = bills(0, 4);
        assertTrue(expenses.get(0), expenses.get(0).matches("礼物：送给小雨「玫瑰」\\|.*\\|-10金币"));
        assertTrue(expenses.get(3), expenses.get(3).matches("视频通话：与晓晓通话2分钟\\|.*\\|-200金币"));
        List<String> recharges = bills(1, 2);
        assertTrue(recharges.get(0), recharges.get(0).matches("300金币\\|.*\\|¥30.0\\|充值成功"));
        assertTrue(recharges.get(1), recharges.get(1).matches("1980金币\\|.*\\|¥198.0\\|充值成功"));
        // This account has no withdrawal bills.
        assertEquals(0, bills(2, 0).size());
    }

    @Test
    public void billsAndCouponsLoadAgainAfterAFailedPage() {
        openMy("13800000001");
        tap(tile(my, R.string.bill_my));
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, awaitStarted(BillActivity.class)).setup().get();
        // The first page's answers are handled before any paging starts.
        awaitAnswers();
        // the next page fails; the list is not left loading: a pull asks again
        offline(() -> drag(bill.findViewById(R.id.refreshLayout), -600));
        int asked = Backend.requests("api/bill/getBill");
        drag(bill.findViewById(R.id.refreshLayout), 600);
        // After the failed page, a downward pull must send exactly one more getBill request.
        await(() -> Backend.requests("api/bill/getBill") == asked + 1);

        tap(my.findViewById(R.id.card_num));
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, awaitStarted(MyCouponActivity.class)).setup().get();
        awaitAnswers();
        // The coupon list is checked the same way, through its own refresh layout and the
        // coupons/list endpoint.
        offline(() -> drag(coupons.findViewById(R.id.sl_refresh), -600));
        int listed = Backend.requests("api/coupons/list");
        drag(coupons.findViewById(R.id.sl_refresh), 600);
        await(() -> Backend.requests("api/coupons/list") == listed + 1);
    }

    @Test
    public void couponsOfEachStatusWithTheirCount() throws Exception {
        openMy("13800000001");
        // The tab's coupon count must read 2 before the list is opened.
        await(() -> "2".equals(myText(R.id.card_num)));
        tap(my.findViewById(R.id.card_num));
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, awaitStarted(MyCouponActivity.class)).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_data);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("共2张优惠券", text(coupons, R.id.tv_coupon_num));
        // A row joins the coupon's type, use, validity and remaining minutes with "|".
        assertTrue(rows(list).get(0), rows(list).get(0).matches("视频通话券\\|与女神视频通话时抵扣通话时长\\|有效期：2026-12-10 00:00:00至2027-02-28 23:59:59\\|剩余5分钟"));

        // Each status tab reloads the list: one used coupon, then one expired.
        click(coupons, R.id.rb_used);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("共1张优惠券", text(coupons, R.id.tv_coupon_num));
        assertTrue(rows(list).get(0), rows(list).get(0).endsWith("已使用"));
        click(coupons, R.id.rb_overdue);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).endsWith("已过期"));

        // the unused tab's answer, not yet handled when the used tab is chosen, is not shown
        coupons.findViewById(R.id.rb_unused).performClick();
        // The server answers the unused request, but the used tab is chosen before that answer is
        // handled. awaitAnswers then handles everything pending.
        awaitServer();
        click(coupons, R.id.rb_used);
        awaitAnswers();
        // The list still holds the used tab's single coupon, not the two unused ones.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("共1张优惠券", text(coupons, R.id.tv_coupon_num));
    }
}
