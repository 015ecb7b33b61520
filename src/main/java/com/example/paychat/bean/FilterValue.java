/*
 * Three display strings chosen in the home filter, each with a getter and setter, so the filter
 * screen can fill it one field at a time.
 */
package com.example.paychat.bean;

/**
 * 首页筛选的结果：城市、性别、视频价格（显示的文字）
 */
public class FilterValue {
    private String city;
    private String gender;
    /**
     * Spelled vidoePrice, and the getter and setter use the same spelling, so callers must use it
     * too.
     */
    private String vidoePrice;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getVidoePrice() {
        return vidoePrice;
    }

    public void setVidoePrice(String vidoePrice) {
        this.vidoePrice = vidoePrice;
    }

    @Override
    public String toString() {
        return "FilterValue{" +
                "city='" + city + '\'' +
                ", gender='" + gender + '\'' +
                ", vidoePrice='" + vidoePrice + '\'' +
                '}';
    }
}
