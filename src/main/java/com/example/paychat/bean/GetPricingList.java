/*
 * Groups recharge price tables by payment method, with one PricingList list per method field, five
 * in all. Each getter returns the stored list itself, so a change a caller makes to it is seen by
 * every later call to that getter. toString prints all five lists.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 各支付方式的充值价格表
 */
public class GetPricingList {
    private List<PricingList> aliList;
    private List<PricingList> wechatList;
    private List<PricingList> aliTransferList;
    private List<PricingList> creditCardTwdList;
    /**
     * Any list left unassigned is null, not empty, so check each one before use.
     */
    private List<PricingList> bankTransferList;

    public List<PricingList> getAliList() {
        return aliList;
    }

    public List<PricingList> getWechatList() {
        return wechatList;
    }

    public List<PricingList> getAliTransferList() {
        return aliTransferList;
    }

    public List<PricingList> getCreditCardTwdList() {
        return creditCardTwdList;
    }

    public List<PricingList> getBankTransferList() {
        return bankTransferList;
    }

    @Override
    public String toString() {
        return "GetPricingList{" +
                "aliList=" + aliList +
                ", wechatList=" + wechatList +
                ", aliTransferList=" + aliTransferList +
                ", creditCardTwdList=" + creditCardTwdList +
                ", bankTransferList=" + bankTransferList +
                '}';
    }
}
