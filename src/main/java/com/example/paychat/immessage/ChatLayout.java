/*
 * Builds a one-to-one chat screen from a title bar, notice bar, message list and InputLayout, and
 * forwards sends to a ChatManagerKit whose isGroup is false. The host must call initDefault before
 * setChatInfo, because setChatInfo uses the manager that initDefault creates. exitChat stops any
 * recording in progress and destroys the manager's chat.
 */
package com.example.paychat.immessage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.paychat.R;
import com.example.paychat.im.FriendProfileActivity;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 单聊布局：标题栏、提示栏、消息列表和输入栏；会话由一个单聊的 ChatManagerKit 管理。
 * 点标题（对方的名字）打开对方的好友资料（FriendProfileActivity）
 */
public class ChatLayout extends LinearLayout implements IChatLayout {
    private TitleBarLayout mTitleBar;
    private NoticeLayout mNoticeLayout;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    private ChatManagerKit mChatManager;

    public ChatLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflates layout_chat into this vertical LinearLayout; the four child views must exist in it
     * with these ids, because later calls use them without null checks.
     */
    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_chat, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mNoticeLayout = findViewById(R.id.chat_notice_layout);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
    }

    /**
     * 建立会话管理，消息列表显示在本布局里；之后再 setChatInfo
     */
    public void initDefault() {
        // Each call creates a new manager. init runs before the message list is attached, and
        // linking the InputLayout lets it read the peer id and send through this layout.
        mChatManager = new C2CChatManagerKit();
        mChatManager.init();
        mChatManager.setMessageLayout(mMessageLayout);
        mInputLayout.setChatLayout(this);
    }

    public void setChatInfo(final ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        // The manager gets the chat before the title and click handler are set, so messages are
        // tied to this peer from here on.
        mChatManager.setCurrentChatInfo(chatInfo);
        mTitleBar.setTitle(chatInfo.getChatName());
        // 点标题（对方的名字）打开对方的好友资料
        mTitleBar.getMiddleTitle().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen gets a ContactItemBean built from the chat's id and name,
                // with an empty second field.
                Intent intent = new Intent(getContext(), FriendProfileActivity.class);
                intent.putExtra("content", new ContactItemBean(chatInfo.getId(), "", chatInfo.getChatName()));
                getContext().startActivity(intent);
            }
        });
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /**
     * 发给当前会话的对方；发出后消息出现在列表里
     */
    @Override
    public void sendMessage(MessageInfo msg, boolean retry) {
        // Passes the retry flag and true through to the manager; success needs no action here, and
        // any error is shown as a long toast.
        mChatManager.sendMessage(msg, retry, true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    /**
     * 离开会话：停止录音，不再接收这个会话的消息
     */
    public void exitChat() {
        // stopRecord(false) drops an unfinished voice clip instead of charging and sending it,
        // then the manager's chat is destroyed.
        mInputLayout.stopRecord(false);
        mChatManager.destroyChat();
    }

    /**
     * 单聊的会话管理
     */
    private static class C2CChatManagerKit extends ChatManagerKit {
        /**
         * The only override: it marks the managed chat as one-to-one.
         */
        @Override
        protected boolean isGroup() {
            return false;
        }
    }
}
