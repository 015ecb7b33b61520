/*
 * Feeds push SDK broadcasts and push links into the app under Robolectric and checks where each
 * one leads. Opened notifications carry a JSON extra whose type picks the target: 3 notices, 2 a
 * profile named by customer_id, 4 received gifts, and 0 logs the user out to login. Registration
 * tokens end up in ThirdPushTokenMgr, which the tests read by reflection. Every screen that
 * awaitNewTask waits for must be started with FLAG_ACTIVITY_NEW_TASK.
 */
package com.example.paychat.push;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.example.paychat.AppTest;
import com.example.paychat.im.ThirdPushTokenMgr;
import com.example.paychat.login.LoginActivity;
import com.example.paychat.login.LunchActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.MyActivity;
import com.example.paychat.my.NoticeActivity;
import com.example.paychat.my.ReceivedGiftRecordActivity;
import com.example.paychat.push.tencent.PushHandlerActivity;
import com.example.paychat.util.Utils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.imsdk.v2.V2TIMManager;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Push messages as the push SDKs deliver them: a broadcast of the SDK's action to the app's
 * receiver (JPush, Tencent TPNS, Xiaomi), OPPO's registration at the SDK start, and the push link
 * screen opened by its URI.
 */
public class PushTest extends AppTest {

    private static void broadcast(Intent intent) {
        // Limiting the broadcast to the app's package reaches the app's own receivers. idle() then
        // lets them run before the test checks anything.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage("com.example.paychat"));
        idle();
    }

    private static Intent jpushOpened(String extra) {
        // The given JSON travels as the notification's extra.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    /** Screens opened from a receiver's context start as a new task. */
    private static Intent awaitNewTask(Class<? extends android.app.Activity> screen) {
        Intent started = awaitStarted(screen);
        // The flag is tested with a bit mask, because other flags may be set as well.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    private static String pushToken() throws Exception {
        // The token field is private, so it is read by reflection from the singleton. Renaming
        // mThirdPushToken makes this throw NoSuchFieldException.
        Field field = ThirdPushTokenMgr.class.getDeclaredField("mThirdPushToken");
        field.setAccessible(true);
        return (String) field.get(ThirdPushTokenMgr.getInstance());
    }

    private static void assertLoggedOut() {
        awaitNewTask(LoginActivity.class);
        // A logged-out user has an empty token and no IM login user.
        assertEquals("", Utils.getUserData(RuntimeEnvironment.getApplication()).getToken());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void jpushRegistersAndOpenedNotificationsRouteByType() {
        loginAs("13800000001", "123456");
        broadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "jp-10001"));
        // The registration id is only logged, so it is checked in Robolectric's captured log under
        // its tag.
        assertTrue(ShadowLog.getLogsForTag("JIGUANG-Example").stream().anyMatch(l -> l.msg.endsWith("Registration Id : jp-10001")));

        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With the main screen up, the unread-count request count is noted. Opening a type 3
        // notice must then send more of these requests.
        int unreadRequests = Backend.requests("api/msg/getUnMsgCountAndFirstContent");
        broadcast(jpushOpened("{\"type\":\"3\"}"));
        // The notice screen receives the raw JSON extra.
        assertEquals("{\"type\":\"3\"}", awaitNewTask(NoticeActivity.class).getStringExtra(JPushInterface.EXTRA_EXTRA));
        await(() -> Backend.requests("api/msg/getUnMsgCountAndFirstContent") > unreadRequests);

        broadcast(jpushOpened("{\"type\":\"2\",\"customer_id\":\"10002\"}"));
        // customer_id is passed on as the wopcustomerId extra.
        assertEquals("10002", awaitNewTask(MyActivity.class).getStringExtra("wopcustomerId"));
        broadcast(jpushOpened("{\"type\":\"4\"}"));
        awaitNewTask(ReceivedGiftRecordActivity.class);
        broadcast(jpushOpened("{\"type\":\"0\"}"));
        // Type 0 logs the user out.
        assertLoggedOut();
    }

    @Test
    public void tpnsTokenGoesToImAndMessagesReachTheMainScreen() throws Exception {
        loginAs("13800000001", "123456");
        // Error code 0 marks the registration as successful, so the token is kept.
        broadcast(new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT)
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0).putExtra(XGPushBaseReceiver.EXTRA_TOKEN, "tpns-10001"));
        assertEquals("tpns-10001", pushToken());

        // 透传消息（JSON）由主页面交给推送链接页
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        broadcast(new Intent(XGPushBaseReceiver.ACTION_TEXT_MESSAGE).putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":3}"));
        Intent link = awaitStarted(PushHandlerActivity.class);
        // The link screen opens notices for type 3 and finishes itself.
        PushHandlerActivity handler = Robolectric.buildActivity(PushHandlerActivity.class, link).setup().get();
        awaitStarted(NoticeActivity.class);
        assertTrue(handler.isFinishing());

        // 踢下线的通知一展示就退出登录
        broadcast(new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_SHOWED).putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, "paychat://push?type=0"));
        assertLoggedOut();
    }

    @Test
    public void xiaomiClickReopensTheApp() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("ext", "{\"type\":3}");
        Intent click = new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICKED).putExtra(PushMessageReceiver.EXTRA_EXTRA, extra);
        broadcast(click);
        // With nobody logged in, a click opens LunchActivity as a new task, and the ext value is
        // passed on as an extra.
        assertEquals("{\"type\":3}", awaitNewTask(LunchActivity.class).getStringExtra("ext"));

        loginAs("13800000001", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Once logged in with the main screen running, the same click opens MainActivity instead.
        broadcast(click);
        awaitNewTask(MainActivity.class);
    }

    @Test
    public void oppoRegistrationAtTheSdkStartHandsItsIdToIm() throws Exception {
        // The register id is supplied through a system property and read during the SDK start
        // inside loginAs. It is cleared in finally, so later tests never see it.
        System.setProperty("paychat.push.oppoRegisterId", "oppo-10001");
        try {
            loginAs("13800000001", "123456");
        } finally {
            System.clearProperty("paychat.push.oppoRegisterId");
        }
        assertEquals("oppo-10001", pushToken());
    }

    @Test
    public void pushLinkRoutesByType() {
        loginAs("13800000001", "123456");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("paychat://push?type=4")).setPackage("com.example.paychat");
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(PushHandlerActivity.class.getName(), resolved.activityInfo.name);

        PushHandlerActivity handler = Robolectric.buildActivity(PushHandlerActivity.class, link).setup().get();
        awaitStarted(ReceivedGiftRecordActivity.class);
        assertTrue(handler.isFinishing());
        // The same Intent is reused with new data for each type.
        link.setData(Uri.parse("paychat://push?type=2&customer_id=10004"));
        Robolectric.buildActivity(PushHandlerActivity.class, link).setup();
        assertEquals("10004", awaitStarted(MyActivity.class).getStringExtra("wopcustomerId"));
        link.setData(Uri.parse("paychat://push?type=0"));
        Robolectric.buildActivity(PushHandlerActivity.class, link).setup();
        assertLoggedOut();
    }
}
