/*
 * Runs a live room's chat through the Tencent IM SDK. The constructor sets up the message list
 * with a welcome line, sets the user's nickname, registers a message listener and joins the IM
 * group whose id is roomId. Text typed in the input dialog is shown locally at once and sent to
 * the group, and gift JSON is sent as a custom message. Incoming text and gift messages for this
 * group are added to the list, and gifts are also handed to the gift listener. leaveRoom removes
 * the listener, which the SDK singleton would otherwise keep along with this object, and quits the
 * group.
 */
package com.example.paychat.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.R;
import com.example.paychat.adapter.TrtcMsgAdapter;
import com.example.paychat.bean.ReceivedGift;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.live.im.bean.TXUserInfo;
import com.example.paychat.live.im.interfaces.LiveRoomCallback;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.InputTextMsgDialog;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天：消息列表、发言输入框、礼物消息。
 * 进直播间时加入以 roomId 为 id 的 IM 群：发言和礼物（ReceivedGift 的 JSON）发到群里，
 * 别人在群里的发言和礼物显示在列表里。
 */
public class LiveRoomChat {
    private Context context;
    private String roomId;
    private RecyclerView rvLiveMsg;
    /**
     * The adapter's backing list; this class only ever appends to it, through refresh.
     */
    private List<String> msgData = new ArrayList<>();
    private TrtcMsgAdapter msgAdapter;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Gets each incoming gift's JSON; it stays null until setSendGiftListener is called.
     */
    private CallbackListener<String> sendGiftListener;
    /**
     * Registered on the SDK singleton, so it sees messages from every group; the groupID check
     * keeps only this room's.
     */
    private final V2TIMSimpleMsgListener roomMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // The isDestroyed check keeps SDK callbacks that arrive late from touching a finished
            // Activity's views; context must be an Activity, or the cast throws.
            if (roomId.equals(groupID) && !((Activity) context).isDestroyed()) {
                refresh(sender.getNickName() + ":" + text);
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (roomId.equals(groupID) && !((Activity) context).isDestroyed()) {
                // Decoded as UTF-8 to match how sendGift encodes the payload.
                String giftJson = new String(customData, StandardCharsets.UTF_8);
                ReceivedGift gift;
                try {
                    // Malformed JSON, or JSON that parses to null, drops the message without any
                    // display.
                    gift = Utils.getGson().fromJson(giftJson, ReceivedGift.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (gift == null) {
                    return;
                }
                // Only the sender id is filled in, because handleGiftMsg takes the shown name from
                // the gift JSON, not from userInfo.
                TXUserInfo userInfo = new TXUserInfo();
                userInfo.setUserId(sender.getUserID());
                handleGiftMsg(userInfo, giftJson);
                if (sendGiftListener != null) {
                    sendGiftListener.onSuccess(giftJson);
                }
            }
        }
    };
    /**
     * One callback is shared by every text and gift send. Results are only logged, so a failed
     * send still leaves the sender's own line in the list.
     */
    private final V2TIMValueCallback<V2TIMMessage> sent = new V2TIMValueCallback<V2TIMMessage>() {
        @Override
        public void onSuccess(V2TIMMessage message) {
            Log.d("LiveRoomChat", "直播间消息已发送:" + message.getMsgID());
        }

        @Override
        public void onError(int code, String desc) {
            Log.d("LiveRoomChat", "直播间消息发送失败:" + code + "," + desc);
        }
    };

    public LiveRoomChat(Context context, View contentView, String roomId, boolean isAnchor) {
        this.context = context;
        this.roomId = roomId;
        rvLiveMsg = contentView.findViewById(R.id.rv_live_msg);
        msgAdapter = new TrtcMsgAdapter(context, msgData);
        // 消息从底部往上排，最新的一条贴着输入栏
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        rvLiveMsg.setLayoutManager(layoutManager);
        rvLiveMsg.setAdapter(msgAdapter);
        // Added before the group is joined, so it is always the first entry.
        refresh("欢迎来到直播间，请文明发言，谨防诈骗");
        // 群消息带上自己的昵称，再加入直播间的群
        V2TIMUserFullInfo self = new V2TIMUserFullInfo();
        // The nickname is read from locally saved settings and set on the IM profile, so group
        // members see it as the sender's nickname.
        self.setNickname(SpUtil.getParam(context, "nickName", "").toString());
        V2TIMManager.getInstance().setSelfInfo(self, logged("设置昵称"));
        // The listener is added before joinGroup, so messages that arrive right after the join are
        // not missed.
        V2TIMManager.getInstance().addSimpleMsgListener(roomMsgListener);
        V2TIMManager.getInstance().joinGroup(roomId, "", logged("加入直播间" + roomId));
    }

    /**
     * Builds a callback that only logs the action, adding the code and description on error, for
     * calls whose outcome the chat does not act on.
     */
    private static V2TIMCallback logged(final String action) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d("LiveRoomChat", action);
            }

            @Override
            public void onError(int code, String desc) {
                Log.d("LiveRoomChat", action + "失败:" + code + "," + desc);
            }
        };
    }

    /**
     * 收到别人送的礼物时交出礼物消息（ReceivedGift 的 JSON）
     */
    public void setSendGiftListener(CallbackListener<String> sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    /**
     * 打开发言输入框，发出的文字显示在列表里
     */
    public void showInputMsgDialog() {
        // The dialog is created once and reused, so its send listener is attached only once.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(context, R.style.MyNormalDialog);
            inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // The line goes in before the send result is known, in the same "name:text"
                    // form used for incoming text.
                    refresh(SpUtil.getParam(context, "nickName", "").toString() + ":" + msg);
                    V2TIMManager.getInstance().sendGroupTextMessage(msg, roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, sent);
                }
            });
        }
        inputTextMsgDialog.show();
    }

    /**
     * 把礼物消息发到直播间的群；本机由 handleGiftMsg 显示
     */
    public void sendGift(String giftJson) {
        // giftJson must not be null; it is encoded as UTF-8 to match the decoding in
        // roomMsgListener.
        V2TIMManager.getInstance().sendGroupCustomMessage(giftJson.getBytes(StandardCharsets.UTF_8), roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, sent);
    }

    /**
     * 显示一条礼物消息（ReceivedGift 的 JSON）
     */
    public void handleGiftMsg(TXUserInfo userInfo, String giftJson) {
        // Example: a gift JSON whose nickName is A and giftName is Rose shows as "A:" followed by
        // the send_gift_2 text and "【Rose】".
        ReceivedGift gift = Utils.getGson().fromJson(giftJson, ReceivedGift.class);
        refresh(gift.getNickName() + ":" + context.getResources().getString(R.string.send_gift_2) + "【" + gift.getGiftName() + "】");
    }

    /**
     * 离开聊天室：关掉输入框，不再收群消息，退出直播间的群
     */
    public void leaveRoom(final LiveRoomCallback.ActionCallback callback) {
        // The dialog is closed first, so no further text can be sent to a group being left.
        if (inputTextMsgDialog != null && inputTextMsgDialog.isShowing()) {
            inputTextMsgDialog.dismiss();
        }
        // The listener is removed before quitGroup finishes, so messages that arrive during the
        // quit are already ignored.
        V2TIMManager.getInstance().removeSimpleMsgListener(roomMsgListener);
        V2TIMManager.getInstance().quitGroup(roomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    // Success is reported as code 0; on error the SDK's code and description are
                    // passed on unchanged.
                    callback.onCallback(0, "已离开直播间" + roomId);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        });
    }

    private void refresh(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        msgData.add(content);
        // notifyDataSetChanged rebinds the whole list, then scrolling to the last index keeps the
        // newest line visible; with 5 messages it scrolls to position 4.
        msgAdapter.notifyDataSetChanged();
        rvLiveMsg.scrollToPosition(msgData.size() - 1);
    }
}
