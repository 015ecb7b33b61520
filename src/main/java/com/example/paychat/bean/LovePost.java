/*
 * Extends LovePostReply, so one type carries both a post and the reply fields: the reply id,
 * nickname, photo, content and duration come from the parent. The post adds its own id, author,
 * images, type, city, reply count and three int flags. toString prints the post fields first and
 * then the parent's string under "super".
 */
package com.example.paychat.bean;

/**
 * 恋爱帖子（帖子详情、回复详情都以它返回）
 * 回复详情即一条 LovePostReply 加上帖子的字段，所以在它的基础上扩展
 */
public class LovePost extends LovePostReply {
    private int lovePostId;
    private int customerId;
    private String avatar;
    /**
     * One string rather than a list, so a caller must split it on commas to get each image.
     */
    private String photoAlbum; // 图片，逗号分隔
    private int type; // 帖子类型
    private String city;
    private int replyCount;
    private int isAllowReply; // 1 可以回复
    private int isAllowInLove; // 1 可以匹配恋爱
    /**
     * Like the two flags above, this is an int, and a field that was never set reads as 0, not the
     * 1 that means yes.
     */
    private int success; // 1 已恋爱成功

    public int getLovePostId() {
        return lovePostId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public int getType() {
        return type;
    }

    public String getCity() {
        return city;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getIsAllowReply() {
        return isAllowReply;
    }

    public int getIsAllowInLove() {
        return isAllowInLove;
    }

    public int getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "LovePost{" +
                "lovePostId=" + lovePostId +
                ", customerId=" + customerId +
                ", avatar='" + avatar + '\'' +
                ", photoAlbum='" + photoAlbum + '\'' +
                ", type=" + type +
                ", city='" + city + '\'' +
                ", replyCount=" + replyCount +
                ", isAllowReply=" + isAllowReply +
                ", isAllowInLove=" + isAllowInLove +
                ", success=" + success +
                ", super=" + super.toString() +
                '}';
    }
}
