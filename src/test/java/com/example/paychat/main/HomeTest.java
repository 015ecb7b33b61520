/*
 * Drives the main screen under Robolectric after a test login and checks tab switching, the home
 * pager's user lists, the banner and active-user header, the filter popup, search, the call
 * buttons on list cards, the unread badge and a live room opened by event. openMain fills the
 * shared main field. page, list, names and awaitNames then reach through the ViewPager's adapter
 * to the nicknames bound to one tab's RecyclerView, and card lays a list out to find one user's
 * card view. Every test calls openMain before any helper, because each helper dereferences main.
 * Some tests post EventBus events directly to reach states the UI would need several steps for.
 */
package com.example.paychat.main;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.adapter.BaseRecyclerViewAdapter;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.OpenPageEvent;
import com.example.paychat.function.home.view.MoreActiveUserActivity;
import com.example.paychat.function.love.view.LoveIndexFragment;
import com.example.paychat.function.square.view.SquareFragment;
import com.example.paychat.im.MyChatActivity;
import com.example.paychat.my.ChooseCityActivity;
import com.example.paychat.my.MyActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.my.SearchMaleUserActivity;
import com.example.paychat.my.SearchUserActivity;
import com.example.paychat.my.SharePushActivity;
import com.example.paychat.trtc.TRTCVideoCallActivity;
import com.example.paychat.util.MessageEvent_2;
import com.example.paychat.util.Utils;
import com.stx.xhb.androidx.XBanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login: its tabs and events, and the home tab's lists, header, filter,
 * search and call buttons.
 */
public class HomeTest extends AppTest {
    /**
     * The activity under test. Each openMain call replaces it, and
     * homeListsComeFromTheServerAndPage rebuilds it too. Every page and list helper reads from it.
     */
    private MainActivity main;

    /**
     * The location properties are set before login and the activity build, so the located city is
     * available while the main screen starts. The later check on the stored local city depends on
     * this.
     */
    private void openMain(String mobile) {
        System.setProperty("paychat.location.city", "深圳");
        System.setProperty("paychat.location.province", "广东省");
        loginAs(mobile, "123456");
        // setup() runs the activity through create, start and resume. idle() then lets the work it
        // posted run before the test looks at views.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private Fragment page(int index) {
        // Page indexes follow the tests' own comments: 0 is recommended, 2 is new users, 3 is
        // local and 4 is followed.
        ViewPager pager = main.findViewById(R.id.vp_home_container);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private RecyclerView list(int index) {
        // Each home page's list has the id rv_data. The page's view must already exist, or
        // getView() returns null and this throws.
        return page(index).getView().findViewById(R.id.rv_data);
    }

    @SuppressWarnings("unchecked")
    private List<String> names(int index) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's bound data instead of laid-out views, so the names include rows that
        // would be off screen, in the adapter's order.
        for (HomeListUser u : ((BaseRecyclerViewAdapter<HomeListUser, ?>) list(index).getAdapter()).getData()) {
            names.add(u.getNick_name());
        }
        return names;
    }

    /**
     * Polls until the list holds exactly size entries and then reads it again. For example,
     * awaitNames(0, 10) waits for the first recommended page of ten, and awaitNames(0, 11) waits
     * for one more after loading the next page.
     */
    private List<String> awaitNames(int index, int size) {
        await(() -> names(index).size() == size);
        return names(index);
    }

    /** The card of a user in a grid list, laid out. */
    private View card(int index, String name) {
        RecyclerView rv = list(index);
        // A RecyclerView only has child views after measure and layout. The exact 720 by 20000
        // size is tall enough to lay out a whole page of cards at once, so the loop below can see
        // each of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            View nick = child.findViewById(R.id.nick_name);
            // Children without a nick_name view are skipped, so only user cards can match.
            if (nick != null && name.equals(((android.widget.TextView) nick).getText().toString())) {
                return child;
            }
        }
        // Fails the test when no laid-out card shows that nickname.
        throw new AssertionError("no card of " + name);
    }

    @Test
    public void tabsHostTheirFragmentsAndOpenPageGoesHome() {
        openMain("13800000001");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content) instanceof HomeNewFragment);
        click(main, R.id.tv_tab_square);
        assertTrue(visible(SquareFragment.class));
        click(main, R.id.tv_tab_love);
        assertTrue(visible(LoveIndexFragment.class));
        click(main, R.id.tv_tab_my);
        assertTrue(visible(MyFragment.class));

        // Hot is checked before leaving the home tab so that the reset to recommend after the
        // OpenPageEvent can be seen.
        click(main, R.id.tv_tab_home);
        ((RadioButton) main.findViewById(R.id.rb_filter_hot)).setChecked(true);
        click(main, R.id.tv_tab_love);
        // Posted while the love tab is shown. Home must come back into view with the recommend
        // filter checked again.
        EventBus.getDefault().post(new OpenPageEvent(MainActivity.TAB_HOME));
        idle();
        assertTrue(visible(HomeNewFragment.class));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_filter_recommend)).isChecked());
    }

    private boolean visible(Class<? extends Fragment> type) {
        // Returns the hidden state of the first fragment of that type. It returns false when none
        // has been added. The checks rely on tabs being shown and hidden rather than replaced.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return !f.isHidden();
            }
        }
        return false;
    }

    @Test
    public void homeListsComeFromTheServerAndPage() {
        openMain("13800000001");
        // recommended: the certified users by likes, ten a page
        List<String> recommended = awaitNames(0, 10);
        assertEquals("晓晓", recommended.get(0));
        assertEquals("小雨", recommended.get(1));
        // The first page is ordered by likes, and a user blocked by this account is left out.
        assertTrue(!recommended.contains("大伟"));   // blocked by this user
        // pulled up at the end, the next page is loaded
        View refresh = page(0).getView().findViewById(R.id.sl_refresh);
        // Scrolling to the end first makes the upward drag of -600 a pull-up at the bottom, which
        // loads more. The eleventh name is then the first of page two.
        list(0).scrollBy(0, 100000);
        drag(refresh, -600);
        assertEquals("老王", awaitNames(0, 11).get(10));

        assertEquals("晓晓", awaitNames(4, 1).get(0));      // followed
        // a pull to refresh of the followed list that fails ends, and the next one loads it again
        View followed = page(4).getView().findViewById(R.id.sl_refresh);
        // offline runs this drag with the backend out of reach. The drag after it must still
        // reload, which shows that a failed refresh does not leave the layout stuck.
        offline(() -> drag(followed, 600));
        drag(followed, 600);
        assertEquals("晓晓", awaitNames(4, 1).get(0));
        assertEquals("安琪", awaitNames(2, 10).get(0));     // new users, newest first

        // the located city is stored; the next time the main screen opens, local lists it
        await(() -> "深圳".equals(Utils.getLocalCity(main)));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("小鹿", awaitNames(3, 5).get(0));
    }

    @Test
    public void headerBannerAndActiveUsers() {
        openMain("13800000001");
        awaitNames(0, 10);
        XBanner banner = page(0).getView().findViewById(R.id.banner_adv);
        // XBanner's first child is its ViewPager. The banner has two pages: the second opens the
        // share screen and the first opens a web page.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        await(() -> pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(1);
        idle();
        // After moving to page 1, the last child is clicked as the current page. The first child
        // is clicked after going back to page 0.
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        awaitStarted(SharePushActivity.class);
        pages.setCurrentItem(0);
        idle();
        pages.getChildAt(0).performClick();
        Intent web = awaitStarted(WebActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/activity/recommend"));

        RecyclerView active = page(0).getView().findViewById(R.id.rv_active_user);
        await(() -> active.getAdapter().getItemCount() > 0);
        click(main, R.id.tv_more_active_user);
        MoreActiveUserActivity more = Robolectric.buildActivity(MoreActiveUserActivity.class,
                awaitStarted(MoreActiveUserActivity.class)).setup().get();
        RecyclerView rows = more.findViewById(R.id.rv_data);
        await(() -> rows.getAdapter().getItemCount() == 9);
        // a pull to refresh that fails ends, and the next one loads the list again
        offline(() -> drag(more.findViewById(R.id.sl_refresh), 600));
        drag(more.findViewById(R.id.sl_refresh), 600);
        await(() -> rows.getAdapter().getItemCount() == 9);
        // 女 and at once back to 男: the women, in after that, are not listed; the one man on is blocked
        ((RadioButton) more.findViewById(R.id.rb_male)).setChecked(true);
        // Waiting here keeps the male answer out of the race. Only the female and male choices
        // made back to back compete, and the late female answer must not fill the list.
        awaitAnswers();
        ((RadioButton) more.findViewById(R.id.rb_female)).setChecked(true);
        ((RadioButton) more.findViewById(R.id.rb_male)).setChecked(true);
        awaitAnswers();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** The filter as the home filter's OK sends it to the lists. */
    private static MessageEvent_2 filter(String city, String gender, String price) {
        // Each field of "不限" means no limit, as the cleared filter below uses it.
        MessageEvent_2 event = new MessageEvent_2();
        event.setCity(city);
        event.setGender(gender);
        event.setPrice(price);
        return event;
    }

    @Test
    public void filterReloadsTheListAndMenOpenTheMaleSearch() {
        openMain("13800000001");
        awaitNames(0, 10);
        click(main, R.id.iv_filter);
        // The popup's content view is kept and reused after the filter icon is clicked again at
        // the later steps. The test therefore expects the same view to be shown again, keeping its
        // earlier choices.
        View filter = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        tap(filter.findViewById(R.id.ll_1_3));
        Intent toCity = awaitStarted(ChooseCityActivity.class);
        // The filter asks the city screen with type "7". The chosen list item then sets the
        // popup's city when the city screen handles the click.
        assertEquals("7", toCity.getStringExtra("type"));
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, toCity).setup().get();
        ((android.widget.ListView) city.findViewById(R.id.lv_city)).performItemClick(null, 2, 2);   // 广州
        idle();
        tap(filter.findViewById(R.id.ll_2_3));   // 女
        tap(filter.findViewById(R.id.ll_3_4));   // 500-800
        tap(filter.findViewById(R.id.btn_ok));
        idle();
        // Only one user matches that city, gender and price, so the list is compared to a
        // one-element list.
        await(() -> names(0).equals(java.util.Collections.singletonList("雪儿")));
        // the filter cleared and at once set again: the unfiltered page, in after that, is not listed
        EventBus.getDefault().post(filter("不限", "不限", "不限"));
        EventBus.getDefault().post(filter("广州市", "女", "500-800"));
        awaitAnswers();
        assertEquals(java.util.Collections.singletonList("雪儿"), names(0));

        click(main, R.id.iv_filter);
        // Choosing 男 with OK does not reload the list. It starts the male search, carrying the
        // city picked earlier in the same popup.
        tap(filter.findViewById(R.id.ll_2_2));   // 男
        tap(filter.findViewById(R.id.btn_ok));
        Intent men = awaitStarted(SearchMaleUserActivity.class);
        assertEquals("广州市", men.getStringExtra("city"));
    }

    @Test
    public void aCancelledFilterChoiceIsNotAppliedOnTheNextOk() {
        openMain("13800000001");
        awaitNames(0, 10);
        click(main, R.id.iv_filter);
        View filter = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // The price is chosen and then cancelled. Reopening and pressing OK must send no price, so
        // the full first page of ten stays.
        tap(filter.findViewById(R.id.ll_3_4));   // 500-800, then cancelled
        tap(filter.findViewById(R.id.btn_cancel));
        click(main, R.id.iv_filter);
        tap(filter.findViewById(R.id.btn_ok));
        awaitAnswers();
        assertEquals(10, names(0).size());
    }

    @Test
    public void searchFindsUsersAndOpensTheirPage() {
        openMain("13800000002");
        click(main, R.id.iv_search);
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, awaitStarted(SearchUserActivity.class)).setup().get();
        android.widget.EditText edit = search.findViewById(R.id.edit);
        edit.setText("晓");
        // The send action on the keyboard starts the search. One row matches, and clicking it
        // opens that user's page with their id in the wopcustomerId extra.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Intent page = awaitStarted(MyActivity.class);
        assertEquals("10004", page.getStringExtra("wopcustomerId"));

        // the men of a city, for a woman
        SearchMaleUserActivity men = Robolectric.buildActivity(SearchMaleUserActivity.class,
                new Intent().putExtra("city", "深圳市").setClassName(main, SearchMaleUserActivity.class.getName())).setup().get();
        RecyclerView found = men.findViewById(R.id.recyclerView);
        await(() -> found.getChildCount() == 2);
    }

    @Test
    public void cardCallButtons() {
        // This account is the man whose balance is 0.00 in MyTabTest, so he cannot afford a call.
        openMain("13800000001");
        awaitNames(0, 10);
        // offline: a message
        tap(card(0, "安琪").findViewById(R.id.post_video));
        awaitStarted(MyChatActivity.class);

        // online, not enough money for three minutes: the recharge hint
        tap(card(0, "小雨").findViewById(R.id.post_video));
        // The first confirm answers the call prompt. The funds dialog appears only after the
        // server answers, so the await checks both that it is showing and that its title matches.
        confirm();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && main.getString(R.string.not_sufficient_funds_3_minute).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        confirm();
        awaitStarted(RechargeActivity.class);
    }

    @Test
    public void richManCallsAndWomenMayNotInvite() {
        // A different account, with enough balance. Its call, once confirmed, reaches the video
        // call screen with extras.
        openMain("13800000008");
        awaitNames(0, 10);
        tap(card(0, "小雨").findViewById(R.id.post_video));
        confirm();
        Intent call = awaitStarted(TRTCVideoCallActivity.class);
        assertTrue(call.getExtras() != null);

        // openMain replaces main with a fresh login as the woman account. Confirming a call from
        // her gives the limit toast instead of a call.
        openMain("13800000002");
        awaitNames(0, 10);
        tap(card(0, "晓晓").findViewById(R.id.post_video));
        assertEquals(main.getString(R.string.video_chat_limit_hint), toastOf(HomeTest::confirm));
    }

    @Test
    public void unreadNoticesShowOnTheTabAndRefreshOnEvent() {
        openMain("13800000001");
        android.widget.TextView badge = main.findViewById(R.id.tv_unread_count);
        await(() -> badge.getVisibility() == View.VISIBLE);
        // One unread notice exists at the start.
        assertEquals("1", badge.getText().toString());
        backend.Backend.addNotice("10001", "3", "礼物", "你收到了一个礼物");
        // Adding a notice alone changes nothing on screen. The event makes the tab ask again, and
        // the badge then reads 2.
        EventBus.getDefault().post(new com.example.paychat.main.event.GetUnReadMsgEvent(1));
        await(() -> "2".equals(badge.getText().toString()));
    }

    @Test
    public void wakeUpRoomOpensTheLiveRoomAfterLogin() {
        // the wake-up link is handled at the start, before the main screen exists
        EventBus.getDefault().postSticky(new com.example.paychat.main.event.EnterLiveRoomEvent("301"));
        openMain("13800000001");
        Intent room = awaitStarted(com.example.paychat.live.view.LiveRoomPlayerActivity.class);
        assertEquals("301", room.getStringExtra("roomId"));
        // The player gets both the room id and a play URL built from it.
        assertTrue(room.getStringExtra("playUrl").endsWith("live/301.flv"));
    }
}
