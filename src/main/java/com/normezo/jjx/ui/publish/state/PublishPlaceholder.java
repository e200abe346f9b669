package com.normezo.jjx.ui.publish.state;

/**
 * 功能：不带数据的空标记类
 */

public class PublishPlaceholder {}
