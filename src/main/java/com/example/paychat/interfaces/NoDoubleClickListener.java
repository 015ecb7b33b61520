/*
 * Filters clicks on a per-instance timer, so only a click that comes long enough after the last
 * accepted one reaches onNoDoubleClick.
 */
package com.example.paychat.interfaces;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔不足 MIN_CLICK_DELAY_TIME 时忽略后一次
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The gap must be strictly more than 1000 ms, and dropped clicks don't reset the timer:
        // clicks at t, t+800 and t+1200 pass at t and t+1200.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
