/*
 * Holds one user's profile and account state: personal details, audit and certification flags, VIP
 * and online flags, two balances, and counters for unread messages, bills and coupons. It has no
 * logic beyond its accessors. is_id_card_certified is the one field reachable through two accessor
 * pairs, and toString prints all forty-one fields.
 */
package com.example.paychat.bean;

public class UserInfoBean{

    /**
     * Read and written both by getIs_id_card_certified/setIs_id_card_certified and by
     * getIsIdCardCertified/setIsIdCardCertified.
     */
    private int is_id_card_certified;

    /**
     * education, talent_show, chat_theme, appear_place, feature, is_date and affective_status are
     * Strings here. ShouYe_1_Fragment_Bean.DataBean holds all of these except chat_theme as ints,
     * so copying between the two classes needs a conversion.
     */
    private String education;
    /**
     * A single String; this class does not split or parse it.
     */
    private String album;
    private String photo;
    private int weight;
    private String talent_show;
    private String chat_theme;
    /**
     * An int status whose values are not fixed here; audit_remark carries the accompanying free
     * text.
     */
    private int audit_status;
    private String appear_place;
    private String native_place;
    /**
     * A plain int index; no range is checked.
     */
    private int bg_index;
    private String feature;
    /**
     * hips, bust and waist are ints that default to 0 when unset; this code fixes no unit for
     * them.
     */
    private int hips;
    private String is_date;
    private String nick_name;
    private String affective_status;
    private int bust;
    private int waist;
    /**
     * Stored as a String; nothing here parses it.
     */
    private String location;
    /**
     * customer_id, nick_name, photo, job, native_place, chat_theme, age, height, weight, sex and
     * post_price have the same names and types as in ShouYe_1_Fragment_Bean.DataBean.
     */
    private String customer_id;
    private String job;
    private int age;
    private String audit_remark;
    private int height;
    private String star_face;
    /**
     * is_certified, is_vip, is_online, is_out_cash_pw and is_set_pw are ints, not booleans, so
     * callers compare them against numbers; this class fixes no values for them.
     */
    private int is_certified;
    /**
     * Changed only through its setter; no bounds are checked.
     */
    private int freechat_cnt;
    private int is_vip;
    private int sex;
    private String mobile;
    private int post_price;
    private int is_out_cash_pw;
    private int is_set_pw;
    /**
     * recharge_bal and gains_bal are doubles with the same names as the fields of
     * PostGiftBean.DataBean.BalBean, so a balance from a gift reply can be copied here field for
     * field.
     */
    private double recharge_bal;
    private int msg_cnt; //当前未读消息数
    private String invite_code;
    private int is_online;
    private double gains_bal;
    private int billUnread; //账单未读过
    private int coupons_cnt; //优惠券有效数量
    /**
     * Uses camel case like billUnread rather than the snake case of most fields, so its accessors
     * are getIsSign and setIsSign.
     */
    private int isSign;

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIs_id_card_certified() {
        return is_id_card_certified;
    }

    public void setIs_id_card_certified(int is_id_card_certified) {
        this.is_id_card_certified = is_id_card_certified;
    }

    public int getCoupons_cnt() {
        return coupons_cnt;
    }

    public void setCoupons_cnt(int coupons_cnt) {
        this.coupons_cnt = coupons_cnt;
    }

    /**
     * Same field as getIs_id_card_certified; for example, setIsIdCardCertified(1) makes
     * getIs_id_card_certified() return 1.
     */
    public int getIsIdCardCertified() {
        return is_id_card_certified;
    }

    public void setIsIdCardCertified(int is_id_card_certified) {
        this.is_id_card_certified = is_id_card_certified;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getTalent_show() {
        return talent_show;
    }

    public void setTalent_show(String talent_show) {
        this.talent_show = talent_show;
    }

    public String getChat_theme() {
        return chat_theme;
    }

    public void setChat_theme(String chat_theme) {
        this.chat_theme = chat_theme;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getAppear_place() {
        return appear_place;
    }

    public void setAppear_place(String appear_place) {
        this.appear_place = appear_place;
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

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getHips() {
        return hips;
    }

    public void setHips(int hips) {
        this.hips = hips;
    }

    public String getIs_date() {
        return is_date;
    }

    public void setIs_date(String is_date) {
        this.is_date = is_date;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAffective_status() {
        return affective_status;
    }

    public void setAffective_status(String affective_status) {
        this.affective_status = affective_status;
    }

    public int getBust() {
        return bust;
    }

    public void setBust(int bust) {
        this.bust = bust;
    }

    public int getWaist() {
        return waist;
    }

    public void setWaist(int waist) {
        this.waist = waist;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getStar_face() {
        return star_face;
    }

    public void setStar_face(String star_face) {
        this.star_face = star_face;
    }

    public int getIs_certified() {
        return is_certified;
    }

    public void setIs_certified(int is_certified) {
        this.is_certified = is_certified;
    }

    public int getFreechat_cnt() {
        return freechat_cnt;
    }

    public void setFreechat_cnt(int freechat_cnt) {
        this.freechat_cnt = freechat_cnt;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPost_price() {
        return post_price;
    }

    public void setPost_price(int post_price) {
        this.post_price = post_price;
    }

    public int getIs_out_cash_pw() {
        return is_out_cash_pw;
    }

    public void setIs_out_cash_pw(int is_out_cash_pw) {
        this.is_out_cash_pw = is_out_cash_pw;
    }

    public int getIs_set_pw() {
        return is_set_pw;
    }

    public void setIs_set_pw(int is_set_pw) {
        this.is_set_pw = is_set_pw;
    }

    public double getRecharge_bal() {
        return recharge_bal;
    }

    /**
     * Replaces the stored balance outright; nothing here adds to it or checks its sign.
     */
    public void setRecharge_bal(double recharge_bal) {
        this.recharge_bal = recharge_bal;
    }

    public int getMsg_cnt() {
        return msg_cnt;
    }

    public void setMsg_cnt(int msg_cnt) {
        this.msg_cnt = msg_cnt;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public double getGains_bal() {
        return gains_bal;
    }

    public void setGains_bal(double gains_bal) {
        this.gains_bal = gains_bal;
    }

    public int getBillUnread() {
        return billUnread;
    }

    public void setBillUnread(int billUnread) {
        this.billUnread = billUnread;
    }

    @Override
    public String toString() {
        // Prints every field, with Strings quoted and numbers bare. is_id_card_certified,
        // coupons_cnt and isSign come last, even though is_id_card_certified is declared first.
        return "UserInfoBean{" +
                "education='" + education + '\'' +
                ", album='" + album + '\'' +
                ", photo='" + photo + '\'' +
                ", weight=" + weight +
                ", talent_show='" + talent_show + '\'' +
                ", chat_theme='" + chat_theme + '\'' +
                ", audit_status=" + audit_status +
                ", appear_place='" + appear_place + '\'' +
                ", native_place='" + native_place + '\'' +
                ", bg_index=" + bg_index +
                ", feature='" + feature + '\'' +
                ", hips=" + hips +
                ", is_date='" + is_date + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", affective_status='" + affective_status + '\'' +
                ", bust=" + bust +
                ", waist=" + waist +
                ", location='" + location + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", job='" + job + '\'' +
                ", age=" + age +
                ", audit_remark='" + audit_remark + '\'' +
                ", height=" + height +
                ", star_face='" + star_face + '\'' +
                ", is_certified=" + is_certified +
                ", freechat_cnt=" + freechat_cnt +
                ", is_vip=" + is_vip +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", post_price=" + post_price +
                ", is_out_cash_pw=" + is_out_cash_pw +
                ", is_set_pw=" + is_set_pw +
                ", recharge_bal=" + recharge_bal +
                ", msg_cnt=" + msg_cnt +
                ", invite_code='" + invite_code + '\'' +
                ", is_online=" + is_online +
                ", gains_bal=" + gains_bal +
                ", billUnread=" + billUnread +
                ", is_id_card_certified=" + is_id_card_certified +
                ", coupons_cnt=" + coupons_cnt +
                ", isSign=" + isSign +
                '}';
    }
}
