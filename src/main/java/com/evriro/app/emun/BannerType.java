package com.evriro.app.emun;

/**
 * Codes differ from AdType for the same names; for example, LIVE is 1 here but 9 there, so the two
 * must not be mixed.
 */
public enum BannerType {
    NONE(0),
    LIVE(1),//跳转到直播
    VIDEO(2), //跳转到视频播放
    WEB_VIEW_CONBINE(3), // 跳转链接 有渠道和标签
    ACTIVE(4),        //跳转到活动影集详情
    WEB_VIEW(5),  //跳转链接 没有渠道和标签
    MATCH(6),     //跳转到比赛
    USER_CENTER(7),//用户中心
    SPECIAL(8), //专题列表
    COMMUNITY(9),//社区
    PET(10),//交易
    DRAW(11),//投票点赞
    CLASSIFY(12),//分类
    EXCHANGE(13),//教流碰撞
    TALENT(14),//人才秀场
    HELP(15),//宠物求助
    MUSICIAN(16),//音乐人
    LIMITDRAW(17),//公平抽奖
    RESOURCE_POST_DETAIL(18),//资源帖详情
    ;

    private final int value;

    BannerType(int value) {
        this.value = value;
    }

    private int getValue() {
        return value;
    }

    /**
     * Unknown codes fall back to values()[0], which is NONE, so keep it first.
     */
    public static BannerType get(int value) {
        for (BannerType type : BannerType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return values()[0];
    }
}
