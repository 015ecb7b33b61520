/*
 * Runs the gift popup shown before a chat can start. open inflates the panel, shows it as a popup
 * on the anchor and asks the gift presenter for the list, which fills both the local list and the
 * panel. Picking a gift sends it with source type 2. When that send succeeds, the popup closes and
 * CommondPresenter.isAllowChat is asked again with the same anchor, user and entrance. open must
 * run before either presenter callback, since both use sendGiftView.
 */
package com.example.paychat.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.paychat.R;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信前先送礼物：对方要求先送礼物时弹出礼物面板，送出后再次询问能否私信，能聊就打开聊天
 */
public class ChatNeedGiftView implements IGiftView {
    private LoadingListener loadingListener;
    private String toUserId;
    private String toUserName;
    /**
     * Not used here except to pass on to isAllowChat after a gift is sent.
     */
    private int entrance;
    /**
     * Saved by open so getGift can reuse it for the follow-up chat check.
     */
    private View anchor;
    private SendGiftView sendGiftView;
    /**
     * The send listener turns a tapped position into a gift id by indexing this list, so it must
     * match the panel's order; it is empty until the list arrives.
     */
    private List<Gift> gifts = new ArrayList<>();
    private IGiftPresenter giftPresenter;

    public ChatNeedGiftView(LoadingListener loadingListener, String toUserId, String toUserName, int entrance) {
        this.loadingListener = loadingListener;
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        this.entrance = entrance;
        giftPresenter = new GiftPresenter(this);
    }

    public void open(View anchor) {
        this.anchor = anchor;
        Context context = loadingListener.returnContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_chat_need_gift, null);
        // The popup window from Utils.openPopWindow is handed to SendGiftView together with the
        // content view. SendGiftView.close() is what both cancel and a successful send use to
        // dismiss it.
        sendGiftView = new SendGiftView(context, contentView, Utils.openPopWindow(context, anchor, contentView, true));
        sendGiftView.setSendGiftListener(new CallbackSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer position) {
                // 聊天中送出的礼物：来源 2
                giftPresenter.sendGift(loadingListener, toUserId, gifts.get(position).getId() + "", 2, "");
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGiftView.close();
            }
        });
        giftPresenter.getGiftList(loadingListener);
    }

    @Override
    public void getGift(PostGiftBean bean) {
        sendGiftView.close();
        // 送出后再问一次，能聊时打开聊天
        new CommondPresenter().isAllowChat(loadingListener, anchor, toUserId, toUserName, entrance);
    }

    @Override
    public void getGiftList(List<Gift> list) {
        // The same list object goes to both the field and the panel, so panel positions index this
        // list one to one.
        gifts = list;
        sendGiftView.setGifts(list);
    }
}
