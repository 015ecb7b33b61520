/*
 * One user in a relation list. Equality and hashing use only the id, so lists and sets treat two
 * entries with the same id as one user, whatever their other fields hold.
 */
package com.example.paychat.bean;

/**
 * 关系列表（屏蔽名单/关注/粉丝）里的用户，按 customer_id 判断是否同一人
 */
public class BlackListBean {
    private String customer_id;
    private String nick_name;
    private String photo;
    private int sex; // 1 男 0 女
    private int age;
    private String job;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getNick_name() {
        return nick_name;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlackListBean)) return false;
        BlackListBean that = (BlackListBean) o;
        // Two null ids count as equal. For example, entries with id "12" and different nicknames
        // are equal, so remove or contains finds the entry by id.
        return customer_id != null ? customer_id.equals(that.customer_id) : that.customer_id == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return customer_id != null ? customer_id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BlackListBean{" +
                "customer_id='" + customer_id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", photo='" + photo + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", job='" + job + '\'' +
                '}';
    }
}
