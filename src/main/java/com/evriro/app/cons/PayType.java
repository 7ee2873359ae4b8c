package com.evriro.app.cons;

/**
 * Payment channels: WeChat Pay and Alipay.
 */
public enum PayType {
    WX,
    ZFB
}
