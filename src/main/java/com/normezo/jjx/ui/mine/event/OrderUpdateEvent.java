/*
 * An empty event: no fields, so its class alone is the signal.
 */
package com.normezo.jjx.ui.mine.event;

public class OrderUpdateEvent {
}
