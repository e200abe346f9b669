/*
 * Has no fields or methods, so any use depends only on its type.
 */
package com.normezo.jjx.ui.mine.bean;

public class AddBankCardBean {
}
