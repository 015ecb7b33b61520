/*
 * Declares the ID-card model. One call reads card data from an image string, the other saves card
 * text, and both report through callbacks.
 */
package com.example.paychat.function.authentication.interfaces;

import com.example.paychat.bean.IdCardMsg;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public interface IIdCardAuthenticationModel {
    void idCardTextRead(LoadingListener loadingListener, String idCardImg, CallbackListener<IdCardMsg> callbackListener);

    void saveIdCardText(LoadingListener loadingListener, String idCardText, CallbackListener callbackListener);
}
