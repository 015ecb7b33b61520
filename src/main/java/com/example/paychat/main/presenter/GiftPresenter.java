/*
 * Connects a gift view to a GiftModel that the presenter creates itself. Each request is forwarded
 * to the model with the caller's loading listener, and only successful results reach the view, as
 * getGiftList or getGift. Failures end in an empty onFail, so the view gets no call at all.
 */
package com.example.paychat.main.presenter;

import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IGiftModel;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.model.GiftModel;

import java.util.List;

/**
 * 礼物 presenter层
 */
public class GiftPresenter implements IGiftPresenter {
    private IGiftView giftView;
    /**
     * Created in the constructor rather than passed in, so each presenter has its own GiftModel.
     */
    private IGiftModel giftModel;

    public GiftPresenter(IGiftView giftView) {
        this.giftView = giftView;
        giftModel = new GiftModel();
    }

    @Override
    public void getGiftList(LoadingListener loadingListener) {
        giftModel.getGiftList(loadingListener, new CallbackListener<List<Gift>>() {
            @Override
            public void onSuccess(List<Gift> gifts) {
                giftView.getGiftList(gifts);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    /**
     * Delegates with source type 0 and an empty source id. 0 is neither of the values the model
     * documents, 1 for live room and 2 for chat.
     */
    @Override
    public void sendGift(LoadingListener loadingListener, String opCustomerId, String giftId) {
        // 不在直播间、聊天中送出的礼物没有来源
        sendGift(loadingListener, opCustomerId, giftId, 0, "");
    }

    @Override
    public void sendGift(LoadingListener loadingListener, String opCustomerId, String giftId, int sourceType, String sourceId) {
        giftModel.sendGift(loadingListener, opCustomerId, giftId, sourceType, sourceId, new CallbackListener<PostGiftBean>() {
            @Override
            public void onSuccess(PostGiftBean bean) {
                giftView.getGift(bean);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
