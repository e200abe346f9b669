/*
 * Plain data holder for one wallet entry: amount, time, type and info as text plus an int type,
 * with no logic.
 */
package com.normezo.jjx.ui.mine.bean;

public class WalletRecordBean {

    private String money_num;
    private String add_datetime;
    private String money_type;
    private String money_info;
    /**
     * This field is an int, unlike money_type, which is text. The two are separate fields and
     * nothing here keeps them consistent.
     */
    private int user_money_type;

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public int getUser_money_type() {
        return user_money_type;
    }

    public void setUser_money_type(int user_money_type) {
        this.user_money_type = user_money_type;
    }

    public String getMoney_info() {
        return money_info;
    }

    public void setMoney_info(String money_info) {
        this.money_info = money_info;
    }

    public String getMoney_num() {
        return money_num;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(String add_datetime) {
        this.add_datetime = add_datetime;
    }
}
