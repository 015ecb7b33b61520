/*
 * Exercises the love page of the main screen's love tab: post and match lists, paging, posting and
 * replying, detail screens, deleting, matching a reply, commenting on a match, and a user's own
 * posts. openLove logs in, builds MainActivity, selects the love page and returns the
 * LoveHomeFragment found among LoveIndexFragment's children. Screens the app starts are caught as
 * intents and built with Robolectric, so each step runs on the real activity. rows reads an
 * adapter's data list, row lays out a RecyclerView to reach an item view, and fillRequest writes
 * two PNGs, points the picture directory at them and fills in text, photos and city.
 */
package com.example.paychat.function.love;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.adapter.BaseRecyclerViewAdapter;
import com.example.paychat.bean.LoveComment;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.love.view.LoveDetailActivity;
import com.example.paychat.function.love.view.LoveHomeFragment;
import com.example.paychat.function.love.view.LoveIndexFragment;
import com.example.paychat.function.love.view.MyLoveActivity;
import com.example.paychat.function.love.view.RequestLoveActivity;
import com.example.paychat.function.love.view.SuccessfulAffinityActivity;
import com.example.paychat.function.love.view.SuccessfulAffinityDetailActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.ChooseCityActivity;
import com.stx.xhb.androidx.XBanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The love page of the love tab: posts and matches, posting and replying with photos and a city,
 * a post's and a reply's detail, deleting, matching a reply, the matches and their comments, and
 * one's own posts.
 */
public class LoveTest extends AppTest {
    /**
     * Holds the test pictures; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * Set by openLove; the popup lookups start from its application.
     */
    private MainActivity main;

    /** Logged in, the main screen's love tab on its love page. */
    private LoveHomeFragment openLove(String mobile) {
        loginAs(mobile, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_love);
        tap(main.findViewById(R.id.rb_love));
        // Tapping rb_love must move the love tab's pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_container_love)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoveIndexFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof LoveHomeFragment) {
                        return (LoveHomeFragment) child;
                    }
                }
            }
        }
        throw new AssertionError("no love page");
    }

    /**
     * The cast is unchecked: T is whatever the caller casts rows to, so a wrong type fails only at
     * the caller's later cast.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        // Reads the adapter's data list rather than its views, so rows that were never laid out
        // are counted too.
        return ((BaseRecyclerViewAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** A row of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout. Laying it out 720 wide and 20000
        // tall gives the wanted position a holder; findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private <T extends Activity> T start(Class<T> screen) {
        // Builds the screen from the intent the app just started, so its extras reach onCreate as
        // they would in a real start.
        return Robolectric.buildActivity(screen, awaitStarted(screen)).setup().get();
    }

    /** The text of a list's first post. */
    private static String firstContent(RecyclerView list) {
        // Returns null for an empty list, so callers can compare with equals without checking the
        // size first.
        return rows(list).isEmpty() ? null : ((LovePost) rows(list).get(0)).getContent();
    }

    /** The request screen filled in: text, two photos from the picker, a city. */
    private void fillRequest(RequestLoveActivity request, String content) throws Exception {
        // Writes two 40 by 40 PNGs in different solid colours, giving the picker two distinct
        // pictures.
        for (String name : new String[]{"a.png", "b.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(name.equals("a.png") ? 0xffff6699 : 0xff66ccff);
            try (FileOutputStream out = new FileOutputStream(new File(pictures.getRoot(), name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The property names the folder the app picks pictures from; it must be set before the
        // picker is tapped.
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
        type(request, R.id.et_request_love, content);
        RecyclerView photos = request.findViewById(R.id.rv_select_photo);
        // Tapping the first cell picks both pictures. The grid then holds the two photos plus the
        // cell to add more, 3 items in all.
        tap(row(photos, 0).findViewById(R.id.photo));
        assertEquals(3, photos.getAdapter().getItemCount());
        click(request, R.id.tv_location);
        Intent toCity = awaitStarted(ChooseCityActivity.class);
        assertEquals("8", toCity.getStringExtra("type"));
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, toCity).setup().get();
        ((ListView) city.findViewById(R.id.lv_city)).performItemClick(null, 3, 3);   // 深圳
        // Idling lets the chosen city get back to the request screen before its label is read.
        idle();
        assertEquals("所在城市：深圳市", text(request, R.id.tv_location));
    }

    @Test
    public void loveHomeListsPostsAndMatchesPagesAndOpensAPost() {
        LoveHomeFragment love = openLove("13800000001");
        RecyclerView posts = love.getView().findViewById(R.id.rv_love_list);
        RecyclerView matches = love.getView().findViewById(R.id.rv_successful_affinity);
        // The first page holds 10 posts, and the match strip holds one match.
        await(() -> rows(posts).size() == 10 && rows(matches).size() == 1);
        assertEquals("周末想找人一起去看展，有兴趣的聊聊", firstContent(posts));
        assertEquals("晓晓 ❤ 大伟", ((SuccessLoveList) rows(matches).get(0)).getTitle());
        assertEquals(View.VISIBLE, love.getView().findViewById(R.id.iv_request_love).getVisibility());

        View refresh = love.getView().findViewById(R.id.sl_refresh);
        // scrolled to the end, pulled up: the next page
        refresh.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // The refresh layout gets a fixed 720 by 1000 size so the drags have bounds, and its first
        // child is scrolled to the very end so an upward drag loads more.
        refresh.layout(0, 0, 720, 1000);
        ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 100000);
        // An upward drag of 600 loads the next page, 2 more posts for 12 in all.
        drag(refresh, -600);
        await(() -> rows(posts).size() == 12);
        ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 0);
        // Scrolled back to the top, a downward drag refreshes and drops back to the first page of
        // 10.
        drag(refresh, 600);
        await(() -> rows(posts).size() == 10);

        tap(row(posts, 0));
        Intent toDetail = awaitStarted(LoveDetailActivity.class);
        // The post id travels as a string extra.
        assertEquals("12", toDetail.getStringExtra("postId"));
        LoveDetailActivity detail = Robolectric.buildActivity(LoveDetailActivity.class, toDetail).setup().get();
        RecyclerView replies = detail.findViewById(R.id.rv_wish);
        await(() -> rows(replies).size() == 1);
        assertEquals("小雨的心愿", text(detail, R.id.tv_title));
        assertEquals("共1条回应", text(detail, R.id.tv_wish_num));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        // This reader is not the author, so the reply button tv_post shows and the delete icon
        // stays INVISIBLE.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_post).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void postWithPhotosAndCityAndAnEmptyPostIsRefused() throws Exception {
        LoveHomeFragment love = openLove("13800000001");
        RecyclerView posts = love.getView().findViewById(R.id.rv_love_list);
        await(() -> rows(posts).size() == 10);
        tap(love.getView().findViewById(R.id.iv_request_love));
        RequestLoveActivity request = start(RequestLoveActivity.class);
        assertEquals("发布心愿", text(request, R.id.tv_title));
        // An empty post is refused before photos are checked; text without photos is then refused
        // with its own toast.
        assertEquals("请输入内容", toastOf(() -> click(request, R.id.tv_post)));
        type(request, R.id.et_request_love, "想找个人一起看海");
        assertEquals("请上传1～4张照片", toastOf(() -> click(request, R.id.tv_post)));

        fillRequest(request, "想找个人一起看海");
        // rb_type_partner makes the post type 1, which is checked once the post is listed.
        tap(request.findViewById(R.id.rb_type_partner));
        // The stored file count is taken before posting, so exactly two uploads can be checked
        // afterwards.
        int files = Backend.storedFiles();
        assertEquals("发布成功", toastOf(() -> click(request, R.id.tv_post)));
        // A successful post closes the request screen.
        assertTrue(request.isFinishing());
        assertEquals(files + 2, Backend.storedFiles());

        // Pulling down reloads the love page, and the new post comes first.
        drag(love.getView().findViewById(R.id.sl_refresh), 600);
        await(() -> "想找个人一起看海".equals(firstContent(posts)));
        LovePost mine = (LovePost) rows(posts).get(0);
        assertEquals(1, mine.getType());
        assertEquals("深圳市", mine.getCity());
        // photoAlbum is a comma-separated list, here of the two uploaded pictures, and photo
        // points under the backend's image path.
        assertEquals(2, mine.getPhotoAlbum().split(",").length);
        assertTrue(mine.getPhoto().startsWith(Backend.baseUrl() + "paychat/image/"));
    }

    @Test
    public void photosAddedAfterARefusedPostAreUploadedToo() throws Exception {
        LoveHomeFragment love = openLove("13800000001");
        RecyclerView posts = love.getView().findViewById(R.id.rv_love_list);
        await(() -> rows(posts).size() == 10);
        tap(love.getView().findViewById(R.id.iv_request_love));
        RequestLoveActivity request = start(RequestLoveActivity.class);
        // Text of only a space still counts as empty, so the post is refused even with photos and
        // city filled in.
        fillRequest(request, " ");
        assertEquals("请输入内容", toastOf(() -> click(request, R.id.tv_post)));
        RecyclerView photos = request.findViewById(R.id.rv_select_photo);
        tap(row(photos, 0).findViewById(R.id.photo));
        // A second pick adds two more pictures: four photos plus the add cell make 5, and all four
        // are uploaded when the post succeeds.
        assertEquals(5, photos.getAdapter().getItemCount());
        type(request, R.id.et_request_love, "想找个人一起看海");
        assertEquals("发布成功", toastOf(() -> click(request, R.id.tv_post)));

        drag(love.getView().findViewById(R.id.sl_refresh), 600);
        await(() -> "想找个人一起看海".equals(firstContent(posts)));
        assertEquals(4, ((LovePost) rows(posts).get(0)).getPhotoAlbum().split(",").length);
    }

    @Test
    public void replyToAPostSeeTheReplyAndDeleteIt() throws Exception {
        LoveHomeFragment love = openLove("13800000001");
        RecyclerView posts = love.getView().findViewById(R.id.rv_love_list);
        await(() -> rows(posts).size() == 10);
        tap(row(posts, 0));
        Intent toDetail = awaitStarted(LoveDetailActivity.class);
        LoveDetailActivity detail = Robolectric.buildActivity(LoveDetailActivity.class, toDetail).setup().get();
        RecyclerView replies = detail.findViewById(R.id.rv_wish);
        await(() -> rows(replies).size() == 1);

        click(detail, R.id.tv_post);
        Intent toReply = awaitStarted(RequestLoveActivity.class);
        // Opened from a detail, the request screen gets type 2. It then shows a reply title and
        // hides the post type choice.
        assertEquals(2, toReply.getIntExtra("type", 0));
        RequestLoveActivity reply = Robolectric.buildActivity(RequestLoveActivity.class, toReply).setup().get();
        assertEquals("回复心愿", text(reply, R.id.tv_title));
        assertEquals(View.GONE, reply.findViewById(R.id.rg_request_love_type).getVisibility());
        fillRequest(reply, "我也想去，周六见");
        assertEquals("回复成功", toastOf(() -> click(reply, R.id.tv_post)));
        // Delivers RESULT_OK to the detail screen by hand, as the finishing reply screen would;
        // that makes the detail reload its replies.
        shadowOf(detail).receiveResult(toReply, Activity.RESULT_OK, null);
        await(() -> rows(replies).size() == 2);
        // The new reply is listed first.
        assertEquals("我也想去，周六见", ((LovePostReply) rows(replies).get(0)).getContent());
        assertEquals("共2条回应", text(detail, R.id.tv_wish_num));
        // only the post's author can match a reply
        assertEquals(View.GONE, row(replies, 0).findViewById(R.id.tv_btn_love_matchup).getVisibility());

        tap(row(replies, 0));
        Intent toReplyDetail = awaitStarted(LoveDetailActivity.class);
        // A reply's detail is opened with type 2 as well.
        assertEquals(2, toReplyDetail.getIntExtra("type", 0));
        LoveDetailActivity mine = Robolectric.buildActivity(LoveDetailActivity.class, toReplyDetail).setup().get();
        await(() -> "阿杰的回复".equals(text(mine, R.id.tv_title)));
        // a reply has no reply list: its pull to refresh ends with the detail
        ViewGroup pull = mine.findViewById(R.id.sl_refresh);
        drag(pull, 600);
        awaitAnswers();
        // The text at child 1 showing the idle pull hint means the refresh finished, even though
        // there was no list to load.
        assertEquals("下拉可以刷新", ((TextView) pull.getChildAt(1)).getText().toString());
        assertEquals("我也想去，周六见", text(mine, R.id.tv_content));
        // On one's own reply the match section stays hidden and the delete icon shows.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_match_love).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_right).getVisibility());
        click(mine, R.id.iv_right);
        // Confirming the delete shows a toast and closes the reply detail with RESULT_OK.
        assertEquals("删除成功", toastOf(LoveTest::confirm));
        assertTrue(mine.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());

        // The post's detail is refreshed by hand, and its count falls back to one reply.
        drag(detail.findViewById(R.id.sl_refresh), 600);
        await(() -> "共1条回应".equals(text(detail, R.id.tv_wish_num)) && rows(replies).size() == 1);
    }

    @Test
    public void authorMatchesAReplyAndTheMatchIsCommentedWithAnEmoji() {
        // 13800000002 wrote the first post, so the reply button is hidden and each reply offers a
        // match.
        LoveHomeFragment love = openLove("13800000002");
        RecyclerView posts = love.getView().findViewById(R.id.rv_love_list);
        await(() -> rows(posts).size() == 10);
        tap(row(posts, 0));
        LoveDetailActivity detail = start(LoveDetailActivity.class);
        RecyclerView replies = detail.findViewById(R.id.rv_wish);
        await(() -> rows(replies).size() == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_post).getVisibility());
        tap(row(replies, 0).findViewById(R.id.tv_btn_love_matchup));
        // The match confirmation is a popup naming the replier.
        View confirm = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("老王", ((TextView) confirm.findViewById(R.id.tv_name_2)).getText().toString());
        tap(confirm.findViewById(R.id.tv_post));
        // Confirming the match closes the detail with RESULT_OK.
        await(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        tap(love.getView().findViewById(R.id.ll_more_succeful));
        SuccessfulAffinityActivity matches = start(SuccessfulAffinityActivity.class);
        RecyclerView cards = matches.findViewById(R.id.rv_data);
        // The new match is listed first. The second card's content holds an emoji stored as a
        // bracketed code.
        await(() -> rows(cards).size() == 2);
        assertEquals("小雨 ❤ 老王", ((SuccessLoveList) rows(cards).get(0)).getTitle());
        assertEquals("好甜[😊]", ((SuccessLoveList) rows(cards).get(1)).getContent());
        // XBanner's first child is its ViewPager; one advert page is expected.
        ViewPager banner = (ViewPager) ((XBanner) matches.findViewById(R.id.banner_adv)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);

        tap(row(cards, 0));
        Intent toStory = awaitStarted(SuccessfulAffinityDetailActivity.class);
        SuccessfulAffinityDetailActivity story = Robolectric.buildActivity(SuccessfulAffinityDetailActivity.class, toStory).setup().get();
        await(() -> "小雨的牵手故事".equals(text(story, R.id.tv_title)));
        // A new story has no comments yet, and view_response shows the matched reply.
        assertEquals("共0条回应", text(story, R.id.tv_wish_num));
        assertEquals("我也喜欢看展，这周六怎么样", ((TextView) story.findViewById(R.id.view_response).findViewById(R.id.tv_content)).getText().toString());

        type(story, R.id.et_wish, "祝福你们");
        click(story, R.id.face_btn);
        // The emoji grid sits two levels inside rl_emoji; item 0 is the first face.
        GridView faces = (GridView) ((ViewGroup) ((ViewGroup) story.findViewById(R.id.rl_emoji)).getChildAt(0)).getChildAt(0);
        ((EditText) story.findViewById(R.id.et_wish)).setSelection(4);
        faces.performItemClick(null, 0, 0);
        idle();
        // The face enters the text as its bracketed code, and that code is what gets sent.
        assertEquals("祝福你们[😀]", text(story, R.id.et_wish));
        assertEquals("评论成功", toastOf(() -> click(story, R.id.tv_send)));
        RecyclerView comments = story.findViewById(R.id.rv_wish);
        await(() -> rows(comments).size() == 1 && "共1条回应".equals(text(story, R.id.tv_wish_num)));
        assertEquals("祝福你们[😀]", ((LoveComment) rows(comments).get(0)).getContent());
        // The input is cleared after a comment is sent.
        assertEquals("", text(story, R.id.et_wish));
    }

    @Test
    public void myLovePostsAndDeletingOneRefreshesTheList() {
        // 13800000008 has exactly one post of its own.
        LoveHomeFragment love = openLove("13800000008");
        tap(love.getView().findViewById(R.id.tv_my_love));
        MyLoveActivity mine = start(MyLoveActivity.class);
        RecyclerView posts = mine.findViewById(R.id.rv_data);
        await(() -> rows(posts).size() == 1);
        assertEquals("工作稳定，想找个合适的人一起过日子", firstContent(posts));
        TextView status = row(posts, 0).findViewById(R.id.tv_love_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        // Own posts show a status label, here the searching state.
        assertEquals("寻找中", status.getText().toString());

        tap(row(posts, 0));
        // MyLoveActivity starts the detail for a result, so the intent is taken from the
        // for-result queue instead of awaitStarted.
        Intent toDetail = shadowOf(mine).getNextStartedActivityForResult().intent;
        LoveDetailActivity detail = Robolectric.buildActivity(LoveDetailActivity.class, toDetail).setup().get();
        await(() -> detail.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE);
        click(detail, R.id.iv_right);
        assertEquals("删除成功", toastOf(LoveTest::confirm));
        assertTrue(detail.isFinishing());
        // The detail's result code is passed back to the list screen, which then reloads and is
        // left empty.
        shadowOf(mine).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        await(() -> rows(posts).isEmpty());
    }
}
