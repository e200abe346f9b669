package com.normezo.jjx.ui.mine.bean;

import java.util.List;

public class RoleBean {

    private List<RoleListBean> role_list;

    public List<RoleListBean> getRole_list() {
        return role_list;
    }

    public static class RoleListBean {

        private int role_id;
        private String role_name;

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
