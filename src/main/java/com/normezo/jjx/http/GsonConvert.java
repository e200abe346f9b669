package com.normezo.jjx.http;

import com.google.gson.Gson;

/**
 * A bean that reads and writes itself as JSON: fromJson gives a new instance of the caller's class, or null for
 * empty or broken text.
 */
public class GsonConvert {
    public Object fromJson(String json) {
        try {
            return new Gson().fromJson(json, getClass());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
