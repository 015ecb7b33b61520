/*
 * Opened when a push notification is tapped. It reads type and customer_id from the intent's data
 * URI and routes them: 0 logs out, 2 opens the customer's user page, 3 opens the notice list and
 * posts an unread-count event, 4 opens the gift records. It then finishes itself in every case, so
 * it never stays in the back stack.
 */
package com.example.paychat.push.tencent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.PushData;
import com.example.paychat.main.event.GetUnReadMsgEvent;
import com.example.paychat.my.NoticeActivity;
import com.example.paychat.my.ReceivedGiftRecordActivity;
import com.example.paychat.util.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送点击也打开
 */
public class PushHandlerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_vall_invite);
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            // An intent without a data URI does nothing here, but the activity still stays open
            // because finish is only reached through onPushEvent.
            if (uri != null) {
                String paramType = uri.getQueryParameter("type");
                String paramCustomerId = uri.getQueryParameter("customer_id");
                PushData pushData = new PushData();
                // The type parameter is parsed as in getPushData's query-string branch.
                pushData.setType(Integer.valueOf(paramType));
                pushData.setCustomerId(paramCustomerId);
                onPushEvent(pushData);
            }
        }
    }

    public void onPushEvent(PushData pushData) {
        Log.e("PushHandlerActivity", "推送消息2:" + pushData);
        switch (pushData.getType()) {
            case 0://踢下线
                Utils.logoutLine(BaseApplication.instance());
                break;
            case 2://客服回复
                Utils.goToUserPage(getActivity(), pushData.getCustomerId(), "");
                break;
            case 3://系统消息
                startActivity(new Intent(this, NoticeActivity.class));
                EventBus.getDefault().post(new GetUnReadMsgEvent(1));
                break;
            case 4://收到礼物
                startActivity(new Intent(getActivity(), ReceivedGiftRecordActivity.class));
                break;
        }
        // finish runs for every type, including unknown ones that match no case.
        finish();
    }
}
