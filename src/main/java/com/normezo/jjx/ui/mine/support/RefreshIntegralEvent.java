package com.normezo.jjx.ui.mine.support;

/**
 * Posted after a points exchange is applied for; the points census reloads.
 */
public class RefreshIntegralEvent {
}
