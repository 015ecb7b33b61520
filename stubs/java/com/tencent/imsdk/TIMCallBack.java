/*
 * Stand-in for Tencent IM SDK's (legacy API) TIMCallBack (working replacement): the result of a
 * call that returns no value.
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
