/*
 * Holds one reply on a love post: the replier's avatar, nickname and customer id, the reply text
 * and its id, and a photo album string. Accessors store and return values unchanged, and toString
 * prints all six fields.
 */
package com.example.paychat.bean;

public class LovePostReplyArea {

    /**
     * avatar : 头像地址
     * content : 哈哈哈哈哈哈哈好玩儿好玩儿
     * customerId : 1000030
     * lovePostReplyId : 75
     * nickName : 昵称
     * photoAlbum :
     */

    private String avatar;
    private String content;
    /**
     * customerId and lovePostReplyId are ints that default to 0 until set.
     */
    private int customerId;
    private int lovePostReplyId;
    private String nickName;
    /**
     * photoAlbum is a single String; the sample shows it empty, and nothing here splits it into
     * separate photos.
     */
    private String photoAlbum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getLovePostReplyId() {
        return lovePostReplyId;
    }

    public void setLovePostReplyId(int lovePostReplyId) {
        this.lovePostReplyId = lovePostReplyId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(String photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    @Override
    public String toString() {
        // Strings print inside quotes, so a null avatar shows as 'null' and an empty photoAlbum as
        // ''.
        return "LovePostReplyArea{" +
                "avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", customerId=" + customerId +
                ", lovePostReplyId=" + lovePostReplyId +
                ", nickName='" + nickName + '\'' +
                ", photoAlbum='" + photoAlbum + '\'' +
                '}';
    }
}
