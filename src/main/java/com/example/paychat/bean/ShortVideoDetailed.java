/*
 * Short video detail response. Code and message come from BaseBean, and data is a single nested
 * DataBean. The DataBean holds the video's identity, author, title, media URLs, three int counters
 * and a like flag, all read-only. toString prints every field, with strings quoted.
 */
package com.example.paychat.bean;

/**
 * 短视频详情返回：{code, message, data: 详情}
 */
public class ShortVideoDetailed extends BaseBean {
    /**
     * There is no setter, so this is null until assigned; check it before reading any detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ShortVideoDetailed{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it needs no outer ShortVideoDetailed instance to be created.
     */
    public static class DataBean {
        private int shortVideoId;
        private int customerId;
        private String nickName;
        private String avatar;
        private String title;
        private String videoUrl;
        private String thumbnail;
        /**
         * The counters are ints; a count that was never set reads as 0.
         */
        private int likeCount;
        private int lookCount;
        private int commentCount;
        /**
         * An int, not a boolean, so compare it against 1 for liked; a value that was never set
         * reads as 0, the not-liked value.
         */
        private int isLike; // 0 未点赞 1 已点赞

        public int getShortVideoId() {
            return shortVideoId;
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

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getLookCount() {
            return lookCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getIsLike() {
            return isLike;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "shortVideoId=" + shortVideoId +
                    ", customerId=" + customerId +
                    ", nickName='" + nickName + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", title='" + title + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", likeCount=" + likeCount +
                    ", lookCount=" + lookCount +
                    ", commentCount=" + commentCount +
                    ", isLike=" + isLike +
                    '}';
        }
    }
}
