/*
 * Mutable gift record with a getter and a setter for the sender's nickname and photo and for the
 * gift id and name. cost2 has only a setter, so it can be written and appears in toString, but it
 * cannot be read back through a getter.
 */
package com.example.paychat.bean;

/**
 * 收到的礼物（礼物动画显示用，也是礼物消息的 json）
 */
public class ReceivedGift {
    private String nickName;
    private String photo;
    /**
     * A String here, while Gift keeps its id as an int, so matching the two needs a conversion.
     */
    private String giftId;
    private String giftName;
    private String cost2;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setCost2(String cost2) {
        this.cost2 = cost2;
    }

    @Override
    public String toString() {
        return "ReceivedGift{" +
                "nickName='" + nickName + '\'' +
                ", photo='" + photo + '\'' +
                ", giftId='" + giftId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", cost2='" + cost2 + '\'' +
                '}';
    }
}
