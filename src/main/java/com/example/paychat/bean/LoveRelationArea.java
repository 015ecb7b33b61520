/*
 * Holds display data for one love relation: a numeric id, a comment count, two photo strings, a
 * nickname, a title and a relation date. It is a plain mutable holder with getters and setters and
 * no checks. SuccessLoveDetail carries one of these as its loveRelationArea part.
 */
package com.example.paychat.bean;

public class LoveRelationArea {
    private int commentCount;
    private String customerPhoto;
    private int loveRelationId;
    private String nickName;
    private String opCustomerPhoto;
    /**
     * Stored as a String; nothing here parses or validates it, so its format is whatever the
     * setter was given.
     */
    private String relationDate;
    private String title;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public int getLoveRelationId() {
        return loveRelationId;
    }

    public void setLoveRelationId(int loveRelationId) {
        this.loveRelationId = loveRelationId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpCustomerPhoto() {
        return opCustomerPhoto;
    }

    public void setOpCustomerPhoto(String opCustomerPhoto) {
        this.opCustomerPhoto = opCustomerPhoto;
    }

    public String getRelationDate() {
        return relationDate;
    }

    public void setRelationDate(String relationDate) {
        this.relationDate = relationDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Quotes the String fields but prints the ints bare, so an unset title shows as
        // title='null' and an unset id as loveRelationId=0.
        return "LoveRelationArea{" +
                "commentCount=" + commentCount +
                ", customerPhoto='" + customerPhoto + '\'' +
                ", loveRelationId=" + loveRelationId +
                ", nickName='" + nickName + '\'' +
                ", opCustomerPhoto='" + opCustomerPhoto + '\'' +
                ", relationDate='" + relationDate + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
