package com.example.paychat.function.home.interfaces;

import com.example.paychat.bean.HomeListUser;

import java.util.List;

/**
 * Single sink for every filter tab. The list carries no tab marker, so the view must track which
 * tab it requested. A failed request gives null.
 */
public interface IHomeFilterView {
    void getList(List<HomeListUser> data);
}
