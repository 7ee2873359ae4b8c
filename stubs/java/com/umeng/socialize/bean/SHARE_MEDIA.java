// Stand-in for the share SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA); not the library itself.
package com.umeng.socialize.bean;

/**
 * The platforms the app shares to or signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
