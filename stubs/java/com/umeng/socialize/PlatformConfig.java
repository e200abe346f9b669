// Stands in for Umeng share's PlatformConfig: the app's keys for each platform.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        // Nothing on this machine signs in to WeChat, so the keys are not kept.
    }
}
