/*
 * Names tracked events; each constant carries its event key string, exposed through the public
 * final value field.
 */
package com.evriro.app.emun;

public enum UmEvent {
    BANNER_CLICK("bannerClick"),//轮播图点击量
    SHARE_ACTIVITY("shareActivity"),// 　活动点击率
    ENTER_PAGE("enterPage"),// 页面指标
    CLICK_MATCH_OR_BILLBOARD("clickMatchOrBillboard"),// 点击榜单或比赛文字的次数
    ;

    public final String value;
    //构造器默认也只能是private, 从而保证构造函数只能在内部使用
    UmEvent(String s) {
        value=s;
    }

}
