/*
 * Holds one page of categories together with a total count. Each category has a name, an id, a
 * selection flag and its own list of board entries. Every board entry carries a role, a head image
 * URL, a name, two counters and an id. All members are plain setters and getters, so nothing
 * checks that totalCount matches the list size or that ids are unique.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class CommunityClassifyBean {


    /**
     * Kept separately from entityList, so it can differ from entityList.size(), for example when
     * only one page of a larger set is held.
     */
    private int totalCount;

    /**
     * Null until setEntityList is called; the getter returns this same list, so changes made by
     * callers show up here.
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
     * One category, holding the boards that belong to it.
     */
    public static class EntityListEntity {
        private String name;
        private int id;
        /**
         * Defaults to false and is changed only through setSelect; no other member here reads or
         * sets it.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Null until set; each element is an independent BbsInfoListEntity, and nothing stops one
         * board from appearing under two categories.
         */
        private List<BbsInfoListEntity> bbsInfoList;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBbsInfoList(List<BbsInfoListEntity> bbsInfoList) {
            this.bbsInfoList = bbsInfoList;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public List<BbsInfoListEntity> getBbsInfoList() {
            return bbsInfoList;
        }

        /**
         * Same fields as CommunityClassifyDetailBean.EntityListEntity, but the two are distinct
         * types, so values must be copied field by field to move between them.
         */
        public static class BbsInfoListEntity {
            /**
             * Plain int with no range or allowed values enforced here.
             */
            private int role;
            private String headUrl;
            private String name;
            /**
             * The two counters are independent ints and default to zero when never set.
             */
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
}
