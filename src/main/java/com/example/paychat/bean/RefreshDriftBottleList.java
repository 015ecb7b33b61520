/*
 * Holds a refreshed drift bottle list with its timing data: a refresh time string, seconds left
 * until the next refresh, a destroy countdown in raw and formatted form, a filter flag and the
 * bottle entries. getList is the only accessor with logic, and it never returns null.
 */
package com.example.paychat.bean;

import java.util.ArrayList;
import java.util.List;

public class RefreshDriftBottleList {
    private String refreshTime; //刷新时间
    private long remainderSecond; //剩余刷新时间
    /**
     * Int flag whose values are not fixed here; it defaults to 0 when unset.
     */
    private int isAllowFilterFemaleUser;
    private long destroyTime; //剩余消除时间
    private String destroyTimeFormat; //剩余消除时间-大写
    private List<DriftBottleDetail> list;

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public long getRemainderSecond() {
        return remainderSecond;
    }

    public void setRemainderSecond(long remainderSecond) {
        this.remainderSecond = remainderSecond;
    }

    public int getIsAllowFilterFemaleUser() {
        return isAllowFilterFemaleUser;
    }

    public void setIsAllowFilterFemaleUser(int isAllowFilterFemaleUser) {
        this.isAllowFilterFemaleUser = isAllowFilterFemaleUser;
    }

    public long getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(long destroyTime) {
        this.destroyTime = destroyTime;
    }

    public String getDestroyTimeFormat() {
        return destroyTimeFormat;
    }

    public void setDestroyTimeFormat(String destroyTimeFormat) {
        this.destroyTimeFormat = destroyTimeFormat;
    }

    public List<DriftBottleDetail> getList() {
        // Swaps a null list for an empty ArrayList and stores it, so items added through getList()
        // persist. After setList(null), the next call builds a fresh list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<DriftBottleDetail> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Reads the field directly, so it prints list=null until getList or setList has filled it.
        return "RefreshDriftBottleList{" +
                "destroyTime=" + destroyTime +
                ", destroyTimeFormat='" + destroyTimeFormat + '\'' +
                ", isAllowFilterFemaleUser=" + isAllowFilterFemaleUser +
                ", list=" + list +
                ", refreshTime=" + refreshTime +
                ", remainderSecond=" + remainderSecond +
                '}';
    }
}
