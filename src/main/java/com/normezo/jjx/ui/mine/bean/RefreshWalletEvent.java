package com.normezo.jjx.ui.mine.bean;

/**
 * Posted after a withdrawal or a card change; the wallet reloads its balance and cards.
 */
public class RefreshWalletEvent {
}
