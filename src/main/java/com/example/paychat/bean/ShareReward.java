/*
 * Share-reward summary split into two RewardBean tiers, level one and level two. Each tier holds a
 * referral count, total consumption, rate text, total income and the referred users as InviterList
 * entries. toString prints both tiers in full, lists included.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 分享奖励：一级、二级推广
 */
public class ShareReward {
    private RewardBean levelOneReward;
    /**
     * Either tier stays null if it was never assigned, so check it before calling its getters.
     */
    private RewardBean levelTwoReward;

    public RewardBean getLevelOneReward() {
        return levelOneReward;
    }

    public RewardBean getLevelTwoReward() {
        return levelTwoReward;
    }

    @Override
    public String toString() {
        return "ShareReward{" +
                "levelOneReward=" + levelOneReward +
                ", levelTwoReward=" + levelTwoReward +
                '}';
    }

    /**
     * Static nested, so it is built without a ShareReward instance.
     */
    public static class RewardBean {
        private int referrerCnt; // 推广人数
        private String referrerTotalConsume; // 推广用户总消费
        private String inviterRateFormat; // 分成比例
        private String referrerTotalIncome; // 总收益
        /**
         * The same InviterList type that InvitedCustomerList carries in its data.
         */
        private List<InviterList> inviterList;

        public int getReferrerCnt() {
            return referrerCnt;
        }

        public String getReferrerTotalConsume() {
            return referrerTotalConsume;
        }

        public String getInviterRateFormat() {
            return inviterRateFormat;
        }

        public String getReferrerTotalIncome() {
            return referrerTotalIncome;
        }

        public List<InviterList> getInviterList() {
            return inviterList;
        }

        @Override
        public String toString() {
            return "RewardBean{" +
                    "referrerCnt=" + referrerCnt +
                    ", referrerTotalConsume='" + referrerTotalConsume + '\'' +
                    ", inviterRateFormat='" + inviterRateFormat + '\'' +
                    ", referrerTotalIncome='" + referrerTotalIncome + '\'' +
                    ", inviterList=" + inviterList +
                    '}';
        }
    }
}
