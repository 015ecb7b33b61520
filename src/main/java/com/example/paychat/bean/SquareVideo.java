/*
 * Read-only holder for one short video in the square: its id, title, thumbnail, the uploader's
 * avatar and nickname, price, a viewing flag, and like and view counts. There are no setters or
 * constructor, so the fields are filled only from outside the class's own methods. toString prints
 * every field.
 */
package com.example.paychat.bean;

/**
 * 广场短视频
 */
public class SquareVideo {
    private int shortVideoId;
    private String title;
    private String thumbnail;
    private String avatar;
    private String nickName;
    private int price;
    /**
     * getAllowViewing returns the raw int unchecked, so values other than the two named ones pass
     * straight through.
     */
    private int allowViewing; // 0 需购买 1 可观看
    private int likeCount;
    private int lookCount;

    public int getShortVideoId() {
        return shortVideoId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPrice() {
        return price;
    }

    public int getAllowViewing() {
        return allowViewing;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLookCount() {
        return lookCount;
    }

    @Override
    public String toString() {
        return "SquareVideo{" +
                "shortVideoId=" + shortVideoId +
                ", title='" + title + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", price=" + price +
                ", allowViewing=" + allowViewing +
                ", likeCount=" + likeCount +
                ", lookCount=" + lookCount +
                '}';
    }
}
