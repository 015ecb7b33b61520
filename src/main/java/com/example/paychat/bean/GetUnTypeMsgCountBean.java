/*
 * Response for unread counts per message type. Code and message come from BaseBean, and data is a
 * list of nested type and count pairs.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 各类未读数返回：{code, message, data: [{type, count}]}，type 与推送类型相同（"3" 系统消息）
 */
public class GetUnTypeMsgCountBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetUnTypeMsgCountBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * A String, as NotificationBean's type is, so comparing the two needs equals, not ==.
         * PushData keeps the type as an int instead.
         */
        private String type;
        private int count;

        public String getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "type='" + type + '\'' +
                    ", count=" + count +
                    '}';
        }
    }
}
