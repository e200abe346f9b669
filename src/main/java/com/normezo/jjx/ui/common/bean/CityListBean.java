package com.normezo.jjx.ui.common.bean;

public class CityListBean {
}
