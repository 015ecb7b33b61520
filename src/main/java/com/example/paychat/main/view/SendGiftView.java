/*
 * Drives a gift-picker popup: a four-column grid lists gifts, a tap on a cell marks that gift as
 * the only selected one, and the send button hands the selected index to the registered listener.
 * setGifts refills the gifts list in place and clears any selection, and the adapter is told to
 * redraw after each change. The popup can be closed, and once a gift is sent a gift-rain animation
 * can be played on the rain view.
 */
package com.example.paychat.main.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.R;
import com.example.paychat.adapter.ChatNeedGiftAdapter;
import com.example.paychat.bean.Gift;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.RainView;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼物面板：礼物网格中选中一个礼物后点"赠送"，把礼物在列表中的位置交给监听
 */
public class SendGiftView {
    private Context context;
    private CustomPopWindow popWindow;
    private RainView rainView;
    private List<Gift> gifts = new ArrayList<>();
    private ChatNeedGiftAdapter giftAdapter;
    /**
     * -1 means nothing is selected, and the send button refuses to fire while the value is
     * negative.
     */
    private int selectedPosition = -1;
    private CallbackListener<Integer> sendGiftListener;

    public SendGiftView(Context context, View view, CustomPopWindow popWindow) {
        this.context = context;
        this.popWindow = popWindow;
        rainView = view.findViewById(R.id.rv_gift);
        RecyclerView rvGiftList = view.findViewById(R.id.rv_gift_list);
        rvGiftList.setLayoutManager(new GridLayoutManager(context, 4));
        giftAdapter = new ChatNeedGiftAdapter(context, gifts);
        // Cell taps from the adapter arrive as positions and go through select, so the selected
        // flags and selectedPosition stay in step.
        giftAdapter.setCallbackListener(new CallbackSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer position) {
                select(position);
            }
        });
        rvGiftList.setAdapter(giftAdapter);
        TextView tvSendGift = view.findViewById(R.id.tv_send_gift);
        tvSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a send before any cell has been tapped, including right after setGifts has
                // reset the selection.
                if (selectedPosition < 0) {
                    Utils.show(context, "请选择礼物");
                    return;
                }
                // With no listener set, a valid tap on send does nothing.
                if (sendGiftListener != null) {
                    sendGiftListener.onSuccess(selectedPosition);
                }
            }
        });
    }

    /**
     * Sets the selected flag on the gift at position and clears it on all others. With -1 no index
     * matches, so every gift ends up unselected. Example: three gifts and position 1 give false,
     * true, false.
     */
    private void select(int position) {
        for (int i = 0; i < gifts.size(); i++) {
            gifts.get(i).setSelected(i == position);
        }
        selectedPosition = position;
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * 更新礼物列表，清除选中
     */
    public void setGifts(List<Gift> list) {
        // Clears and refills the same list object that was passed to the adapter in the
        // constructor, rather than replacing the field. select(-1) then resets the flags and
        // triggers the redraw.
        gifts.clear();
        gifts.addAll(list);
        select(-1);
    }

    public void setSendGiftListener(CallbackListener<Integer> sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    public void close() {
        popWindow.dissmiss();
    }

    /**
     * 送出礼物后的礼物雨，picName 为礼物图片的资源名
     */
    public void showGiftRain(String picName) {
        Utils.showGiftRain(context, rainView, picName);
    }
}
