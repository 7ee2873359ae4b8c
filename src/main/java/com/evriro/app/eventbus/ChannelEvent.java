/*
 * Event carrying a type code and, optionally, a channel page data bean; both stay changeable
 * through setters after construction.
 */
package com.evriro.app.eventbus;

import com.evriro.app.model.bean.Channel;

public class ChannelEvent {
    public static int updateChannelInfo = 1001; //更新频道信息
    int type;
    Channel.PageDataBean dataBean;

    /**
     * Leaves dataBean null, so receivers must check it before use.
     */
    public ChannelEvent(int type) {
        this.type = type;
    }

    public ChannelEvent(int type, Channel.PageDataBean dataBean) {
        this.type = type;
        this.dataBean = dataBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Channel.PageDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(Channel.PageDataBean dataBean) {
        this.dataBean = dataBean;
    }
}
