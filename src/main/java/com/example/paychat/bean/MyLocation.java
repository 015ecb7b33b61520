/*
 * Mutable province and city pair, set through the constructor and changeable through the setters;
 * toString prints both quoted.
 */
package com.example.paychat.bean;

/**
 * 当前定位的省、市
 */
public class MyLocation {
    private String province;
    private String city;

    /**
     * There is no no-argument constructor, so both values must be given when building one, and
     * either may be null.
     */
    public MyLocation(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "MyLocation{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
