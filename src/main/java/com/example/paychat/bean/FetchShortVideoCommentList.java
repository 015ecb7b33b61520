/*
 * Short-video comment list response. Each entry holds the commenter's id and name, the text, a
 * relative time string, and the like count and state, all read through getters only.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 短视频评论列表返回：{code, message, data: [评论]}
 */
public class FetchShortVideoCommentList extends BaseBean {
    /**
     * Null until it is filled, since nothing here initializes it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FetchShortVideoCommentList{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer response.
     */
    public static class DataBean {
        private int commentId;
        private int customerId;
        private String nickName;
        private String avatar;
        private String content;
        private String duration; // 评论时间，如“3分钟前”
        /**
         * Unlike Dynamic, this class has no setters, so a like shown in a row cannot be changed
         * through this object.
         */
        private int likeCount;
        private int isLike; // 0 未点赞 1 已点赞

        public int getCommentId() {
            return commentId;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getDuration() {
            return duration;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getIsLike() {
            return isLike;
        }

        @Override
        public String toString() {
            // Prints every field, so logging a list shows each comment in full.
            return "DataBean{" +
                    "commentId=" + commentId +
                    ", customerId=" + customerId +
                    ", nickName='" + nickName + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", content='" + content + '\'' +
                    ", duration='" + duration + '\'' +
                    ", likeCount=" + likeCount +
                    ", isLike=" + isLike +
                    '}';
        }
    }
}
