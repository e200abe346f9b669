package com.normezo.jjx.ui.mine.support;

/**
 * Posted when a room or its ledger changed; lists that show them reload.
 */
public class RefreshRoomListEvent {
}
