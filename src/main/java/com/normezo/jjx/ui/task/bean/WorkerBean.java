/*
 * Holds one worker row with identity strings, a worker_ids string and two int flags, each exposed
 * through a plain getter and setter with no checks or derived values.
 */
package com.normezo.jjx.ui.task.bean;

public class WorkerBean {

    private String user_id;
    private String user_nick;
    private String user_mobile;
    private String user_face;
    /**
     * worker_ids is kept as one unsplit string, like the field of the same name in TaskDetailBean.
     */
    private String worker_ids;
    /**
     * is_recommend and is_invite are ints, not booleans. An unset value reads as 0, and callers
     * compare the number themselves.
     */
    private int is_recommend;
    private int is_invite;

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

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public String getWorker_ids() {
        return worker_ids;
    }

    public void setWorker_ids(String worker_ids) {
        this.worker_ids = worker_ids;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(int is_invite) {
        this.is_invite = is_invite;
    }
}
