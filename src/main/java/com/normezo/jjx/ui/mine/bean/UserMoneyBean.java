/*
 * Wraps a single balance amount kept as text; it is null until set and never parsed here.
 */
package com.normezo.jjx.ui.mine.bean;

public class UserMoneyBean {

    private String balance_money;

    public String getBalance_money() {
        return balance_money;
    }

    public void setBalance_money(String balance_money) {
        this.balance_money = balance_money;
    }
}
