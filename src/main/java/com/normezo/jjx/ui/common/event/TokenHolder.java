/*
 * Carries one token string, set once at construction with no setter.
 */
package com.normezo.jjx.ui.common.event;

public class TokenHolder {

    private String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
