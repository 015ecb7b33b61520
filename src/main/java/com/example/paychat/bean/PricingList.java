/*
 * Read-only price row: an int id, with gold and cash as strings. Because gold can hold thousands
 * commas, Integer.parseInt on it throws NumberFormatException unless they are removed first, e.g.
 * "1,000" becomes "1000".
 */
package com.example.paychat.bean;

/**
 * 充值价格：gold 金币数（可带千分位逗号），cash 金额
 */
public class PricingList {
    private int id;
    private String gold;
    private String cash;

    public int getId() {
        return id;
    }

    public String getGold() {
        return gold;
    }

    public String getCash() {
        return cash;
    }

    @Override
    public String toString() {
        return "PricingList{" +
                "id=" + id +
                ", gold='" + gold + '\'' +
                ", cash='" + cash + '\'' +
                '}';
    }
}
