/*
 * Receives the Balance after a balance request succeeds.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.Balance;

/**
 * 余额 view层接口
 */
public interface IMyBalView {
    void getBal(Balance balance);
}
