/*
 * TRTC 音视频通话接口 ITRTCAVCall 的替身（plain stand-in）：应用调用的通话方法。
 */
package com.tencent.liteav.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Unlike the TRTC interface, declares no login, logout or one-to-one call.
 */
public interface ITRTCAVCall {
    void addListener(TRTCAVCallListener listener);

    void removeListener(TRTCAVCallListener listener);

    void groupCall(List<String> userIdList, int type, String groupId);

    void accept();

    void reject();

    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void stopRemoteView(String userId);

    int getCurrentRoomId();
}
