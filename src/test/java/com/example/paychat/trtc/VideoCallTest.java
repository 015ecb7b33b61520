/*
 * Drives TRTCVideoCallActivity and the screens after it, while TRTCAVCallImpl.otherSide gives each
 * peer id a call object the test moves by hand through accept, reject, groupCall and hangup.
 * otherSide attaches a proxy listener that appends each callback it receives to `heard` as "id
 * method" plus the first argument when that is a String, so tests assert on what the peer's app
 * got. Every screen opened through open() is kept in `screens`. closeFinished destroys the
 * finished ones so their end-of-call work runs, and the @After method destroys the rest, removes
 * the proxies and hangs up every side so no call carries into the next test. Backend balances and
 * request counts check the billing.
 */
package com.example.paychat.trtc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.im.ChatTest;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.my.ComplaintActivity;
import com.example.paychat.my.MyActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.my.VideoCostActivity;
import com.example.paychat.my.VideoEvaluateActivity;
import com.example.paychat.util.Service;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paid video calls on the TRTC stand-in (the other side acts through TRTCAVCallImpl.otherSide):
 * calling from a user's page, being called, the billing of the paying side, the in-call controls,
 * chat and gifts, and the cost, rating and complaint screens after the call.
 */
public class VideoCallTest extends AppTest {
    /**
     * Every screen built through open(), in opening order, so both cleanup methods can destroy
     * them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** what the other side's app hears, one line per callback */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each side with the proxy attached to it, so teardown can remove exactly that listener.
     */
    private final Map<ITRTCAVCall, TRTCAVCallListener> listening = new java.util.HashMap<>();

    @After
    public void endCallsAndScreens() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                // pause, stop and destroy in that order, as the system would end a screen; already
                // destroyed ones are skipped.
                screen.pause().stop().destroy();
            }
        }
        idle();
        for (Map.Entry<ITRTCAVCall, TRTCAVCallListener> side : listening.entrySet()) {
            // The recorders are detached before the hangups below, so teardown hangups reach no
            // proxy of this test.
            side.getKey().removeListener(side.getValue());
        }
        for (String id : new String[]{"10002", "10008", "10009"}) {
            // The peer ids used by these tests and the app's own shared instance are hung up,
            // whatever state each call is in.
            TRTCAVCallImpl.otherSide(id).hangup();
        }
        TRTCAVCallImpl.sharedInstance(null).hangup();
        idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Robolectric does not close a finished screen: the system would, and the screen then ends its call. */
    private void closeFinished() {
        for (ActivityController<?> screen : screens) {
            // Only screens that called finish but were not destroyed yet are closed, so the call
            // screen's own teardown runs at this point.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        idle();
    }

    /** The other side's app: every callback it gets is written down. */
    private ITRTCAVCall otherSide(String userId) {
        ITRTCAVCall side = TRTCAVCallImpl.otherSide(userId);
        // equals, hashCode and toString are answered by the proxy itself with identity semantics,
        // so it works as a map key and in listener comparisons. Every other callback is recorded:
        // onInvited("10008") from the peer 10002 becomes "10002 onInvited 10008", and a callback
        // with no arguments, such as onCallEnd, becomes "10002 onCallEnd".
        TRTCAVCallListener listener = (TRTCAVCallListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{TRTCAVCallListener.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return "the app of " + userId;
                        default:
                            heard.add(userId + " " + method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
                            return null;
                    }
                });
        side.addListener(listener);
        listening.put(side, listener);
        return side;
    }

    /** From the callee's page (as Utils.goToUserPage opens it): 视频, the price, then the calling screen. */
    private TRTCVideoCallActivity callFromPage(String peerId) {
        Intent intent = new Intent().setClassName("com.example.paychat", MyActivity.class.getName())
                .putExtra("wopcustomerId", peerId).putExtra("wnikename", "").putExtra("from", 0);
        MyActivity page = open(MyActivity.class, intent);
        // The name is awaited so the page has its profile before the video button is clicked;
        // confirm() accepts the price dialog.
        await(() -> ((TextView) page.findViewById(R.id.name)).getText().length() > 0);
        click(page, R.id.post_video);
        confirm();
        // The call screen is built from the intent the page started, since Robolectric does not
        // launch it.
        TRTCVideoCallActivity call = open(TRTCVideoCallActivity.class, awaitStarted(TRTCVideoCallActivity.class));
        await(() -> text(call, R.id.tv_online_call_name).length() > 0);
        return call;
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static double balance(String mobile) {
        Map<String, Object> account = Backend.account(mobile);
        // Both balance fields are assumed to be stored as Double; their sum is what calls and
        // gifts draw from.
        return (Double) account.get("rechargeBal") + (Double) account.get("gainsBal");
    }

    /** The callee accepts; the call screen shows the call and the paying side's billing starts. */
    /** 小雨 takes the call: the app shows the call's buttons and, once it has her profile, her name on her tile. */
    private void accepted(ITRTCAVCall callee, TRTCVideoCallActivity call) {
        callee.accept();
        TRTCVideoLayoutManager tiles = call.findViewById(R.id.trtc_layout_manager);
        // A single balance-reminder request shows the check ran once at the start of the call.
        await(() -> shown(call, R.id.ll_gift) && Backend.requests("api/im/videoBalanceReminder2") == 1
                && "小雨".equals(tiles.findCloudViewView("10002").getUserNameTv().getText().toString()));
    }

    private static List<String> messages(TRTCVideoCallActivity call) {
        RecyclerView list = call.findViewById(R.id.rv_online_call_messages);
        // The list is laid out 4000 pixels tall so every message row is attached, and rows are
        // read in display order.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_custom_video_message)).getText().toString());
        }
        return rows;
    }

    private static View gift(View panel, int index) {
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_list);
        // Waiting for all six gifts before layout makes sure the index asked for exists as a
        // child.
        await(() -> gifts.getAdapter().getItemCount() == 6);
        gifts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 720, 2000);
        return gifts.getChildAt(index).findViewById(R.id.ll_container);
    }

    @Test
    public void callOutIsAnsweredAndHungUp() {
        loginAs("13800000008", "123456");
        ITRTCAVCall callee = otherSide("10002");
        TRTCVideoCallActivity call = callFromPage("10002");
        // calling: who is called, only the hang-up button
        assertEquals("10002 onInvited 10008", heard.get(0));
        await(() -> "小雨".equals(text(call, R.id.tv_online_call_inviting_nickname)));
        assertTrue(shown(call, R.id.ll_hangup) && !shown(call, R.id.ll_dialing) && !shown(call, R.id.ll_gift));

        accepted(callee, call);
        assertTrue(heard.contains("10002 onUserEnter 10008"));
        // The call timer starts at 00:00 once the call is accepted.
        assertEquals("00:00", text(call, R.id.tv_time));
        assertTrue(shown(call, R.id.ll_mute) && shown(call, R.id.ll_msg_my) && shown(call, R.id.ll_change_camear));

        tap(call.findViewById(R.id.ll_hangup));
        assertTrue(call.isFinishing());
        // The local hang-up finishes the screen and the peer hears both the leave and the end. The
        // cost screen is awaited only after closeFinished has destroyed the call screen.
        assertTrue(heard.contains("10002 onUserLeave 10008") && heard.contains("10002 onCallEnd"));
        closeFinished();
        awaitStarted(VideoCostActivity.class);
    }

    @Test
    public void callOutEndsOnRejectBusyNoAnswerAndCancel() {
        loginAs("13800000008", "123456");
        ITRTCAVCall callee = otherSide("10002");

        TRTCVideoCallActivity rejected = callFromPage("10002");
        // The reject toast is raised by the peer's reject; closeFinished clears each screen before
        // the next attempt.
        assertEquals("小雨拒绝通话", toastOf(callee::reject));
        assertTrue(rejected.isFinishing());
        closeFinished();

        // busy: the callee is calling someone else
        callee.groupCall(Collections.singletonList("10009"), 2, null);
        TRTCVideoCallActivity busy = callFromPage("10002");
        await(busy::isFinishing);
        assertEquals("小雨忙线", ShadowToast.getTextOfLatestToast());
        callee.hangup();
        closeFinished();

        TRTCVideoCallActivity unanswered = callFromPage("10002");
        // Advancing the main looper's clock by 30 seconds reaches the no-answer timeout without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(unanswered.isFinishing());
        assertEquals("小雨无响应", ShadowToast.getTextOfLatestToast());
        assertTrue(heard.contains("10002 onCallingTimeout"));
        closeFinished();

        TRTCVideoCallActivity cancelled = callFromPage("10002");
        // Hanging up before the peer answers cancels the invitation, and the peer hears
        // onCallingCancel.
        tap(cancelled.findViewById(R.id.ll_hangup));
        assertTrue(cancelled.isFinishing());
        assertTrue(heard.contains("10002 onCallingCancel"));
        closeFinished();
        // no call was answered: nothing was billed
        assertEquals(0, Backend.requests("api/im/addVideoRecord"));
        // Since no call was answered, the man's 2000 coins are untouched.
        assertEquals(2000.0, balance("13800000008"), 0);
    }

    /** The phone's ringtone, which the screen rings with on an incoming call. */
    private static void ringtone() {
        // Registers a 3000 ms media item for the default ringtone URI, with no preparation delay,
        // so the media player shadow has media for that source when an incoming call rings.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void incomingCallOpensTheCallScreenToAnswerOrReject() {
        ringtone();
        loginAs("13800000002", "123456");
        ITRTCAVCall caller = otherSide("10008");

        caller.groupCall(Collections.singletonList("10002"), 2, null);
        Intent invitation = awaitStarted(TRTCVideoCallActivity.class);
        // An incoming call opens the call screen in its being-called mode.
        assertEquals(TRTCVideoCallActivity.TYPE_BEING_CALLED, invitation.getIntExtra(TRTCVideoCallActivity.PARAM_TYPE, 0));
        TRTCVideoCallActivity call = open(TRTCVideoCallActivity.class, invitation);
        // the caller's name as the backend holds his profile
        assertEquals("老王", text(call, R.id.tv_sponsor_user_name));
        // Before answering, only the answer and hang-up buttons show; the gift button appears once
        // the call is joined.
        assertTrue(shown(call, R.id.ll_dialing) && shown(call, R.id.ll_hangup) && !shown(call, R.id.ll_gift));
        tap(call.findViewById(R.id.ll_dialing));
        await(() -> heard.contains("10008 onUserEnter 10002") && shown(call, R.id.ll_gift));
        // his tile in the call gets his name too, and no profile lookup fails
        TRTCVideoLayoutManager tiles = call.findViewById(R.id.trtc_layout_manager);
        await(() -> "老王".equals(tiles.findCloudViewView("10008").getUserNameTv().getText().toString()));
        assertFalse(ShadowToast.showedToast("获取用户10008的资料失败"));
        // the called woman does not pay
        assertFalse(shown(call, R.id.ll_close_camear));
        assertEquals(0, Backend.requests("api/im/addVideoRecord"));
        caller.hangup();
        await(call::isFinishing);
        closeFinished();

        caller.groupCall(Collections.singletonList("10002"), 2, null);
        TRTCVideoCallActivity second = open(TRTCVideoCallActivity.class, awaitStarted(TRTCVideoCallActivity.class));
        // Tapping hang-up while the call is ringing rejects it, and the caller hears onReject.
        tap(second.findViewById(R.id.ll_hangup));
        assertTrue(second.isFinishing());
        assertTrue(heard.contains("10008 onReject 10002"));
        closeFinished();

        caller.groupCall(Collections.singletonList("10002"), 2, null);
        TRTCVideoCallActivity third = open(TRTCVideoCallActivity.class, awaitStarted(TRTCVideoCallActivity.class));
        // The caller cancelling while the call is ringing raises the cancelled toast and finishes
        // the screen.
        assertEquals("老王 取消了通话", toastOf(caller::hangup));
        assertTrue(third.isFinishing());
    }

    @Test
    public void aManWhoTakesACallStaysInItAndPaysOnce() {
        ringtone();
        loginAs("13800000008", "123456");
        ITRTCAVCall caller = otherSide("10002");
        caller.groupCall(Collections.singletonList("10008"), 2, null);
        TRTCVideoCallActivity call = open(TRTCVideoCallActivity.class, awaitStarted(TRTCVideoCallActivity.class));
        tap(call.findViewById(R.id.ll_dialing));
        // The man answers the woman's call and is billed; awaitAnswers lets any further answers
        // arrive before the screen is checked.
        await(() -> shown(call, R.id.ll_gift) && Backend.requests("api/im/addVideoRecord") > 0);
        awaitAnswers();
        assertFalse(call.isFinishing());
        assertEquals(1, Backend.requests("api/im/addVideoRecord"));
        // One billed minute at 200 takes his 2000 coins down to 1800, and the call stays open.
        assertEquals(1800.0, balance("13800000008"), 0);
    }

    @Test
    public void thePayingSidePaysEachMinuteAndSeesTheCost() {
        loginAs("13800000008", "123456");
        ITRTCAVCall callee = otherSide("10002");
        TRTCVideoCallActivity call = callFromPage("10002");
        accepted(callee, call);
        // the first minute is paid when the call starts, at the callee's price; she earns half
        assertEquals(1, Backend.requests("api/im/addVideoRecord"));
        assertEquals(1800.0, balance("13800000008"), 0);
        // Her total of 220 after earning 100 of the 200 means she held 120 before the call.
        assertEquals(220.0, balance("13800000002"), 0);
        // the man pays: the follow panel and the camera switch are his
        assertTrue(shown(call, R.id.ll_online_call_follow) && shown(call, R.id.ll_close_camear));

        callee.hangup();
        await(call::isFinishing);
        closeFinished();
        VideoCostActivity cost = open(VideoCostActivity.class, awaitStarted(VideoCostActivity.class));
        // A call hung up right away is still shown and billed as one full minute, 200 coins.
        assertEquals("通话时长：00:01:00", text(cost, R.id.tv_video_cost_duration));
        assertEquals("通话消费：200金币", text(cost, R.id.tv_video_cost));
        assertEquals("去评价", text(cost, R.id.btn_video_cost_evaluate));
    }

    @Test
    public void lowBalanceShowsTheHintAndTheCallEndsWhenTheNextMinuteCannotBePaid() throws Exception {
        loginAs("13800000008", "123456");
        // he spends 1240 of his 2000 coins on gifts first: 760 pay three minutes, not four
        Service service = BaseApplication.retrofit.create(Service.class);
        for (String giftId : new String[]{"4", "4", "3"}) {
            // With gifts 4, 4 and 3 costing 1240 together, 2000 − 1240 leaves 760. The first
            // minute then costs 200, leaving 560, which is below the three-minute level, so the
            // low-balance dialog follows.
            assertEquals(0, service.sendGift("10002", giftId, 0, "").execute().body().getCode());
        }
        ITRTCAVCall callee = otherSide("10002");
        TRTCVideoCallActivity call = callFromPage("10002");
        accepted(callee, call);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(call.getString(R.string.not_sufficient_funds_3_minute), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm();
        awaitStarted(RechargeActivity.class);
        // Confirming the hint opens recharge, but the call itself goes on.
        assertFalse(call.isFinishing());

        // a 520 gift in the call leaves 40: the next check (10 s later) ends the call
        tap(call.findViewById(R.id.ll_gift));
        View panel = shadowOf(call.getApplication()).getLatestPopupWindow().getContentView();
        tap(gift(panel, 3));
        tap(panel.findViewById(R.id.tv_send_gift));
        // The 520-coin gift takes 560 down to 40, too little for the next 200-coin minute.
        await(() -> balance("13800000008") == 40.0);
        // The balance check runs on real time, so this loop sleeps in 100 ms steps for up to 15
        // seconds and idles the main looper each time so posted work runs. The second reminder
        // request is the one that ends the call.
        long end = System.currentTimeMillis() + 15000;
        while (!call.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(call.isFinishing());
        assertEquals(2, Backend.requests("api/im/videoBalanceReminder2"));
        assertTrue(heard.contains("10002 onUserLeave 10008"));
    }

    @Test
    public void inTheCallMuteCameraChatGiftsAndFollow() {
        loginAs("13800000008", "123456");
        ITRTCAVCall callee = otherSide("10002");
        TRTCVideoCallActivity call = callFromPage("10002");
        accepted(callee, call);

        // Muting raises a toast and marks the mute image as activated.
        assertEquals("开启静音", toastOf(() -> tap(call.findViewById(R.id.ll_mute))));
        assertTrue(call.findViewById(R.id.img_mute).isActivated());
        tap(call.findViewById(R.id.ll_change_camear));
        tap(call.findViewById(R.id.ll_close_camear));
        // Closing the camera tells the peer about his video's availability.
        assertTrue(heard.contains("10002 onUserVideoAvailable 10008"));
        assertEquals(call.getString(R.string.camera_closed), text(call, R.id.tv_camera));
        tap(call.findViewById(R.id.ll_close_camear));
        assertEquals(call.getString(R.string.camera_opened), text(call, R.id.tv_camera));

        // chat: his message goes to her through the IM; hers shows; her plain chat messages do not
        tap(call.findViewById(R.id.ll_msg_my));
        assertTrue(shown(call, R.id.view_input));
        type(call, R.id.edit_video_msg, "你好");
        tap(call.findViewById(R.id.btn_ok));
        // Messages carrying videoText are shown, with the sender's nick name and, for a gift, its
        // name; the TextMessage one is not shown. The call hint is always the first row.
        ChatTest.imMessage("10002", "10008", "{\"nickName\":\"小雨\",\"content\":\"在呢\",\"videoText\":\"VideoText\"}");
        ChatTest.imMessage("10002", "10008", "{\"businessID\":\"TextMessage\",\"content\":\"聊天里的消息\"}");
        ChatTest.imMessage("10002", "10008", "{\"nickName\":\"小雨\",\"giftId\":\"YB1\",\"giftName\":\"玫瑰\",\"content\":\"\",\"videoText\":\"VideoText\"}");
        assertEquals("[" + call.getString(R.string.video_call_hint) + ", 老王:你好, 小雨:在呢, 小雨:送出礼物【玫瑰】]", messages(call).toString());

        // a gift: paid from his balance, shown in the list
        tap(call.findViewById(R.id.ll_gift));
        View panel = shadowOf(call.getApplication()).getLatestPopupWindow().getContentView();
        tap(gift(panel, 0));
        assertEquals("礼物:玫瑰10已送出", toastOf(() -> tap(panel.findViewById(R.id.tv_send_gift))));
        // His own gift becomes the fifth row, after the hint and the three rows above.
        assertEquals("老王:送出礼物【玫瑰】", messages(call).get(4));
        // The first gift, a 10-coin rose, takes 1800 down to 1790.
        assertEquals(1790.0, balance("13800000008"), 0);

        tap(call.findViewById(R.id.btn_online_call_follow));
        await(() -> "已关注".equals(text(call, R.id.btn_online_call_follow)));
        // Following raises the fan count from 0 to 1, and unfollowing brings it back to 0.
        assertEquals("1", text(call, R.id.tv_online_call_fans));
        tap(call.findViewById(R.id.btn_online_call_follow));
        await(() -> "关注".equals(text(call, R.id.btn_online_call_follow)));
        assertEquals("0", text(call, R.id.tv_online_call_fans));
    }

    @Test
    public void afterTheCallRateItAndComplain() {
        loginAs("13800000008", "123456");
        ITRTCAVCall callee = otherSide("10002");
        TRTCVideoCallActivity call = callFromPage("10002");
        accepted(callee, call);
        tap(call.findViewById(R.id.ll_hangup));
        closeFinished();
        VideoCostActivity cost = open(VideoCostActivity.class, awaitStarted(VideoCostActivity.class));
        tap(cost.findViewById(R.id.btn_video_cost_evaluate));
        // The evaluate button finishes the cost screen and opens the rating screen, which shows
        // one minute and −200.
        assertTrue(cost.isFinishing());
        VideoEvaluateActivity evaluate = open(VideoEvaluateActivity.class, awaitStarted(VideoEvaluateActivity.class));
        assertEquals("通话时长：1分钟", text(evaluate, R.id.time));
        assertEquals("-200", text(evaluate, R.id.cost));

        tap(evaluate.findViewById(R.id.complaint));
        Intent complaintIntent = awaitStarted(ComplaintActivity.class);
        // The complaint is filed against the peer's id.
        assertEquals("10002", complaintIntent.getStringExtra("complaintId"));
        ComplaintActivity complaint = open(ComplaintActivity.class, complaintIntent);
        type(complaint, R.id.et_content, "画面里没有人");
        assertEquals("投诉已提交，我们会尽快处理", toastOf(() -> click(complaint, R.id.tv_submit)));
        assertTrue(complaint.isFinishing());

        RecyclerView labels = evaluate.findViewById(R.id.recyclerView);
        labels.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        labels.layout(0, 0, 720, 2000);
        // Six labels are attached after layout. Tapping positions 2 and 4 and the fourth star is
        // recorded as labels "3,5," and judgeLevel 4.0.
        assertEquals(6, labels.getChildCount());
        assertEquals("聊得来", ((TextView) ((ViewGroup) labels.getChildAt(2)).getChildAt(0)).getText().toString());
        tap(labels.getChildAt(2));
        tap(labels.getChildAt(4));
        tap(evaluate.findViewById(R.id.iv_star_4));
        assertEquals("评价成功", toastOf(() -> tap(evaluate.findViewById(R.id.submit))));
        assertTrue(evaluate.isFinishing());
        // Feedback is kept in the order it was sent: the complaint first, then the rating.
        List<Map<String, String>> feedback = Backend.callFeedback();
        assertEquals("{kind=complaint, customerId=10008, opCustomerId=10002, judgeLevel=, labels=, content=画面里没有人}", feedback.get(0).toString());
        assertEquals("{kind=judge, customerId=10008, opCustomerId=10002, judgeLevel=4.0, labels=3,5,, content=}", feedback.get(1).toString());
    }
}
