/*
 * Comment list response. Each entry carries its id, the commenter's name and photo, the text, a
 * time string and, nested inside, the author's reply with its own name, text and time. All three
 * levels expose getters only and print their nested parts through toString.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 动态评论列表返回：{code, message, data: [评论]}
 */
public class DynamicCommentBean extends BaseBean {
    /**
     * Null until it is filled, since nothing here initializes it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DynamicCommentBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        private int comment_id; // 回复评论时用
        private String nick_name;
        private String photo;
        private String comment_content;
        private String commentTime;
        /**
         * A single nested object, so each comment holds at most one reply.
         */
        private ReplyBean reply; // 作者的回复

        public int getComment_id() {
            return comment_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public ReplyBean getReply() {
            return reply;
        }

        @Override
        public String toString() {
            // Includes the reply's own toString, so one log line shows a comment together with its
            // reply.
            return "DataBean{" +
                    "comment_id=" + comment_id +
                    ", nick_name='" + nick_name + '\'' +
                    ", photo='" + photo + '\'' +
                    ", comment_content='" + comment_content + '\'' +
                    ", commentTime='" + commentTime + '\'' +
                    ", reply=" + reply +
                    '}';
        }

        /**
         * Nested two levels deep and static, so a reply can be created without a comment instance.
         * Its time is a string, like the comment's.
         */
        public static class ReplyBean {
            private String nick_name;
            private String reply_content;
            private String reply_time;

            public String getNick_name() {
                return nick_name;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getReply_time() {
                return reply_time;
            }

            @Override
            public String toString() {
                return "ReplyBean{" +
                        "nick_name='" + nick_name + '\'' +
                        ", reply_content='" + reply_content + '\'' +
                        ", reply_time='" + reply_time + '\'' +
                        '}';
            }
        }
    }
}
