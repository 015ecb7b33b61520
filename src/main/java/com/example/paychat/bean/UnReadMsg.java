/*
 * Pairs an unread count with one content string; both are read-only through getters.
 */
package com.example.paychat.bean;

/**
 * 未读数和第一条内容
 */
public class UnReadMsg {
    private int count;
    private String content;

    public int getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }
}
