// Stands in for Umeng share's SHARE_MEDIA: the platforms one can sign in or share with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
