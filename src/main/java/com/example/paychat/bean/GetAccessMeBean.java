/*
 * Read-only record of one visit to my profile, giving the visitor's identity and profile details
 * plus when the visit happened. There are no setters, so callers can only read these values;
 * toString prints every field, with strings quoted.
 */
package com.example.paychat.bean;

/**
 * 访问我的记录
 */
public class GetAccessMeBean {
    private int customer_id;
    private String nike_name;
    private String photo;
    private int sex; // 1 男 0 女
    private int age;
    private String job;
    /**
     * Held as a long, so a value past int range, such as a count of epoch milliseconds, fits
     * without overflow.
     */
    private long access_time;

    public int getCustomer_id() {
        return customer_id;
    }

    public String getNike_name() {
        return nike_name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getJob() {
        return job;
    }

    public long getAccess_time() {
        return access_time;
    }

    @Override
    public String toString() {
        return "GetAccessMeBean{" +
                "customer_id=" + customer_id +
                ", nike_name='" + nike_name + '\'' +
                ", photo='" + photo + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", job='" + job + '\'' +
                ", access_time=" + access_time +
                '}';
    }
}
