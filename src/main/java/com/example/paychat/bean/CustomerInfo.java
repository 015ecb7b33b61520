/*
 * Holds one user's profile: a relation type, counts of fans, follows and ratings, online and
 * service state, sex, age, price, level and several place fields. Every field has a plain getter
 * and setter with no checks or derived values. Unlike the other beans here it has no toString, so
 * printing it shows only the default object text.
 */
package com.example.paychat.bean;

public class CustomerInfo {
    private int relation_type; // 0无关系 1关注,2粉丝3互相关注
    /**
     * fans_cnt, attention_cnt and goddess_cnt are ints that default to 0, so an unset count and a
     * real count of 0 look the same.
     */
    private int fans_cnt;
    private double connected_rate; // 接通率
    private int attention_cnt; // 关注数
    /**
     * appear_place is a String here, while HomeListUser holds a field of the same name as an int.
     */
    private String appear_place;// 出现地点
    private String city_name; // 所在城市
    private int judge_middle_cnt; // 中评
    /**
     * judge_rate is an int, unlike the double connected_rate, so a fractional rate cannot be
     * stored in it.
     */
    private int judge_rate; // 好评率
    private String affective_status; // 情感状态
    /**
     * is_online, is_date and service_status are int codes with no check against the values listed
     * in their comments, so any int is kept.
     */
    private int is_online; // 是否在线 1 在线 0 不在线
    private int judge_lowly_cnt; // 差评
    /**
     * sex is stored as an int, so a value other than 1 or 2 passes through unchanged.
     */
    private int sex; // 性别: 1-男 2-女
    private int judge_highly_cnt; // 好评数
    private int goddess_cnt; // 女神数
    /**
     * photo is held as given, so a null stays null.
     */
    private String photo;
    private int age;
    /**
     * post_price is an int with no unit conversion here.
     */
    private int post_price;
    /**
     * LEVEL keeps its upper-case name, so its accessors are getLEVEL and setLEVEL.
     */
    private int LEVEL;
    /**
     * judge_total_cnt is stored as sent; nothing here sums the high, middle and low counts into
     * it.
     */
    private int judge_total_cnt; // 评价总数
    private String native_place; // 家乡
    /**
     * bg_index is an int index, and no bounds are checked here.
     */
    private int bg_index; // 背景
    private int is_date; // 能否被约 1-能
    private String nick_name;
    private int service_status; // 服务状态 1 被叫 2 主叫 0 惬意中
    /**
     * customer_id is an int here, while HomeListUser keeps the same key as a String.
     */
    private int customer_id;
    private String job; // 职业或兴趣
    private int report_cnt; // 举报标识
    /**
     * location is separate from city_name, appear_place and native_place, and none of them is
     * filled from another.
     */
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getFans_cnt() {
        return fans_cnt;
    }

    public void setFans_cnt(int fans_cnt) {
        this.fans_cnt = fans_cnt;
    }

    public double getConnected_rate() {
        return connected_rate;
    }

    public void setConnected_rate(double connected_rate) {
        this.connected_rate = connected_rate;
    }

    public int getAttention_cnt() {
        return attention_cnt;
    }

    public void setAttention_cnt(int attention_cnt) {
        this.attention_cnt = attention_cnt;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public String getAppear_place() {
        return appear_place;
    }

    public void setAppear_place(String appear_place) {
        this.appear_place = appear_place;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getJudge_middle_cnt() {
        return judge_middle_cnt;
    }

    public void setJudge_middle_cnt(int judge_middle_cnt) {
        this.judge_middle_cnt = judge_middle_cnt;
    }

    public int getJudge_rate() {
        return judge_rate;
    }

    public void setJudge_rate(int judge_rate) {
        this.judge_rate = judge_rate;
    }

    public String getAffective_status() {
        return affective_status;
    }

    public void setAffective_status(String affective_status) {
        this.affective_status = affective_status;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getJudge_lowly_cnt() {
        return judge_lowly_cnt;
    }

    public void setJudge_lowly_cnt(int judge_lowly_cnt) {
        this.judge_lowly_cnt = judge_lowly_cnt;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getJudge_highly_cnt() {
        return judge_highly_cnt;
    }

    public void setJudge_highly_cnt(int judge_highly_cnt) {
        this.judge_highly_cnt = judge_highly_cnt;
    }

    public int getGoddess_cnt() {
        return goddess_cnt;
    }

    public void setGoddess_cnt(int goddess_cnt) {
        this.goddess_cnt = goddess_cnt;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPost_price() {
        return post_price;
    }

    public void setPost_price(int post_price) {
        this.post_price = post_price;
    }

    public int getLEVEL() {
        return LEVEL;
    }

    public void setLEVEL(int LEVEL) {
        this.LEVEL = LEVEL;
    }

    public int getJudge_total_cnt() {
        return judge_total_cnt;
    }

    public void setJudge_total_cnt(int judge_total_cnt) {
        this.judge_total_cnt = judge_total_cnt;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public int getBg_index() {
        return bg_index;
    }

    public void setBg_index(int bg_index) {
        this.bg_index = bg_index;
    }

    public int getIs_date() {
        return is_date;
    }

    public void setIs_date(int is_date) {
        this.is_date = is_date;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getService_status() {
        return service_status;
    }

    public void setService_status(int service_status) {
        this.service_status = service_status;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getReport_cnt() {
        return report_cnt;
    }

    public void setReport_cnt(int report_cnt) {
        this.report_cnt = report_cnt;
    }

    /**
     * age is an int that defaults to 0 until set.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
