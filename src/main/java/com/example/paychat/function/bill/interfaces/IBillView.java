package com.example.paychat.function.bill.interfaces;

import com.example.paychat.bean.Bill;

import java.util.List;

/**
 * Receives one page of bills. It is called only after a load with result code zero.
 */
public interface IBillView {
    void getData(List<Bill> list);
}
