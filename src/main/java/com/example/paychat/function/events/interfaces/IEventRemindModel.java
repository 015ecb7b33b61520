/*
 * Model contract for loading an EventRemind by reminder type and for sending the reminder setting
 * for that type.
 */
package com.example.paychat.function.events.interfaces;

import com.example.paychat.bean.EventRemind;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public interface IEventRemindModel {
    void getEventRemind(LoadingListener loadingListener, int remindType, CallbackListener<EventRemind> callbackListener);

    void eventRemindSetting(LoadingListener loadingListener, int remindType);
}
