/*
 * Tests the square's second pager page, the short-video list, under Robolectric: the free and paid
 * tabs, playing, liking and commenting, buying locked videos, a late or failed list answer, and
 * uploading from the album or the recorder. openVideos logs in, builds MainActivity into `main`,
 * opens the video tab and waits for the four free titles. videosPage, list, titles and card all
 * read `main`, so openVideos must run first. Rows are found with DynamicsTest.row. A
 * ContentResolver shadow makes a Uri without a scheme fail as it would on a device, so the upload
 * falls back to the file path.
 */
package com.example.paychat.square;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.adapter.BaseRecyclerViewAdapter;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.function.square.view.SquareFragment;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.function.shortvideo.ShortVideoRecordActivity;
import com.example.paychat.my.function.shortvideo.ShortVideoViewActivity;
import com.example.paychat.my.function.shortvideo.UploadShortVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The square's short videos after login: free and paid lists, buying, watching and uploading.
 */
public class ShortVideoTest extends AppTest {
    /**
     * Set by each openVideos call, so a second login replaces the screen that every helper reads.
     */
    private MainActivity main;

    private void openVideos(String mobile) {
        loginAs(mobile, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_square);
        click(main, R.id.rb_instant_music_video);
        // Four titles is the free list's size, so each test starts from a loaded free list.
        await(() -> titles().size() == 4);
    }

    private Fragment videosPage() {
        // The last SquareFragment in the manager's list is used, and page 1 of its pager holds the
        // videos.
        SquareFragment square = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareFragment) {
                square = (SquareFragment) f;
            }
        }
        ViewPager pager = square.getView().findViewById(R.id.vp_square_container);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
    }

    private RecyclerView list() {
        return videosPage().getView().findViewById(R.id.rv_data);
    }

    @SuppressWarnings("unchecked")
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The unchecked cast assumes the app's BaseRecyclerViewAdapter over SquareVideo; titles
        // are returned in adapter order.
        for (SquareVideo v : ((BaseRecyclerViewAdapter<SquareVideo, ?>) list().getAdapter()).getData()) {
            titles.add(v.getTitle());
        }
        return titles;
    }

    /** The card of a video's author, laid out. */
    private View card(String name) {
        // Video cards show the author's name in tv_name, so that id is passed to the shared row
        // search.
        return DynamicsTest.row(list(), R.id.tv_name, name);
    }

    @Test
    public void watchAFreeVideoLikeItAndItsComments() {
        openVideos("13800000001");
        await(() -> titles().equals(Arrays.asList("海边的日落", "跳舞日常", "猫咪睡觉", "外滩散步")));
        tap(card("小雨").findViewById(R.id.fl_container));
        Intent toVideo = awaitStarted(ShortVideoViewActivity.class);
        // The video is passed to the player as JSON text in the data extra; the id inside it
        // identifies the tapped video.
        assertTrue(toVideo.getStringExtra("data").contains("\"shortVideoId\":301"));
        ShortVideoViewActivity video = Robolectric.buildActivity(ShortVideoViewActivity.class, toVideo).setup().get();
        // The play count loads after setup, so it is awaited before the other texts are checked.
        await(() -> "播放 37".equals(text(video, R.id.tv_look_num)));
        assertEquals("评论 2", text(video, R.id.tv_comment_num));
        RecyclerView comments = video.findViewById(R.id.rv_comment);
        await(() -> comments.getAdapter().getItemCount() == 2);

        assertEquals(video.getString(R.string.nice_success), toastOf(() -> click(video, R.id.tv_like)));
        // The like count on the player rises from 1 to 2.
        await(() -> "赞 2".equals(text(video, R.id.tv_like)));

        type(video, R.id.et_comment, "太美了");
        assertEquals("评论成功", toastOf(() -> click(video, R.id.tv_send)));
        // A sent comment raises both the comment list and the label from 2 to 3.
        await(() -> comments.getAdapter().getItemCount() == 3 && "评论 3".equals(text(video, R.id.tv_comment_num)));
        View waiting = DynamicsTest.row(comments, R.id.tv_name, "老王");
        // This row view was laid out before the like, and the check after the tap searches the
        // list again, because rebinding may give the row a different view.
        assertEquals("赞 0", ((TextView) waiting.findViewById(R.id.tv_like)).getText().toString());
        assertEquals(video.getString(R.string.nice_success), toastOf(() -> tap(waiting.findViewById(R.id.tv_like))));
        await(() -> "赞 1".equals(((TextView) DynamicsTest.row(comments, R.id.tv_name, "老王").findViewById(R.id.tv_like)).getText().toString()));
    }

    @Test
    public void paidVideosStayLockedUntilBoughtAndNotEnoughCoinsAsksToRecharge() {
        openVideos("13800000001");
        click(main, R.id.rb_charge);
        await(() -> titles().equals(Arrays.asList("私房舞蹈", "健身教程", "周末vlog")));
        assertEquals(View.VISIBLE, card("安琪").findViewById(R.id.iv_lock).getVisibility());
        tap(card("安琪").findViewById(R.id.fl_container));
        // A locked paid video asks to pay 50 coins first; confirming without enough coins shows a
        // dialog whose title is the insufficient-funds text.
        assertEquals("观看该视频需要支付50金币，是否继续？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && main.getString(R.string.not_sufficient_funds).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));

        // a man with coins: one he bought before opens at once; another is bought, then unlocked
        openVideos("13800000008");
        click(main, R.id.rb_charge);
        await(() -> titles().size() == 3);
        // A video this account bought earlier has its lock hidden and opens the player without
        // asking.
        assertEquals(View.GONE, card("雪儿").findViewById(R.id.iv_lock).getVisibility());
        tap(card("雪儿").findViewById(R.id.fl_container));
        awaitStarted(ShortVideoViewActivity.class);
        tap(card("安琪").findViewById(R.id.fl_container));
        // The purchase is confirmed inside toastOf, which returns the success toast; the list then
        // reloads with this video's lock hidden.
        assertEquals("购买成功", toastOf(ShortVideoTest::confirm));
        await(() -> titles().size() == 3 && card("安琪").findViewById(R.id.iv_lock).getVisibility() == View.GONE);
        // The buyer's 2000 recharge coins drop by 50, and the author's gains rise to 25, half of
        // the price.
        assertEquals(2000 - 50, ((Number) Backend.account("13800000008").get("rechargeBal")).intValue());
        assertEquals(25, ((Number) Backend.account("13800000005").get("gainsBal")).intValue());
    }

    @Test
    public void theFreeListOutlivesALateAnswerAndAFailedPage() throws Exception {
        openVideos("13800000001");
        // the paid list's answer, not yet handled when the free list is chosen again, is not shown
        main.findViewById(R.id.rb_charge).performClick();
        awaitServer();
        click(main, R.id.rb_free);
        awaitAnswers();
        // The free list still has its four titles after all answers are in, so the paid answer was
        // not shown on it.
        assertEquals(4, titles().size());
        // a page that fails leaves the list free: a pull asks again
        View refresh = videosPage().getView().findViewById(R.id.sl_refresh);
        // The load-more drag runs while offline, so that page fails; the request count is read
        // afterwards, and one pull-down must make exactly one more request and bring back four
        // titles.
        offline(() -> drag(refresh, -600));
        int asked = Backend.requests("api/shortVideo/fetchSquareList");
        drag(refresh, 600);
        await(() -> Backend.requests("api/shortVideo/fetchSquareList") == asked + 1 && titles().size() == 4);
    }

    @Rule
    public TemporaryFolder videos = new TemporaryFolder();

    /** A video file in the picker's folder whose first frame the device can read. */
    private void videoFile(String name) throws Exception {
        File file = new File(videos.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes give the picker a non-empty file; the readable frame comes from the
            // metadata shadow below, not from the bytes.
            out.write(new byte[2048]);
        }
        Bitmap frame = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff884422);
        // The frame is registered at time 1 for the file's absolute path, so reading a first frame
        // from that path returns it as the cover.
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, frame);
        System.setProperty("paychat.pictureDir", videos.getRoot().getPath());
    }

    private void pickUploadMethod(int button) {
        tap(videosPage().getView().findViewById(R.id.iv_upload));
        // The method buttons are in the popup that the upload icon opens, so the button is looked
        // up in the latest popup's content.
        tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
    }

    /**
     * As on a device, a path given as a Uri without a scheme has no content provider (the upload
     * then reads the file by its path); Robolectric would hand out an empty stream instead.
     */
    @Implements(ContentResolver.class)
    public static class DeviceContentResolver extends ShadowContentResolver {
        @Implementation
        @Override
        protected InputStream openInputStream(Uri uri) throws FileNotFoundException {
            // A plain file path parsed as a Uri has a null scheme; only such Uris are refused, and
            // all others go through Robolectric's resolver.
            if (uri.getScheme() == null) {
                throw new FileNotFoundException("No content provider: " + uri);
            }
            return super.openInputStream(uri);
        }
    }

    @Test
    @Config(shadows = DeviceContentResolver.class)
    public void uploadFromTheAlbumOrTheRecorderAndFindItInTheList() throws Exception {
        videoFile("clip.mp4");
        openVideos("13800000002");

        // from the album, free: the list reloads when the upload screen answers
        pickUploadMethod(R.id.btn_from_album);
        Intent toUpload = awaitStarted(UploadShortVideoActivity.class);
        UploadShortVideoActivity upload = Robolectric.buildActivity(UploadShortVideoActivity.class, toUpload).setup().get();
        RadioGroup prices = upload.findViewById(R.id.rg_price);
        await(() -> prices.getChildCount() == 4);
        // Price button id 1 is checked by default, and this album upload uses it; the recorder
        // upload below checks id 2 for its 20-coin price.
        assertEquals(1, prices.getCheckedRadioButtonId());
        // Releasing before any media is chosen is refused with the push-short-video toast.
        assertEquals(upload.getString(R.string.push_short_video_toast), toastOf(() -> click(upload, R.id.btn_ok)));
        RecyclerView media = upload.findViewById(R.id.recyclerView_r);
        media.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        media.layout(0, 0, 720, 2000);
        // The media list is laid out so that its first slot is attached; tapping it picks the
        // video file, and the list then holds two items.
        tap(media.getChildAt(0).findViewById(R.id.iv_media));
        await(() -> media.getAdapter().getItemCount() == 2);
        type(upload, R.id.edit_text, "我的第一支视频");
        assertEquals("发布成功", toastOf(() -> click(upload, R.id.btn_ok)));
        await(upload::isFinishing);
        // Two stored files: the cover and the video.
        assertEquals(2, Backend.storedFiles());   // cover and video
        // Handing the upload's RESULT_OK back to the main screen reloads the list; the new video
        // is first among five titles.
        shadowOf(main).receiveResult(toUpload, Activity.RESULT_OK, null);
        await(() -> titles().size() == 5 && titles().get(0).equals("我的第一支视频"));

        // from the recorder, with the cover it made, for 20 coins: in the paid list, open to her
        pickUploadMethod(R.id.btn_from_myself);
        ShortVideoRecordActivity record = Robolectric.buildActivity(ShortVideoRecordActivity.class, awaitStarted(ShortVideoRecordActivity.class)).setup().get();
        click(record, R.id.btn_choose_video);
        Intent recorded = awaitStarted(UploadShortVideoActivity.class);
        // The recorder passes the chosen file as outputPath and a cover it made as a .jpg
        // coverPath.
        assertTrue(recorded.getStringExtra("outputPath").endsWith("clip.mp4"));
        assertTrue(recorded.getStringExtra("coverPath").endsWith(".jpg"));
        UploadShortVideoActivity priced = Robolectric.buildActivity(UploadShortVideoActivity.class, recorded).setup().get();
        RadioGroup priceList = priced.findViewById(R.id.rg_price);
        await(() -> priceList.getChildCount() == 4);
        priceList.check(2);
        type(priced, R.id.edit_text, "付费视频");
        assertEquals("发布成功", toastOf(() -> click(priced, R.id.btn_ok)));
        click(main, R.id.rb_charge);
        await(() -> titles().contains("付费视频"));
        // In the paid tab the uploader's own video shows no lock; the row is found by its content
        // text, since the author name is shared with her other videos.
        assertEquals(View.GONE, DynamicsTest.row(list(), R.id.tv_video_content, "付费视频").findViewById(R.id.iv_lock).getVisibility());
    }
}
