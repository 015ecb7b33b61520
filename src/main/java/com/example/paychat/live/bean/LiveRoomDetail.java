/*
 * Room details shown to a viewer: the host's identity and fan count, whether the viewer follows
 * the host, the audience count, the paid-viewing terms, a closed flag and the top-fan list.
 * is_attention is the only field with a setter, so the follow state is the only value that can be
 * changed through these methods.
 */
package com.example.paychat.live.bean;

import java.util.List;

/**
 * 直播间详情
 */
public class LiveRoomDetail {
    private int customer_id; // 主播 id
    private String nick_name;
    private String photo;
    private int fans_cnt;
    /**
     * The follow state is stored as a string, not a boolean; keep writing "0" or "1" through the
     * setter so comparisons with those values still work.
     */
    private String is_attention; // "0" 未关注 "1" 已关注
    private int room_audience_cnt;
    /**
     * Read together with price: when this value is 0, watching requires paying price.
     */
    private int allowWatch; // 0 需付费观看
    private int price;
    private int isClose; // 1 直播已结束
    private List<AudienceList> audienceList; // 粉丝贡献榜

    public int getCustomer_id() {
        return customer_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getFans_cnt() {
        return fans_cnt;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public int getRoom_audience_cnt() {
        return room_audience_cnt;
    }

    public int getAllowWatch() {
        return allowWatch;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Despite its boolean-style name, this returns an int, so callers compare the result with 1
     * rather than using it as a condition.
     */
    public int isClose() {
        return isClose;
    }

    /**
     * Returns the field's own list reference, not a copy. The field is null unless something
     * outside these methods sets it.
     */
    public List<AudienceList> getAudienceList() {
        return audienceList;
    }

    @Override
    public String toString() {
        return "LiveRoomDetail{" +
                "customer_id=" + customer_id +
                ", nick_name='" + nick_name + '\'' +
                ", photo='" + photo + '\'' +
                ", fans_cnt=" + fans_cnt +
                ", is_attention='" + is_attention + '\'' +
                ", room_audience_cnt=" + room_audience_cnt +
                ", allowWatch=" + allowWatch +
                ", price=" + price +
                ", isClose=" + isClose +
                ", audienceList=" + audienceList +
                '}';
    }
}
