/*
 * Handles Xiaomi push callbacks. Clicking a notification that carries a non-empty "ext" extra
 * brings the app forward. If ActivityCollector tracks no activities, LunchActivity starts with the
 * ext value; otherwise the class of the last tracked activity is started again. A register result
 * is kept in mRegId only for a successful "register" command, and every other callback only logs.
 */
package com.example.paychat.im.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.login.LunchActivity;
import com.example.paychat.util.ActivityCollector;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {
	/**
	 * Held per receiver instance and used only for logging in this class.
	 */
	private String mRegId;

	private static final String TAG = "xiaomi";

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		Log.d(TAG, "onReceivePassThroughMessage is called. ");

	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		Log.d(TAG, "onNotificationMessageClicked miPushMessage " + message.toString());
		String extraParams = message.getExtra().get("ext");
		if (TextUtils.isEmpty(extraParams)) {
			Log.w(TAG, "onNotificationMessageClicked: no extra data found");
			return;
		}
		// A null or empty list is treated as the app having no open screens.
		List<Activity> activities = ActivityCollector.activities;
		if (activities == null || activities.size() == 0) {
			Intent intent1 = new Intent(BaseApplication.instance(), LunchActivity.class);
			intent1.putExtra("ext", extraParams);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApplication.instance().startActivity(intent1);
		} else {
			// The last entry in the list is the one reopened.
			Activity activity = activities.get(activities.size() - 1);
			Intent intent1 = new Intent(BaseApplication.instance(), activity.getClass());
			// In this branch the ext payload is not put on the intent, so the reopened activity
			// does not receive it.
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApplication.instance().startActivity(intent1);
		}
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		Log.d(TAG, "onNotificationMessageArrived is called. ");
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage cmdMessage) {
		Log.d(TAG, "onReceiveRegisterResult is called. " + cmdMessage.toString());
		String command = cmdMessage.getCommand();
		List<String> arguments = cmdMessage.getCommandArguments();
		// Takes the first command argument, or null when the list is null or empty.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		Log.d(TAG, "cmd: " + command + " | arg: " + cmdArg1
				+ " | result: " + cmdMessage.getResultCode()
				+ " | reason: " + cmdMessage.getReason());
		if ("register".equals(command)) {
			// The result code is a long, so it is compared to 0L; any other code leaves the
			// earlier mRegId in place.
			if (cmdMessage.getResultCode() == 0L) {
				mRegId = cmdArg1;
			}
		}
		Log.d(TAG, "regId: " + mRegId);
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage cmdMessage) {
		// Passes straight through to the SDK base class, so this override adds nothing.
		super.onCommandResult(context, cmdMessage);
	}
}
