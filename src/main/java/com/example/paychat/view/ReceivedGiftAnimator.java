/*
 * Queues received-gift notices so that only one plays on the shared ReceivedGiftView at a time. A
 * gift that arrives while one is playing, or while the view reports it is showing, goes into a
 * list. When each animation set ends, the newest waiting gift plays next, until the list is empty
 * and playing is cleared.
 */
package com.example.paychat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.example.paychat.bean.ReceivedGift;

import java.util.ArrayList;
import java.util.List;

public class ReceivedGiftAnimator {
    private List<ReceivedGift> receivedGiftList;
    private ReceivedGiftView receivedGiftView;
    /**
     * Set while a chain of gift animations runs; it is cleared only when an animation ends with
     * the list empty.
     */
    private boolean playing;

    public ReceivedGiftAnimator(ReceivedGiftView receivedGiftView) {
        this.receivedGiftView = receivedGiftView;
        initView();
    }

    private void initView() {
        receivedGiftList = new ArrayList<>();
    }

    public void starGiftAnimation(ReceivedGift receivedGift) {
        // Both flags are checked because the view's own showing state can also be changed from
        // outside through setShowing.
        if (!playing && !receivedGiftView.isShowing()) {
            playing = true;
            sendGiftAnimation(receivedGiftView, receivedGift);
        } else {
            receivedGiftList.add(receivedGift);
        }
    }

    private void sendGiftAnimation(final ReceivedGiftView giftView, ReceivedGift receivedGift) {
        giftView.setViewData(receivedGift);
        AnimatorSet set = giftView.startAnimation(1);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The lock is taken only here at the end callback; starGiftAnimation adds to the
                // list without it.
                synchronized (receivedGiftList) {
                    if (receivedGiftList.size() > 0) {
                        //播放最后加入的那一个，然后删除掉
                        sendGiftAnimation(receivedGiftView, receivedGiftList.get(receivedGiftList.size() - 1));
                        receivedGiftList.remove(receivedGiftList.size() - 1);
                    } else {
                        playing = false;
                    }

                }
            }
        });

    }
}
