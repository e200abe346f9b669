// Stands in for Umeng push's PushAgent: holds the app's push handlers; the push service itself is outside this machine.
package com.umeng.message;

import android.content.Context;

/**
 * No message or device token ever arrives by itself. The handlers are kept so that whoever plays
 * the push service (a test) can hand them a message or a token.
 */
public class PushAgent {

    private static PushAgent sInstance;

    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler mClickHandler = new UmengNotificationClickHandler();
    private IUmengRegisterCallback mRegisterCallback;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent();
        return sInstance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mClickHandler;
    }

    /** Keeps the callback for the token the push service would give. */
    public void register(IUmengRegisterCallback callback) {
        mRegisterCallback = callback;
    }

    public IUmengRegisterCallback getRegisterCallback() {
        return mRegisterCallback;
    }

    /** Counts an app start for push statistics, which live outside this machine. */
    public void onAppStart() {
    }
}
