package com.normezo.jjx.ui.task.bean;

public class TabTaskBean {
}
