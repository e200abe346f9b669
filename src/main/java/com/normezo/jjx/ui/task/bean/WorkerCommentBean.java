/*
 * Holds one comment: the author's face and nick, the time it was added, the text, two counts kept
 * as strings and a list of images. Each image is its own single-field object, so readers call
 * getImg() on every entry of img_list.
 */
package com.normezo.jjx.ui.task.bean;

import java.util.List;

public class WorkerCommentBean {
    private String user_face;
    private String user_nick;
    private String add_datetime;
    private String content;
    private String business_num;
    private String serve_num;
    private List<ImgListBean> img_list;

    public String getUser_face() {
        return user_face;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    public String getContent() {
        return content;
    }

    public String getBusiness_num() {
        return business_num;
    }

    public String getServe_num() {
        return serve_num;
    }

    public List<ImgListBean> getImg_list() {
        return img_list;
    }

    public static class ImgListBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
