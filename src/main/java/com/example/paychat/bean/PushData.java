/*
 * Mutable push parameters: an int type code and a customer id string, with a getter and a setter
 * for each.
 */
package com.example.paychat.bean;

/**
 * 推送参数：type 0 踢下线、2 客服回复、3 系统消息、4 收到礼物，-1 为解析失败
 */
public class PushData {
    /**
     * A new instance reads 0 here, the same value as the kick-off code, until setType runs.
     */
    private int type;
    private String customerId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        return "PushData{" +
                "type=" + type +
                ", customerId='" + customerId + '\'' +
                '}';
    }
}
