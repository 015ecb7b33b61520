package com.example.paychat.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.R;
import com.example.paychat.adapter.ChatNeedGiftAdapter;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信前先送礼物：对方要求先送礼物时弹出礼物面板，送出后再次询问能否私信，能聊就打开聊天
 */
public class ChatNeedGiftView implements IGiftView {
    private LoadingListener loadingListener;
    private Context context;
    private String toUserId;
    private String toUserName;
    private int entrance;
    private View contentView;
    private View anchor;
    private CustomPopWindow popWindow;
    private List<Gift> gifts = new ArrayList<>();
    private ChatNeedGiftAdapter giftAdapter;
    private int selectedPosition = -1;
    private IGiftPresenter giftPresenter;

    public ChatNeedGiftView(LoadingListener loadingListener, String toUserId, String toUserName, int entrance) {
        this.loadingListener = loadingListener;
        this.context = loadingListener.returnContext();
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        this.entrance = entrance;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_chat_need_gift, null);
        RecyclerView rvGiftList = contentView.findViewById(R.id.rv_gift_list);
        rvGiftList.setLayoutManager(new GridLayoutManager(context, 4));
        giftAdapter = new ChatNeedGiftAdapter(context, gifts);
        giftAdapter.setCallbackListener(new CallbackSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer position) {
                select(position);
            }
        });
        rvGiftList.setAdapter(giftAdapter);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        contentView.findViewById(R.id.tv_send_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition < 0) {
                    Utils.show(context, "请选择礼物");
                    return;
                }
                // 聊天中送出的礼物：来源 2
                giftPresenter.sendGift(ChatNeedGiftView.this.loadingListener, ChatNeedGiftView.this.toUserId,
                        gifts.get(selectedPosition).getId() + "", 2, "");
            }
        });
        giftPresenter = new GiftPresenter(this);
        giftPresenter.getGiftList(loadingListener);
    }

    public void open(View anchor) {
        this.anchor = anchor;
        popWindow = Utils.openPopWindow(context, anchor, contentView, true);
    }

    private void close() {
        if (popWindow != null) {
            popWindow.dissmiss();
        }
    }

    private void select(int position) {
        for (int i = 0; i < gifts.size(); i++) {
            gifts.get(i).setSelected(i == position);
        }
        selectedPosition = position;
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGift(PostGiftBean bean) {
        close();
        // 送出后再问一次，能聊时打开聊天
        new CommondPresenter().isAllowChat(loadingListener, anchor, toUserId, toUserName, entrance);
    }

    @Override
    public void getGiftList(List<Gift> list) {
        gifts.clear();
        gifts.addAll(list);
        select(-1);
    }
}
