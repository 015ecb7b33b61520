package com.example.paychat.live.view;

import android.content.Context;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天：消息列表、发言输入框、礼物消息。
 * IM 替身只有单聊，没有直播间群组：发言和礼物只显示在本机的列表里，收不到别人的消息。
 */
public class LiveRoomChat {
    private Context context;
    private String roomId;
    private RecyclerView rvLiveMsg;
    private List<String> msgData = new ArrayList<>();
    private TrtcMsgAdapter msgAdapter;
    private InputTextMsgDialog inputTextMsgDialog;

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
        refresh("欢迎来到直播间，请文明发言，谨防诈骗");
    }

    /**
     * 收到别人送的礼物时交出礼物消息（ReceivedGift 的 JSON）；没有直播间群组，收不到，不会调用
     */
    public void setSendGiftListener(CallbackListener<String> sendGiftListener) {
    }

    /**
     * 打开发言输入框，发出的文字显示在列表里
     */
    public void showInputMsgDialog() {
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(context, R.style.MyNormalDialog);
            inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    refresh(SpUtil.getParam(context, "nickName", "").toString() + ":" + msg);
                }
            });
        }
        inputTextMsgDialog.show();
    }

    /**
     * 把礼物消息发到直播间；没有直播间群组可发，别人看不到，本机由 handleGiftMsg 显示
     */
    public void sendGift(String giftJson) {
    }

    /**
     * 显示一条礼物消息（ReceivedGift 的 JSON）
     */
    public void handleGiftMsg(TXUserInfo userInfo, String giftJson) {
        ReceivedGift gift = Utils.getGson().fromJson(giftJson, ReceivedGift.class);
        refresh(gift.getNickName() + ":" + context.getResources().getString(R.string.send_gift_2) + "【" + gift.getGiftName() + "】");
    }

    /**
     * 离开聊天室：关掉输入框
     */
    public void leaveRoom(LiveRoomCallback.ActionCallback callback) {
        if (inputTextMsgDialog != null && inputTextMsgDialog.isShowing()) {
            inputTextMsgDialog.dismiss();
        }
        if (callback != null) {
            callback.onCallback(0, "已离开直播间" + roomId);
        }
    }

    private void refresh(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        msgData.add(content);
        msgAdapter.notifyDataSetChanged();
        rvLiveMsg.scrollToPosition(msgData.size() - 1);
    }
}
