/*
 * Runs the 1:1 chat under Robolectric against Backend and the V2TIM manager. Each test logs in,
 * opens the chat from a user's page and acts on its views. It then checks the rendered rows and
 * what Backend recorded: balances, request counts, stored files and the IM outbox. rows lays the
 * message list out on a tall screen. texts flattens visible text into "a|b|" strings that
 * assertions compare whole. imMessage delivers another user's message by switching the IM login
 * and back. Every screen built with open is collected in the static opened list and destroyed
 * after each test.
 */
package com.example.paychat.im;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.function.video.view.VideoActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.MyActivity;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.trtc.TRTCVideoCallActivity;
import com.example.paychat.upload.view.UploadDialogActivity;
import com.example.paychat.view.RainView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.liteav.model.IntentParams;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 1:1 chat (MyChatActivity with ChatFragment, ChatLayout and InputLayout) opened from a user's
 * page, on the IM stand-in: paid messages of each kind, gifts, burn-after-reading, revoking, the
 * video call, the friend profile and the unread count. A message from another user is sent the way
 * their app (or the server) would: logged in as them, through the IM calls, then back.
 */
public class ChatTest extends AppTest {
    /**
     * Holds the pictures and the video clip that the pickers read through paychat.pictureDir.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * A callback that drops both outcomes, for the IM logins whose result the tests do not check.
     */
    public static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /** from sends to to through the IM stand-in (logged in as from); then the app's user is logged in again. */
    public static void imMessage(String from, String to, String json) {
        // The current user is remembered so that the app's own login can be restored after sending
        // as someone else.
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login(from, "", IGNORE);
        // The JSON is sent as UTF-8 bytes of a custom message, the form the chat reads back with
        // businessID, content, cost and income.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, to, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getInstance().login(me, "", IGNORE);
        // Lets the main looper run, so open chats and the main screen handle the new message
        // before the caller asserts.
        idle();
    }

    /** The chats and main screens a test opened: closed after it, so that none of them still listens to the IM. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeChats() {
        // Each screen is paused, stopped and destroyed in lifecycle order, so none is left
        // registered for IM events in the next test.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        // The list is static and outlives the test instance, so it is emptied once its screens are
        // closed.
        opened.clear();
    }

    /**
     * Builds and sets up the screen, which runs create, start and resume, and records it for
     * closeChats. Screens built directly with Robolectric instead are not torn down here.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The chat as a user's page opens it with 私信 (the page as Utils.goToUserPage opens it). */
    static MyChatActivity chatFromPage(String peerId) {
        // These are the extras a user's page is opened with; from 0 is the path that lets the chat
        // open directly.
        Intent intent = new Intent().setClassName("com.example.paychat", MyActivity.class.getName())
                .putExtra("wopcustomerId", peerId).putExtra("wnikename", "").putExtra("from", 0);
        MyActivity page = Robolectric.buildActivity(MyActivity.class, intent).setup().get();
        // The page loads the user asynchronously; the test waits for a non-empty name before
        // clicking the private-message button.
        await(() -> ((TextView) page.findViewById(R.id.name)).getText().length() > 0);
        click(page, R.id.post_msm);
        // awaitStarted yields the intent the page started, and open builds the chat from it and
        // tracks it.
        return open(MyChatActivity.class, awaitStarted(MyChatActivity.class));
    }

    /** The message rows shown, each laid out on a tall screen. */
    static List<ViewGroup> rows(MyChatActivity chat) {
        // Idling first applies pending list updates before the layout pass.
        idle();
        MessageLayout list = chat.findViewById(R.id.chat_message_layout);
        // A 720x20000 exact size lays out every message at once, so each row is a child view and
        // none is left out as off-screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<ViewGroup> rows = new ArrayList<>();
        // Child 0 is skipped, so it never counts as a message row; a chat with no messages gives
        // an empty list.
        for (int i = 1; i < list.getChildCount(); i++) {
            rows.add((ViewGroup) list.getChildAt(i));
        }
        return rows;
    }

    /** The newest row, null while there is none. */
    static ViewGroup lastRow(MyChatActivity chat) {
        List<ViewGroup> rows = rows(chat);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** The row's bubble, the view its message was drawn in. */
    static View bubble(ViewGroup row) {
        // Child 1 of a row is the middle content group, and its first child is the bubble.
        return ((ViewGroup) row.getChildAt(1)).getChildAt(0);
    }

    static boolean onTheLeft(ViewGroup row) {
        // Child 0 and child 2 are the row's left and right sides. A row is on the left, as
        // received, when the left one shows and the right one is gone.
        return row.getChildAt(0).getVisibility() == View.VISIBLE && row.getChildAt(2).getVisibility() == View.GONE;
    }

    /**
     * Visible TextViews add their text plus "|". Hidden views and hidden groups add nothing, and
     * other views are walked in child order, depth first. A sent text row reads "你好|10|": message,
     * then price. A null view gives "", so a missing row compares as empty.
     */
    static String texts(View v) {
        if (v == null) {
            return "";
        }
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        }
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static View withText(View v, String text) {
        // contentEquals compares the CharSequence directly, so styled text still matches its plain
        // string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The search is depth first and returns the first match in child order, or null when none
        // is found.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One of the actions of the input's "more" panel, by its title. */
    static void moreAction(MyChatActivity chat, String title) {
        // The panel is opened only while hidden, so calling moreAction again does not click its
        // button a second time.
        if (chat.findViewById(R.id.gl_input_more).getVisibility() != View.VISIBLE) {
            click(chat, R.id.iv_input_more);
        }
        View action = withText(chat.findViewById(R.id.gl_input_more), title);
        // The title is a label; the tap goes to its parent, the action's clickable cell.
        tap((View) action.getParent());
    }

    static void send(MyChatActivity chat, String text) {
        type(chat, R.id.et_chat_input, text);
        click(chat, R.id.tv_input_send);
    }

    static void awaitRechargeHint() {
        // The hint must have the title 余额不足. Confirming it must start RechargeActivity, or
        // awaitStarted fails.
        AlertDialog hint = awaitDialog();
        assertEquals("余额不足", shadowOf(hint).getTitle().toString());
        confirm(hint);
        awaitStarted(RechargeActivity.class);
    }

    private File picture(String name) throws Exception {
        File file = new File(pictures.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank 60x40 PNG. The picture directory is set on each call, so a test can
            // call this or video in either order.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
        return file;
    }

    /** A recorded video in the picker's folder, with its length and first frame. */
    private File video() throws Exception {
        File file = new File(pictures.getRoot(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only a few bytes; its length and frame come from the metadata
            // registered below for its path.
            out.write("ftypmp42".getBytes(StandardCharsets.UTF_8));
        }
        DataSource source = DataSource.toDataSource(file.getPath());
        // A duration of 15000 ms is what the row later shows as 00:15.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        // The frame at time 1 stands for the first frame, which the upload dialog stores along
        // with the clip.
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
        return file;
    }

    /** The upload dialog the chat opens for a video: it uploads, and its result goes back to the chat. */
    static void uploadVideo(MyChatActivity chat) {
        Intent toUpload = awaitStarted(UploadDialogActivity.class);
        ActivityController<UploadDialogActivity> controller = Robolectric.buildActivity(UploadDialogActivity.class, toUpload).setup();
        UploadDialogActivity upload = controller.get();
        // The upload dialog finishes by itself once its upload is answered; the test waits for
        // that before reading its result.
        await(upload::isFinishing);
        controller.pause().stop().destroy();
        // The dialog's result code and data are relayed to the chat with the original intent, then
        // idle lets the chat send the message.
        shadowOf(chat).receiveResult(toUpload, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        idle();
    }

    static double balance(String mobile, String field) {
        // Backend values may be integers or decimals, so they are read through Number.
        return ((Number) Backend.account(mobile).get(field)).doubleValue();
    }

    @Test
    public void chatOpensFromAPageUnlessAGiftIsDueAndItsTitleLeadsToThePeer() {
        loginAs("13800000001", "123456");
        // from a love post (from 1) a man asks first: -11, a gift before the first message
        MyActivity page = Robolectric.buildActivity(MyActivity.class, new Intent().setClassName("com.example.paychat", MyActivity.class.getName())
                .putExtra("wopcustomerId", "10002").putExtra("wnikename", "").putExtra("from", 1)).setup().get();
        await(() -> ((TextView) page.findViewById(R.id.name)).getText().length() > 0);
        click(page, R.id.post_msm);
        // From a love post (from 1) a popup with tv_cancel appears instead of the chat, after one
        // isAllowChat request.
        await(() -> shadowOf(page.getApplication()).getLatestPopupWindow() != null && popup(page).findViewById(R.id.tv_cancel) != null);
        assertEquals(1, Backend.requests("api/im/isAllowChat"));

        MyChatActivity chat = chatFromPage("10002");
        assertEquals("小雨", ((TextView) withText(chat.findViewById(R.id.chat_title_bar), "小雨")).getText().toString());
        assertTrue(texts(chat.findViewById(R.id.chat_notice_layout)).contains("私信聊天按条消耗金币"));
        // a man may call her from here; the burn-after-reading action is a woman's
        click(chat, R.id.iv_input_more);
        // For a man the panel begins with video call, album, gift, camera, video.
        assertTrue(texts(chat.findViewById(R.id.gl_input_more)), texts(chat.findViewById(R.id.gl_input_more)).startsWith("视频通话|相册|礼物|拍摄|录像|"));
        assertFalse(texts(chat.findViewById(R.id.gl_input_more)).contains("阅后即焚"));

        // The title's 主页 entry opens the peer's page with the peer's id.
        tap(withText(chat.findViewById(R.id.chat_title_bar), "主页"));
        assertEquals("10002", awaitStarted(MyActivity.class).getStringExtra("wopcustomerId"));
    }

    @Test
    public void paidTextShowsItsCostToTheSenderAndItsIncomeToTheReceiver() {
        loginAs("13800000008", "123456");
        MyChatActivity chat = chatFromPage("10002");
        send(chat, "你好");
        // The sender's row shows the text and its cost of 10, and sits on the right.
        await(() -> texts(lastRow(chat)).equals("你好|10|"));
        assertFalse(onTheLeft(lastRow(chat)));
        // One 10-coin message leaves 1990; the peer's earnings are checked on her own account.
        assertEquals(1990.0, balance("13800000008", "rechargeBal"), 0);
        assertEquals(125.0, balance("13800000002", "gainsBal"), 0);
        assertEquals("", ((TextView) chat.findViewById(R.id.et_chat_input)).getText().toString());

        // her answer comes through the IM while the chat is open
        imMessage("10002", "10008", "{\"businessID\":\"TextMessage\",\"content\":\"在的\",\"cost\":\"10\",\"income\":\"5\",\"op_id\":\"10008\"}");
        await(() -> texts(lastRow(chat)).equals("在的|5|"));
        assertTrue(onTheLeft(lastRow(chat)));

        // she sees his message on her side, with what it earned her
        loginAs("13800000002", "123456");
        MyChatActivity hers = chatFromPage("10008");
        List<ViewGroup> rows = rows(hers);
        ViewGroup his = null;
        // The loop keeps the last row that starts with the text, so the newest copy is the one
        // checked.
        for (ViewGroup row : rows) {
            if (texts(row).startsWith("你好|")) {
                his = row;
            }
        }
        assertEquals("你好|5|", texts(his));
        assertTrue(onTheLeft(his));
    }

    @Test
    public void textWithoutEnoughCoinsAsksToRecharge() {
        loginAs("13800000001", "123456");
        MyChatActivity chat = chatFromPage("10002");
        // The row count is taken before sending, to show that a refused message adds no row.
        int shown = rows(chat).size();
        send(chat, "你好");
        awaitRechargeHint();
        assertEquals(shown, rows(chat).size());
    }

    @Test
    public void imageVoiceAndVideoArePaidUploadedAndOpen() throws Exception {
        picture("photo.png");
        File clip = video();
        loginAs("13800000008", "123456");
        MyChatActivity chat = chatFromPage("10002");

        // a picture from the album
        int shown = rows(chat).size();
        moreAction(chat, "相册");
        // The album action picks the picture from the folder, uploads it with one temporary key
        // and adds one row.
        await(() -> rows(chat).size() == shown + 1);
        assertEquals(1, Backend.storedFiles());
        assertEquals(1, Backend.requests("api/tempKey/getTempKey"));
        assertEquals("10|", texts(lastRow(chat).findViewById(R.id.gift_price)));
        // An ordinary picture has no lock; the lock icon marks burn-after-reading.
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.iv_lock).getVisibility());
        tap(bubble(lastRow(chat)));
        // Tapping the bubble opens a preview dialog, which is closed before the next step.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // a voice message: hold to talk, let go after two seconds
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(chat, R.id.iv_input_voice);
        View hold = chat.findViewById(R.id.tv_voice_record);
        // Pressing at (5,5) starts recording, and the label changes to 松开 发送 while held.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("松开 发送", ((TextView) hold).getText().toString());
        recorded(chat.findViewById(R.id.chat_input_layout));
        // Advancing the main looper by two seconds before release gives a two-second recording,
        // shown as 2".
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        await(() -> rows(chat).size() == shown + 2);
        assertEquals(2, Backend.storedFiles());
        assertEquals("2\"|花费|10|", texts(lastRow(chat)));
        // The player reports a length of 2000 ms, so AudioPlayer can start the voice clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        tap(bubble(lastRow(chat)));
        assertTrue(AudioPlayer.getInstance().isPlaying());
        AudioPlayer.getInstance().stopPlay();
        click(chat, R.id.iv_input_voice);

        // a video: paid, then uploaded with its first frame by the upload dialog
        moreAction(chat, "录像");
        uploadVideo(chat);
        await(() -> rows(chat).size() == shown + 3);
        // Four stored files: the picture, the voice clip, the video and its first frame.
        assertEquals(4, Backend.storedFiles());
        assertEquals("00:15|10|", texts(lastRow(chat)));
        // its picture is the uploaded first frame
        assertTrue(lastMessage("10002"), lastMessage("10002").matches(".*\"imageurl\":\"http[^\"]*\\.jpg\".*"));
        // Three 10-coin messages in this test leave 1970, matching the 1990 after one message
        // above.
        assertEquals(1970.0, balance("13800000008", "rechargeBal"), 0);
        tap(lastRow(chat).findViewById(R.id.fl_container));
        Intent toVideo = awaitStarted(VideoActivity.class);
        String url = toVideo.getStringExtra("videoUrl");
        assertTrue(url, url.startsWith(Backend.baseUrl()) && url.endsWith(".mp4"));
        // the player starts at once with the address; back closes it
        VideoActivity player = open(VideoActivity.class, toVideo);
        // A hidden start button means playback began without a tap.
        assertEquals(View.GONE, player.getGSYVideoPlayer().getStartButton().getVisibility());
        click(player, R.id.iv_back);
        assertTrue(player.isFinishing());
        assertTrue(clip.exists());

        // a video over a minute shows its minutes and seconds
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        moreAction(chat, "录像");
        uploadVideo(chat);
        await(() -> rows(chat).size() == shown + 4);
        assertEquals("01:15|10|", texts(lastRow(chat)));
    }

    /** The data of the latest message of the conversation with peer, as the IM keeps it. */
    static String lastMessage(String peer) {
        List<String> data = new ArrayList<>();
        // The callback's result is read right after this call, so this depends on the callback
        // having run inside getC2CHistoryMessageList.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // The last message in the list is taken as the newest; its custom data is decoded
                // as UTF-8.
                data.add(new String(messages.get(messages.size() - 1).getCustomElem().getData(), StandardCharsets.UTF_8));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return data.get(0);
    }

    /** What the recorder writes: the stand-in device records nothing, so the test puts a file where it was told to. */
    private static void recorded(View input) throws Exception {
        // The voice input keeps its target file in the private field mRecordPath, read here by
        // reflection so the test can write there.
        Field path = input.getClass().getDeclaredField("mRecordPath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(input))) {
            out.write("voice".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void giftInTheChatIsPaidSentAndRains() {
        loginAs("13800000008", "123456");
        MyChatActivity chat = chatFromPage("10002");
        // a first tap only loads the gifts when they are not there yet
        View panel = popupOf(chat, () -> moreAction(chat, "礼物"));
        androidx.recyclerview.widget.RecyclerView gifts = panel.findViewById(R.id.rv_gift_list);
        // The gifts load asynchronously; the test waits until all six are in the adapter.
        await(() -> gifts.getAdapter().getItemCount() == 6);
        // Layout gives the list real children, so the second gift's container can be tapped.
        gifts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 720, 2000);
        tap(gifts.getChildAt(1).findViewById(R.id.ll_container));   // 爱心, 50
        tap(panel.findViewById(R.id.tv_send_gift));
        // The gift row shows its name and price, 50; 2000 less 50 leaves 1950.
        await(() -> texts(lastRow(chat)).equals("爱心|50|"));
        assertEquals(1950.0, balance("13800000008", "rechargeBal"), 0);
        assertEquals(145.0, balance("13800000002", "gainsBal"), 0);
        // The gift animation counts as running when RainView's private isRun flag is set.
        assertTrue(raining(chat.findViewById(R.id.rv_gift)));
    }

    private static boolean raining(RainView rain) {
        try {
            // A reflection failure becomes an AssertionError, so the test fails instead of
            // erroring.
            Field run = RainView.class.getDeclaredField("isRun");
            run.setAccessible(true);
            return run.getBoolean(rain);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's burn-after-reading message reaches its receiver through the IM. */
    private static void serverSendsLatestFlash() {
        // The newest outbox entry holds the from, to and data that the server queued; imMessage
        // delivers it as the server would.
        List<Map<String, String>> outbox = Backend.imOutbox();
        Map<String, String> flash = outbox.get(outbox.size() - 1);
        imMessage(flash.get("from"), flash.get("to"), flash.get("data"));
    }

    @Test
    public void burnAfterReadingIsSentByAWomanAndPaidForByTheReader() throws Exception {
        picture("secret.png");
        video();
        loginAs("13800000002", "123456");
        MyChatActivity chat = chatFromPage("10008");
        // On a woman's side the panel has no video call, and she gets the burn-after-reading
        // action.
        assertFalse(texts(chat.findViewById(R.id.gl_input_more)).contains("视频通话"));
        // a picture for 老王, a video for 阿杰: the server takes them and sends them on
        moreAction(chat, "阅后即焚");
        tap(popup(chat).findViewById(R.id.tv_send_img));
        await(() -> Backend.imOutbox().size() == 1);
        // The picture goes to the outbox addressed to 10008, not straight to the peer.
        assertEquals("10008", Backend.imOutbox().get(0).get("to"));
        serverSendsLatestFlash();

        MyChatActivity toAjie = chatFromPage("10001");
        moreAction(toAjie, "阅后即焚");
        tap(popup(toAjie).findViewById(R.id.tv_send_video));
        uploadVideo(toAjie);
        await(() -> Backend.imOutbox().size() == 2);
        serverSendsLatestFlash();
        assertEquals(120.0, balance("13800000002", "gainsBal"), 0);

        // 老王 sees it blurred and locked; he pays to open it, once
        loginAs("13800000008", "123456");
        MyChatActivity his = chatFromPage("10002");
        ViewGroup row = lastRow(his);
        assertTrue(onTheLeft(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_lock).getVisibility());
        tap(bubble(row));
        AlertDialog ask = awaitDialog();
        // Opening costs 20 coins: his balance goes from 2000 to 1980, and her earnings go from 120
        // to 130, 10 of the 20.
        assertTrue(shadowOf(ask).getMessage().toString().contains("查看需支付20金币"));
        confirm(ask);
        Intent photo = awaitStarted(PhotoActivity.class);
        assertTrue(photo.getBooleanExtra("isFlash", false));
        assertTrue(photo.getStringArrayListExtra("pathList").get(0).startsWith(Backend.baseUrl()));
        assertEquals(1980.0, balance("13800000008", "rechargeBal"), 0);
        assertEquals(130.0, balance("13800000002", "gainsBal"), 0);

        // 阿杰 has no coins for her video
        loginAs("13800000001", "123456");
        MyChatActivity ajie = chatFromPage("10002");
        // Tapping the video asks to pay first; confirming with no coins leads to the recharge
        // hint.
        tap(lastRow(ajie).findViewById(R.id.fl_container));
        confirm(awaitDialog());
        awaitRechargeHint();
    }

    @Test
    public void longPressRevokesOnesOwnMessage() {
        loginAs("13800000008", "123456");
        MyChatActivity chat = chatFromPage("10002");
        send(chat, "发错了");
        await(() -> texts(lastRow(chat)).startsWith("发错了|"));
        int shown = rows(chat).size();
        ((ViewGroup) lastRow(chat).getChildAt(1)).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("撤回", menu.getMenu().getItem(0).getTitle().toString());
        // The item's listener is called directly, the way a tap on the item would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // Revoking removes the row, so the count drops by one.
        assertEquals(shown - 1, rows(chat).size());
    }

    @Test
    public void aManCallsFromTheChatAtHerPrice() {
        loginAs("13800000008", "123456");
        MyChatActivity chat = chatFromPage("10002");
        moreAction(chat, "视频通话");
        AlertDialog price = awaitDialog();
        // The price dialog quotes the peer's rate per minute; confirming it checks isAllowVideo
        // once and starts the call to 10002.
        assertTrue(shadowOf(price).getMessage().toString().contains("200金币/分钟"));
        confirm(price);
        Intent call = awaitStarted(TRTCVideoCallActivity.class);
        assertEquals(1, Backend.requests("api/customer/isAllowVideo"));
        assertEquals("10002", ((IntentParams) call.getSerializableExtra(TRTCVideoCallActivity.PARAM_USER)).mUserModels.get(0).userId);
    }

    @Test
    public void friendProfileStartsAConversationOrGoesHome() {
        loginAs("13800000008", "123456");
        MyChatActivity chat = chatFromPage("10002");
        // Tapping the peer's name in the title opens the friend profile.
        tap(withText(chat.findViewById(R.id.chat_title_bar), "小雨"));
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, awaitStarted(FriendProfileActivity.class)).setup().get();
        View layout = profile.findViewById(R.id.friend_profile);
        // The profile shows her name and then her ID.
        assertTrue(texts(layout).startsWith("小雨|ID：10002|"));
        tap(withText(layout, "发送消息"));
        MyChatActivity again = open(MyChatActivity.class, awaitStarted(MyChatActivity.class));
        assertEquals("小雨", ((TextView) withText(again.findViewById(R.id.chat_title_bar), "小雨")).getText().toString());
        // The profile layout is still used after the chat opens; deleting the friend goes back to
        // MainActivity.
        tap(withText(layout, "删除好友"));
        awaitStarted(MainActivity.class);
    }

    @Test
    public void messagesReceivedWhileTheChatIsClosedCountAsUnread() {
        loginAs("13800000008", "123456");
        // The main screen is opened with open, so its IM listener is closed after the test.
        MainActivity main = open(MainActivity.class, new Intent().setClassName("com.example.paychat", MainActivity.class.getName()));
        TextView badge = main.findViewById(R.id.tv_unread_count);
        // The badge is read only after the unread-count request is made and answered, so the
        // baseline includes server unread messages; a hidden badge counts as 0.
        await(() -> Backend.requests("api/msg/getUnMsgCountAndFirstContent") == 1);
        awaitAnswers();
        int before = badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;

        String hello = "{\"businessID\":\"TextMessage\",\"content\":\"在吗\",\"cost\":\"10\",\"income\":\"5\",\"op_id\":\"10008\"}";
        imMessage("10002", "10008", hello);
        imMessage("10002", "10008", hello);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Two messages received while no chat is open raise the badge by two.
        assertEquals(String.valueOf(before + 2), badge.getText().toString());

        // opening her chat reads them
        chatFromPage("10002");
        // Opening her chat reads both, so the badge returns to the baseline, hidden if it was 0.
        assertEquals(before > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
        if (before > 0) {
            assertEquals(String.valueOf(before), badge.getText().toString());
        }
    }
}
