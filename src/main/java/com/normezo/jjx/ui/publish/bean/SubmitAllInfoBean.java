package com.normezo.jjx.ui.publish.bean;

public class SubmitAllInfoBean {
}
