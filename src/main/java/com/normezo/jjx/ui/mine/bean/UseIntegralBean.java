package com.normezo.jjx.ui.mine.bean;

/**
 * One points exchange: when, how many points and the amount they were worth.
 */
public class UseIntegralBean {

    private String add_datetime;
    private String exchange_num;
    private String exchange_amount;

    public String getAdd_datetime() {
        return add_datetime;
    }

    public String getExchange_num() {
        return exchange_num;
    }

    public String getExchange_amount() {
        return exchange_amount;
    }
}
