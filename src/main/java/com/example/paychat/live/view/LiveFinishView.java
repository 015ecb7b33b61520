/*
 * Holds the end-of-live dialog's two buttons and sends both clicks to a single listener, which
 * must tell them apart by view id.
 */
package com.example.paychat.live.view;

import android.content.Context;
import android.view.View;

import com.example.paychat.R;
import com.example.paychat.live.bean.LiveEnd;

/**
 * 直播结束弹窗：关注主播、确定离开；点击交给调用方（R.id.iv_add_attention、R.id.tv_confirm）
 */
public class LiveFinishView {
    private Context context;
    private View ivAddAttention;
    private View tvConfirm;

    /**
     * The view must contain both ids; otherwise findViewById returns null and setOnClickListener
     * later throws.
     */
    public LiveFinishView(Context context, View view) {
        this.context = context;
        ivAddAttention = view.findViewById(R.id.iv_add_attention);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    /**
     * 结束数据里没有要显示的内容，弹窗固定显示"直播已结束"
     */
    public void setLiveEndView(LiveEnd liveEnd) {
    }

    /**
     * Setting a new listener replaces the old one on both views at once.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        ivAddAttention.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);
    }
}
