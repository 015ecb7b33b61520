/*
 * Both values are set once in the constructor and have no setters, so an instance cannot change
 * after it is posted.
 */
package com.example.paychat.util;

/**
 * 选择城市的结果：which 为打开选择页时的 type，city 为城市名（不带“市”）
 */
public class MessageEvent {
    private String which;
    private String city;

    public MessageEvent(String which, String city) {
        this.which = which;
        this.city = city;
    }

    public String getWhich() {
        return which;
    }

    public String getCity() {
        return city;
    }
}
