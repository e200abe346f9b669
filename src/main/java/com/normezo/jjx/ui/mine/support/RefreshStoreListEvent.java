/*
 * Carries no data, so a receiver can act only on its type.
 */
package com.normezo.jjx.ui.mine.support;

public class RefreshStoreListEvent {
}
