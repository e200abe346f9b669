/*
 * Holds the user profile returned by the password and code logins, which the presenter serializes
 * with toJson and saves through UserManager. It is a plain holder: each field has a matching
 * getter and setter with no checks or conversion.
 */
package com.normezo.jjx.ui.login;

import com.normezo.jjx.http.GsonConvert;

public class MobileLoginBean extends GsonConvert {

    /**
     * Carries the same profile fields as WxLoginBean except add_datetime and wx_token, so the data
     * stored after a code or password login lacks those two values.
     */
    private String user_id;
    private String user_nick;
    private String user_mobile;
    private String wx_nick;
    private String user_face;
    /**
     * Integer flags start at 0 until set, so an unset flag reads the same as an explicit 0.
     */
    private int is_owner;
    private int is_worker;
    private int status;
    private int is_vip;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String viptime;
    private String user_card;
    private String true_name;
    /**
     * The card image fields hold strings as received, with no checking of their form.
     */
    private String user_card_front_img;
    private String user_card_back_img;
    private String user_job_number;

    /**
     * Accessors are plain pass-throughs, so a null or empty value from the response reaches
     * callers as it came.
     */
    public String getUser_job_number() {
        return user_job_number;
    }

    public void setUser_job_number(String user_job_number) {
        this.user_job_number = user_job_number;
    }

    public String getUser_card_front_img() {
        return user_card_front_img;
    }

    public void setUser_card_front_img(String user_card_front_img) {
        this.user_card_front_img = user_card_front_img;
    }

    public String getUser_card_back_img() {
        return user_card_back_img;
    }

    public void setUser_card_back_img(String user_card_back_img) {
        this.user_card_back_img = user_card_back_img;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getWx_nick() {
        return wx_nick;
    }

    public void setWx_nick(String wx_nick) {
        this.wx_nick = wx_nick;
    }

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getIs_worker() {
        return is_worker;
    }

    public void setIs_worker(int is_worker) {
        this.is_worker = is_worker;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getViptime() {
        return viptime;
    }

    public void setViptime(String viptime) {
        this.viptime = viptime;
    }

    public String getUser_card() {
        return user_card;
    }

    public void setUser_card(String user_card) {
        this.user_card = user_card;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
