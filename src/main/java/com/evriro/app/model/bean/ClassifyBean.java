/*
 * Holds a category tree: a parent type that carries only a type name, and a list of category
 * entries. Each entry may hold its own list of child entries of the same type. Every node carries
 * its own select flag, which is false until set.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class ClassifyBean {
    private ParentType parentType;
    private List<EntityListBean> entityList;

    public ParentType getParentType() {
        return parentType;
    }

    public void setParentType(ParentType parentType) {
        this.parentType = parentType;
    }

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    public static class ParentType {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    public static class EntityListBean {
        private int id;
        private String typeName;
        private String imageUrl;
        private String comment;
        private int state;
        private int totalView;
        /**
         * The children are EntityListBean again, so the tree can be of any depth. A leaf holds
         * null here, or an empty list if one was set, and code walking the tree must handle both.
         */
        private List<EntityListBean> childrenList;
        /**
         * Setting the flag on one entry changes only that entry. For example, selecting a parent
         * with three children leaves all three children false unless each one is set.
         */
        private boolean select;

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTotalView() {
            return totalView;
        }

        public void setTotalView(int totalView) {
            this.totalView = totalView;
        }

        public List<EntityListBean> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<EntityListBean> childrenList) {
            this.childrenList = childrenList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
