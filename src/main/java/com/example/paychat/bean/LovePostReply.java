/*
 * One reply to a love post, readable through getters. Only photo has a setter, so it is the one
 * field callers can replace after the object is built. LovePost extends this class, so setPhoto
 * also changes a post's photo.
 */
package com.example.paychat.bean;

/**
 * 恋爱帖子的回复
 */
public class LovePostReply {
    private int lovePostReplyId;
    private String nickName;
    private String photo;
    private String content;
    private String duration;

    public int getLovePostReplyId() {
        return lovePostReplyId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContent() {
        return content;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "LovePostReply{" +
                "lovePostReplyId=" + lovePostReplyId +
                ", nickName='" + nickName + '\'' +
                ", photo='" + photo + '\'' +
                ", content='" + content + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
