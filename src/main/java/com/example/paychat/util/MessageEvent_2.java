/*
 * Mutable holder in which which, city, gender and price each have a setter and start as null.
 * message has only a getter, so it stays null on every instance created through this class.
 */
package com.example.paychat.util;

/**
 * 首页筛选条件：城市、性别、价格，which 为当前首页页签
 */
public class MessageEvent_2 {
    private String which;
    private String city;
    private String gender;
    private String price;
    private String message;

    public String getWhich() {
        return which;
    }

    public void setWhich(String which) {
        this.which = which;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMessage() {
        return message;
    }
}
