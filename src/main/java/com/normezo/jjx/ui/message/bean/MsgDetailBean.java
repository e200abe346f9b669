/*
 * Holds a single message's detail as plain getters and setters. It has the same fields as MsgBean
 * plus msg_status. Unlike MsgBean it is not Parcelable, so it cannot travel in an Intent or Bundle
 * as a parcel. MsgDetailPresenterImpl passes the bean unchanged to the view through showDetail.
 */
package com.normezo.jjx.ui.message.bean;

public class MsgDetailBean {
    private int from_user_id;
    private int status;
    private String msg_title;
    private String msg_text;
    private int msg_id;
    private int detail_id;
    private int msg_type;
    /**
     * Kept as a string exactly as received and not parsed into a date.
     */
    private String add_datetime;
    private String user_nick;
    private String user_face;
    /**
     * Separate from status; both ints reach the view unchanged because the presenter passes the
     * whole bean on.
     */
    private int msg_status;

    public int getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(int from_user_id) {
        this.from_user_id = from_user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(int detail_id) {
        this.detail_id = detail_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(String add_datetime) {
        this.add_datetime = add_datetime;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public int getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(int msg_status) {
        this.msg_status = msg_status;
    }
}
