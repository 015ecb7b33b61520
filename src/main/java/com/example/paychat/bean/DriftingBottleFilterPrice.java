/*
 * One paid option for the bottle filter, with an id, a title, a badge text and the current and
 * original gold prices, read only through getters.
 */
package com.example.paychat.bean;

/**
 * 漂流瓶筛选特权的计费项
 */
public class DriftingBottleFilterPrice {
    private int pricingId;
    private String title;
    private String subscriptText; // 角标文字
    /**
     * Both prices are whole gold amounts. For example, gold 80 against originalGold 100 gives a
     * saving of 20.
     */
    private int gold; // 现价
    private int originalGold; // 原价

    public int getPricingId() {
        return pricingId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubscriptText() {
        return subscriptText;
    }

    public int getGold() {
        return gold;
    }

    public int getOriginalGold() {
        return originalGold;
    }

    @Override
    public String toString() {
        return "DriftingBottleFilterPrice{" +
                "pricingId=" + pricingId +
                ", title='" + title + '\'' +
                ", subscriptText='" + subscriptText + '\'' +
                ", gold=" + gold +
                ", originalGold=" + originalGold +
                '}';
    }
}
