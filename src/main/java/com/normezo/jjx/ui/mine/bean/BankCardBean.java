/*
 * Carries one bank card between screens as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the five fields in the same order and types: two ints, then three strings. Changing
 * one side without the other scrambles the card when it is read back.
 */
package com.normezo.jjx.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bound bank card; passed to the card detail as a Parcelable.
 */
public class BankCardBean implements Parcelable {

    private int card_id;
    private int card_type;
    private String bank_logo;
    private String bank_name;
    private String card_number;

    protected BankCardBean(Parcel in) {
        card_id = in.readInt();
        card_type = in.readInt();
        bank_logo = in.readString();
        bank_name = in.readString();
        card_number = in.readString();
    }

    /**
     * CREATOR is the static field Android looks for to rebuild a card from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) {
            return new BankCardBean(in);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(card_id);
        dest.writeInt(card_type);
        dest.writeString(bank_logo);
        dest.writeString(bank_name);
        dest.writeString(card_number);
    }

    public int getCard_id() {
        return card_id;
    }

    public int getCard_type() {
        return card_type;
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
