/*
 * Holds the created order's string id, read through a single getter.
 */
package com.normezo.jjx.ui.publish.bean;

/**
 * 功能：一键购买创建的订单
 */

public class CreateAllOrderBean {

    private String id;

    public String getId() {
        return id;
    }
}
