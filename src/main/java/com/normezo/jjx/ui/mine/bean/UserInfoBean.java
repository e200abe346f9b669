/*
 * Holds a user's id, face, nick and mobile together with VIP state, exposed only through getters.
 */
package com.normezo.jjx.ui.mine.bean;

public class UserInfoBean {
    private String user_id;
    private String user_face;
    private String user_nick;
    private String user_mobile;
    /**
     * is_vip is an int flag and viptime a string, and nothing here checks one against the other.
     */
    private int is_vip;
    private String viptime;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_face() {
        return user_face;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getViptime() {
        return viptime;
    }
}
