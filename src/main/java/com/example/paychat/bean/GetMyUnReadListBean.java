/*
 * Response for the unread message list. Code and message come from BaseBean, and data is a list of
 * nested DataBean entries, each with a title, content and creation time. toString prints the whole
 * list.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 未读消息列表返回：{code, message, data: [{title, content, createTime}]}
 */
public class GetMyUnReadListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetMyUnReadListBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * A long, unlike the String times in some other beans, so large numeric values such as
         * epoch milliseconds fit without overflow.
         */
        private long createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", createTime=" + createTime +
                    '}';
        }
    }
}
