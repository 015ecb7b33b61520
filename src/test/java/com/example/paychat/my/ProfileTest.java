/*
 * Robolectric tests of a user's page, MyActivity, and the screens it leads to, plus helpers that
 * ProfileEditTest also uses (page and tabList). Each test logs in as an account, opens a page
 * through page, which builds the same Intent extras that the app's own navigation uses and waits
 * until the name has loaded. It then acts on views, dialogs and popups. State lives in Backend:
 * tests check it directly, or log in as another user and open a page again to see what was saved.
 * confirmRechargeHint, tapGift and tabList wrap the steps that several tests repeat: the recharge
 * dialog, sending a gift, and finding a tab's list.
 */
package com.example.paychat.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.adapter.BaseRecyclerViewAdapter;
import com.example.paychat.im.MyChatActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.view.FansOrAttentionListActivity;
import com.example.paychat.trtc.TRTCVideoCallActivity;
import com.example.paychat.view.RainView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's page (MyActivity, opened by Utils.goToUserPage) and what it leads to: relations, likes,
 * gifts, chat and video invite, report, fans and following, visitors, photos.
 */
public class ProfileTest extends AppTest {

    /** The page as Utils.goToUserPage opens it, once the profile has loaded. */
    static MyActivity page(String customerId, int from) {
        // The extras carry the customer id, an empty nickname, and from, which the love-post test
        // sets to 1.
        Intent intent = new Intent().setClassName("com.example.paychat", MyActivity.class.getName())
                .putExtra("wopcustomerId", customerId).putExtra("wnikename", "").putExtra("from", from);
        return page(intent);
    }

    static MyActivity page(Intent intent) {
        MyActivity page = Robolectric.buildActivity(MyActivity.class, intent).setup().get();
        // A name that reads as the literal text null counts as not yet loaded, just like an empty
        // one.
        await(() -> text(page, R.id.name).length() > 0 && !"null".equals(text(page, R.id.name)));
        return page;
    }

    /** Confirms the latest dialog when it is the recharge hint, which then opens the recharge screen. */
    static void confirmRechargeHint(android.app.Activity activity, int title) {
        // Waits until the latest alert dialog is showing with the given title, then confirms it
        // and requires the recharge screen to start.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && activity.getString(title).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        confirm();
        awaitStarted(RechargeActivity.class);
    }

    @Test
    public void homeCardOpensTheProfileWithAlbumGiftsVisitorsAndWomensTabs() {
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home_container);
        // The home pager's first fragment holds the list of user cards.
        RecyclerView home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_data);
        // Waits for the first 10 cards to arrive.
        await(() -> ((BaseRecyclerViewAdapter<?, ?>) home.getAdapter()).getData().size() == 10);
        View card = null;
        // Scans the laid-out cards for the one with the wanted nickname; if none matches, card
        // stays null and the tap below fails.
        for (int i = 0; i < laidOut(home).getChildCount(); i++) {
            TextView nick = home.getChildAt(i).findViewById(R.id.nick_name);
            if (nick != null && "小雨".contentEquals(nick.getText())) {
                card = home.getChildAt(i);
            }
        }
        tap(card.findViewById(R.id.huodong_ll));
        MyActivity page = page(awaitStarted(MyActivity.class));

        assertEquals("小雨", text(page, R.id.name));
        assertEquals("ID:10002", text(page, R.id.tv_id));
        assertEquals("+关注", text(page, R.id.follow));
        // The banner's first child is a ViewPager with one page per album picture, 3 here.
        assertEquals(3, ((ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.xbanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rg_user_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.post_video).getVisibility());
        // the info tab: her received gifts (none yet) and her visitors (this one, just now)
        assertEquals("收到的礼物", text(page, R.id.gift_text));
        // The visitor head shows because this test just opened her page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgHead1_2).getVisibility());

        // a man's page: no media tabs, no video button, the gifts he sent
        MyActivity man = page("10008", 0);
        // A page opened for a man hides the media tabs and the video button.
        assertEquals(View.GONE, man.findViewById(R.id.rg_user_container).getVisibility());
        assertEquals(View.GONE, man.findViewById(R.id.post_video).getVisibility());
        assertEquals("送出的礼物", text(man, R.id.gift_text));
    }

    @Test
    public void followUnfollowBlockUnblockAndLike() {
        loginAs("13800000001", "123456");
        MyActivity page = page("10002", 0);
        click(page, R.id.follow);
        await(() -> "已关注".equals(text(page, R.id.follow)));
        // A freshly built page also reads followed, so the follow was stored on the server and not
        // only shown on this page.
        assertEquals("已关注", text(page("10002", 0), R.id.follow));
        click(page, R.id.follow);
        await(() -> "+关注".equals(text(page, R.id.follow)));

        click(page, R.id.more);
        // The third button of the more popup blocks the user.
        tap(popup(page).findViewById(R.id.btn_3));
        await(() -> "已拉黑".equals(text(page, R.id.follow)));
        assertTrue(Backend.isBlocked("10001", "10002"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_cancel_block).getVisibility());
        // While blocked, the ll_tease area is hidden and an unblock button is shown.
        assertEquals(View.GONE, page.findViewById(R.id.ll_tease).getVisibility());
        click(page, R.id.tv_cancel_block);
        await(() -> "+关注".equals(text(page, R.id.follow)));
        assertFalse(Backend.isBlocked("10001", "10002"));

        // The like count is read before the click, so the wait ends only once the shown number
        // changes.
        String likes = text(page, R.id.text2_3);
        click(page, R.id.ll_like);
        await(() -> !likes.equals(text(page, R.id.text2_3)));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(page, R.id.text2_3)));
        // The server's goddessCnt equals the new shown count.
        assertEquals(Integer.parseInt(likes) + 1, ((Number) Backend.account("13800000002").get("goddessCnt")).intValue());
    }

    /**
     * Waits for the 6 gifts, selects the one at index, and sends it from the same panel.
     */
    static void tapGift(View panel, int index) {
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_list);
        await(() -> gifts.getAdapter().getItemCount() == 6);
        tap(laidOut(gifts).getChildAt(index).findViewById(R.id.ll_container));
        tap(panel.findViewById(R.id.tv_send_gift));
    }

    /**
     * Reads RainView's private isRun flag by reflection; if the field is missing or cannot be
     * read, the test fails with an AssertionError rather than an exception.
     */
    private static boolean raining(RainView rain) {
        try {
            java.lang.reflect.Field run = RainView.class.getDeclaredField("isRun");
            run.setAccessible(true);
            return run.getBoolean(rain);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void giftIsPaidFromTheBalanceRainsAndIsListed() {
        loginAs("13800000008", "123456");
        MyActivity page = page("10002", 0);
        View panel = popupOf(page, R.id.post_gift);
        tapGift(panel, 2);   // 香水, 200
        await(() -> raining(panel.findViewById(R.id.rv_gift)));
        // The sender's recharge balance is 1800 after the 200 gift, so it stood at 2000 before.
        assertEquals(1800.0, Backend.account("13800000008").get("rechargeBal"));
        assertEquals(220.0, Backend.account("13800000002").get("gainsBal"));

        // her page shows it, and her gifts page counts it
        MyActivity again = page("10002", 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.imgHead1).getVisibility());
        click(again, R.id.ll_go_1);
        Intent toGifts = awaitStarted(GiftsReceivedActivity.class);
        // Her gifts page is opened with sex 0.
        assertEquals(0, toGifts.getIntExtra("sex", -1));
        GiftsReceivedActivity gifts = Robolectric.buildActivity(GiftsReceivedActivity.class, toGifts).setup().get();
        RecyclerView counts = gifts.findViewById(R.id.recyclerView);
        await(() -> counts.getAdapter().getItemCount() == 1);
        // The one gift is listed with a count of x1.
        assertEquals("x1", ((TextView) laidOut(counts).getChildAt(0).findViewById(R.id.tv_gift_count)).getText().toString());

        // on her own page the same entry opens her record of who sent what
        loginAs("13800000002", "123456");
        // Seen by the owner, the same entry opens ReceivedGiftRecordActivity instead of the gift
        // counts.
        click(page("10002", 0), R.id.ll_go_1);
        ReceivedGiftRecordActivity record = Robolectric.buildActivity(ReceivedGiftRecordActivity.class,
                awaitStarted(ReceivedGiftRecordActivity.class)).setup().get();
        RecyclerView rows = record.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1);
        String msg = ((TextView) laidOut(rows).getChildAt(0).findViewById(R.id.tv_msg)).getText().toString();
        // The row's text names both the sender's id and the gift.
        assertTrue(msg, msg.contains("10008") && msg.contains("香水"));
    }

    @Test
    public void giftWithoutEnoughCoinsAsksToRecharge() {
        loginAs("13800000001", "123456");
        MyActivity page = page("10002", 0);
        tapGift(popupOf(page, R.id.post_gift), 0);
        confirmRechargeHint(page, R.string.not_sufficient_funds);
    }

    @Test
    public void chatFromALovePostAsksForAGiftFirst() {
        loginAs("13800000008", "123456");
        // from 1 opens the page as from a love post.
        MyActivity page = page("10002", 1);
        click(page, R.id.post_msm);
        // -11: a gift first, then the chat opens
        await(() -> shadowOf(page.getApplication()).getLatestPopupWindow() != null && popup(page).findViewById(R.id.tv_cancel) != null);
        tapGift(popup(page), 0);
        awaitStarted(MyChatActivity.class);
        // The first gift, index 0, cost 10, so the balance goes from 2000 to 1990 and the chat
        // opens.
        assertEquals(1990.0, Backend.account("13800000008").get("rechargeBal"));
        // the next time the chat opens at once
        click(page, R.id.post_msm);
        awaitStarted(MyChatActivity.class);
        // The balance stays at 1990, so opening the chat again asks for no second gift.
        assertEquals(1990.0, Backend.account("13800000008").get("rechargeBal"));
    }

    @Test
    public void videoInviteFromThePage() {
        loginAs("13800000008", "123456");
        MyActivity page = page("10002", 0);
        click(page, R.id.post_video);
        // The confirmed invite starts the video call for the account that can afford it.
        confirm();
        awaitStarted(TRTCVideoCallActivity.class);

        loginAs("13800000001", "123456");
        MyActivity poor = page("10002", 0);
        click(poor, R.id.post_video);
        confirm();
        // The other account gets the recharge hint for three minutes of call time.
        confirmRechargeHint(poor, R.string.not_sufficient_funds_3_minute);
    }

    @Test
    public void reportNeedsAReason() {
        loginAs("13800000001", "123456");
        MyActivity page = page("10002", 0);
        click(page, R.id.more);
        // The second button of the more popup opens the report screen for this page's user.
        tap(popup(page).findViewById(R.id.btn_2));
        Intent toReport = awaitStarted(ReportActivity.class);
        assertEquals("10002", toReport.getStringExtra("opCustomerId"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, toReport).setup().get();
        // Submitting with no reason stops at the prompt toast and keeps the screen open.
        assertEquals("请输入举报原因", toastOf(() -> click(report, R.id.tv_submit)));
        type(report, R.id.et_content, "发广告");
        assertEquals("举报成功，我们会尽快核实处理", toastOf(() -> click(report, R.id.tv_submit)));
        assertTrue(report.isFinishing());
        // The page now counts one complaint.
        assertEquals("被投诉：1次", text(page("10002", 0), R.id.text1_3));
    }

    /** The follow button of a list's only row, once its label reads text. */
    private static void awaitButton(RecyclerView rows, String name, String text) {
        // Waits until the list has exactly one row whose follow label equals text; the row's name
        // is checked only after that.
        await(() -> rows.getAdapter().getItemCount() == 1
                && text.contentEquals(((TextView) laidOut(rows).getChildAt(0).findViewById(R.id.tv_follow)).getText()));
        assertEquals(name, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void fansAndFollowingListsChangeTheRelation() {
        // 老王 looks at 晓晓's fans and follows one of them
        loginAs("13800000008", "123456");
        click(page("10004", 0), R.id.ll_fans);
        Intent toFans = awaitStarted(FansOrAttentionListActivity.class);
        // The fans list is started with type 1.
        assertEquals(1, toFans.getIntExtra("type", -1));
        RecyclerView fans = Robolectric.buildActivity(FansOrAttentionListActivity.class, toFans).setup().get().findViewById(R.id.rv_data);
        awaitButton(fans, "阿杰", "关注");
        // a double tap: the second answer finds the row updated already
        fans.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        tap(fans.getChildAt(0).findViewById(R.id.tv_follow));
        // awaitAnswers lets both follow answers arrive before the row is checked.
        awaitAnswers();
        awaitButton(fans, "阿杰", "已关注");
        // Her fan's page now shows followed, so only one follow holds.
        assertEquals("已关注", text(page("10001", 0), R.id.follow));

        // 阿杰 unfollows 晓晓 from his own following list
        loginAs("13800000001", "123456");
        click(page("10001", 0), R.id.ll_follow);
        RecyclerView followed = Robolectric.buildActivity(FansOrAttentionListActivity.class,
                awaitStarted(FansOrAttentionListActivity.class)).setup().get().findViewById(R.id.rv_data);
        awaitButton(followed, "晓晓", "已关注");
        // a pull to refresh that fails ends, and the next one loads the list again
        offline(() -> drag((View) followed.getParent(), 600));
        drag((View) followed.getParent(), 600);
        awaitButton(followed, "晓晓", "已关注");
        // Tapping followed unfollows the user.
        tap(followed.getChildAt(0).findViewById(R.id.tv_follow));
        awaitButton(followed, "晓晓", "关注");
        assertEquals("+关注", text(page("10004", 0), R.id.follow));
    }

    @Test
    public void visitorsOfAPageOpenTheirPages() {
        loginAs("13800000008", "123456");
        // This visit comes first, so the page lists it second.
        page("10002", 0);
        loginAs("13800000001", "123456");
        click(page("10002", 0), R.id.ll_go_2);
        Intent toVisitors = awaitStarted(VisitorActivity.class);
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class, toVisitors).setup().get();
        RecyclerView rows = visitors.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        laidOut(rows);
        // The latest visitor is listed first.
        assertEquals("阿杰", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("老王", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        tap(rows.getChildAt(1));
        // Tapping a visitor row opens that visitor's page.
        assertEquals("10008", awaitStarted(MyActivity.class).getStringExtra("wopcustomerId"));
    }

    @Test
    public void albumPhotosPageInTheViewer() {
        loginAs("13800000001", "123456");
        MyActivity page = page("10002", 0);
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.xbanner)).getChildAt(0);
        tap(banner.getChildAt(0));
        Intent toPhotos = awaitStarted(PhotoActivity.class);
        // The viewer receives all 3 album paths.
        assertEquals(3, toPhotos.getStringArrayListExtra("pathList").size());
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, toPhotos).setup().get();
        assertEquals("1/3", text(photos, R.id.tv_index));
        // The hint view is hidden for these album photos.
        assertEquals(View.GONE, photos.findViewById(R.id.tv_flash_hint).getVisibility());
        ViewPager pager = photos.findViewById(R.id.vp_photo);
        pager.setCurrentItem(2);
        idle();
        // The index shown is one-based, so item 2 reads 3/3.
        assertEquals("3/3", text(photos, R.id.tv_index));
        // Tapping the last page closes the viewer.
        tap(pager.getChildAt(pager.getChildCount() - 1));
        assertTrue(photos.isFinishing());
    }

    /**
     * Returns the recyclerView of the first fragment that is an instance of tab, or fails the test
     * if the page holds none.
     */
    static RecyclerView tabList(MyActivity page, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void privatePhotosAreBoughtFromTheBalance() {
        loginAs("13800000001", "123456");
        MyActivity page = page("10002", 0);
        click(page, R.id.rb_user_private_photos);
        RecyclerView photos = tabList(page, com.example.paychat.my.view.UserPrivatePhotosFragment.class);
        await(() -> photos.getAdapter().getItemCount() == 3);
        // Seen by another user, the photo's lock overlay is shown.
        assertEquals(View.VISIBLE, laidOut(photos).getChildAt(0).findViewById(R.id.ll_lock).getVisibility());
        tap(photos.getChildAt(0));
        confirm();
        // The buyer with the low balance is sent to recharge.
        confirmRechargeHint(page, R.string.not_sufficient_funds);

        loginAs("13800000008", "123456");
        MyActivity rich = page("10002", 0);
        click(rich, R.id.rb_user_private_photos);
        RecyclerView bought = tabList(rich, com.example.paychat.my.view.UserPrivatePhotosFragment.class);
        await(() -> bought.getAdapter().getItemCount() == 3);
        tap(laidOut(bought).getChildAt(0));
        assertEquals("购买成功", toastOf(ProfileTest::confirm));
        // After the purchase, the first photo's lock is hidden while the list still holds 3
        // photos.
        await(() -> bought.getAdapter().getItemCount() == 3 && laidOut(bought).getChildAt(0).findViewById(R.id.ll_lock).getVisibility() == View.GONE);
        assertEquals(1880.0, Backend.account("13800000008").get("rechargeBal"));
        tap(bought.getChildAt(0));
        // An unlocked photo opens in the viewer by itself.
        assertEquals(1, awaitStarted(PhotoActivity.class).getStringArrayListExtra("pathList").size());
    }

    /** The position of the first short video of a tab that is (or is not) paid. */
    private static int video(RecyclerView videos, boolean paid) {
        // Returns the first data index whose price is above zero when paid is true, or zero or
        // less when it is false; the test uses it as a child position, which holds only while
        // every row is laid out.
        java.util.List<?> data = ((BaseRecyclerViewAdapter<?, ?>) videos.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if ((((com.example.paychat.bean.SquareVideo) data.get(i)).getPrice() > 0) == paid) {
                return i;
            }
        }
        throw new AssertionError("no such video");
    }

    @Test
    public void newsAndShortVideoTabsOfAWoman() {
        loginAs("13800000001", "123456");
        MyActivity page = page("10002", 0);
        click(page, R.id.rb_user_news);
        RecyclerView news = tabList(page, com.example.paychat.my.view.UserNewsFragment.class);
        await(() -> news.getAdapter().getItemCount() == 1);

        click(page, R.id.rb_user_instant_music_video);
        RecyclerView videos = tabList(page, com.example.paychat.my.view.UserShortVideoFragment.class);
        await(() -> videos.getAdapter().getItemCount() == 2);
        // The upload entry is hidden on another user's page.
        assertEquals(View.GONE, page.findViewById(R.id.ll_upload).getVisibility());
        tap(laidOut(videos).getChildAt(video(videos, true)).findViewById(R.id.fl_container));
        confirm();
        confirmRechargeHint(page, R.string.not_sufficient_funds);
        // A free video opens the player without asking to pay.
        tap(laidOut(videos).getChildAt(video(videos, false)).findViewById(R.id.fl_container));
        awaitStarted(com.example.paychat.my.function.shortvideo.ShortVideoViewActivity.class);
    }

    @Test
    public void ownerDeletesAShortVideoOnHerPage() {
        loginAs("13800000002", "123456");
        MyActivity page = page("10002", 0);
        click(page, R.id.rb_user_instant_music_video);
        RecyclerView videos = tabList(page, com.example.paychat.my.view.UserShortVideoFragment.class);
        await(() -> videos.getAdapter().getItemCount() == 2);
        tap(laidOut(videos).getChildAt(0).findViewById(R.id.fl_container));
        // For the owner, tapping a video opens a choice dialog; its negative button deletes the
        // video.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除成功", toastOf(() -> tap(choice.getButton(DialogInterface.BUTTON_NEGATIVE))));
        // The list drops from 2 videos to 1.
        await(() -> videos.getAdapter().getItemCount() == 1);
    }
}
