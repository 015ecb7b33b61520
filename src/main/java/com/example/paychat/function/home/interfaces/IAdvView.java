package com.example.paychat.function.home.interfaces;

import com.example.paychat.bean.ADListBean;

/**
 * Receives the whole ad response for the requested module.
 */
public interface IAdvView {
    void getAdv(ADListBean adListBean);
}
