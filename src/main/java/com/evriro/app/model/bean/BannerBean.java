/*
 * Holds a list of banner entries. Each entry has its own id, a title, an image address and a web
 * address, plus the id, type and parent id of an entity and a share id. The bean only stores what
 * its setters receive and neither validates nor derives any field.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class BannerBean {
    private List<EntityListBean> entityList;

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    /**
     * Each entry carries a web address and entity ids as separate fields. Setting one leaves the
     * others at their defaults of null or 0.
     */
    public static class EntityListBean {
        private int id;
        private String title;
        private String imgUrl;
        private String webUrl;
        private int entityId;
        private int entityType;
        private int parentId;
        private int shareId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public int getEntityId() {
            return entityId;
        }

        public void setEntityId(int entityId) {
            this.entityId = entityId;
        }

        public int getEntityType() {
            return entityType;
        }

        public void setEntityType(int entityType) {
            this.entityType = entityType;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getShareId() {
            return shareId;
        }

        public void setShareId(int shareId) {
            this.shareId = shareId;
        }
    }
}
