/*
 * Response for the private photo list. Code and message come from BaseBean, and data is a list of
 * nested DataBean entries, one per photo, each with an id, URL, int price and purchase flag. The
 * getters only read, and toString prints every entry.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 私照列表返回：{code, message, data: [{photoId, photoUrl, price, isPay}]}
 */
public class GetPriPhotoList extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetPriPhotoList{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        private String photoId;
        private String photoUrl;
        private int price;
        /**
         * An int flag rather than a boolean, so callers compare it against 0 or 1; a field that
         * was never set reads as 0, the not-bought value.
         */
        private int isPay; // 0 未购买 1 已购买

        public String getPhotoId() {
            return photoId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getPrice() {
            return price;
        }

        public int getIsPay() {
            return isPay;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "photoId='" + photoId + '\'' +
                    ", photoUrl='" + photoUrl + '\'' +
                    ", price=" + price +
                    ", isPay=" + isPay +
                    '}';
        }
    }
}
