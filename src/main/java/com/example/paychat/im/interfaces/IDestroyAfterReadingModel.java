package com.example.paychat.im.interfaces;

import android.content.Context;

import com.example.paychat.interfaces.CallbackListener;

/**
 * Burn-after-reading request. The implementation sends the third argument to the server as the
 * message id.
 */
public interface IDestroyAfterReadingModel {

    /**阅后即焚
     * @param context
     * @param toFacebookId
     * @param msgData
     * @param callbackListener
     */
    void destroyAfterReading(Context context, String toFacebookId,String msgData, CallbackListener callbackListener);

}
