/*
 * A base for callers that only need success results; its onFail is empty, so failures are ignored.
 */
package com.example.paychat.interfaces;

/**
 * 只关心成功结果的回调
 */
public abstract class CallbackSuccessListener<T> implements CallbackListener<T> {
    @Override
    public void onFail(Object obj) {
    }
}
