/*
 * View callbacks that receive the result bean of each registration path.
 */
package com.example.paychat.function.register.interfaces;

import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.SendCodeBean;

public interface IRegisterView {
    void onRegisterByPhone(SendCodeBean bean);
    void onRegisterByWechat(LoginForCodeBean bean);
}
