/*
 * Drives the app's square screen under Robolectric after logging in as fixture accounts, and
 * checks the feed rows, likes, gifts, video-call prompts, comments on the detail screen, and
 * releasing and deleting posts against Backend's request counts and balances. The helpers find the
 * SquareFragment inside MainActivity and take a page from its ViewPager adapter. They lay a
 * RecyclerView out on a fixed 720-pixel-wide canvas and pick a child by the text of one of its
 * TextViews. Every test first calls openSquare, directly or through openRelease, which sets
 * `main`. All the screen helpers read that field, so none of them works before it is set.
 */
package com.example.paychat.square;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.function.square.view.SquareFragment;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.MyActivity;
import com.example.paychat.dynamic.DynamicDetailsActivity;
import com.example.paychat.dynamic.MyDynamicActivity;
import com.example.paychat.dynamic.ReleaseNewsActivity;
import com.example.paychat.main.MyFragment;
import com.example.paychat.main.TrendFragment;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.trtc.TRTCVideoCallActivity;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The square's dynamics after login: the recommended and local feeds with their row actions.
 */
public class DynamicsTest extends AppTest {
    /**
     * Replaced by each openSquare call, so after a second login the helpers look at the newest
     * MainActivity, not the first one.
     */
    private MainActivity main;

    private void openSquare(String mobile) {
        // Set before login and activity setup so the screen built below starts with this city and
        // province; the local-tab assertions expect the authors of this city.
        System.setProperty("paychat.location.city", "深圳");
        System.setProperty("paychat.location.province", "广东省");
        loginAs(mobile, "123456");
        // setup() runs create, start and resume, so the tab bar and its fragments exist before the
        // square tab is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_square);
    }

    private Fragment squarePage(int index) {
        // The loop below replaces this container lookup with the last SquareFragment found in the
        // manager's fragment list, if there is one.
        SquareFragment square = (SquareFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareFragment) {
                square = (SquareFragment) f;
            }
        }
        ViewPager pager = square.getView().findViewById(R.id.vp_square_container);
        // Page 0 is the feed used by feed(); ShortVideoTest reads page 1 of the same pager for its
        // videos.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private RecyclerView feed() {
        return squarePage(0).getView().findViewById(R.id.rv_data);
    }

    @SuppressWarnings("unchecked")
    private static List<Dynamic> rows(RecyclerView rv) {
        // The unchecked cast assumes the feed uses a BaseQuickAdapter of Dynamic; getData gives
        // the adapter's current rows, so each await sees the latest load.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Dynamic, ?>) rv.getAdapter()).getData();
    }

    /**
     * Author nick names in adapter order, so tests can compare whole pages as well as sizes.
     */
    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Dynamic d : rows(rv)) {
            names.add(d.getNick_name());
        }
        return names;
    }

    /** The row of an author, laid out. */
    static View row(RecyclerView rv, String name) {
        return row(rv, R.id.name, name);
    }

    /** The row whose text view shows the text, laid out. */
    static View row(RecyclerView rv, int id, String name) {
        // Measuring and laying out on every call attaches views for newly loaded rows; the
        // 20000-pixel height lets many rows become children at once. Only attached children are
        // searched, so a row below that height is reported as missing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // Every child is assumed to have a TextView with this id; the comparison is an exact
            // match on its whole text.
            if (name.equals(((TextView) child.findViewById(id)).getText().toString())) {
                return child;
            }
        }
        // Failing with the searched text makes a missing row show up in the test report instead of
        // as a null view.
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void feedsPageLikeAndOpenTheAuthorAndPictures() {
        openSquare("13800000001");
        RecyclerView feed = feed();
        // The first page of the recommended feed holds ten rows.
        await(() -> names(feed).size() == 10);
        assertEquals("晓晓", names(feed).get(0));
        assertTrue(!names(feed).contains("大伟"));   // blocked by this user
        assertEquals(View.GONE, squarePage(0).getView().findViewById(R.id.iv_upload).getVisibility());   // men do not post
        // Scrolling to the end and dragging the refresh layout up (negative distance) asks for the
        // next page; the count going from 10 to 11 shows that page added one row.
        feed.scrollBy(0, 100000);
        drag(squarePage(0).getView().findViewById(R.id.sl_refresh), -600);
        await(() -> names(feed).size() == 11);

        // like: the count rises by one, on the server too
        TextView likes = row(feed, "小雨").findViewById(R.id.ll_text_2);
        assertEquals("1", likes.getText().toString());
        tap(row(feed, "小雨").findViewById(R.id.ll_btn_2));
        // The row is looked up again on each poll because the adapter may rebind a different child
        // view once the like is answered.
        await(() -> "2".equals(((TextView) row(feed, "小雨").findViewById(R.id.ll_text_2)).getText().toString()));

        tap(row(feed, "小雨").findViewById(R.id.photo));
        // Tapping the avatar opens the author's page with the author's id in the wopcustomerId
        // extra.
        assertEquals("10002", awaitStarted(MyActivity.class).getStringExtra("wopcustomerId"));
        RecyclerView pictures = row(feed, "小雨").findViewById(R.id.recyclerView);
        assertEquals(3, pictures.getAdapter().getItemCount());
        tap(pictures.getChildAt(1).findViewById(R.id.photo));
        Intent photo = awaitStarted(PhotoActivity.class);
        // Tapping the second picture (index 1) passes position 1 together with the full path list
        // of the three pictures; the third path ends with the post's third file.
        assertEquals(1, photo.getIntExtra("photoPosition", -1));
        assertTrue(photo.getStringArrayListExtra("pathList").get(2).endsWith("files/dynamic/102-3.png"));

        // local: the authors in the stored city
        click(main, R.id.rb_local);
        await(() -> names(feed).equals(java.util.Arrays.asList("小雨", "朵朵", "安琪", "小鹿")));
        // Exactly one localList request shows that switching tabs loads the local list once.
        assertEquals(1, Backend.requests("api/action/localList"));
    }

    @Test
    public void aLikeAnsweredAfterSwitchingToLocalChangesNoLocalRow() {
        openSquare("13800000001");
        RecyclerView feed = feed();
        await(() -> names(feed).size() == 10);
        // The like goes out here, and its answer arrives only after the tab switch below.
        // performClick is called directly on the button view.
        row(feed, "小雨").findViewById(R.id.ll_btn_2).performClick();
        click(main, R.id.rb_local);
        await(() -> names(feed).equals(java.util.Arrays.asList("小雨", "朵朵", "安琪", "小鹿")));
        // awaitAnswers lets the pending like answer arrive; the second local row must still show a
        // praise count of 0, so the late answer changed no row of the new list.
        awaitAnswers();
        assertEquals(0, rows(feed).get(1).getPraise_cnt());
    }

    /** The trend page (all and local tabs) put on the main screen. */
    private RecyclerView trendList(int index) {
        // A new TrendFragment is added only for index 0, with commitNow and idle so its view and
        // pager exist. For index 1 the loop finds the one added earlier, so trendList(0) must be
        // called first; otherwise `trend` stays a fragment that was never added and its getView()
        // is null.
        TrendFragment trend = new TrendFragment();
        if (index == 0) {
            main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, trend).commitNow();
            idle();
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrendFragment) {
                trend = (TrendFragment) f;
            }
        }
        ViewPager pager = trend.getView().findViewById(R.id.myViewPager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    private static double gains(String mobile) {
        // The account map holds gainsBal as a Number; converting it to double lets rose compare it
        // with a half-coin precision.
        return ((Number) Backend.account(mobile).get("gainsBal")).doubleValue();
    }

    /** A rose (10 coins, half to the receiver) from the gift button of an author's row. */
    private void rose(RecyclerView feed, String author, String mobile) {
        double before = gains(mobile);
        // a tap before the list's gifts are loaded only loads them: tapped until the popup shows
        tap(row(feed, author).findViewById(R.id.ll_btn_3));
        // Each poll that finds no popup, or a dismissed one, taps the gift button again; it stops
        // when a showing popup lists six gifts.
        await(() -> {
            android.widget.PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) {
                tap(row(feed, author).findViewById(R.id.ll_btn_3));
                return false;
            }
            return ((RecyclerView) popup.getContentView().findViewById(R.id.rv_gift_list)).getAdapter().getItemCount() == 6;
        });
        View panel = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_list);
        // The gift list is laid out so that child 0, the first gift, is attached and can be
        // tapped.
        gifts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 720, 2000);
        tap(gifts.getChildAt(0));
        tap(panel.findViewById(R.id.tv_send_gift));
        // Half of a 10-coin rose reaches the receiver: a gains balance of 12.0 before becomes
        // 17.0. Exact equality is possible because whole and half amounts are exact doubles.
        await(() -> gains(mobile) == before + 5);
        // Dismissing matters for the next rose call: getLatestPopupWindow still returns this
        // popup, and its isShowing check then forces a fresh tap.
        shadowOf(main.getApplication()).getLatestPopupWindow().dismiss();
    }

    @Test
    public void eachGiftReachesTheAuthorOfTheRowTapped() {
        openSquare("13800000008");
        RecyclerView feed = feed();
        // The wait also covers the gift-list request being made, and idle() handles its answer
        // before the first tap.
        await(() -> names(feed).size() == 10 && Backend.requests("api/gift/getGiftAll") > 0);
        idle();
        rose(feed, "晓晓", "13800000004");
        rose(feed, "小雨", "13800000002");
        // Two 10-coin roses take 20 of the sender's 2000 recharge coins, leaving 1980.
        assertEquals(2000 - 20, ((Number) Backend.account("13800000008").get("rechargeBal")).intValue());

        // the trend page's two lists: the same feeds, the same popups
        RecyclerView all = trendList(0);
        RecyclerView local = trendList(1);
        // The trend page's all tab shows the same ten rows as the square feed, and its local tab
        // the same four.
        await(() -> names(all).size() == 10 && names(local).size() == 4);
        rose(all, "安琪", "13800000005");
        rose(all, "朵朵", "13800000014");
        rose(local, "小鹿", "13800000007");
        rose(local, "小雨", "13800000002");
    }

    private static void awaitDialog(String message) {
        // The message only has to contain the text, so a part such as the price "200" is enough to
        // identify the dialog.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(message));
    }

    @Test
    public void videoCallFromADynamic() {
        // a man without coins: the price, then the recharge hint
        openSquare("13800000001");
        await(() -> names(feed()).size() == 10);
        tap(row(feed(), "小雨").findViewById(R.id.ll_btn_4));
        // The price dialog comes first; confirming it leads a man without coins to the recharge
        // hint and then to RechargeActivity.
        awaitDialog("主播视频价格为200金币/分钟");
        confirm();
        awaitDialog(main.getString(R.string.is_charge));
        confirm();
        awaitStarted(RechargeActivity.class);

        // a man with coins calls
        openSquare("13800000008");
        await(() -> names(feed()).size() == 10);
        tap(row(feed(), "小雨").findViewById(R.id.ll_btn_4));
        awaitDialog("200");
        confirm();
        awaitStarted(TRTCVideoCallActivity.class);

        // a woman may not
        openSquare("13800000002");
        await(() -> names(feed()).size() == 10);
        // toastOf runs the tap and returns the toast it raised; for a woman it is the video-chat
        // limit hint, not a dialog.
        assertEquals(main.getString(R.string.video_chat_limit_hint), toastOf(() -> tap(row(feed(), "晓晓").findViewById(R.id.ll_btn_4))));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private DynamicDetailsActivity openDetailOf(String author) {
        await(() -> names(feed()).contains(author));
        tap(row(feed(), author));
        // The detail screen is built from the intent that the row tap started, since Robolectric
        // records a started activity without launching it.
        return Robolectric.buildActivity(DynamicDetailsActivity.class, awaitStarted(DynamicDetailsActivity.class)).setup().get();
    }

    @Test
    public void detailShowsTheCommentsAndTakesCommentsLikesAndTheAuthorsReplies() {
        openSquare("13800000001");
        DynamicDetailsActivity detail = openDetailOf("小雨");
        View page = detail.getWindow().getDecorView();
        assertEquals("周末有人一起去看海吗？", text(page, R.id.text));
        // The post has three pictures, and the delete button stays hidden because the viewer is
        // not the author.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete_news).getVisibility());
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        // Comments load on their own request after the screen is set up, so the count is awaited.
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("大梅沙～", text(row(comments, "老王"), R.id.text2));
        // A comment with no author reply keeps its reply area hidden.
        assertEquals(View.GONE, row(comments, "大伟").findViewById(R.id.ll_reply).getVisibility());

        type(detail, R.id.edit, "我也想去看海");
        assertEquals("评论成功", toastOf(() -> click(detail, R.id.btn_commit)));
        await(() -> comments.getAdapter().getItemCount() == 3);
        // After the comment is sent, the comment count on the page rises from 2 to 3; the like
        // below raises the like count from 1 to 2.
        assertEquals("3", text(page, R.id.ll_text_1));
        assertEquals(main.getString(R.string.nice_success), toastOf(() -> click(detail, R.id.ll_btn_2)));
        assertEquals("2", text(page, R.id.ll_text_2));

        // the author answers the comment
        openSquare("13800000002");
        DynamicDetailsActivity own = openDetailOf("小雨");
        RecyclerView ownComments = own.findViewById(R.id.recyclerView_comment);
        await(() -> ownComments.getAdapter().getItemCount() == 3);
        tap(row(ownComments, "阿杰"));
        // Tapping a comment makes the input a reply to that commenter, shown in the hint; the sent
        // reply appears in that comment's row.
        assertEquals("回复 阿杰", ((TextView) own.findViewById(R.id.edit)).getHint().toString());
        type(own, R.id.edit, "好呀，一起");
        assertEquals(own.getString(R.string.reply_success), toastOf(() -> click(own, R.id.btn_commit)));
        await(() -> "好呀，一起".equals(text(row(ownComments, "阿杰"), R.id.text2)));
    }

    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    private void picture(String name) throws Exception {
        // A solid-colour 40 by 40 PNG is enough for the picker and the upload to accept the file
        // as a picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3399cc);
        try (FileOutputStream out = new FileOutputStream(new File(pictures.getRoot(), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The woman's release screen, opened from the square's upload button. */
    private ReleaseNewsActivity openRelease() {
        // The upload button that a man does not see (see the first test) is visible to this woman.
        openSquare("13800000002");
        await(() -> names(feed()).size() == 10);
        tap(squarePage(0).getView().findViewById(R.id.iv_upload));
        return Robolectric.buildActivity(ReleaseNewsActivity.class, awaitStarted(ReleaseNewsActivity.class)).setup().get();
    }

    @Test
    public void aWomanReleasesADynamicWithPicturesAndAnEmptyOneIsRefused() throws Exception {
        picture("a.png");
        picture("b.png");
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
        ReleaseNewsActivity release = openRelease();
        // Releasing with no text is refused with the request-content toast.
        assertEquals(release.getString(R.string.input_request_love_content), toastOf(() -> click(release, R.id.btn_ok)));

        click(release, R.id.choose_photo);
        RecyclerView chosen = release.findViewById(R.id.recyclerView_r);
        // Choosing photos takes both files from the folder, so the chosen list holds two items.
        await(() -> chosen.getAdapter().getItemCount() == 2);
        type(release, R.id.edit_text, "新的一天，新的心情");
        assertEquals(release.getString(R.string.post_success), toastOf(() -> click(release, R.id.btn_ok)));
        assertTrue(release.isFinishing());
        // Both pictures are stored and the post is created with a single createAction request.
        assertEquals(2, Backend.storedFiles());
        assertEquals(1, Backend.requests("api/action/createAction"));

        // pulled down, the feed shows it first, with its pictures
        drag(squarePage(0).getView().findViewById(R.id.sl_refresh), 600);
        await(() -> !rows(feed()).isEmpty() && "新的一天，新的心情".equals(rows(feed()).get(0).getAction_title()));
        assertEquals(2, ((RecyclerView) row(feed(), "小雨").findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aBrokenPictureRemovedThePostGoesOut() throws Exception {
        // An empty file makes one of the two pictures unreadable, and the release is refused with
        // the broken-file toast.
        new File(pictures.getRoot(), "a.png").createNewFile();
        picture("b.png");
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
        ReleaseNewsActivity release = openRelease();
        click(release, R.id.choose_photo);
        RecyclerView chosen = release.findViewById(R.id.recyclerView_r);
        await(() -> chosen.getAdapter().getItemCount() == 2);
        type(release, R.id.edit_text, "换一张图");
        assertEquals("损坏文件,请重新选择", toastOf(() -> click(release, R.id.btn_ok)));
        // After the first chosen item is removed, the same release succeeds.
        tap(laidOut(chosen).getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(release.getString(R.string.post_success), toastOf(() -> click(release, R.id.btn_ok)));
    }

    @Test
    public void aDoubleTapOnReleasePostsOnce() {
        ReleaseNewsActivity release = openRelease();
        type(release, R.id.edit_text, "只有文字");
        click(release, R.id.btn_ok);
        // The second click comes before any answer; awaitAnswers then lets all answers arrive, and
        // only one createAction request may have been made.
        click(release, R.id.btn_ok);
        awaitAnswers();
        assertEquals(1, Backend.requests("api/action/createAction"));
    }

    @Test
    public void myDynamicsListOwnPostsAndDropADeletedOne() {
        openSquare("13800000002");
        click(main, R.id.tv_tab_my);
        MyFragment my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = (MyFragment) f;
            }
        }
        RecyclerView grid = my.getView().findViewById(R.id.fun_list);
        // The same row helper is used on the My tab's function grid, matching the grid item's
        // label text instead of an author name.
        tap(row(grid, R.id.text, main.getString(R.string.my_active)));
        MyDynamicActivity mine = Robolectric.buildActivity(MyDynamicActivity.class, awaitStarted(MyDynamicActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        await(() -> names(list).equals(java.util.Collections.singletonList("小雨")));

        tap(row(list, "小雨"));
        // The detail screen was started for a result, so its intent comes from the for-result
        // queue and the result can be handed back with receiveResult.
        Intent toDetail = shadowOf(mine).getNextStartedActivityForResult().intent;
        DynamicDetailsActivity detail = Robolectric.buildActivity(DynamicDetailsActivity.class, toDetail).setup().get();
        click(detail, R.id.tv_delete_news);
        // Deleting asks for confirmation; the toast comes after confirm, and the detail screen
        // then finishes with RESULT_OK.
        assertEquals("删除成功", toastOf(DynamicsTest::confirm));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(mine).receiveResult(toDetail, Activity.RESULT_OK, null);
        // Handing RESULT_OK back makes the list reload; it is now empty, which shows the no-data
        // toast while idling.
        assertEquals(mine.getString(R.string.no_data), toastOf(() -> idle()));
        assertTrue(names(list).isEmpty());
    }
}
