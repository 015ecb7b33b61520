/*
 * Three hooks used around a request: show the loading box, dismiss it, and return the Android
 * Context.
 */
package com.example.paychat.interfaces;

import android.content.Context;

/**
 * 加载提示：请求开始和结束时显示、关闭加载框，并给出请求所在的上下文
 */
public interface LoadingListener {
    void showLoading();

    void dismissLoading();

    Context returnContext();
}
