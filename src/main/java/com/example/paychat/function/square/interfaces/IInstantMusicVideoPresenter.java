/*
 * Presenter contract: starts the video list and price loads and passes results to the view.
 */
package com.example.paychat.function.square.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IInstantMusicVideoPresenter {

    void getSquareVideoList(LoadingListener loadingListener, int type, int page, int pageSize);

    void getPricingList(LoadingListener loadingListener);
}
