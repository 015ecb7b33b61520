package com.example.paychat.function.square.presenter;

import com.example.paychat.bean.SquareVideo;
import com.example.paychat.bean.VideoPrice;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoModel;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoPresenter;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoView;
import com.example.paychat.function.square.model.InstantMusicVideoModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Connects the model to the view. The model is created here, not passed in.
 */
public class InstantMusicVideoPresenter implements IInstantMusicVideoPresenter {

    private IInstantMusicVideoModel instantMusicVideoModel;
    private IInstantMusicVideoView instantMusicVideoView;
    /**
     * The number of the latest video list request: an answer to an earlier one (asked before a
     * type switch or a refresh) is dropped.
     */
    private int latest;

    public InstantMusicVideoPresenter(IInstantMusicVideoView instantMusicVideoView) {
        this.instantMusicVideoView = instantMusicVideoView;
        instantMusicVideoModel = new InstantMusicVideoModel();
    }

    @Override
    public void getSquareVideoList(LoadingListener loadingListener, int type, int page, int pageSize) {
        // Only the lists of the latest request reach the view. The model reports errors with
        // toasts; a failed list reaches the view as null, to end its refresh.
        final int request = ++latest;
        instantMusicVideoModel.getSquareVideoList(loadingListener, type, page, pageSize, new CallbackListener<List<SquareVideo>>() {
            @Override
            public void onSuccess(List<SquareVideo> squareVideos) {
                if (request == latest) {
                    instantMusicVideoView.getSquareVideoList(squareVideos);
                }
            }

            @Override
            public void onFail(Object o) {
                if (request == latest) {
                    instantMusicVideoView.getSquareVideoList(null);
                }
            }
        });
    }

    @Override
    public void getPricingList(LoadingListener loadingListener) {
        // Same flow as the video list: on success the pricing list goes straight to the view.
        instantMusicVideoModel.getPricingList(loadingListener, new CallbackListener<List<VideoPrice>>() {
            @Override
            public void onSuccess(List<VideoPrice> priceList) {
                instantMusicVideoView.getPricingList(priceList);
            }

            @Override
            public void onFail(Object o) {

            }
        });
    }
}
