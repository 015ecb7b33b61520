/*
 * Holds a single int bind type with only a getter. A value that was never set reads as 0, which is
 * outside the listed codes.
 */
package com.example.paychat.bean;

/**
 * 绑定关系的结果：bindType 1 关注 2 取消关注 3 屏蔽 4 取消屏蔽
 */
public class RelationData {
    private int bindType;

    public int getBindType() {
        return bindType;
    }

    @Override
    public String toString() {
        return "RelationData{" +
                "bindType=" + bindType +
                '}';
    }
}
