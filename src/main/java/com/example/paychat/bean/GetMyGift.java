/*
 * Read-only row of the received-gift detail list, with sender, gift and time fields all kept as
 * strings. GetMyGiftList carries these rows in its data list.
 */
package com.example.paychat.bean;

/**
 * 收到的礼物明细
 */
public class GetMyGift {
    private String customerId;
    private String giftName;
    private String giftImage;
    /**
     * A String, not a number, so the time is kept in whatever form the response gives.
     */
    private String createTime;

    public String getCustomerId() {
        return customerId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "GetMyGift{" +
                "customerId='" + customerId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftImage='" + giftImage + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
