// Stands in for Umeng push's UMessage: a push message, read from the JSON it came as.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public String title, text, url, activity;

    private final JSONObject mRaw;

    /** Reads title, text, url and activity from the message's "body". */
    public UMessage(JSONObject json) {
        mRaw = json;
        JSONObject body = json.optJSONObject("body");
        if (body == null) body = new JSONObject();
        title = body.optString("title");
        text = body.optString("text");
        url = body.optString("url");
        activity = body.optString("activity");
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
