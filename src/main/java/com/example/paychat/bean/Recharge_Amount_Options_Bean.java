/*
 * Mutable option shown on the recharge page; every field has a getter and a setter, and selected
 * lets a list mark the chosen option. num and price stay strings, as PricingList's gold and cash
 * do.
 */
package com.example.paychat.bean;

/**
 * 充值页面的金额选项
 */
public class Recharge_Amount_Options_Bean {
    private int id; // 价格表 id
    private String num; // 金币数
    private String price; // 金额
    /**
     * Defaults to false. Clearing the other options when one is picked is left to the caller.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "Recharge_Amount_Options_Bean{" +
                "id=" + id +
                ", num='" + num + '\'' +
                ", price='" + price + '\'' +
                ", selected=" + selected +
                '}';
    }
}
