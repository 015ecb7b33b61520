/*
 * TRTC 音视频通话 TRTCAVCallImpl 的替身（plain stand-in）：没有音视频，也没有云端，只在本进程里记下谁呼叫了谁。
 * sharedInstance 是本机用户的一端，身份取 ProfileManager.getInstance().getUserModel().userId；
 * otherSide(userId) 是另一个用户的一端，测试或其它代码用它扮演通话的对方：
 * - 本机 groupCall 呼叫 B 后，otherSide("B") 的 accept / reject / hangup 让本机的监听者收到
 *   onUserEnter / onReject / onUserLeave、onCallEnd；B 已在通话中时本机收到 onLineBusy；
 * - otherSide("B").groupCall(本机 userId) 让本机的监听者收到 onInvited，之后本机 accept / reject 回应 B；
 * - 已进房的一端开关摄像头时，另一端收到 onUserVideoAvailable；
 * - 被叫 TIME_OUT 秒内没有应答：主叫收到 onNoResp，被叫收到 onCallingTimeout。
 * 方法在主线程调用，回调都投递到主线程。
 */
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCAVCallImpl implements ITRTCAVCall {
    private static TRTCAVCallImpl sInstance;
    private static final Map<String, TRTCAVCallImpl> sOtherSides = new HashMap<>();
    private static int sNextRoomId = 1;
    /**
     * 邀请等待应答的秒数
     */
    private static final int TIME_OUT = 30;

    /**
     * 一次通话：房间号、还没应答的被叫、已进房的用户
     */
    private static class Call {
        final int roomId;
        final List<String> pending = new ArrayList<>();
        final List<String> inRoom = new ArrayList<>();

        Call(int roomId) {
            this.roomId = roomId;
        }
    }

    private interface Event {
        void on(TRTCAVCallListener listener);
    }

    /**
     * 对方的 userId；本机一端为 null，身份随 ProfileManager 的用户
     */
    private final String mUserId;
    private final List<TRTCAVCallListener> mListeners = new CopyOnWriteArrayList<>();
    private Call mCall;
    private boolean mCameraOn;
    private boolean mWaitingLastActivityFinished;

    private TRTCAVCallImpl(String userId) {
        mUserId = userId;
    }

    /**
     * The context is ignored, and side() even passes null for it; the TRTC component uses the
     * context to create its audio/video engine.
     */
    public static synchronized ITRTCAVCall sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCAVCallImpl(null);
        }
        return sInstance;
    }

    /**
     * 替身专有：用户 userId 的一端，用来扮演通话的另一方
     */
    public static synchronized ITRTCAVCall otherSide(String userId) {
        return side(userId);
    }

    private static TRTCAVCallImpl side(String userId) {
        if (TextUtils.equals(userId, ProfileManager.getInstance().getUserModel().userId)) {
            return (TRTCAVCallImpl) sharedInstance(null);
        }
        TRTCAVCallImpl side = sOtherSides.get(userId);
        if (side == null) {
            side = new TRTCAVCallImpl(userId);
            sOtherSides.put(userId, side);
        }
        return side;
    }

    private String id() {
        return this == sInstance ? ProfileManager.getInstance().getUserModel().userId : mUserId;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        mWaitingLastActivityFinished = waiting;
    }

    public boolean isWaitingLastActivityFinished() {
        return mWaitingLastActivityFinished;
    }

    @Override
    public void addListener(TRTCAVCallListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void groupCall(List<String> userIdList, final int type, final String groupId) {
        final String me = id();
        final List<String> invited = new ArrayList<>(userIdList);
        Call call = new Call(sNextRoomId++);
        call.inRoom.add(me);
        mCall = call;
        for (final String userId : invited) {
            TRTCAVCallImpl callee = side(userId);
            if (callee.mCall != null) {
                post(l -> l.onLineBusy(userId));
                continue;
            }
            call.pending.add(userId);
            callee.mCall = call;
            callee.post(l -> l.onInvited(me, invited, groupId != null, type));
            final Call thisCall = call;
            new Handler(Looper.getMainLooper()).postDelayed(() -> timeout(thisCall, userId), TIME_OUT * 1000L);
        }
        endIfAlone(call);
    }

    /**
     * 被叫到时仍未应答：邀请作废
     */
    private static void timeout(Call call, final String userId) {
        if (!call.pending.remove(userId)) {
            return;
        }
        TRTCAVCallImpl callee = side(userId);
        if (callee.mCall == call) {
            callee.mCall = null;
            callee.post(l -> l.onCallingTimeout());
        }
        for (String other : call.inRoom) {
            side(other).post(l -> l.onNoResp(userId));
        }
        endIfAlone(call);
    }

    @Override
    public void accept() {
        final String me = id();
        Call call = mCall;
        if (call == null || !call.pending.remove(me)) {
            return;
        }
        for (final String other : call.inRoom) {
            TRTCAVCallImpl side = side(other);
            side.post(l -> l.onUserEnter(me));
            if (mCameraOn) {
                side.post(l -> l.onUserVideoAvailable(me, true));
            }
            post(l -> l.onUserEnter(other));
            if (side.mCameraOn) {
                post(l -> l.onUserVideoAvailable(other, true));
            }
        }
        call.inRoom.add(me);
    }

    @Override
    public void reject() {
        final String me = id();
        Call call = mCall;
        if (call == null || !call.pending.remove(me)) {
            return;
        }
        mCall = null;
        for (String other : call.inRoom) {
            side(other).post(l -> l.onReject(me));
        }
        endIfAlone(call);
    }

    @Override
    public void hangup() {
        final String me = id();
        Call call = mCall;
        if (call == null) {
            return;
        }
        // 还没接听时挂断就是拒绝
        if (call.pending.contains(me)) {
            reject();
            return;
        }
        mCall = null;
        call.inRoom.remove(me);
        if (call.inRoom.isEmpty()) {
            // 没人进房就挂断：取消所有邀请
            for (String userId : call.pending) {
                TRTCAVCallImpl side = side(userId);
                if (side.mCall == call) {
                    side.mCall = null;
                    side.post(l -> l.onCallingCancel());
                }
            }
            call.pending.clear();
            return;
        }
        for (String other : call.inRoom) {
            side(other).post(l -> l.onUserLeave(me));
        }
        endIfAlone(call);
    }

    /**
     * 房间里只剩一人且没有人待应答：这一人的通话结束
     */
    private static void endIfAlone(Call call) {
        if (call.inRoom.size() == 1 && call.pending.isEmpty()) {
            TRTCAVCallImpl last = side(call.inRoom.remove(0));
            if (last.mCall == call) {
                last.mCall = null;
                last.post(l -> l.onCallEnd());
            }
        }
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        // Both arguments are ignored: no camera starts and nothing is drawn in the view, only the
        // camera-on flag changes, which other sides in the room learn of through
        // onUserVideoAvailable; the TRTC component opens the chosen camera and renders its picture
        // into the given view.
        setCameraOn(true);
    }

    @Override
    public void closeCamera() {
        setCameraOn(false);
    }

    private void setCameraOn(final boolean on) {
        if (mCameraOn == on) {
            return;
        }
        mCameraOn = on;
        final String me = id();
        if (mCall != null && mCall.inRoom.contains(me)) {
            for (String other : mCall.inRoom) {
                if (!TextUtils.equals(other, me)) {
                    side(other).post(l -> l.onUserVideoAvailable(me, on));
                }
            }
        }
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        // 没有摄像头可切换
    }

    @Override
    public void setMicMute(boolean isMute) {
        // 没有麦克风
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        // 没有扬声器
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        // 没有远端画面可渲染
    }

    /**
     * Empty, because no remote picture is ever drawn; the TRTC component stops rendering that
     * user's video here.
     */
    @Override
    public void stopRemoteView(String userId) {
    }

    @Override
    public int getCurrentRoomId() {
        return mCall != null ? mCall.roomId : 0;
    }

    private void post(final Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TRTCAVCallListener listener : mListeners) {
                event.on(listener);
            }
        });
    }
}
