/*
 * Receives loaded lists from the presenter; getSquareVideoList may receive null when a load fails.
 */
package com.example.paychat.function.square.interfaces;

import com.example.paychat.bean.SquareVideo;
import com.example.paychat.bean.VideoPrice;

import java.util.List;

public interface IInstantMusicVideoView {

    void getSquareVideoList(List<SquareVideo> squareVideos);

    void getPricingList(List<VideoPrice> priceList);
}
