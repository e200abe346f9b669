package com.normezo.jjx.ui.shoppingmall.bean;

/**
 * The id of the order made from the cart.
 */
public class CreateCartBean {
    private String id;

    public String getId() {
        return id;
    }
}
