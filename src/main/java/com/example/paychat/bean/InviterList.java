package com.example.paychat.bean;

/**
 * 我推广的用户
 */
public class InviterList {
    private int customerId;
    private String nickName;
    private String photo;
    private int sex; // 0 女 1 男
    private int age;
    /**
     * A String, not a number, so the amount is kept exactly as received and must be parsed before
     * any arithmetic.
     */
    private String referrerContributeTotalIncome; // 为我贡献的收益

    public int getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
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

    public String getReferrerContributeTotalIncome() {
        return referrerContributeTotalIncome;
    }

    @Override
    public String toString() {
        return "InviterList{" +
                "customerId=" + customerId +
                ", nickName='" + nickName + '\'' +
                ", photo='" + photo + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", referrerContributeTotalIncome='" + referrerContributeTotalIncome + '\'' +
                '}';
    }
}
