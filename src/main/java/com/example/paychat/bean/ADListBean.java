/*
 * Adds a list of ad entries to the common response fields. toString reads code and message through
 * the inherited getters, because those fields are private in BaseBean.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 广告列表返回：{code, message, data: [广告]}
 */
public class ADListBean extends BaseBean {
    /**
     * Null until it is filled, since nothing here initializes it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ADListBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static, so it can be built without an outer ADListBean. Both fields have setters and can be
     * changed after loading.
     */
    public static class DataBean {
        private String image_url; // 图片地址
        private String jump_url; // 点击跳转地址

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "image_url='" + image_url + '\'' +
                    ", jump_url='" + jump_url + '\'' +
                    '}';
        }
    }
}
