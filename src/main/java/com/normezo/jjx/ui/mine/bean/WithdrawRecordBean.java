/*
 * Plain data holder for one withdrawal: amount, card number and time as text, and an int status
 * that reads 0 until set. No formatting happens here.
 */
package com.normezo.jjx.ui.mine.bean;

public class WithdrawRecordBean {

    private String money_num;
    private String card_number;
    private String add_datetime;
    private int status;

    public String getMoney_num() {
        return money_num;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(String add_datetime) {
        this.add_datetime = add_datetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
