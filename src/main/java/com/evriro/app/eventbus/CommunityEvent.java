/*
 * Generic event carrying an int type code and a payload of any type T, plus a message that can
 * only be set after construction.
 */
package com.evriro.app.eventbus;

public class CommunityEvent<T> {
    /**
     * Page codes 1001 and 1002 are a separate group from the type codes 0x01 to 0x04 passed to the
     * constructors.
     */
    public static final int PAGE_ALL=1001;
    public static final int PAGE_CLASSIFY=1002;
    public static final int type_refresh_community_classify=0x01;//刷新分类页
    public static final  int type_refresh_community_classify_info=0x02;//刷新分类详情页
    public static final int type_refresh_community=0x03;
    public static final int type_addHot=0x04;//自动点赞
    private String  msg;
    int type;
    T data;

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    /**
     * Leaves data null.
     */
    public CommunityEvent(int type) {
        this.type = type;
    }


    public CommunityEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
