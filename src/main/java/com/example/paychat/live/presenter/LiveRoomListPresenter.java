/*
 * Connects the room list screen to LiveRoomListModel. fetchRoomList passes a page result to the
 * view's getData, and roomEnter passes a successful entry reply to the view's roomEnter. On any
 * list failure the view gets getData(null), so getData must treat null as a finished load rather
 * than as data.
 */
package com.example.paychat.live.presenter;

import com.example.paychat.bean.BaseModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.live.bean.LiveRoomEnter;
import com.example.paychat.live.interfaces.ILiveRoomListModel;
import com.example.paychat.live.interfaces.ILiveRoomListPresenter;
import com.example.paychat.live.interfaces.ILiveRoomListView;
import com.example.paychat.live.model.LiveRoomListModel;

import java.util.List;

/**
 * 直播间列表 presenter层
 */
public class LiveRoomListPresenter implements ILiveRoomListPresenter {
    private ILiveRoomListView liveRoomListView;
    private ILiveRoomListModel liveRoomListModel;

    public LiveRoomListPresenter(ILiveRoomListView liveRoomListView) {
        this.liveRoomListView = liveRoomListView;
        liveRoomListModel = new LiveRoomListModel();
    }

    @Override
    public void fetchRoomList(LoadingListener loadingListener, Integer isFree, String city, String ageRange, int pageIndex, int pageItemCount) {
        liveRoomListModel.fetchRoomList(loadingListener, isFree, city, ageRange, pageIndex, pageItemCount, new CallbackListener<BaseModel<List<LiveRoom>>>() {
            @Override
            public void onSuccess(BaseModel<List<LiveRoom>> model) {
                // Only code-0 replies arrive here, since the model routes every other case to
                // onFail.
                liveRoomListView.getData(model);
            }

            @Override
            public void onFail(Object obj) {
                // 失败时交给view一个null，结束刷新
                liveRoomListView.getData(null);
            }
        });
    }

    @Override
    public void roomEnter(LoadingListener loadingListener, String roomId) {
        liveRoomListModel.roomEnter(loadingListener, roomId, new CallbackListener<BaseModel<LiveRoomEnter>>() {
            @Override
            public void onSuccess(BaseModel<LiveRoomEnter> model) {
                liveRoomListView.roomEnter(model);
            }

            // LiveRoomListModel.roomEnter never calls onFail and toasts its errors itself, so the
            // view is told nothing when entry fails.
            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
