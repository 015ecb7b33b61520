/*
 * Read-only post section of a successful-love detail, with the author, text, album string and int
 * type. It shares several fields with LovePost but stands alone, without LovePostReply's fields.
 */
package com.example.paychat.bean;

/**
 * 成功恋爱详情里的帖子部分
 */
public class LovePostArea {
    private int customerId;
    private String nickName;
    private String avatar;
    private String content;
    private String photoAlbum;
    /**
     * An int code like LovePost's type; its values are not defined here.
     */
    private int type;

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

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "LovePostArea{" +
                "customerId=" + customerId +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", photoAlbum='" + photoAlbum + '\'' +
                ", type=" + type +
                '}';
    }
}
