/*
 * Totals for the points page. All three figures are strings kept as received, and nothing here
 * checks that available equals total minus exchanged.
 */
package com.normezo.jjx.ui.mine.bean;

/**
 * The points census: total, exchanged and still available.
 */
public class IntegralBean {

    private String user_total_integral;
    private String user_exchange_integral;
    private String user_integral;

    public String getUser_total_integral() {
        return user_total_integral;
    }

    public String getUser_exchange_integral() {
        return user_exchange_integral;
    }

    public String getUser_integral() {
        return user_integral;
    }
}
