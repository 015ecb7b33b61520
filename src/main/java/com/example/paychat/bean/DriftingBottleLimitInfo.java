/*
 * Carries the daily bottle limit reply shown in the sample: a remaining count and a 0/1 filter
 * flag, both plain ints with no checks, printed together by toString.
 */
package com.example.paychat.bean;

public class DriftingBottleLimitInfo {
    /**
     * {"bottleQuantity":31,"isAllowFilterFemaleUser":0}
     */

    private int bottleQuantity; //当天剩余可以扔瓶子的数量
    /**
     * Kept as an int rather than a boolean, so callers compare it with 1, and any other value
     * passes through.
     */
    private int isAllowFilterFemaleUser;//是否允许过滤女生 0否 1是

    public int getBottleQuantity() {
        return bottleQuantity;
    }

    public void setBottleQuantity(int bottleQuantity) {
        this.bottleQuantity = bottleQuantity;
    }

    public int getIsAllowFilterFemaleUser() {
        return isAllowFilterFemaleUser;
    }

    public void setIsAllowFilterFemaleUser(int isAllowFilterFemaleUser) {
        this.isAllowFilterFemaleUser = isAllowFilterFemaleUser;
    }

    @Override
    public String toString() {
        return "DriftingBottleLimitInfo{" +
                "bottleQuantity=" + bottleQuantity +
                ", isAllowFilterFemaleUser=" + isAllowFilterFemaleUser +
                '}';
    }
}
