/*
 * Models a list reply of user profile entries: an envelope of code, message, result flag and a
 * list of DataBean. Each DataBean is a MultiItemEntity, so a multi-type list adapter reads
 * getItemType to choose the row layout. Each is also Serializable, so an entry can be passed
 * wherever a Serializable is accepted. The copy constructor is the only place that sets itemType;
 * it clones another entry's profile fields under a chosen type.
 */
package com.example.paychat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ShouYe_1_Fragment_Bean {

    /**
     * The envelope fields match PostGiftBean's, but here data is a list; getData returns the field
     * as it is, so it is null when unset.
     */
    private int code;
    private String message;
    private boolean result;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user profile row. Every instance field is a primitive or a String, so Serializable works
     * without extra handling.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        /**
         * The two item type values this bean offers; nothing here checks that a type passed to the
         * copy constructor is one of them.
         */
        public static final int item1 = 1;
        public static final int item2 = 2;
        /**
         * Set only through its setter, so a copied entry keeps 0 here until setAppear_place is
         * called.
         */
        private int appear_place;
        private int connected_cnt;
        private int service_status;
        /**
         * last_login_time, create_time and update_time are longs; this code fixes no unit for
         * them.
         */
        private long last_login_time;
        private int affective_status;
        private String nick_name;
        private int called_cnt;
        private long create_time;
        private int goddess_cnt;
        /**
         * sex, education, feature, is_date, talent_show and affective_status are ints here, while
         * UserInfoBean keeps education, feature, is_date, talent_show and affective_status as
         * Strings. Moving values between the two classes needs an explicit conversion.
         */
        private int sex;
        private String customer_id;
        private int education;
        private int feature;
        private long update_time;
        private String video_frame;
        private String job;
        private int height;
        private int is_date;
        private int talent_show;
        private String chat_theme;
        private int weight;
        private String photo;
        private int post_price;
        private int age;

        /**
         * Leaves itemType at 0, which matches neither item1 nor item2, so rows built this way
         * report type 0.
         */
        public DataBean() {

        }

        /**
         * Has no setter; only the copy constructor assigns it, and getItemType reads it.
         */
        private int itemType;

        // 复制另一条数据并指定列表条目类型，appear_place 不复制
        public DataBean(int itemType, DataBean dataBean, List<ADListBean.DataBean> colums) {
            this.itemType = itemType;
            this.connected_cnt = dataBean.connected_cnt;
            this.last_login_time = dataBean.last_login_time;
            this.affective_status = dataBean.affective_status;
            this.nick_name = dataBean.nick_name;
            this.called_cnt = dataBean.called_cnt;
            this.service_status = dataBean.service_status;
            this.create_time = dataBean.create_time;
            this.goddess_cnt = dataBean.goddess_cnt;
            this.sex = dataBean.sex;
            this.customer_id = dataBean.customer_id;
            this.education = dataBean.education;
            this.feature = dataBean.feature;
            this.update_time = dataBean.update_time;
            this.video_frame = dataBean.video_frame;
            this.job = dataBean.job;
            this.height = dataBean.height;
            this.is_date = dataBean.is_date;
            this.talent_show = dataBean.talent_show;
            this.chat_theme = dataBean.chat_theme;
            // native_place is declared further down, among the accessors, but it is copied here
            // like the rest.
            this.native_place = dataBean.native_place;
            this.age = dataBean.age;
            this.weight = dataBean.weight;
            this.photo = dataBean.photo;
            this.post_price = dataBean.post_price;
        }

        public int getService_status() {
            return service_status;
        }

        public void setService_status(int service_status) {
            this.service_status = service_status;
        }

        public int getConnected_cnt() {
            return connected_cnt;
        }

        public void setConnected_cnt(int connected_cnt) {
            this.connected_cnt = connected_cnt;
        }

        public long getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(long last_login_time) {
            this.last_login_time = last_login_time;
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

        private String native_place;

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

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getTalent_show() {
            return talent_show;
        }

        public void setTalent_show(int talent_show) {
            this.talent_show = talent_show;
        }

        public int getFeature() {
            return feature;
        }

        public void setFeature(int feature) {
            this.feature = feature;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Required by MultiItemEntity; returns whatever type the copy constructor was given, or 0
         * for a bean built with no arguments.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
