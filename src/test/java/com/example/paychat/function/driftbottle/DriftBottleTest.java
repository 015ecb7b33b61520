/*
 * Drives the drift bottle page of the main screen's love tab through Robolectric and checks its
 * views, toasts, dialogs and the backend's records. Each test starts with openSea, which logs in,
 * builds MainActivity, switches to the love tab and pulls the drift bottle page's view out of
 * LoveIndexFragment's child fragments. The other helpers count the five bottle slots, open a
 * bottle's popup and answer dialogs. The tests cover opening, answering, greeting and reporting
 * bottles and a reply reaching the thrower's sea; the daily throw quota and a bought throw; the
 * timed free refresh; the filter with its paid female privilege; an empty filtered sea; and the
 * shortcut buttons.
 */
package com.example.paychat.function.driftbottle;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.function.driftbottle.view.DriftBottleHomeFragment;
import com.example.paychat.function.home.view.MoreActiveUserActivity;
import com.example.paychat.function.love.view.LoveIndexFragment;
import com.example.paychat.main.HomeNewFragment;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.SearchMaleUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drift bottle page of the love tab: the sea of five bottles, opening, answering, greeting,
 * reporting and throwing back; throwing with the day's quota and a bought throw; the wait for a
 * free refresh; the filter with the bought female privilege; the shortcuts.
 */
public class DriftBottleTest extends AppTest {
    /**
     * The five bottle image views in slot order. A slot's index in this array is the slot number
     * that open and the tests use, and a slot that is not VISIBLE counts as gone.
     */
    private static final int[] SLOTS = {R.id.iv_drift_bottle_1, R.id.iv_drift_bottle_2, R.id.iv_drift_bottle_3,
            R.id.iv_drift_bottle_4, R.id.iv_drift_bottle_5};

    /**
     * Set by openSea. Popups are looked up through this activity's application, so openSea must
     * run first in each test.
     */
    private MainActivity main;

    /** Logged in, the main screen's love tab, which opens on its drift bottle page. */
    private View openSea(String mobile) {
        loginAs(mobile, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_love);
        // The page is nested: LoveIndexFragment sits in the main screen's fragments and the drift
        // bottle page is its child, so both fragment managers are searched. The first match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoveIndexFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof DriftBottleHomeFragment) {
                        return child.getView();
                    }
                }
            }
        }
        // Failing here, rather than returning null, stops the test at once if the love tab holds
        // no drift bottle page.
        throw new AssertionError("no drift bottle page");
    }

    /**
     * Counts slots whose visibility is exactly VISIBLE; INVISIBLE and GONE both count as absent,
     * so the result runs from 0 to 5.
     */
    private static int visibleBottles(View sea) {
        int n = 0;
        for (int id : SLOTS) {
            n += sea.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /** Taps a bottle; returns the popup it opens. */
    private View open(View sea, int slot) {
        tap(sea.findViewById(SLOTS[slot]));
        // Takes the most recent popup window of the whole application, so the result is right only
        // if the tap just opened one.
        return shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void confirmCustomDialog() {
        // Clicks tv_confirm in the latest dialog, which is the app's own confirm layout rather
        // than an AlertDialog button, then idles so the confirmed action runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    private static String chargeHintTitle() {
        // Reads the title of the latest AlertDialog, where the charge prompts put their message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void aSeaOfFiveBottlesOpenedAnsweredGreetedReportedAndThrownBack() {
        View sea = openSea("13800000001");
        // The sea starts with five bottles, and the counter shows 3 throws left for the day.
        await(() -> visibleBottles(sea) == 5 && "3".equals(text(sea, R.id.tv_throw_num)));

        View message = open(sea, 0);
        assertEquals("小雨", text(message, R.id.tv_user_name));
        assertEquals("今晚的月亮好圆，你那里看得到吗", text(message, R.id.tv_drift_bottle_msg));
        ((TextView) message.findViewById(R.id.et_reply_msg)).setText("看得到，很美");
        assertEquals("回复成功", toastOf(() -> tap(message.findViewById(R.id.tv_reply_ta))));
        assertEquals(View.GONE, sea.findViewById(SLOTS[0]).getVisibility());

        View second = open(sea, 1);
        assertEquals("晓晓", text(second, R.id.tv_user_name));
        tap(second.findViewById(R.id.iv_report));
        // The report icon opens a confirm dialog; the toast appears only after confirming it.
        assertEquals("举报成功，我们会尽快处理", toastOf(DriftBottleTest::confirmCustomDialog));
        tap(second.findViewById(R.id.tv_throw_back));
        assertEquals(View.GONE, sea.findViewById(SLOTS[1]).getVisibility());

        View greeting = open(sea, 3);
        assertEquals("小鹿", text(greeting, R.id.tv_user_name));
        assertEquals("♀20", text(greeting, R.id.tv_gender));
        assertEquals("打招呼成功", toastOf(() -> tap(greeting.findViewById(R.id.iv_say_hi))));
        // Slot 4 is dismissed without answering. With slots 0, 1, 3 and 4 gone, only slot 2 is
        // left, hence one visible bottle.
        tap(open(sea, 4).findViewById(R.id.iv_not_match));
        assertEquals(1, visibleBottles(sea));
        // Four bottles were opened (slots 0, 1, 3 and 4), so the backend has counted four open
        // requests; slot 2 was never tapped.
        await(() -> Backend.requests("api/driftingBottle/open") == 4);

        // the answer drifts to the thrower, first in her sea
        View hers = openSea("13800000002");
        await(() -> visibleBottles(hers) == 5);
        // Logging in again rebuilds main, so popup lookups now go through the thrower's activity.
        // The reply is expected in her slot 0.
        View answer = open(hers, 0);
        assertEquals("阿杰", text(answer, R.id.tv_user_name));
        assertEquals("看得到，很美", text(answer, R.id.tv_drift_bottle_msg));
    }

    @Test
    public void throwsUseTheDaysQuotaThenAThrowIsBought() {
        View sea = openSea("13800000008");
        await(() -> "3".equals(text(sea, R.id.tv_throw_num)));
        // left is the counter expected after each throw: 2, then 1, then 0. Three throws use up
        // the day's quota of 3.
        for (int left = 2; left >= 0; left--) {
            tap(sea.findViewById(R.id.rl_throw));
            // Each tap on rl_throw opens a new popup, so it is looked up again on every pass.
            View throwView = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
            ((TextView) throwView.findViewById(R.id.et_reply_msg)).setText("第" + left + "个瓶子");
            tap(throwView.findViewById(R.id.tv_go_throw));
            String expected = String.valueOf(left);
            // expected is a final copy of the changing loop variable so the lambda can capture it.
            await(() -> expected.equals(text(sea, R.id.tv_throw_num)));
        }

        tap(sea.findViewById(R.id.rl_throw));
        // With the quota at 0, the throw button offers to buy a throw instead of opening the throw
        // popup.
        assertEquals("今日扔瓶次数已用完，是否花费金币购买扔瓶次数？", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_hint_msg));
        confirmCustomDialog();
        await(() -> "1".equals(text(sea, R.id.tv_throw_num)));
        // After buying, the counter shows 1 and the account's recharge balance reads 1990.0. The
        // throw popup is then open for the bought throw.
        assertEquals(1990.0, Backend.account("13800000008").get("rechargeBal"));
        View throwView = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(shadowOf(main.getApplication()).getLatestPopupWindow().isShowing());
        ((TextView) throwView.findViewById(R.id.et_reply_msg)).setText("买来的瓶子");
        tap(throwView.findViewById(R.id.tv_go_throw));
        // Using the bought throw brings the counter back to 0.
        await(() -> "0".equals(text(sea, R.id.tv_throw_num)));
    }

    @Test
    public void withEveryBottleOpenedTheFreeRefreshCountsDownThenReloads() {
        // Shortens the free refresh wait to 6 seconds for this test. The finally block clears the
        // property so it does not carry into other tests.
        System.setProperty("paychat.bottle.refreshSeconds", "6");
        try {
            View sea = openSea("13800000001");
            await(() -> visibleBottles(sea) == 5);
            for (int slot = 0; slot < 5; slot++) {
                View bottle = open(sea, slot);
                // opened is a final copy of slot + 1 for the lambda; each bottle's open request
                // must be counted before the bottle is dismissed.
                int opened = slot + 1;
                await(() -> Backend.requests("api/driftingBottle/open") == opened);
                // Slots 0 to 2 are thrown back and slots 3 and 4 marked as no match, so both ways
                // of emptying a slot lead to the refresh wait.
                tap(bottle.findViewById(slot < 3 ? R.id.tv_throw_back : R.id.iv_not_match));
            }
            View wait = sea.findViewById(R.id.view_refresh_bottle);
            // Once all five slots are empty, the refresh panel shows and its hint ends with the
            // seconds-left text.
            await(() -> wait.getVisibility() == View.VISIBLE && text(sea, R.id.tv_hint_msg).endsWith("秒后可免费刷新"));

            // paying for the refresh at once needs coins
            tap(sea.findViewById(R.id.tv_refresh));
            // This account cannot pay the 20 coins, so an AlertDialog offers a recharge; the
            // negative button declines it.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "余额不足，刷新需要20金币".equals(chargeHintTitle()));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

            // Declining leaves the countdown running. When it ends, the panel hides and a new sea
            // of five loads, whose first bottle differs from the first sea's.
            await(() -> wait.getVisibility() == View.GONE && visibleBottles(sea) == 5);
            assertEquals("杭州下雨了，想听一首歌", text(open(sea, 0), R.id.tv_drift_bottle_msg));
        } finally {
            System.clearProperty("paychat.bottle.refreshSeconds");
        }
    }

    @Test
    public void theFemaleFilterNeedsThePrivilegeMenFilterFreelyAndTheShortcutsOpen() {
        View sea = openSea("13800000001");
        await(() -> visibleBottles(sea) == 5);
        tap(sea.findViewById(R.id.iv_filter));
        View filter = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // Without the privilege, the female option is hidden behind a lock.
        assertEquals(View.GONE, filter.findViewById(R.id.rb_female).getVisibility());
        tap(filter.findViewById(R.id.ll_female_lock));
        // Tapping the lock turns the confirm button into a buy button and shows the plan list,
        // which fills with three plans.
        assertEquals("开通特权", text(filter, R.id.btn_confirm));
        RecyclerView plans = filter.findViewById(R.id.rv_vip_data);
        assertEquals(View.VISIBLE, plans.getVisibility());
        await(() -> plans.getAdapter().getItemCount() == 3);
        tap(filter.findViewById(R.id.btn_confirm));
        // This account lacks the 50 coins. Declining the recharge leaves the filter popup open for
        // the next choice.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "余额不足，开通需要50金币".equals(chargeHintTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        tap(filter.findViewById(R.id.rb_male));
        tap(filter.findViewById(R.id.btn_confirm));
        // The men filter needs no privilege and leaves a single bottle.
        await(() -> visibleBottles(sea) == 1);
        assertEquals("老王", text(open(sea, 0), R.id.tv_user_name));

        tap(sea.findViewById(R.id.tv_active_female));
        // The active-women shortcut starts MoreActiveUserActivity with no gender extra; the
        // active-men shortcut passes gender 1.
        assertFalse(awaitStarted(MoreActiveUserActivity.class).hasExtra("gender"));
        tap(sea.findViewById(R.id.tv_active_male));
        assertEquals(1, awaitStarted(MoreActiveUserActivity.class).getIntExtra("gender", 0));
        tap(sea.findViewById(R.id.tv_online_male));
        awaitStarted(SearchMaleUserActivity.class);
        // online women: the home tab
        tap(sea.findViewById(R.id.tv_online_female));
        // Online women switches tabs instead of starting a screen: afterwards the home fragment is
        // shown and the love fragment hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment || f instanceof LoveIndexFragment) {
                assertEquals(f instanceof HomeNewFragment, !f.isHidden());
            }
        }
    }

    @Test
    public void aFilterThatFindsNoBottlesCanStillBeChanged() {
        View sea = openSea("13800000001");
        await(() -> visibleBottles(sea) == 5);
        // the one man is given once: men, everyone, then men again is an empty sea
        for (int choice : new int[]{R.id.rb_male, R.id.rb_all, R.id.rb_male}) {
            tap(sea.findViewById(R.id.iv_filter));
            View filter = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
            tap(filter.findViewById(choice));
            tap(filter.findViewById(R.id.btn_confirm));
            // Each filter is applied and answered before the next, so the third choice sees that
            // the one man has already been given.
            awaitAnswers();
        }
        assertEquals(0, visibleBottles(sea));
        tap(sea.findViewById(R.id.iv_filter));
        // Even with an empty sea, the filter button still opens its popup.
        assertTrue(shadowOf(main.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theBoughtPrivilegeFiltersWomen() {
        // Unlike 13800000001, this account can pay for the privilege.
        View sea = openSea("13800000008");
        await(() -> visibleBottles(sea) == 5);
        tap(sea.findViewById(R.id.iv_filter));
        View filter = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        tap(filter.findViewById(R.id.ll_female_lock));
        RecyclerView plans = filter.findViewById(R.id.rv_vip_data);
        await(() -> plans.getAdapter().getItemCount() == 3);
        // Confirm now buys the plan. The refreshList count of 2 below is the first load of the sea
        // plus its reload filtered to women.
        tap(filter.findViewById(R.id.btn_confirm));
        // bought, the sea of women is loaded (its loading closed)
        await(() -> Backend.requests("api/driftingBottle/refreshList") == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, visibleBottles(sea));
        // The balance after buying reads 1950.0.
        assertEquals(1950.0, Backend.account("13800000008").get("rechargeBal"));
        View bottle = open(sea, 0);
        assertEquals("糖糖", text(bottle, R.id.tv_user_name));
        assertEquals("♀21", text(bottle, R.id.tv_gender));
        tap(bottle.findViewById(R.id.tv_throw_back));

        tap(sea.findViewById(R.id.iv_filter));
        // The earlier filter view is reused by the reopened popup, and it now shows the female
        // option with its lock gone.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.rb_female).getVisibility());
        assertEquals(View.GONE, filter.findViewById(R.id.ll_female_lock).getVisibility());
    }
}
