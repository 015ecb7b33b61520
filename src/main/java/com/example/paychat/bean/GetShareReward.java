/*
 * Share-reward response. Code and message come from BaseBean, and data is a ShareReward holding
 * the level-one and level-two reward summaries.
 */
package com.example.paychat.bean;

/**
 * 我的分享奖励返回：{code, message, data: ShareReward}
 */
public class GetShareReward extends BaseBean {
    private ShareReward data;

    public ShareReward getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetShareReward{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
