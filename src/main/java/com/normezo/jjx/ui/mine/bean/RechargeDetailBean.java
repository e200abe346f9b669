package com.normezo.jjx.ui.mine.bean;

/**
 * One recharge of a room: status 1 done, 2 awaiting review, 3 rejected with a reason.
 */
public class RechargeDetailBean {

    public String money;
    public String addtime;
    public int status;
    public String overrule;
}
