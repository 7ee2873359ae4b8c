/*
 * Wraps a list of entries, each an id, a name and an image link, all read-only; the list is null
 * until filled.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class TalentTypeBean {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public static class EntityList {
        private int id;
        private String name;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
