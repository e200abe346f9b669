package com.normezo.jjx.ui.shoppingmall.bean;

/**
 * The id of the order just created.
 */
public class CreateOrderBean {
    private String id;

    public String getId() {
        return id;
    }
}
