/*
 * Holds one bottle as it was delivered: an id, a layout type and slot index, sender details, a
 * time text and a content text. All of them are exposed through getters with no setters, so the
 * object is not changed after loading.
 */
package com.example.paychat.bean;

/**
 * 漂流瓶：type 0 为打招呼的瓶子（一位用户，DriftBottleDetailView），
 * 1 为有内容的瓶子（别人扔的或回给自己的，DriftBottleReplyView）；index 为在海面上的位置
 */
public class DriftBottleDetail {
    /**
     * Kept as text, while index and type are ints.
     */
    private String driftingBottleId;
    private int index;
    private int type;
    private String avatar;
    private String nickName;
    /**
     * This order, 0 female and 1 male, is the reverse of BlackListBean's sex field.
     */
    private int sex; // 0 女 1 男
    private int age;
    private String location;
    private String createTimeFormat;
    private String content;

    public String getDriftingBottleId() {
        return driftingBottleId;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getLocation() {
        return location;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Prints every field, including content, in declaration order.
        return "DriftBottleDetail{" +
                "driftingBottleId='" + driftingBottleId + '\'' +
                ", index=" + index +
                ", type=" + type +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", location='" + location + '\'' +
                ", createTimeFormat='" + createTimeFormat + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
