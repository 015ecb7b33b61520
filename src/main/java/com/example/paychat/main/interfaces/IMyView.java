/*
 * View callbacks for sign-in success and for receiving own or another user's info.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.UserInfoBean;

public interface IMyView {
    void signSuccess();
    void getMyInfo(UserInfoBean userInfoBean);
    void getUserInfo(UserInfoBean userInfoBean);
}
