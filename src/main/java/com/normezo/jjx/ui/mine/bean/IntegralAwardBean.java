/*
 * One row of the points history. The change amount is a string, so a caller must parse it before
 * any arithmetic.
 */
package com.normezo.jjx.ui.mine.bean;

/**
 * One points award: when, how many and why.
 */
public class IntegralAwardBean {

    private String add_datetime;
    private String change_integral;
    private String integral_desc;

    public String getAdd_datetime() {
        return add_datetime;
    }

    public String getChange_integral() {
        return change_integral;
    }

    public String getIntegral_desc() {
        return integral_desc;
    }
}
