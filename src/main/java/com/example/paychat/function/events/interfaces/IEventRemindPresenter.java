/*
 * Presenter counterpart of the reminder model; its methods take no callback parameter.
 */
package com.example.paychat.function.events.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IEventRemindPresenter {
    void getEventRemind(LoadingListener loadingListener, int remindType);

    void eventRemindSetting(LoadingListener loadingListener, int remindType);
}
