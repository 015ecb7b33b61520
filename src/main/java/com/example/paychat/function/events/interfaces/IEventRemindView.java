/*
 * View callback that receives a loaded EventRemind.
 */
package com.example.paychat.function.events.interfaces;

import com.example.paychat.bean.EventRemind;

public interface IEventRemindView {
    void getEventRemind(EventRemind eventRemind);
}
