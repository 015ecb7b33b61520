/*
 * Shows a contact's profile from the serialized "content" intent extra and handles the profile
 * buttons. Starting a conversation builds a one-to-one ChatInfo and opens MyChatActivity; deleting
 * a friend opens MainActivity.
 */
package com.example.paychat.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_friend_profile_activity);
        FriendProfileLayout layout = findViewById(R.id.friend_profile);
        // Read as a plain Object and passed on without a type check; FriendProfileLayout.initData
        // decides how to read it.
        Object data = getIntent().getSerializableExtra("content");
        layout.initData(data);
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {

            @Override
            public void onStartConversationClick(ContactItemBean contactItemBean) {
                // 该好友的备注优先于昵称
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(contactItemBean.getId());
                // The user id is the last fallback, used when both the remark and the nickname are
                // empty.
                String chatName = contactItemBean.getId();
                if (!TextUtils.isEmpty(contactItemBean.getRemark())) {
                    chatName = contactItemBean.getRemark();
                } else if (!TextUtils.isEmpty(contactItemBean.getNickname())) {
                    chatName = contactItemBean.getNickname();
                }
                chatInfo.setChatName(chatName);
                Intent intent = new Intent(BaseApplication.instance(), MyChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // The activity is started from the application context, not from an Activity, and
                // Android requires NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance().startActivity(intent);
            }

            @Override
            public void onDeleteFriendClick(String userID) {
                // Receives the user id but does not use it; it only opens MainActivity from this
                // activity.
                Intent intent = new Intent(BaseApplication.instance(), MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
