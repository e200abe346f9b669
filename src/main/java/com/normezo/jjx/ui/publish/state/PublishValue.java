/*
 * Wraps one int fixed at construction; no method here changes it.
 */
package com.normezo.jjx.ui.publish.state;

/**
 * 功能：携带一个整数值
 */

public class PublishValue {

    private int value;

    public PublishValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
