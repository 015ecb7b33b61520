/*
 * Runs the list of text and gift messages shown during a video call, on top of the shared
 * TrtcChatManagerKit singleton. The constructor points the manager at the given chat, registers a
 * listener that passes each received message to handlerMsg, and fills the list with one hint line.
 * Outgoing text and gifts are sent as custom messages carrying TrtcMsgData JSON tagged with
 * videoText "VideoText", and they are shown locally at once. Incoming custom messages with that
 * tag are decoded and shown, and gifts are also reported to an optional gift listener. exitChat
 * must be called when leaving, since the manager outlives this object and would otherwise keep
 * calling into it.
 */
package com.example.paychat.function.chat.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.R;
import com.example.paychat.adapter.TrtcMsgAdapter;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.bean.ReceivedGift;
import com.example.paychat.function.chat.data.TrtcMsgData;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.yingbo.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 描述：视频通话中的文字消息与礼物消息列表
 *
 */
public class TrtcChatLayout {
    private Context context;
    private ChatInfo mChatInfo;
    private TrtcChatManagerKit trtcChatManager;
    private RecyclerView recyclerView;
    /**
     * The adapter shares this list; refresh appends to it, and the first entry is the hint added
     * in init.
     */
    private List<String> msgData;
    private TrtcMsgAdapter trtcMsgAdapter;

    public TrtcChatLayout(Context context, ChatInfo chatInfo, RecyclerView trtcReceiveListView) {
        this.context = context;
        this.mChatInfo = chatInfo;
        this.recyclerView = trtcReceiveListView;
        init();
    }


    /**
     * A no-op listener installed by exitChat, so the singleton stops delivering messages to this
     * layout.
     */
    private static final CallbackSuccessListener<List<MessageInfo>> EMPTY_MSG_LISTENER = new CallbackSuccessListener<List<MessageInfo>>() {
        @Override
        public void onSuccess(List<MessageInfo> result) {
        }
    };

    /**
     * Optional; when it is null, gifts are still shown but not reported.
     */
    private CallbackListener<ReceivedGift> receivedGiftCallbackListener;
    /**
     * 监听到收到礼物时执行
     */
    public void setReceivedGiftCallbackListener(CallbackListener<ReceivedGift> receivedGiftCallbackListener) {
        this.receivedGiftCallbackListener = receivedGiftCallbackListener;
    }

    /**
     * Optional; called with an empty string after every accepted incoming message, including one
     * that adds no line.
     */
    private CallbackListener<String> receivedMsgCallBackListener;
    /**
     * 监听到收到消息时执行
     */
    public void setReceivedMsgCallBackListener(CallbackListener<String> receivedMsgCallBackListener) {
        this.receivedMsgCallBackListener = receivedMsgCallBackListener;
    }

    private void init() {
        trtcChatManager = TrtcChatManagerKit.getInstance();
        // Each layout replaces the singleton's current chat and message listener, so only the
        // newest layout receives messages.
        trtcChatManager.setCurrentChatInfo(mChatInfo);

        trtcChatManager.setMsgListener(new CallbackSuccessListener<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> result) {
                // The manager delivers messages in batches, and each message is filtered and shown
                // one by one.
                for (MessageInfo messageInfo : result) {
                    handlerMsg(messageInfo);
                }
            }
        });
        msgData = new ArrayList<>();
        //填入提示消息
        msgData.add(context.getResources().getString(R.string.video_call_hint));
        trtcMsgAdapter = new TrtcMsgAdapter(context, msgData);
        recyclerView.setAdapter(trtcMsgAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Newly appended lines animate in over 500 ms.
        animator.setAddDuration(500);
        recyclerView.setItemAnimator(animator);
    }

    public ChatManagerKit getChatManager() {
        return trtcChatManager;
    }


    public void sendTextMsg(String content) {
        TrtcMsgData trtcMsgData = new TrtcMsgData();
        // Nickname and photo come from saved preferences and default to empty strings.
        trtcMsgData.setNickName(SpUtil.getParam(context, "nickName", "").toString());
        trtcMsgData.setPhoto(SpUtil.getParam(context, "photo", "").toString());
        trtcMsgData.setContent(content);
        trtcMsgData.setVideoText("VideoText");
        // retry is false for a new message, and the line is shown locally right after the send is
        // queued, before the send result is known.
        sendMessage(MessageInfoUtil.buildCustomMessage(Utils.getGson().toJson(trtcMsgData)), false);
        refresh(trtcMsgData.getNickName() + ":" + trtcMsgData.getContent());
    }

    public void sendGift(PostGiftBean bean) {
        TrtcMsgData trtcMsgData = new TrtcMsgData();
        trtcMsgData.setNickName(SpUtil.getParam(context, "nickName", "").toString());
        trtcMsgData.setPhoto(SpUtil.getParam(context, "photo", "").toString());
        // The gift id gets a "YB" prefix in the payload, and content stays empty so the receiver's
        // handlerMsg takes the gift branch.
        trtcMsgData.setGiftId("YB" + bean.getData().getGiftId());
        trtcMsgData.setContent("");
        trtcMsgData.setGiftName(bean.getData().getGiftName());
        trtcMsgData.setVideoText("VideoText");
        sendMessage(MessageInfoUtil.buildCustomMessage(Utils.getGson().toJson(trtcMsgData)), false);
        // The local line matches the one handlerMsg builds on the receiving side, for example nick
        // + ":" + gift text + "【" + gift name + "】".
        refresh(trtcMsgData.getNickName() + ":" + context.getResources().getString(R.string.send_gift_2) + "【" + trtcMsgData.getGiftName() + "】");
    }

    public void sendMessage(MessageInfo message, boolean retry) {
        getChatManager().sendMessage(message, retry, true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scroll is posted to the UI thread because the send callback may
                        // arrive on another thread.
                        recyclerView.scrollToPosition(msgData.size() - 1);
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed send only shows a toast; the line the sender already added stays in the
                // list.
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }



    public void handlerMsg(MessageInfo message) {
        // Messages without a custom element, or whose custom element has no data, are ignored.
        if (message.getTimMessage().getCustomElem() == null || message.getTimMessage().getCustomElem().getData() == null) {
            return;
        }
        // The bytes are decoded with the platform's default charset.
        String result = new String(message.getTimMessage().getCustomElem().getData());
        TrtcMsgData data;
        try {
            // Malformed JSON is dropped silently instead of being thrown to the manager.
            data = Utils.getGson().fromJson(result, TrtcMsgData.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        // 对方的普通聊天消息也从这里经过：只显示通话中的消息（videoText 为 "VideoText"）
        if (data == null || !"VideoText".equals(data.getVideoText())) {
            return;
        }
        String name = "";
        // Content takes priority, so a payload with both content and giftId is shown as text and
        // is not reported as a gift.
        if (!TextUtils.isEmpty(data.getContent())){
            name = data.getNickName() + ":" + data.getContent();
        }else if (!TextUtils.isEmpty(data.getGiftId())){
            name = data.getNickName() + ":" + context.getResources().getString(R.string.send_gift_2) + "【" + data.getGiftName() + "】";

            if (receivedGiftCallbackListener != null){
                // The same JSON is parsed a second time, as ReceivedGift, for the listener.
                ReceivedGift receivedGift = Utils.getGson().fromJson(result, ReceivedGift.class);
                receivedGiftCallbackListener.onSuccess(receivedGift);
            }
        }
        // When neither content nor giftId is set, name stays empty and refresh adds no line.
        refresh(name);

        if (receivedMsgCallBackListener != null){
            receivedMsgCallBackListener.onSuccess("");
        }
    }

    private void refresh(String content) {
        // Empty lines are skipped here for both sent and received messages.
        if (TextUtils.isEmpty(content)){
            return;
        }
        msgData.add(content);
        trtcMsgAdapter.notifyDataSetChanged();
        // msgData.size() - 1 is the index of the line just added.
        recyclerView.scrollToPosition(msgData.size() - 1);
    }

    public void exitChat() {
        // Clears the shared manager's current chat and replaces the message listener set in init
        // with an empty one.
        trtcChatManager.setMsgListener(EMPTY_MSG_LISTENER);
        trtcChatManager.destroyChat();
    }

}
