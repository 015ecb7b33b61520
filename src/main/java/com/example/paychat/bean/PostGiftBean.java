/*
 * Carries the reply to a gift send: an outer envelope of code, message and result flag wraps one
 * DataBean, which in turn nests a BalBean with two balance figures. Callers read the envelope and
 * then go down through getData() and getBal(). Either level is null if it was never set, because
 * nothing here creates a default.
 */
package com.example.paychat.bean;

/**
 * 发送礼物返回结果
 */

public class PostGiftBean {

    /**
     * The status code and the result flag sit side by side; this class does not derive one from
     * the other.
     */
    private int code;
    private DataBean data;
    private String message;
    private boolean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    @Override
    public String toString() {
        // data is printed through DataBean.toString, so the nested bal appears inline; an unset
        // data prints as data=null.
        return "PostGiftBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Gift details from the reply. The id, image, name, cost, cost2, income and intimacyRemind are
     * all Strings that nothing here parses or checks, so any arithmetic on them is left to the
     * caller.
     */
    public static class DataBean {
        private String giftId;
        private String income;
        private String giftImage;
        private String cost;
        private String giftName;
        private BalBean bal;
        private String intimacyRemind;
        private String cost2;

        public String getCost2() {
            return cost2;
        }

        public void setCost2(String cost2) {
            this.cost2 = cost2;
        }

        public String getIntimacyRemind() {
            return intimacyRemind;
        }

        public void setIntimacyRemind(String intimacyRemind) {
            this.intimacyRemind = intimacyRemind;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getGiftImage() {
            return giftImage;
        }

        public void setGiftImage(String giftImage) {
            this.giftImage = giftImage;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public BalBean getBal() {
            return bal;
        }

        public void setBal(BalBean bal) {
            this.bal = bal;
        }

        @Override
        public String toString() {
            // Output covers giftId, income, giftImage, cost, giftName and the nested bal, in that
            // order.
            return "DataBean{" +
                    "giftId='" + giftId + '\'' +
                    ", income='" + income + '\'' +
                    ", giftImage='" + giftImage + '\'' +
                    ", cost='" + cost + '\'' +
                    ", giftName='" + giftName + '\'' +
                    ", bal=" + bal +
                    '}';
        }

        /**
         * Two balances held as doubles, which default to 0.0 when unset.
         */
        public static class BalBean {
            private double recharge_bal;
            private double gains_bal;

            public double getRecharge_bal() {
                return recharge_bal;
            }

            public void setRecharge_bal(double recharge_bal) {
                this.recharge_bal = recharge_bal;
            }

            public double getGains_bal() {
                return gains_bal;
            }

            public void setGains_bal(double gains_bal) {
                this.gains_bal = gains_bal;
            }

            @Override
            public String toString() {
                // Uses Java's default double conversion, so balances of 12.5 and 100 print as
                // recharge_bal=12.5, gains_bal=100.0.
                return "BalBean{" +
                        "recharge_bal=" + recharge_bal +
                        ", gains_bal=" + gains_bal +
                        '}';
            }
        }
    }
}
