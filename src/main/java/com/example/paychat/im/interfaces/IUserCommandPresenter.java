/*
 * Presenter actions, one for each kind of chat message, each taking a loading listener and the
 * recipient id; the flash action also carries message data.
 */
package com.example.paychat.im.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IUserCommandPresenter {
    void sendIMtext(LoadingListener loadingListener, String toFacebookId);

    void sendIMImage(LoadingListener loadingListener, String toFacebookId);

    void sendIMVoice(LoadingListener loadingListener, String toFacebookId);

    void sendIMVideo(LoadingListener loadingListener, String toFacebookId);

    void sendIMFlash(LoadingListener loadingListener, String toFacebookId,String msgData);


}
