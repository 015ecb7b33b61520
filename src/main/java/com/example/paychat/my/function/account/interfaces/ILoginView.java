package com.example.paychat.my.function.account.interfaces;

import com.example.paychat.bean.User;

/**
 * 登录 view层接口
 */
public interface ILoginView {
    /**
     * 登录成功，用户数据已保存到本地
     */
    void onLogin(User user);
}
