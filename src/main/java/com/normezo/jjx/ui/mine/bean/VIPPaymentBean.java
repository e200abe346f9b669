/*
 * Plain data holder for payment details: an end time, an amount and a term as text, a list of QR
 * entries and two lists of strings. Each QR entry is a nested QrListBean. The getters return the
 * stored list objects themselves, so a caller that changes a returned list changes the bean's
 * state.
 */
package com.normezo.jjx.ui.mine.bean;

import java.util.List;

public class VIPPaymentBean {

    private String vipendtime;
    private String money;
    private String the_term;
    /**
     * This list and the two card lists are null until set, so callers must check before iterating.
     */
    private List<QrListBean> qr_list;
    private List<String> silver_card;
    private List<String> gold_card;

    public String getVipendtime() {
        return vipendtime;
    }

    public void setVipendtime(String vipendtime) {
        this.vipendtime = vipendtime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getThe_term() {
        return the_term;
    }

    public void setThe_term(String the_term) {
        this.the_term = the_term;
    }

    public List<QrListBean> getQr_list() {
        return qr_list;
    }

    public void setQr_list(List<QrListBean> qr_list) {
        this.qr_list = qr_list;
    }

    public List<String> getSilver_card() {
        return silver_card;
    }

    public void setSilver_card(List<String> silver_card) {
        this.silver_card = silver_card;
    }

    public List<String> getGold_card() {
        return gold_card;
    }

    public void setGold_card(List<String> gold_card) {
        this.gold_card = gold_card;
    }

    /**
     * Static, so it can be created without an enclosing VIPPaymentBean instance. Each entry
     * carries a qr, a type and a username as text.
     */
    public static class QrListBean {

        private String qr;
        private String type;
        private String username;

        public String getQr() {
            return qr;
        }

        public void setQr(String qr) {
            this.qr = qr;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
