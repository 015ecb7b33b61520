/*
 * User detail response. Its data holds an album string, a CustomerInfo record and two lists, gifts
 * and visitors, whose entries each carry a single image address. Every level has getters only and
 * a toString that prints its nested parts.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 用户详情返回：{code, message, data}
 */
public class FindCustomerInfoBean extends BaseBean {
    /**
     * Null until it is filled, since nothing here initializes it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FindCustomerInfoBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * One string for the whole album. Split it on commas to get each picture.
         */
        private String album; // 相册，逗号分隔
        private CustomerInfo customerInfo;
        private List<GiftList> giftList; // 收到/送出的礼物
        private List<AccessList> accessList; // 访客

        public String getAlbum() {
            return album;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public List<GiftList> getGiftList() {
            return giftList;
        }

        public List<AccessList> getAccessList() {
            return accessList;
        }

        @Override
        public String toString() {
            // Prints the lists through their elements' toString, e.g.
            // giftList=[GiftList{giftImage='...'}].
            return "DataBean{" +
                    "album='" + album + '\'' +
                    ", customerInfo=" + customerInfo +
                    ", giftList=" + giftList +
                    ", accessList=" + accessList +
                    '}';
        }

        /**
         * Holds only the gift image address. A gift's name or count is not kept here.
         */
        public static class GiftList {
            private String giftImage;

            public String getGiftImage() {
                return giftImage;
            }

            @Override
            public String toString() {
                return "GiftList{" +
                        "giftImage='" + giftImage + '\'' +
                        '}';
            }
        }

        /**
         * Holds only the visitor's photo address.
         */
        public static class AccessList {
            private String photo;

            public String getPhoto() {
                return photo;
            }

            @Override
            public String toString() {
                return "AccessList{" +
                        "photo='" + photo + '\'' +
                        '}';
            }
        }
    }
}
