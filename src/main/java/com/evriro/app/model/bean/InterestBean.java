/*
 * Holds a tree of selectable interest categories. The outer class carries no state and only scopes
 * the nested node type. A node's childrenList points back to that same type, so one node can hold
 * another level beneath it. Each node keeps its own select and expand flags plus an item type and
 * icon index, all freely settable, so callers mark and unfold nodes in place.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class InterestBean {

    public static class EntityListBean {
        private int id;
        private String typeName;
        private String imageUrl;
        private boolean select;
        /**
         * Starts as null rather than an empty list, so code walking the tree must check for null
         * before reading a node's children.
         */
        private List<EntityListBean> childrenList;
        private int itemType;
        private int iconIndex;
        private boolean expand;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<EntityListBean> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<EntityListBean> childrenList) {
            this.childrenList = childrenList;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getIconIndex() {
            return iconIndex;
        }

        public void setIconIndex(int iconIndex) {
            this.iconIndex = iconIndex;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
