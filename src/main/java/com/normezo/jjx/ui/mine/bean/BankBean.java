package com.normezo.jjx.ui.mine.bean;

/**
 * A bank a card can be added for; card_type is sent back when the card is added.
 */
public class BankBean {

    private int card_type;
    private String bank_name;

    public int getCard_type() {
        return card_type;
    }

    public String getBank_name() {
        return bank_name;
    }
}
