/*
 * Holds one integer cart count, read and written through its getter and setter.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

public class AddShoppingTrolleyBean {

    private int cart_num;

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }
}
