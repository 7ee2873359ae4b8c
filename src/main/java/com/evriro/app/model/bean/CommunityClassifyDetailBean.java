/*
 * Holds a total count and a flat list of entries. Each entry has a role, head image URL, name, two
 * counters and an id, the same shape as the boards nested in CommunityClassifyBean, but without
 * any grouping by category.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class CommunityClassifyDetailBean {

    /**
     * Not derived from entityList, so it may exceed the number of entries actually held.
     */
    private int totalCount;
    /**
     * Null until setEntityList is called; the getter hands back the stored list itself.
     */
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
     * Each field stays at its default (0 or null) until its setter runs; no setter validates its
     * input.
     */
    public static class EntityListEntity {
        private int role;
        private String headUrl;
        private String name;
        private int countUser;
        private int countContentMain;
        private int id;

        public void setRole(int role) {
            this.role = role;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCountUser(int countUser) {
            this.countUser = countUser;
        }

        public void setCountContentMain(int countContentMain) {
            this.countContentMain = countContentMain;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRole() {
            return role;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public int getCountUser() {
            return countUser;
        }

        public int getCountContentMain() {
            return countContentMain;
        }

        public int getId() {
            return id;
        }
    }
}
