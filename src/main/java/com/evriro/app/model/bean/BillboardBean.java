/*
 * Holds a list of billboard entries. Each entry has an id, a type name, image and web addresses, a
 * state, a tag, a video count and an attached MatchInfo object. Values pass through the setters
 * and getters without checks or conversion.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class BillboardBean {
    private List<EntityListBean> entityList;

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    /**
     * This is a separate type from the EntityListBean classes nested in other beans, although it
     * shares their simple name. Code that uses several of them must qualify each with its outer
     * class.
     */
    public static class EntityListBean {
        private int id;
        private String typeName;
        private String imageUrl;
        private String webUrl;
        private int state;
        private int tag;
        private int countVideo;
        /**
         * Its type is MatchInfo, and it is null until set, so readers must allow for its absence.
         */
        private MatchInfo videoTypeDescVo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getCountVideo() {
            return countVideo;
        }

        public void setCountVideo(int countVideo) {
            this.countVideo = countVideo;
        }

        public MatchInfo getVideoTypeDescVo() {
            return videoTypeDescVo;
        }

        public void setVideoTypeDescVo(MatchInfo videoTypeDescVo) {
            this.videoTypeDescVo = videoTypeDescVo;
        }
    }
}
