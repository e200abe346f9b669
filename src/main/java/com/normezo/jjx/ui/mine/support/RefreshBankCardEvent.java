package com.normezo.jjx.ui.mine.support;

/**
 * Posted when a bank card is added or unbound; the card list reloads.
 */
public class RefreshBankCardEvent {
}
