/*
 * Two-way result callback for asynchronous requests: onSuccess receives typed data, and onFail
 * receives an untyped Object.
 */
package com.example.paychat.interfaces;

/**
 * 请求结果回调
 */
public interface CallbackListener<T> {
    void onSuccess(T t);

    void onFail(Object obj);
}
