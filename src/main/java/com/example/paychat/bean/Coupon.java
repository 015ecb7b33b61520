/*
 * Describes one coupon: an id, title, description, status and type, a remaining value kept both as
 * an int and as a separate string, a count, and its start and expiry times as text. toString
 * prints the eight fields from couponsId to type but not remainingValueString or couponsCount.
 */
package com.example.paychat.bean;

public class Coupon {

    /**
     * couponsId : 5c189dea920a13ed007e9cab
     * desc : 是这样的
     * expireTime : 2018-11-26 00:00:00
     * remainingValue : 100
     * status : 0
     * takeEffectTime : 2018-11-25 08:00:00
     * title : 领取优惠劵
     * type : 2
     */

    private String couponsId;
    private String desc;
    /**
     * expireTime and takeEffectTime are plain strings in the sample's date-time text form; nothing
     * here parses or compares them, so any ordering check belongs to callers.
     */
    private String expireTime;
    private int remainingValue;
    /**
     * status and type are bare int codes, accepted without range checks.
     */
    private int status;
    private String takeEffectTime;
    private String title;
    private int type;
    /**
     * remainingValueString is set independently of remainingValue, and neither setter updates the
     * other, so the two can disagree unless callers keep them aligned.
     */
    private String remainingValueString;
    /**
     * couponsCount is a plain int count, 0 until set, and is not derived from any list here.
     */
    private int couponsCount;

    public String getRemainingValueString() {
        return remainingValueString;
    }

    public void setRemainingValueString(String remainingValueString) {
        this.remainingValueString = remainingValueString;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(int couponsCount) {
        this.couponsCount = couponsCount;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getRemainingValue() {
        return remainingValue;
    }

    public void setRemainingValue(int remainingValue) {
        this.remainingValue = remainingValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTakeEffectTime() {
        return takeEffectTime;
    }

    public void setTakeEffectTime(String takeEffectTime) {
        this.takeEffectTime = takeEffectTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "Coupon{" +
                "couponsId=" + couponsId +
                ", desc='" + desc + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", remainingValue=" + remainingValue +
                ", status=" + status +
                ", takeEffectTime='" + takeEffectTime + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                '}';
    }
}
