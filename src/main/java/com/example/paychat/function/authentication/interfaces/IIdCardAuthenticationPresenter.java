/*
 * Declares presenter actions for ID-card authentication: reading card data from an image string
 * and saving the card text.
 */
package com.example.paychat.function.authentication.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IIdCardAuthenticationPresenter {
    void idCardTextRead(LoadingListener loadingListener, String idCardImg);

    void saveIdCardText(LoadingListener loadingListener, String idCardText);

}
