package com.example.paychat.function.home.interfaces;

import com.example.paychat.bean.HomeListUser;

import java.util.List;

/**
 * Receives one page of active users from the presenter.
 */
public interface IActiveUserView {
    void getActiveUserList(List<HomeListUser> homeListUserList);
}
