/*
 * Carries two independent lists in one response: content entries, each with ids, an entity type, a
 * title, an image link, view and comment counts, a nickname, a head image link and an int remark;
 * and board entries, each with an id, name, head link, description, user count and role. No field
 * or method here links the two lists, and either may be null if never set. Every member is a bare
 * getter and setter pair.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class HotBean {
    private List<EntityList> entityList;
    /**
     * Kept apart from entityList; setting one never touches the other.
     */
    private List<BbsInfoEntityList> bbsInfoEntityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    public List<BbsInfoEntityList> getBbsInfoEntityList() {
        return bbsInfoEntityList;
    }

    public void setBbsInfoEntityList(List<BbsInfoEntityList> bbsInfoEntityList) {
        this.bbsInfoEntityList = bbsInfoEntityList;
    }

    public static class EntityList {
        private int id;
        private int entityId;
        /**
         * entityType is an int code stored as given; its values are not defined in this class.
         */
        private int entityType;
        private String title;
        private String imgUrl;
        /**
         * viewNum and commentNum are plain counters that only their setters change; nothing here
         * increments them.
         */
        private int viewNum;
        private int commentNum;
        private String nickname;
        private String headImgUrl;
        /**
         * remark is an int code returned unchanged, 0 when unset.
         */
        private int remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getRemark() {
            return remark;
        }

        public void setRemark(int remark) {
            this.remark = remark;
        }
    }

    public static class BbsInfoEntityList {
        private int id;
        private String name;
        private String headUrl;
        private String description;
        /**
         * countUser is a stored count, not the size of any list held here.
         */
        private int countUser;
        /**
         * role is an int code with no values defined here; an unset role reads 0, so callers
         * cannot tell it apart from a real 0.
         */
        private int role;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCountUser() {
            return countUser;
        }

        public void setCountUser(int countUser) {
            this.countUser = countUser;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }
    }
}
