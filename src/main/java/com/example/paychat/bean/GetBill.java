/*
 * Groups three lists of Bill records, for income, withdrawals and expenses; each list is null
 * until its setter runs, and toString prints only the expense list.
 */
package com.example.paychat.bean;

import java.util.List;

public class GetBill {
    //流水收益
    private List<Bill> inCash;
    //流水提现
    private List<Bill> outCash;
    //消费明细
    private List<Bill> expense;

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up here.
     */
    public List<Bill> getOutCash() {
        return outCash;
    }

    public void setOutCash(List<Bill> outCash) {
        this.outCash = outCash;
    }

    public List<Bill> getInCash() {
        return inCash;
    }

    public void setInCash(List<Bill> inCash) {
        this.inCash = inCash;
    }

    public List<Bill> getExpense() {
        return expense;
    }

    public void setExpense(List<Bill> expense) {
        this.expense = expense;
    }

    @Override
    public String toString() {
        return "GetBill{" +
                "expense=" + expense +
                '}';
    }
}
