/*
 * Bundles an int type with one video entry and a list of subscribed-user entries, all set at once
 * by the only constructor and replaceable later through setters.
 */
package com.evriro.app.model.bean;

import java.util.List;

//存储在本地 标识显示视频或直播的标识
public class LocalSubscribeBean {
    private int type;
    private VideoBean.EntityListBean video;
    /**
     * The list reference is kept as passed, so changes made by its owner are visible here; null is
     * accepted.
     */
    private List<SubscribeUserBean.EntityList> userList;

    /**
     * As the only constructor, it makes every instance receive all three values at creation,
     * though any of them may be null.
     */
    public LocalSubscribeBean(int type, VideoBean.EntityListBean video, List<SubscribeUserBean.EntityList> userList) {
        this.type = type;
        this.video = video;
        this.userList = userList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VideoBean.EntityListBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean.EntityListBean video) {
        this.video = video;
    }

    public List<SubscribeUserBean.EntityList> getUserList() {
        return userList;
    }

    public void setUserList(List<SubscribeUserBean.EntityList> userList) {
        this.userList = userList;
    }
}
