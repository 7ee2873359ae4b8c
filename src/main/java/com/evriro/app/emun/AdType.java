package com.evriro.app.emun;

/**
 * 跳转类型
 */
public enum AdType {
    NONE(0),
    WEB_VIEW(1),//跳转链接
    ACTIVE(2),//活动
    MATCH(3),//比赛
    VIDEO(4),//视频
    SPECIAL(5),//最新专题列表
    DRAW(6),//抽奖
    COMMUNITY(7),//社区
    USER_CENTER(8),//用户中心
    LIVE(9),//直播
    PET(10),//交易
    CLASSIFY(12),//分类
    EXCHANGE(13),//交流碰撞
    TALENT(14),//技能秀场
    HELP(15),//宠物求助
    MUSICIAN(16),//音乐人
    LIMITDRAW(17),//抽奖
    RESOURCE_POST_DETAIL(18), //交易详情
    ;
    int value;

    AdType(int value) {
        this.value = value;
    }

    private int getValue() {
        return value;
    }

    /**
     * Linear scan by code. An unmatched code, such as 11, returns values()[0], so NONE must stay
     * declared first.
     */
    public static AdType get(int value) {
        for (AdType type : AdType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return values()[0];
    }
}
