/*
 * Stand-in for Tencent IM SDK's V2TIMValueCallback (working replacement): the result of a call
 * that returns a value (a sent message, a message list, the conversation list).
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
