/*
 * Holds a list of entries, each with an id, name, avatar link, description and fan count. Every
 * field has only a getter, and the list is null until filled from outside the class.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class NoticePetBean {
    private List<EntityListEntity> entityList;

    public List<EntityListEntity> getEntityList() {
        return entityList;
    }

    public static class EntityListEntity {
        private int id;
        private String name;
        private String headImgUrl;
        private String desc;
        private int fansNum;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getDesc() {
            return desc;
        }

        public int getFansNum() {
            return fansNum;
        }
    }
}
