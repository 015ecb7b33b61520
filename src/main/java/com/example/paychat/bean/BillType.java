/*
 * One bill-type tag: a fixed name and a selected flag that can be toggled.
 */
package com.example.paychat.bean;

/**
 * 账单类型标签
 */
public class BillType {
    private String type; // 类型名称
    private boolean selected; // 是否选中

    /**
     * The name is set only here. Selection is the only state that changes later.
     */
    public BillType(String type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "BillType{" +
                "type='" + type + '\'' +
                ", selected=" + selected +
                '}';
    }
}
