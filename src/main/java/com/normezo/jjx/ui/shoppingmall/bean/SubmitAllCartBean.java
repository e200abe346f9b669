package com.normezo.jjx.ui.shoppingmall.bean;

public class SubmitAllCartBean {
}
