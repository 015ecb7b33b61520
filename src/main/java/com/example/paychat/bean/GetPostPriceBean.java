/*
 * Response for the billing standard. Code and message come from BaseBean, and data is a single
 * nested DataBean holding one int price.
 */
package com.example.paychat.bean;

/**
 * 获取计费标准返回：{code, message, data: {price}}
 */
public class GetPostPriceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetPostPriceBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * An int, so the price is a whole number; a field that was never set reads as 0.
         */
        private int price; // 视频通话每分钟价格

        public int getPrice() {
            return price;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "price=" + price +
                    '}';
        }
    }
}
