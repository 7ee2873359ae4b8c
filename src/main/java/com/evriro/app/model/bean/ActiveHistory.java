/*
 * Holds a list of entries. Each entry names an entity by id, type and parent id, and carries a
 * display name, a cover image address, a stat value and a total view count. Every field is filled
 * through its setter and read back unchanged through its getter; nothing is checked or derived.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class ActiveHistory {
    /**
     * Stays null until setEntityList is called. The getter hands back the same list object, so
     * changes made through it show in this bean.
     */
    private List<EntityListBean> entityList;

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    /**
     * This is a different type from the EntityListBean classes nested in other beans of this
     * package, despite the shared simple name.
     */
    public static class EntityListBean {
        private int entityId;
        private int entityType;
        private int parentId;
        private String name;
        private String coverUrl;
        private int stat;
        private int totalView;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public int getTotalView() {
            return totalView;
        }

        public void setTotalView(int totalView) {
            this.totalView = totalView;
        }
    }
}
