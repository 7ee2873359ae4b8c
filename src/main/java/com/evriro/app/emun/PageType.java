/*
 * Pairs each page with a fixed numeric code and a display label; codes skip from 3 to 10 and 100,
 * so they are not ordinals.
 */
package com.evriro.app.emun;

public enum PageType {
    PAGE_HOT(0, "热门"),
    PAGE_CLASSIFY(1, "分类"),
    PAGE_VIDEO(2, "视频详情"),
    PAGE_USER_CENTER(3, "个人中心"),
    PAGE_CLASSIFY_BILL_BORD(10,"榜单/比赛" ),
    PAGE_CLASSIFY_MATCH(11,"比赛" ),
    PAGE_MINE(100, "我的")
    ;

    public final int page;
    public final String name;

    PageType(int page,String name){
        this.page = page;
        this.name = name;
    }

}
