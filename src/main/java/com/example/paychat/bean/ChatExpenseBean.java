/*
 * Holds a server reply for a chat charge: an int code, a message, a boolean result flag, and a
 * DataBean with the chat's income and cost, the free chat count and a nested BalBean of two
 * balances. Nothing here ties code and result together, so callers check each on its own. data
 * stays null unless it is set.
 */
package com.example.paychat.bean;

public class ChatExpenseBean {

    /**
     * code : 0
     * data : {"income":"0.30","cost":"0.0","freechatCnt":0,"bal":{"recharge_bal":0,"gains_bal":0.30}}
     * message : successfully
     * result : true
     */

    private int code;
    /**
     * data is null until setData is called, so getData().getBal() needs a null check when the
     * reply carries no data.
     */
    private DataBean data;
    private String message;
    private boolean result;

    /**
     * code is a primitive int, so a reply without it reads as 0, which is the same value the
     * sample reply carries.
     */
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

    /**
     * The field defaults to false until it is set.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, which in turn prints bal through
        // BalBean.toString.
        return "ChatExpenseBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * income and cost are Strings, as in the sample "0.30", so callers must parse them to numbers,
     * while freechatCnt is an int.
     */
    public static class DataBean {
        /**
         * income : 0.30
         * cost : 0.0
         * freechatCnt : 0
         * bal : {"recharge_bal":0,"gains_bal":0.30}
         * intimacyRemind 亲密度提醒
         */

        private String income;
        private String cost;
        private int freechatCnt;
        private BalBean bal;
        /**
         * intimacyRemind is the only DataBean field left out of its toString.
         */
        private String intimacyRemind;

        public String getIntimacyRemind() {
            return intimacyRemind;
        }

        public void setIntimacyRemind(String intimacyRemind) {
            this.intimacyRemind = intimacyRemind;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getFreechatCnt() {
            return freechatCnt;
        }

        public void setFreechatCnt(int freechatCnt) {
            this.freechatCnt = freechatCnt;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public BalBean getBal() {
            return bal;
        }

        public void setBal(BalBean bal) {
            this.bal = bal;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "income='" + income + '\'' +
                    ", freechatCnt=" + freechatCnt +
                    ", cost='" + cost + '\'' +
                    ", bal=" + bal +
                    '}';
        }

        /**
         * Unlike income, these balances are doubles, so the 0.30 in the sample is held as the
         * double 0.3 and loses its trailing zero.
         */
        public static class BalBean {
            /**
             * recharge_bal : 0
             * gains_bal : 0.30
             */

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
                return "BalBean{" +
                        "recharge_bal=" + recharge_bal +
                        ", gains_bal=" + gains_bal +
                        '}';
            }
        }
    }
}
