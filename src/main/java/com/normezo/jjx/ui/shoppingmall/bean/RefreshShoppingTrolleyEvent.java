package com.normezo.jjx.ui.shoppingmall.bean;

/**
 * @function: 刷新购物车的事件
 */
public class RefreshShoppingTrolleyEvent {
}
