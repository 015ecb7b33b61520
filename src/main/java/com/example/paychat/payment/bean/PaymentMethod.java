/*
 * Order response handed to the view. type selects the channel, body carries the first channel's
 * order string, and the remaining six strings carry the second channel's request parameters. Only
 * type has a setter.
 */
package com.example.paychat.payment.bean;

/**
 * 下单结果：type 0 支付宝（body 为订单串），1 微信（其余为调起微信支付的参数）
 */
public class PaymentMethod {
    /**
     * Only 0 and 1 are described. Nothing here checks the range, so any other value reaches the
     * view unchanged.
     */
    private int type;
    private String body;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Lists all eight fields, including sign.
     */
    @Override
    public String toString() {
        return "PaymentMethod{" +
                "type=" + type +
                ", body='" + body + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
