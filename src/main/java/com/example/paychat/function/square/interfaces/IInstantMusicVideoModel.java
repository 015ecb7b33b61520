/*
 * Data-layer contract: both methods are asynchronous, drive the given LoadingListener and hand the
 * parsed list, or a failure, to the CallbackListener instead of returning a value.
 */
package com.example.paychat.function.square.interfaces;

import com.example.paychat.bean.SquareVideo;
import com.example.paychat.bean.VideoPrice;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

public interface IInstantMusicVideoModel {

    void getSquareVideoList(LoadingListener loadingListener, int type, int page, int pageSize, CallbackListener<List<SquareVideo>> callbackListener);

    void getPricingList(LoadingListener loadingListener, CallbackListener<List<VideoPrice>> callbackListener);
}
