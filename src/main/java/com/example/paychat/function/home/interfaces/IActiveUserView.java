package com.example.paychat.function.home.interfaces;

import com.example.paychat.bean.HomeListUser;

import java.util.List;

/**
 * Receives one page of active users from the presenter, or null when the request failed.
 */
public interface IActiveUserView {
    void getActiveUserList(List<HomeListUser> homeListUserList);
}
