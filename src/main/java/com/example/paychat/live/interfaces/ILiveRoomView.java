/*
 * Screen-side callbacks for a live room. LiveRoomPresenter delivers room details, the end-of-live
 * data and a finished leave through them, while roomClose takes a close result.
 */
package com.example.paychat.live.interfaces;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.live.bean.LiveEnd;
import com.example.paychat.live.bean.LiveRoomClose;
import com.example.paychat.live.bean.LiveRoomDetail;

/**
 * 直播间 view层接口
 */
public interface ILiveRoomView {
    void roomDetailed(BaseModel<LiveRoomDetail> model);

    void roomClose(BaseModel<LiveRoomClose> model);

    void liveEnd(LiveEnd liveEnd);

    void roomLeave();
}
