/*
 * Holds two int flags, isShow and isPopup, from a reply like the sample; both default to 0 until
 * set, and toString prints both.
 */
package com.example.paychat.bean;

public class EventRemind {

    /**
     * isShow :
     * isPopup : 1
     */

    private int isShow;
    private int isPopup;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsPopup() {
        return isPopup;
    }

    public void setIsPopup(int isPopup) {
        this.isPopup = isPopup;
    }

    @Override
    public String toString() {
        return "EventRemind{" +
                "isShow=" + isShow +
                ", isPopup=" + isPopup +
                '}';
    }
}
