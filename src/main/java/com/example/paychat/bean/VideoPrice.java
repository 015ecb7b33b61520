/*
 * Holds one video price option: a gold amount, a display label and a pricing id, each set and read
 * through plain accessors with no checks. toString prints gold and pricingId bare and quotes the
 * label.
 */
package com.example.paychat.bean;

public class VideoPrice {
    private int gold;
    private String label;
    private int pricingId;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPricingId() {
        return pricingId;
    }

    public void setPricingId(int pricingId) {
        this.pricingId = pricingId;
    }

    @Override
    public String toString() {
        return "VideoPrice{" +
                "gold=" + gold +
                ", label='" + label + '\'' +
                ", pricingId=" + pricingId +
                '}';
    }
}
