/*
 * Holds one message's fields behind plain getters and setters and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the ten fields
 * in the same order and with the same int or String calls, because a Parcel is read back by
 * position. The static CREATOR is what the platform uses to rebuild instances and arrays.
 */
package com.normezo.jjx.ui.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgBean implements Parcelable {
    private int from_user_id;
    /**
     * MessageAdapter reads this to decide the dot: 1 shows it, 2 hides it.
     */
    private int status;
    private String msg_title;
    private String msg_text;
    private int msg_id;
    private int detail_id;
    private int msg_type;
    private String user_nick;
    private String user_face;
    private String add_datetime;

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

    public String getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(String add_datetime) {
        this.add_datetime = add_datetime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }

    /**
     * The write order here is the wire format: int, int, String, String, int, int, int, String,
     * String, String. A new field must go into the same slot in both this method and the Parcel
     * constructor, or every later read lands on the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.from_user_id);
        dest.writeInt(this.status);
        dest.writeString(this.msg_title);
        dest.writeString(this.msg_text);
        dest.writeInt(this.msg_id);
        dest.writeInt(this.detail_id);
        dest.writeInt(this.msg_type);
        dest.writeString(this.user_nick);
        dest.writeString(this.user_face);
        dest.writeString(this.add_datetime);
    }

    public MsgBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; there are no tags, so any
     * mismatch shifts every later field.
     */
    protected MsgBean(Parcel in) {
        this.from_user_id = in.readInt();
        this.status = in.readInt();
        this.msg_title = in.readString();
        this.msg_text = in.readString();
        this.msg_id = in.readInt();
        this.detail_id = in.readInt();
        this.msg_type = in.readInt();
        this.user_nick = in.readString();
        this.user_face = in.readString();
        this.add_datetime = in.readString();
    }

    /**
     * Parcelable requires this public static field; newArray returns an array whose elements are
     * all null.
     */
    public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel source) {
            return new MsgBean(source);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };
}
