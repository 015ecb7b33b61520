/*
 * Checks that sending the main screen to the background and back is reported to IM push, and that
 * the launcher badge tracks the unread total only while the app is in the background. The test
 * registers a launcher content provider that keeps the last badge number it receives, logs in and
 * builds MainActivity, then stops it and counts new "im_push" log lines. A message from account
 * 10002 sent while in the background must raise the unread total, and the badge must match it.
 * After resuming, a second message raises the total by one while the badge keeps its old value.
 */
package com.example.paychat.base;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.example.paychat.AppTest;
import com.example.paychat.main.MainActivity;
import com.example.paychat.util.ActivityCollector;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app going to the background and back (BaseApplication's activity lifecycle callbacks): IM
 * offline push is told (doBackground with the unread total, doForeground), and while in the
 * background the launcher badge follows the unread total.
 */
public class ForegroundBackgroundTest extends AppTest {

    /** The launcher's badge provider, as a Huawei launcher offers it. */
    public static class Launcher extends ContentProvider {
        /**
         * Last badge number received through call, or -1 if none has arrived. The field is static
         * and outlives a single test, so the test resets it before starting.
         */
        static int badge = -1;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only change_badge is recorded, and the count comes from the badgenumber extra.
            // Bundle.getInt gives 0 when that key is absent.
            if ("change_badge".equals(method)) {
                badge = extras.getInt("badgenumber");
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created, so Robolectric can attach it under
            // its authority.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Callback for calls whose outcome the test does not check; both success and error are
     * dropped.
     */
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /** 小雨 (10002) writes to 阿杰 (10001) through the IM stand-in; it reaches him when he is online again. */
    private static void messageFromXiaoyu() {
        // Logging in as 10002 first makes the message come from that account. Logging back in as
        // 10001 afterwards leaves the app on the receiving user, and the idle call lets delivery
        // and the unread count update before the caller reads them.
        V2TIMManager.getInstance().login("10002", "", IGNORE);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(
                "{\"businessID\":\"TextMessage\",\"content\":\"在吗\"}".getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, "10001", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getInstance().login("10001", "", IGNORE);
        idle();
    }

    private static long logged(String msg) {
        // Counts the im_push lines whose text equals msg exactly. Callers compare the count before
        // and after a step, so lines from earlier steps do not affect the result.
        return ShadowLog.getLogsForTag("im_push").stream().filter(l -> msg.equals(l.msg)).count();
    }

    @Test
    public void badgeFollowsUnreadTotalOnlyInTheBackground() {
        // The authority is registered before the main screen starts, so badge updates sent in the
        // background reach Launcher.
        Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
        Launcher.badge = -1;
        loginAs("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // the start and login screens have finished: the system stops them
        for (Activity screen : ActivityCollector.activities) {
            if (screen.isFinishing()) {
                // Without this the finished screens would stay started, and stopping main alone
                // would not take the app to the background.
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
            }
        }

        long backgrounds = logged("doBackground success");
        // Pause then stop follows the order Android uses when a screen leaves view. Exactly one
        // new "doBackground success" line must follow.
        main.pause().stop();
        assertEquals(backgrounds + 1, logged("doBackground success"));
        messageFromXiaoyu();
        int unread = ConversationManagerKit.getInstance().getUnreadTotal();
        assertTrue(unread > 0);
        assertEquals(unread, Launcher.badge);

        long foregrounds = logged("doForeground success");
        // Restart, start and resume bring the screen back; exactly one new "doForeground success"
        // line must be logged.
        main.restart().start().resume();
        assertEquals(foregrounds + 1, logged("doForeground success"));
        messageFromXiaoyu();
        assertEquals(unread + 1, ConversationManagerKit.getInstance().getUnreadTotal());
        // In the foreground the badge is left alone: the total rises by one, but the badge still
        // holds the background value.
        assertEquals(unread, Launcher.badge);
    }
}
