// Stands in for Umeng push's UmengNotificationClickHandler: what a tap on a push notification opens.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Opens the app at its launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) open(context, intent);
    }

    /** Opens the message's url in a browser. */
    public void openUrl(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.url)) open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)));
    }

    /** Opens the activity the message names. */
    public void openActivity(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.activity)) open(context, new Intent().setClassName(context, msg.activity));
    }

    /** A custom action is the app's to handle. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    private static void open(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
