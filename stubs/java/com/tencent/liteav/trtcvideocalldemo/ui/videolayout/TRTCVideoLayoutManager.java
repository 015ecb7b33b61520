/*
 * TRTC 通话界面的画面格管理器 TRTCVideoLayoutManager 的替身（plain stand-in）：一个 FrameLayout，
 * 按 userId 分配、查找、回收 TRTCVideoLayout。只有自己时自己占满；有别人时第一个别人占满，
 * 其余（含自己）是右上角竖排的小格。最多 MAX_USER 格，满了 allocCloudVideoView 返回 null。
 */
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCVideoLayoutManager extends FrameLayout {
    private static final int MAX_USER = 9;

    private final Map<String, TRTCVideoLayout> mLayouts = new LinkedHashMap<>();
    private String mSelfUserId;

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
        relayout();
    }

    public TRTCVideoLayout allocCloudVideoView(String userId) {
        TRTCVideoLayout layout = mLayouts.get(userId);
        if (layout != null) {
            return layout;
        }
        if (mLayouts.size() >= MAX_USER) {
            return null;
        }
        layout = new TRTCVideoLayout(getContext());
        mLayouts.put(userId, layout);
        relayout();
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return mLayouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        if (mLayouts.remove(userId) != null) {
            relayout();
        }
    }

    private void relayout() {
        removeAllViews();
        String fullId = null;
        for (String userId : mLayouts.keySet()) {
            if (!TextUtils.equals(userId, mSelfUserId)) {
                fullId = userId;
                break;
            }
        }
        if (fullId == null && !mLayouts.isEmpty()) {
            fullId = mLayouts.keySet().iterator().next();
        }
        if (fullId != null) {
            addView(mLayouts.get(fullId), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (90 * density);
        int height = (int) (160 * density);
        int margin = (int) (10 * density);
        int top = (int) (80 * density);
        for (Map.Entry<String, TRTCVideoLayout> entry : mLayouts.entrySet()) {
            if (TextUtils.equals(entry.getKey(), fullId)) {
                continue;
            }
            LayoutParams params = new LayoutParams(width, height, Gravity.TOP | Gravity.END);
            params.topMargin = top;
            params.rightMargin = margin;
            addView(entry.getValue(), params);
            top += height + margin;
        }
    }
}
