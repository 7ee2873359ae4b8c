/*
 * Holds one page of users with a total count. Each user has a role, head image URL, blocked flag,
 * nickname and id, all reached through plain accessors.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class CommunityUser {


    /**
     * Independent of entityList; callers must not assume it equals the list length.
     */
    private int totalCount;

    private List<EntityListEntity> entityList;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setEntityList(List<EntityListEntity> entityList) {
        this.entityList = entityList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<EntityListEntity> getEntityList() {
        return entityList;
    }

    /**
     * One user entry; two entries with the same id are not merged or rejected.
     */
    public static class EntityListEntity {
        private int role;
        private String headImgUrl;
        /**
         * Defaults to false, so an entry with no value for this field reads as not blocked.
         */
        private boolean blocked;
        private String nickname;
        private int id;

        public void setRole(int role) {
            this.role = role;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRole() {
            return role;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        /**
         * Named with a get prefix rather than is; callers must use getBlocked to read the flag.
         */
        public boolean getBlocked() {
            return blocked;
        }

        public String getNickname() {
            return nickname;
        }

        public int getId() {
            return id;
        }
    }
}
