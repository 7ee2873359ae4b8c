/*
 * Attribute keys for custom message payloads. The gift count and the praise count both use the key
 * "num".
 */
package com.evriro.app.hxchat.cunstommsg;

public interface MsgConstant {
    //礼物数据 ID值
    String CUSTOM_GIFT_KEY_ID="id";
    //礼物连送次数
    String CUSTOM_GIFT_KEY_NUM="num";

    //点赞数量
    String CUSTOM_PRAISE_KEY_NUM = "num";

    //灵动信息
    String CUSTOM_BARRAGE_KEY_TXT = "txt";
}
