/*
 * Works with event reminders for an int remind type. It reads the current reminder state and
 * pushes the EventRemind to the view, and it sends a reminder setting for that type. It builds its
 * own EventRemindModel and passes the LoadingListener through unchanged.
 */
package com.example.paychat.function.events.presenter;

import com.example.paychat.bean.EventRemind;
import com.example.paychat.function.events.interfaces.IEventRemindModel;
import com.example.paychat.function.events.interfaces.IEventRemindPresenter;
import com.example.paychat.function.events.interfaces.IEventRemindView;
import com.example.paychat.function.events.model.EventRemindModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public class EventRemindPresenter implements IEventRemindPresenter {
    private IEventRemindView eventRemindView;
    private IEventRemindModel eventRemindModel;

    public EventRemindPresenter(IEventRemindView eventRemindView) {
        this.eventRemindView = eventRemindView;
        this.eventRemindModel = new EventRemindModel();
    }

    @Override
    public void getEventRemind(LoadingListener loadingListener, int remindType) {
        // remindType is passed on as given; onSuccess hands the EventRemind straight to the view's
        // getEventRemind.
        eventRemindModel.getEventRemind(loadingListener, remindType, new CallbackListener<EventRemind>() {
            @Override
            public void onSuccess(EventRemind eventRemind) {
                eventRemindView.getEventRemind(eventRemind);
            }

            @Override
            public void onFail(Object o) {

            }
        });
    }

    @Override
    public void eventRemindSetting(LoadingListener loadingListener, int remindType) {
        // No callback is supplied for the setting call, so this presenter passes no result to the
        // view.
        eventRemindModel.eventRemindSetting(loadingListener, remindType);
    }
}
