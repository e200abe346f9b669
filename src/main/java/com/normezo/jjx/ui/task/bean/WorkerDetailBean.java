/*
 * Holds one worker's profile figures: nickname, mobile and face strings, a task count, two float
 * scores, a role string and two int flags. Each field is a plain getter and setter pair with no
 * validation or computation.
 */
package com.normezo.jjx.ui.task.bean;

public class WorkerDetailBean {

    private String user_nick;
    private String user_mobile;
    private String user_face;
    private int out_task_num;
    /**
     * The two integral scores are floats, so fractional values survive but exact decimals may not.
     * For example, 0.1 is stored as the nearest float, and formatting for display is left to the
     * caller.
     */
    private float serve_integral_num;
    private float ability_integral_num;
    private String role_str;
    /**
     * is_select and status are ints, so an unset one reads as 0.
     */
    private int is_select;
    private int status;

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

    public int getOut_task_num() {
        return out_task_num;
    }

    public void setOut_task_num(int out_task_num) {
        this.out_task_num = out_task_num;
    }

    public float getServe_integral_num() {
        return serve_integral_num;
    }

    public void setServe_integral_num(float serve_integral_num) {
        this.serve_integral_num = serve_integral_num;
    }

    public float getAbility_integral_num() {
        return ability_integral_num;
    }

    public void setAbility_integral_num(float ability_integral_num) {
        this.ability_integral_num = ability_integral_num;
    }

    public String getRole_str() {
        return role_str;
    }

    public void setRole_str(String role_str) {
        this.role_str = role_str;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
