/*
 * Tests the "my" tab of MainActivity and the screens its buttons start, checking what the tab
 * shows against the Backend test server's accounts, request counters and stored files. openMy
 * fills the main and my fields through openMain and myTab. These two are public static, as are
 * rows and tile, so they need no test instance. myTab counts findMyInfo requests before opening
 * the tab and waits for a newer one, so an earlier request cannot satisfy the wait. rows and texts
 * flatten the visible TextViews of laid-out list rows into strings joined by "|", so whole rows
 * can be compared as text.
 */
package com.example.paychat.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.dynamic.MyDynamicActivity;
import com.example.paychat.function.coupon.view.MyCouponActivity;
import com.example.paychat.login.LoginForCodeActivity;
import com.example.paychat.login.LunchActivity;
import com.example.paychat.my.BillActivity;
import com.example.paychat.my.ChangePersonalDataActivity;
import com.example.paychat.my.NoticeActivity;
import com.example.paychat.my.PushedUserActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.my.SelfieActivity;
import com.example.paychat.my.SettingActivity;
import com.example.paychat.my.SharePushActivity;
import com.example.paychat.my.UserTreasureActivity;
import com.example.paychat.my.VisitorActivity;
import com.example.paychat.my.WithdrawalActivity;
import com.example.paychat.util.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "my" tab after login: the user's data, balance, price and share rewards, check-in, price
 * dialog, online switch and sharing, its grid of screens, notices, invitations and the selfie.
 */
public class MyTabTest extends AppTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards. The selfie test writes
     * its picture there.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * The controller is kept, not the activity, so callers can reach the activity with get(). Each
     * openMain call replaces it.
     */
    private ActivityController<MainActivity> main;
    /**
     * The MyFragment's root view, set by myTab. text and the private tile overload look up views
     * inside it.
     */
    private View my;

    /** Logs in, opens the main screen and its "my" tab, and waits for the user's data. */
    private void openMy(String mobile) {
        main = openMain(mobile);
        my = myTab(main.get());
    }

    /** Logs in and opens the main screen. */
    public static ActivityController<MainActivity> openMain(String mobile) {
        loginAs(mobile, "123456");
        // setup() runs the activity through create, start and resume. The login must come first,
        // since the main screen opens for the logged-in account.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens the "my" tab and waits for the user's data; returns its view. */
    public static View myTab(MainActivity main) {
        // The count is taken before the click, so the await below passes only for a request made
        // after the tab was opened.
        int asked = Backend.requests("api/customer/findMyInfo");
        click(main, R.id.tv_tab_my);
        View my = null;
        // If no MyFragment is found, my stays null and later lookups throw. If several are found,
        // the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = f.getView();
            }
        }
        // asked for, then every answer handled (the tab keeps the balance and the data for its buttons)
        await(() -> Backend.requests("api/customer/findMyInfo") > asked);
        // The answer to the request must be handled, not just sent, before the caller reads texts.
        // Otherwise the balance and the data the buttons use could still be unset.
        awaitAnswers();
        return my;
    }

    private String text(int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, each row's texts joined by "|". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Rows only exist as child views after layout, so the list is laid out first.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Collects the row's texts depth first. A follower row, for example, reads
            // "晓晓|♀22|0|为你贡献收益".
            texts(list.getChildAt(i), row);
            rows.add(row.toString());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        // Only TextViews that are VISIBLE are collected, so GONE or INVISIBLE labels are skipped.
        // A ViewGroup's own visibility is not checked, so visible texts inside a hidden container
        // are still collected. Buttons are TextViews, so their labels count too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            // The separator is added only once something has been written. An empty first text
            // therefore adds no separator either.
            out.append(out.length() == 0 ? "" : "|").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void tile(int label) {
        tap(tile(my, label));
    }

    /** The grid tile with the given label. */
    public static View tile(View my, int label) {
        // Compares each tile's R.id.text with the string resource. Only tiles laid out as children
        // can match, and a missing label fails the test.
        RecyclerView grid = laidOut(my.findViewById(R.id.fun_list));
        String wanted = my.getContext().getString(label);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.text);
            if (wanted.equals(text.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + wanted);
    }

    @Test
    public void manSeesHisDataChecksInAndOpensHisScreens() {
        openMy("13800000001");
        // Waits for the answer to be bound: a man with two coupons, shown as "♂28".
        await(() -> "2".equals(text(R.id.card_num)) && "♂28".equals(text(R.id.sex_age)));
        assertEquals("阿杰", text(R.id.name));
        assertEquals("0.00", text(R.id.balance));
        // The woman-only price and earnings views stay hidden for a man.
        assertEquals(View.GONE, my.findViewById(R.id.video_price).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.woman_balance_layout).getVisibility());

        // daily check-in
        assertEquals("签到", text(R.id.tv_check_in_status));
        tap(my.findViewById(R.id.tv_check_in_status));
        await(() -> "已签到".equals(text(R.id.tv_check_in_status)));
        // The check-in is also stored on the account; the flag is compared as the number 1.0.
        assertEquals(1.0, Backend.account("13800000001").get("isSign"));

        tap(my.findViewById(R.id.recharge));
        // The balance is shown as "0.00" but passed to recharge as "0.0", so the extra is not the
        // displayed text.
        assertEquals("0.0", awaitStarted(RechargeActivity.class).getStringExtra("balance"));
        tap(my.findViewById(R.id.withdrawal));
        awaitStarted(WithdrawalActivity.class);
        tap(my.findViewById(R.id.card_num));
        // The coupon count reaches the coupon screen through the couponNum extra. The default of
        // -1 shows that the extra is missing.
        assertEquals(2, awaitStarted(MyCouponActivity.class).getIntExtra("couponNum", -1));

        // a man's grid: share, visitors, bills, coupons, notices, guide, settings
        tile(R.string.share_award);
        awaitStarted(SharePushActivity.class);
        tile(R.string.who_look_m);
        assertEquals("10001", awaitStarted(VisitorActivity.class).getStringExtra("customerId"));
        tile(R.string.bill_my);
        awaitStarted(BillActivity.class);
        tile(R.string.my_card);
        assertEquals(2, awaitStarted(MyCouponActivity.class).getIntExtra("couponNum", -1));
        tile(R.string.my_notice);
        awaitStarted(NoticeActivity.class);
        tile(R.string.my_setting);
        // Settings are opened with viewType 1.
        assertEquals(1, awaitStarted(SettingActivity.class).getIntExtra("viewType", -1));
        tile(R.string.user_guide);
        UserTreasureActivity guide = Robolectric.buildActivity(UserTreasureActivity.class, awaitStarted(UserTreasureActivity.class)).setup().get();
        StringBuilder guideTexts = new StringBuilder();
        // Collects every visible text of the guide's window, so a section heading can be searched
        // for in it.
        texts(guide.getWindow().getDecorView(), guideTexts);
        assertTrue(guideTexts.toString(), guideTexts.toString().contains("4. 充值与提现"));
    }

    @Test
    public void womanSeesEarningsSetsHerPriceAndGoesOffline() {
        openMy("13800000002");
        // Her balance, video price 200, online switch and two invited users all come from one
        // answer, so the four conditions are awaited together.
        await(() -> "120.00".equals(text(R.id.balance_woman)) && "200".equals(text(R.id.price_editText))
                && ((CompoundButton) my.findViewById(R.id.video_switch)).isChecked() && "2".equals(text(R.id.tv_people_num)));
        // The check-in row is hidden for a woman.
        assertEquals(View.GONE, my.findViewById(R.id.rl_check_in).getVisibility());

        // her share rewards: 老王 and 晓晓 invited by her (老王 spent 280), 大伟 invited by 老王
        assertEquals("280", text(R.id.tv_consume_total));
        assertEquals("10%", text(R.id.tv_push_rate));
        assertEquals("28", text(R.id.total_earnings));
        assertEquals("1", text(R.id.tv_people_num_level_2));
        assertEquals("5%", text(R.id.tv_push_rate_level_2));
        assertEquals(2, ((RecyclerView) my.findViewById(R.id.rv_pushed_user)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) my.findViewById(R.id.rv_pushed_user_level_2)).getAdapter().getItemCount());

        // the price dialog: 100 to 800
        tap(my.findViewById(R.id.ll_update_video_price_container));
        Dialog price = ShadowDialog.getLatestDialog();
        ((TextView) price.findViewById(R.id.et_video_prcie)).setText("99");
        // 99 is below the minimum of 100, so confirming shows the toast and nothing is saved.
        assertEquals("视频价格不能低于100金币/分钟", toastOf(() -> tap(price.findViewById(R.id.btn_confirm))));
        tap(my.findViewById(R.id.price_editText));
        ((TextView) price.findViewById(R.id.et_video_prcie)).setText("300");
        // 300 lies within 100 to 800, so it is saved. Both the shown price and the account's
        // postPrice change.
        toastOf(() -> tap(price.findViewById(R.id.btn_confirm)));
        assertEquals("300", text(R.id.price_editText));
        assertEquals(300.0, Backend.account("13800000002").get("postPrice"));

        // the online switch
        tap(my.findViewById(R.id.video_switch));
        // One tap sends exactly one update request and sets the account offline (0).
        await(() -> Backend.requests("api/customer/updateOnle") == 1);
        assertEquals(0.0, Backend.account("13800000002").get("online"));

        // her grid starts with the selfie certification: hers is certified
        tile(R.string.self_auth);
        // Her account is already certified, so the tile shows a dialog stating it instead of
        // opening the selfie screen.
        TextView certification = ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_certification);
        assertEquals("您已通过自拍认证", certification.getText().toString());
        tile(R.string.my_active);
        awaitStarted(MyDynamicActivity.class);

        // share: the share sheet with the app's own items
        tap(my.findViewById(R.id.iv_user_holder));
        // The share sheet is an AlertDialog. The test waits until it is showing before it reads
        // the title.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void rechargeOpensBeforeTheBalanceIsIn() {
        main = openMain("13800000001");
        // The tab is opened without myTab's waits. executePendingTransactions creates the
        // fragment's view at once, before any answer is handled.
        main.get().findViewById(R.id.tv_tab_my).performClick();
        main.get().getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                f.getView().findViewById(R.id.recharge).performClick();   // no answer handled yet
            }
        }
        // Before the answer arrives, recharge gets the balance stored by Utils.loadUserBalance
        // rather than an empty value.
        assertEquals(Utils.loadUserBalance(main.get()), awaitStarted(RechargeActivity.class).getStringExtra("balance"));
    }

    @Test
    public void noticesListTheUnreadOnesWhichAreThenRead() {
        openMy("13800000001");
        // Added after the tab has loaded. Together with the account's welcome notice, this makes
        // two unread notices.
        Backend.addNotice("10001", "3", "活动通知", "充值满100送10");
        tile(R.string.my_notice);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, awaitStarted(NoticeActivity.class)).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("未读通知 2 条", ((TextView) notices.findViewById(R.id.tv_unread_count)).getText().toString());
        // The newer notice is listed first.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("活动通知|"));
        assertTrue(rows(list).get(1), rows(list).get(1).contains("欢迎来到 PayChat"));

        // read now: pulled again, nothing is unread
        assertEquals("暂无更多数据", toastOf(() -> drag(notices.findViewById(R.id.refreshLayout), 600)));
        assertEquals("未读通知 0 条", ((TextView) notices.findViewById(R.id.tv_unread_count)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void invitedUsersOfBothLevels() {
        openMy("13800000002");
        tap(my.findViewById(R.id.ll_pushed_user));
        Intent levelOne = awaitStarted(PushedUserActivity.class);
        // The first-level list is opened with relationType 1.
        assertEquals(1, levelOne.getIntExtra("relationType", 0));
        PushedUserActivity pushed = Robolectric.buildActivity(PushedUserActivity.class, levelOne).setup().get();
        RecyclerView list = pushed.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Each row shows nickname, sex and age, earnings contributed and a label. The 28 matches
        // 10% of the 280 that the invitee spent.
        assertEquals("[晓晓|♀22|0|为你贡献收益, 老王|♂35|28|为你贡献收益]", rows(list).toString());

        tap(my.findViewById(R.id.ll_pushed_user_level_2));
        PushedUserActivity levelTwo = Robolectric.buildActivity(PushedUserActivity.class, awaitStarted(PushedUserActivity.class)).setup().get();
        RecyclerView list2 = levelTwo.findViewById(R.id.recyclerView);
        await(() -> list2.getAdapter().getItemCount() == 1);
        // The second level lists the one user invited by her invitee.
        assertTrue(rows(list2).get(0), rows(list2).get(0).startsWith("大伟|"));
    }

    @Test
    public void selfieStartsTheCertificationThenTheProfileIsCompleted() throws Exception {
        File selfie = pictures.newFile("selfie.png");
        // An 8 by 8 PNG written to the temporary folder. Pointing paychat.pictureDir at the folder
        // lets the select button find a picture.
        try (FileOutputStream out = new FileOutputStream(selfie)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
        // 小鹿, not certified yet, has no password: she logs in by SMS code
        Robolectric.buildActivity(LunchActivity.class).setup();
        // The consent dialog of the launch screen must be allowed before logging in.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
        idle();
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        ((CompoundButton) login.findViewById(R.id.tv_privacy_policy)).setChecked(true);
        // Switches the login screen to the SMS-code form before the number is typed.
        click(login, R.id.logn_2);
        type(login, R.id.edit1, "13800000007");
        click(login, R.id.send_code);
        // Reads the code the backend sent, so the test can enter it.
        await(() -> Backend.smsCode("13800000007") != null);
        type(login, R.id.edit2, Backend.smsCode("13800000007"));
        click(login, R.id.btn_login);
        // The login screen finishes on success, and only then is the main screen built.
        await(login::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        my = myTab(main.get());

        // her grid's first tile: the selfie certification
        tile(R.string.self_auth);
        SelfieActivity screen = Robolectric.buildActivity(SelfieActivity.class, awaitStarted(SelfieActivity.class)).setup().get();
        // Submitting with no picture chosen is refused with a toast.
        assertEquals("请先选择自拍照", toastOf(() -> click(screen, R.id.tv_submit)));

        click(screen, R.id.tv_select);
        click(screen, R.id.tv_submit);
        Intent toProfile = awaitStarted(ChangePersonalDataActivity.class);
        assertEquals(1, toProfile.getIntExtra("from", 0));
        assertEquals("0", toProfile.getStringExtra("sex"));
        // The uploaded picture's URL on the backend is passed on to the profile screen. Exactly
        // one certification request and one stored file result.
        assertTrue(toProfile.getStringExtra("imageUrl"), toProfile.getStringExtra("imageUrl").startsWith(Backend.baseUrl()));
        assertEquals(1, Backend.requests("api/certification/launchCertification"));
        assertEquals(1, Backend.storedFiles());
        // The selfie screen closes itself once it hands over to the profile screen.
        assertTrue(screen.isFinishing());
    }
}
