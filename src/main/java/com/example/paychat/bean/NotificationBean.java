/*
 * Mutable pair of a push type and a customer id, both Strings, each with a getter and a setter;
 * toString prints both quoted.
 */
package com.example.paychat.bean;

/**
 * 极光通知的附加字段（fastjson 解析，需要 setter）：type "0" 踢下线、"2" 客服回复、"3" 系统消息、"4" 收到礼物
 */
public class NotificationBean {
    /**
     * A String here, while PushData holds the same codes as an int, so moving a value between the
     * two needs parsing.
     */
    private String type;
    private String customer_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    @Override
    public String toString() {
        return "NotificationBean{" +
                "type='" + type + '\'' +
                ", customer_id='" + customer_id + '\'' +
                '}';
    }
}
