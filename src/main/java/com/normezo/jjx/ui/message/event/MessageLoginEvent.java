package com.normezo.jjx.ui.message.event;

/**
 * Posted on the default bus after a login. The tabs hear LoginSuccessEvent on the activity's bus.
 */
public class MessageLoginEvent {
}
