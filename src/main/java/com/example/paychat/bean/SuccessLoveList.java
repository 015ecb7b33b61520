/*
 * Read-only row of the successful-love list: a relation id and title, two customer photos, the
 * newest commenter's avatar and nickname, the comment content and a relation type. Fields are read
 * through getters only, and toString prints them all.
 */
package com.example.paychat.bean;

/**
 * 成功恋爱列表
 */
public class SuccessLoveList {
    private int loveRelationId;
    private String title;
    private String customerPhoto;
    private String opCustomerPhoto;
    private String avatar; // 最新评论者头像
    private String nickName; // 最新评论者昵称
    private String content;
    /**
     * getType returns this int as stored; nothing here rejects values outside 0 to 2.
     */
    private int type; // 0 聊天 1 伴侣 2 情侣

    public int getLoveRelationId() {
        return loveRelationId;
    }

    public String getTitle() {
        return title;
    }

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public String getOpCustomerPhoto() {
        return opCustomerPhoto;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SuccessLoveList{" +
                "loveRelationId=" + loveRelationId +
                ", title='" + title + '\'' +
                ", customerPhoto='" + customerPhoto + '\'' +
                ", opCustomerPhoto='" + opCustomerPhoto + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                '}';
    }
}
