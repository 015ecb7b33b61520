/*
 * Holds one user entry for a home list: profile numbers such as age, height, price and call
 * counts, text fields such as nickname, photo and job, and timestamps. It can be built empty, or
 * with just a nickname and id, and the rest stay at their defaults until set. The only getter with
 * logic is getLast_login_date, which swaps a null for an empty string and stores it back, so
 * reading that field changes it.
 */
package com.example.paychat.bean;

public class HomeListUser {
    /**
     * Leaves every field at its default: 0 for numbers and null for strings.
     */
    public HomeListUser() {
    }

    /**
     * Sets only nick_name and customer_id, both as given, so a null argument is stored as null.
     */
    public HomeListUser(String nick_name, String customer_id) {
        this.nick_name = nick_name;
        this.customer_id = customer_id;
    }

    /**
     * connected_cnt : 2    //被拨打接通次数
     * education : 0
     * last_login_time : 0
     * talent_show : 0
     * appear_place : 0
     * update_time : 1562659166
     * feature : 101000     //个性标签
     * affective_status : 0
     * called_cnt : 6       //被拨打次数
     * height : 0
     * create_time : 1562659166
     * goddess_cnt : 0      //红花数
     * sex : 2
     * post_price : 3000
     * weight : 0
     * chat_theme : 0000000000000000000000
     * native_place : 0
     * is_date : 0
     * service_status : 0
     * job : 0
     * age : 20
     */
    private int connected_cnt;
    private int education;
    /**
     * last_login_time is a long number, separate from the last_login_date string, and neither is
     * derived from the other.
     */
    private long last_login_time;
    private int talent_show;
    private int appear_place;
    private long update_time;
    /**
     * feature is an int, so a sample value like 101000 is kept as a number, and any leading zeros
     * would be lost.
     */
    private int feature;
    private int affective_status;
    /**
     * called_cnt and connected_cnt are independent ints; nothing here checks one against the
     * other.
     */
    private int called_cnt;
    private int height;
    /**
     * create_time and update_time are longs, set and returned unchanged; the sample gives both the
     * same value, and nothing here orders them.
     */
    private long create_time;
    private int goddess_cnt;
    /**
     * sex is an int code passed through without a range check.
     */
    private int sex;
    /**
     * post_price is an int, so the sample's 3000 is kept as is, with no unit conversion here.
     */
    private int post_price;
    private int weight;
    /**
     * chat_theme is a String, so a value like the sample's run of zeros keeps its full length.
     */
    private String chat_theme;
    /**
     * native_place and job are Strings here even though the sample shows 0 for them, while
     * appear_place just above is an int.
     */
    private String native_place;
    private int is_date;
    /**
     * video_frame is a plain String with no format check.
     */
    private String video_frame;
    private String nick_name;
    private int service_status;
    /**
     * customer_id is a String here, unlike the int customer_id in CustomerInfo and Bill, so
     * comparing ids across these beans needs a conversion.
     */
    private String customer_id;
    private String job;
    private int age;
    private String photo;
    /**
     * last_login_date is the only field that toString leaves out.
     */
    private String last_login_date;

    public String getLast_login_date() {
        // After setLast_login_date(null), the first get returns "" and the field itself holds ""
        // from then on.
        if (last_login_date==null) {
            last_login_date = "";
        }
        return last_login_date;
    }

    public void setLast_login_date(String last_login_date) {
        this.last_login_date = last_login_date;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getConnected_cnt() {
        return connected_cnt;
    }

    public void setConnected_cnt(int connected_cnt) {
        this.connected_cnt = connected_cnt;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(long last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getTalent_show() {
        return talent_show;
    }

    public void setTalent_show(int talent_show) {
        this.talent_show = talent_show;
    }

    public int getAppear_place() {
        return appear_place;
    }

    public void setAppear_place(int appear_place) {
        this.appear_place = appear_place;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getFeature() {
        return feature;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public int getAffective_status() {
        return affective_status;
    }

    public void setAffective_status(int affective_status) {
        this.affective_status = affective_status;
    }

    public int getCalled_cnt() {
        return called_cnt;
    }

    public void setCalled_cnt(int called_cnt) {
        this.called_cnt = called_cnt;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getGoddess_cnt() {
        return goddess_cnt;
    }

    public void setGoddess_cnt(int goddess_cnt) {
        this.goddess_cnt = goddess_cnt;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPost_price() {
        return post_price;
    }

    public void setPost_price(int post_price) {
        this.post_price = post_price;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getChat_theme() {
        return chat_theme;
    }

    public void setChat_theme(String chat_theme) {
        this.chat_theme = chat_theme;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public int getIs_date() {
        return is_date;
    }

    public void setIs_date(int is_date) {
        this.is_date = is_date;
    }

    public String getVideo_frame() {
        return video_frame;
    }

    public void setVideo_frame(String video_frame) {
        this.video_frame = video_frame;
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

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public String toString() {
        // Concatenates each field, so null strings print as the text null inside quotes, and
        // customer_id prints without quotes even though it is a String.
        return "HomeListUser{" +
                "connected_cnt=" + connected_cnt +
                ", education=" + education +
                ", last_login_time=" + last_login_time +
                ", talent_show=" + talent_show +
                ", appear_place=" + appear_place +
                ", update_time=" + update_time +
                ", feature=" + feature +
                ", affective_status=" + affective_status +
                ", called_cnt=" + called_cnt +
                ", height=" + height +
                ", create_time=" + create_time +
                ", goddess_cnt=" + goddess_cnt +
                ", sex=" + sex +
                ", post_price=" + post_price +
                ", weight=" + weight +
                ", chat_theme='" + chat_theme + '\'' +
                ", native_place='" + native_place + '\'' +
                ", is_date=" + is_date +
                ", video_frame='" + video_frame + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", service_status=" + service_status +
                ", customer_id=" + customer_id +
                ", job='" + job + '\'' +
                ", age=" + age +
                ", photo='" + photo + '\'' +
                '}';
    }
}
