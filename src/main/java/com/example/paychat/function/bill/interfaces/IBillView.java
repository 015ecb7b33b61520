package com.example.paychat.function.bill.interfaces;

import com.example.paychat.bean.Bill;

import java.util.List;

/**
 * Receives one page of bills after a load with result code zero, or null when the load failed.
 */
public interface IBillView {
    void getData(List<Bill> list);
}
