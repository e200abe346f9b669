/*
 * Holds the fields of an app update check, each read and written through its own getter and setter
 * with no checks, so object fields may be null.
 */
package com.normezo.jjx.ui.common.bean;

import java.util.List;

public class UpdateVersionBean {

    /**
     * Primitive booleans, so status and is_important read false when never set.
     */
    private boolean status;
    private boolean is_important;
    private VersionBean version;
    private String version_name;
    private String down_url;
    /**
     * getUpdate_result returns this stored list, not a copy, so a caller's changes to it show in
     * the bean.
     */
    private List<String> update_result;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isIs_important() {
        return is_important;
    }

    public void setIs_important(boolean is_important) {
        this.is_important = is_important;
    }

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public List<String> getUpdate_result() {
        return update_result;
    }

    public void setUpdate_result(List<String> update_result) {
        this.update_result = update_result;
    }

    /**
     * Static nested holder for the version number, which is 0 when never set.
     */
    public static class VersionBean {

        private int now_version;

        public int getNow_version() {
            return now_version;
        }

        public void setNow_version(int now_version) {
            this.now_version = now_version;
        }
    }
}
