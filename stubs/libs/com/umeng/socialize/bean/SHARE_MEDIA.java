// Plain stand-in for Umeng share's SHARE_MEDIA: the share platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, WEIXIN, WEIXIN_CIRCLE
}
