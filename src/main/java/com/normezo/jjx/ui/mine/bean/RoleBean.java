package com.normezo.jjx.ui.mine.bean;

import java.util.List;

/**
 * The roles a worker has taken (user_role) and every role there is (role_list).
 */
public class RoleBean {

    private List<UserRoleBean> user_role;
    private List<RoleListBean> role_list;

    public List<UserRoleBean> getUser_role() {
        return user_role;
    }

    public List<RoleListBean> getRole_list() {
        return role_list;
    }

    /**
     * edit is a screen state, set while the roles are being edited.
     */
    public static class UserRoleBean {
        private int role_id;
        private String role_name;
        private boolean edit;

        public UserRoleBean(int role_id, String role_name, boolean edit) {
            this.role_id = role_id;
            this.role_name = role_name;
            this.edit = edit;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }
    }

    /**
     * selected is a screen state: the role is among the ones being chosen.
     */
    public static class RoleListBean {
        private int role_id;
        private String role_name;
        private boolean selected;

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
