/*
 * Receives OPPO push SDK callbacks and keeps the registration id as the app's third-party push
 * token. Every callback other than onRegister only writes a log line or does nothing.
 * createNotificationChannel is a separate helper that sets up the "tuikit" notification channel on
 * Android 8.0 and later.
 */
package com.example.paychat.im.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.example.paychat.im.ThirdPushTokenMgr;
import com.heytap.msp.push.callback.ICallBackResultService;

public class OPPOPushImpl implements ICallBackResultService {

    private static final String TAG = "oppo";

    @Override
    public void onRegister(int responseCode, String registerId) {
        Log.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerId);
        // The registerId is stored as the push token only when responseCode reports success (0).
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        Log.i(TAG, "onUnRegister responseCode: " + responseCode);

    }

    @Override
    public void onSetPushTime(int responseCode, String s) {
        Log.i(TAG, "onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        Log.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        Log.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    public void onError(int responseCode, String s) {

    }

    public void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26 (Build.VERSION_CODES.O), so older versions
        // skip this and create nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any notification that should use this channel must name the same id, "tuikit".
            NotificationChannel channel = new NotificationChannel("tuikit", "oppotest", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("this is opptest");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // On Android, creating a channel whose id already exists creates nothing new, so
            // calling this more than once does no harm.
            notificationManager.createNotificationChannel(channel);
        }

    }
}
