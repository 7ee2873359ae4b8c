/*
 * Holds one page of video entries and a total count. Each entry stores an id, cover image URL,
 * title, state code, three counters, a creation time kept as text, a type code and an author. The
 * author is typed as VideoBean's nested UserBean, so this class depends on that type.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class EventVideoBean {
    /**
     * Set separately from entityList, so it need not match the list length.
     */
    private int totalCount;
    /**
     * Null until setEntityList is called; the getter returns the stored list itself.
     */
    private List<EntityList> entityList;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    public List<EntityList> getEntityList() {
        return entityList;
    }

    /**
     * Each field keeps its default (0 or null) until its setter runs; no setter checks its input.
     */
    public static class EntityList {
        private int id;
        private String imgUrl;
        private String videoTitle;
        /**
         * State and type are plain int codes; nothing here restricts their values.
         */
        private int state;
        /**
         * View, vote and comment counts are independent ints, never derived from one another.
         */
        private int viewNum;
        private int voteNum;
        private int commentNum;
        /**
         * Kept as a String; it is never parsed or validated, so any format passes through
         * unchanged.
         */
        private String createTime;
        /**
         * Reuses VideoBean.EntityListBean.UserBean, so any change to that nested type also changes
         * what this field holds.
         */
        private VideoBean.EntityListBean.UserBean user;
        /**
         * Declared last, though its accessors are the first methods in the class.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setUser(VideoBean.EntityListBean.UserBean user) {
            this.user = user;
        }

        public VideoBean.EntityListBean.UserBean getUser() {
            return user;
        }
    }
}
