// Stands in for Umeng share's PlatformConfig: the app's keys for each platform.
package com.umeng.socialize;

public class PlatformConfig {

    static String sWeixinId, sWeixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }
}
