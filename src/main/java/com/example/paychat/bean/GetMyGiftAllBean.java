/*
 * Response for the received-gift summary. BaseBean supplies code and message, and data holds one
 * nested DataBean per gift kind with its name, image and count. toString prints the list, which in
 * turn prints each DataBean.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 我收到的礼物统计返回：{code, message, data: [{giftName, giftImage, giftCount}]}，每种礼物一项
 */
public class GetMyGiftAllBean extends BaseBean {
    /**
     * There is no setter, so this stays null unless something assigns the field directly; check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetMyGiftAllBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer GetMyGiftAllBean instance.
     */
    public static class DataBean {
        private String giftName;
        private String giftImage;
        private int giftCount; // 收到的个数

        public String getGiftName() {
            return giftName;
        }

        public String getGiftImage() {
            return giftImage;
        }

        public int getGiftCount() {
            return giftCount;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "giftName='" + giftName + '\'' +
                    ", giftImage='" + giftImage + '\'' +
                    ", giftCount=" + giftCount +
                    '}';
        }
    }
}
