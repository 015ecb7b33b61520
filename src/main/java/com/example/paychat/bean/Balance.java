/*
 * Read-only balance data: two decimal balances and two whole-number withdrawal bounds, with
 * getters only.
 */
package com.example.paychat.bean;

/**
 * 我的余额（getMyBal 的 data）
 */
public class Balance {
    private double recharge_bal; // 充值余额
    private double gains_bal; // 收益余额
    /**
     * The bounds are whole numbers and the balances are decimals. For example, a gains balance of
     * 99.5 is below a lower bound of 100.
     */
    private int out_cash_started; // 单次提现下限
    private int out_cash_end; // 单次提现上限

    public double getRecharge_bal() {
        return recharge_bal;
    }

    public double getGains_bal() {
        return gains_bal;
    }

    public int getOut_cash_started() {
        return out_cash_started;
    }

    public int getOut_cash_end() {
        return out_cash_end;
    }

    @Override
    public String toString() {
        return "Balance{" +
                "recharge_bal=" + recharge_bal +
                ", gains_bal=" + gains_bal +
                ", out_cash_started=" + out_cash_started +
                ", out_cash_end=" + out_cash_end +
                '}';
    }
}
