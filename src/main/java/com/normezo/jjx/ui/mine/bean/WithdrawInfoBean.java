/*
 * Holds two balance strings and the list of bound cards. Each card has an id, a bank logo, a bank
 * name and a card number.
 */
package com.normezo.jjx.ui.mine.bean;

import java.util.List;

/**
 * The wallet: balances and the bound cards a withdrawal can go to.
 */
public class WithdrawInfoBean {

    /**
     * Both balances stay strings, so any amount check has to parse them first.
     */
    private String room_plus_money;
    private String balance_money;
    private List<CardListBean> card_list;

    public String getRoom_plus_money() {
        return room_plus_money;
    }

    public String getBalance_money() {
        return balance_money;
    }

    public List<CardListBean> getCard_list() {
        return card_list;
    }

    public static class CardListBean {

        /**
         * card_id tells the cards apart; the other three fields are display strings.
         */
        private int card_id;
        private String bank_logo;
        private String bank_name;
        private String card_number;

        public int getCard_id() {
            return card_id;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_number() {
            return card_number;
        }
    }
}
