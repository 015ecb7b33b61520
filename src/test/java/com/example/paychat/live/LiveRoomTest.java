/*
 * Drives the live-room screens end to end under Robolectric against the backend and the IM SDK's
 * manager. open builds each activity and records its controller, and closeScreens tears these down
 * after every test. texts and rooms read list rows as joined text. Most tests log in, reach a room
 * through roomList and enter, then check both the screen and the backend's balances and request
 * counts. asOtherViewer switches the IM login to a second user so that group messages can be sent
 * and received, and request acts over raw HTTP as the host's app.
 */
package com.example.paychat.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.bean.ReceivedGift;
import com.example.paychat.im.ChatTest;
import com.example.paychat.live.view.LiveRoomPlayerActivity;
import com.example.paychat.live.view.SearchLiveRoomActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.ChooseCityActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.my.ReportActivity;
import com.example.paychat.my.SearchUserActivity;
import com.example.paychat.util.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live rooms: the list reached from the search page, entering a free or a paid room, watching a
 * room (details, chat, gifts, follow, report, leave), the end screen when the host closes the room,
 * and sharing the room's QR code.
 */
public class LiveRoomTest extends AppTest {
    /**
     * Every controller that open builds is kept here, so that closeScreens can stop the ones still
     * alive before the next test begins.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** A room screen polls its details on a timer until it is destroyed. */
    @After
    public void closeScreens() {
        // Screens that are already destroyed are skipped. The rest go through pause, stop and
        // destroy, in that lifecycle order.
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup carries the activity from create through resume. The intent may be null, as when
        // the test opens the main screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Reads the laid-out child rows and joins the text of each given view id, each followed by a
     * bar, so two ids give rows like a|b|. The tests' expected strings are written in this form.
     * Each id must be a TextView present in every row, or the lookup or the cast fails.
     */
    private static List<String> texts(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('|');
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static List<String> rooms(SearchLiveRoomActivity search) {
        // One string per room: name, age, viewer count and distance, in that order.
        return texts(search.findViewById(R.id.recyclerView), R.id.tv_name, R.id.tv_age, R.id.tv_people_num, R.id.tv_distance);
    }

    /** The live room list as the search page opens it, with its rooms loaded. */
    private SearchLiveRoomActivity roomList(int rooms) {
        // Waits for exactly the given row count. The tests that use this helper expect two rooms
        // by default.
        SearchLiveRoomActivity search = open(SearchLiveRoomActivity.class, new Intent());
        await(() -> rooms(search).size() == rooms);
        return search;
    }

    /** A tap on a room of the list; the room screen it opens. */
    private LiveRoomPlayerActivity enter(SearchLiveRoomActivity search, int index) {
        // Taps the row's container and builds the room from the intent that the tap started. It
        // returns only once the host name has text, which shows the room's details have loaded.
        RecyclerView list = laidOut(search.findViewById(R.id.recyclerView));
        tap(list.getChildAt(index).findViewById(R.id.fl_container));
        LiveRoomPlayerActivity room = open(LiveRoomPlayerActivity.class, awaitStarted(LiveRoomPlayerActivity.class));
        await(() -> ((TextView) room.findViewById(R.id.tv_name)).getText().length() > 0);
        return room;
    }

    /** A request of another user's app: form fields, and its login token when given. */
    private static String request(String path, String form, String token) throws Exception {
        // Posts the form as UTF-8 to the backend base URL plus path and returns the whole response
        // body. The token header is sent only when a token is given, so the login call passes
        // null. An error status makes getInputStream throw, which fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(Backend.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        // The body must be written and the stream closed before the response is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void theSearchPageOpensTheRoomListWhichEntersAFreeRoom() {
        System.setProperty("paychat.location.city", "深圳");
        loginAs("13800000001", "123456");
        MainActivity main = open(MainActivity.class, null);
        // Each hop taps a view, waits for the intent that the tap started, and builds the next
        // activity from it. This follows the real path from the main screen to the room list.
        click(main, R.id.iv_search);
        SearchUserActivity search = open(SearchUserActivity.class, awaitStarted(SearchUserActivity.class));
        click(search, R.id.tv_live_room);
        SearchLiveRoomActivity live = open(SearchLiveRoomActivity.class, awaitStarted(SearchLiveRoomActivity.class));
        await(() -> rooms(live).size() == 2);
        assertEquals("[晚上好呀|♀24|0人在线|0km|, 唱歌给你听|♀22|0人在线|0km|]", rooms(live).toString());

        // the hosts of one city
        click(live, R.id.tv_filter_city);
        ChooseCityActivity cities = open(ChooseCityActivity.class, awaitStarted(ChooseCityActivity.class));
        ListView list = cities.findViewById(R.id.lv_city);
        // Clicks position 3 of the city list. The filter label then shows the chosen city.
        list.performItemClick(null, 3, 3);
        idle();
        assertEquals("深圳市", text(live, R.id.tv_filter_city));
        // A 600 drag on the refresh layout reloads the list under the city filter, which leaves
        // one room.
        drag(live.findViewById(R.id.refreshLayout), 600);
        await(() -> rooms(live).size() == 1);
        assertEquals("晚上好呀|♀24|0人在线|0km|", rooms(live).get(0));

        RecyclerView rooms = laidOut(live.findViewById(R.id.recyclerView));
        // Only the start intent is checked: the room id, and the play URL built from the base URL
        // and that id.
        tap(rooms.getChildAt(0).findViewById(R.id.fl_container));
        Intent room = awaitStarted(LiveRoomPlayerActivity.class);
        assertEquals("301", room.getStringExtra("roomId"));
        assertEquals(Backend.baseUrl() + "live/301.flv", room.getStringExtra("playUrl"));
    }

    @Test
    public void aPaidRoomIsEnteredAfterPayingOrAsksForARecharge() {
        loginAs("13800000001", "123456");
        // The first account taps the second room, confirms the price, and is refused for lack of
        // funds. The second dialog's confirm then opens the recharge screen.
        SearchLiveRoomActivity search = roomList(2);
        tap(laidOut(search.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.fl_container));
        AlertDialog price = awaitDialog();
        assertEquals("免费观看时间已结束，继续观看需支付50金币，是否继续？", shadowOf(price).getMessage().toString());
        confirm(price);
        // The latest dialog stays the price dialog until the refusal arrives, so the wait is for a
        // different dialog that is showing.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != price && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(search.getString(R.string.not_sufficient_funds), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        awaitStarted(RechargeActivity.class);

        // A second account pays. The 50-coin price leaves 1950 in its recharge balance and adds 50
        // to the host account's gains balance.
        loginAs("13800000008", "123456");
        SearchLiveRoomActivity paying = roomList(2);
        tap(laidOut(paying.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.fl_container));
        confirm(awaitDialog());
        Intent room = awaitStarted(LiveRoomPlayerActivity.class);
        assertEquals("302", room.getStringExtra("roomId"));
        assertEquals(1950.0, (Double) Backend.account("13800000008").get("rechargeBal"), 0);
        assertEquals(50.0, (Double) Backend.account("13800000004").get("gainsBal"), 0);
    }

    /**
     * Send callback for the other viewer's messages. Success is ignored, and any error fails the
     * test with the SDK's description.
     */
    private static final V2TIMValueCallback<V2TIMMessage> SENT = new V2TIMValueCallback<V2TIMMessage>() {
        @Override
        public void onSuccess(V2TIMMessage message) {
        }

        @Override
        public void onError(int code, String desc) {
            throw new AssertionError(desc);
        }
    };

    /** Another viewer's app, 阿杰's, through the IM stand-in: logged in as him, then the viewer again. */
    private static void asOtherViewer(Runnable actions) {
        // Remembers the current IM user, runs the actions logged in as 10001, then logs back in as
        // that user. The idle runs before the caller's next assertion.
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login("10001", "", ChatTest.IGNORE);
        actions.run();
        V2TIMManager.getInstance().login(me, "", ChatTest.IGNORE);
        idle();
    }

    @Test
    public void watchingARoomChatGiftsFollowReportAndLeave() {
        loginAs("13800000008", "123456");
        LiveRoomPlayerActivity room = enter(roomList(2), 0);
        assertEquals("小雨", text(room, R.id.tv_name));
        assertEquals("1人观看", text(room, R.id.tv_viewer_num));
        assertEquals("关注", text(room, R.id.tv_attention));
        RecyclerView messages = room.findViewById(R.id.rv_live_msg);

        // another viewer in the room speaks and sends a gift: both show, and the gift plays
        ReceivedGift kiss = new ReceivedGift();
        kiss.setNickName("阿杰");
        kiss.setGiftName("飞吻");
        kiss.setGiftId("YB2");
        asOtherViewer(() -> {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname("阿杰");
            V2TIMManager.getInstance().setSelfInfo(info, ChatTest.IGNORE);
            // The group id is the room id, so joining it puts the other viewer in this room's
            // chat.
            V2TIMManager.getInstance().joinGroup("301", "", ChatTest.IGNORE);
            V2TIMManager.getInstance().sendGroupTextMessage("大家好", "301", V2TIMMessage.V2TIM_PRIORITY_NORMAL, SENT);
            V2TIMManager.getInstance().sendGroupCustomMessage(Utils.getGson().toJson(kiss).getBytes(StandardCharsets.UTF_8), "301", V2TIMMessage.V2TIM_PRIORITY_NORMAL, SENT);
        });
        // The gift view shows the sender's nickname, which proves the custom message was read as a
        // gift.
        assertEquals("阿杰", ((TextView) room.findViewById(R.id.rgv_gift).findViewById(R.id.tv_name)).getText().toString());

        // The live button opens an input dialog for text. The gift panel then lists six gifts, and
        // the first one is picked and sent.
        click(room, R.id.tv_live);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input_message)).setText("主播好");
        tap(input.findViewById(R.id.tv_send_message));
        View panel = popupOf(room, R.id.iv_live_gift);
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_list);
        await(() -> gifts.getAdapter().getItemCount() == 6);
        tap(laidOut(gifts).getChildAt(0).findViewById(R.id.ll_container));
        tap(panel.findViewById(R.id.tv_send_gift));
        // Five lines: the welcome notice, the other viewer's text and gift, then this viewer's
        // text and gift, each with the trailing bar from texts.
        await(() -> texts(messages, R.id.tv_custom_video_message).size() == 5);
        assertEquals("[欢迎来到直播间，请文明发言，谨防诈骗|, 阿杰:大家好|, 阿杰:送出礼物【飞吻】|, 老王:主播好|, 老王:送出礼物【玫瑰】|]",
                texts(messages, R.id.tv_custom_video_message).toString());
        assertEquals(1990.0, (Double) Backend.account("13800000008").get("rechargeBal"), 0);

        // the other viewer gets this viewer's text and gift
        List<String> heard = new ArrayList<>();
        // The listener is added before the user switch, and the check runs inside the other
        // viewer's login, so messages delivered to that login land in heard. It is removed
        // afterwards so it collects nothing later.
        V2TIMSimpleMsgListener other = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                heard.add(sender.getNickName() + ":" + text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                // Custom data is decoded as a gift, and only the gift name is recorded.
                heard.add(Utils.getGson().fromJson(new String(customData, StandardCharsets.UTF_8), ReceivedGift.class).getGiftName());
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(other);
        asOtherViewer(() -> assertEquals("[老王:主播好, 玫瑰]", heard.toString()));
        V2TIMManager.getInstance().removeSimpleMsgListener(other);

        click(room, R.id.tv_attention);
        // The follow label changes only after the server answers, hence the wait.
        await(() -> "已关注".equals(text(room, R.id.tv_attention)));
        click(room, R.id.iv_live_complain);
        // The report screen receives the host's customer id.
        assertEquals("10002", awaitStarted(ReportActivity.class).getStringExtra("opCustomerId"));

        click(room, R.id.iv_live_close);
        await(room::isFinishing);
        // Closing the room finishes the screen and sends exactly one leave request.
        assertEquals(1, Backend.requests("api/live/room/leave"));
    }

    @Test
    public void theEndScreenShowsWhenTheHostClosesTheRoom() throws Exception {
        loginAs("13800000008", "123456");
        LiveRoomPlayerActivity room = enter(roomList(2), 0);
        // Acts as the host's app: logs in over HTTP, takes the token from the JSON by regex, and
        // closes room 301 with it.
        Matcher token = Pattern.compile("\"token\":\"(\\w+)\"").matcher(request("api/customer/login", "mobile=13800000002&password=123456", null));
        assertTrue(token.find());
        assertTrue(request("api/live/room/close", "roomId=301", token.group(1)).contains("\"code\":0"));

        // the next poll of the details (every 10 s) finds the room closed
        long end = System.currentTimeMillis() + 15000;
        while (Backend.requests("api/live/room/liveEnd") == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        await(() -> shadowOf(room.getApplication()).getLatestPopupWindow() != null
                && popup(room).findViewById(R.id.tv_confirm) != null);
        // the polls stop with the end: no second end screen
        end = System.currentTimeMillis() + 11000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, Backend.requests("api/live/room/liveEnd"));
        // The end popup's confirm finishes the room.
        tap(popup(room).findViewById(R.id.tv_confirm));
        assertTrue(room.isFinishing());
    }

    @Test
    public void theRoomIsSharedByAQrCodeThatIsSaved() throws Exception {
        loginAs("13800000008", "123456");
        LiveRoomPlayerActivity room = enter(roomList(2), 0);
        click(room, R.id.iv_live_share);
        // The share popup is read only once it exists and holds the save button.
        await(() -> shadowOf(room.getApplication()).getLatestPopupWindow() != null
                && popup(room).findViewById(R.id.tv_save_qr_code) != null);
        View share = popup(room);
        assertTrue(shadowOf(room.getApplication()).getLatestPopupWindow().isShowing());

        File folder = new File(Environment.getExternalStorageDirectory(), "shareQrCode");
        assertEquals(room.getString(R.string.save_qr_success), toastOf(() -> tap(share.findViewById(R.id.tv_save_qr_code))));
        // Waits for exactly one non-empty file, since the write can finish after the toast.
        await(() -> folder.listFiles() != null && folder.listFiles().length == 1 && folder.listFiles()[0].length() > 0);
        BufferedImage image = ImageIO.read(folder.listFiles()[0]);
        // The saved image's pixels are fed to ZXing's reader, which must decode the room's share
        // link.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals(Backend.baseUrl() + "share/live.html?roomId=301", link);

        // a save that cannot be written says nothing of success
        for (File saved : folder.listFiles()) {
            assertTrue(saved.delete());
        }
        assertTrue(folder.delete() && folder.createNewFile());
        click(room, R.id.iv_live_share);
        awaitAnswers();
        // The count is taken just before the tap, so any toast from the failed save would raise
        // it.
        int toasts = ShadowToast.shownToastCount();
        tap(popup(room).findViewById(R.id.tv_save_qr_code));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
