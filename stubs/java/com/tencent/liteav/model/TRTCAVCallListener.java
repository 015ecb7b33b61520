/*
 * TRTC 音视频通话回调接口 TRTCAVCallListener 的替身（plain stand-in）：应用实现的回调。
 * 由 TRTCAVCallImpl 替身在对方接听、拒绝、挂断、开关摄像头时在主线程调用。
 */
package com.tencent.liteav.model;

import java.util.List;
import java.util.Map;

public interface TRTCAVCallListener {
    /**
     * This stub never fires onError, onUserAudioAvailable or onUserVoiceVolume, though TRTC does.
     */
    void onError(int code, String msg);

    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
