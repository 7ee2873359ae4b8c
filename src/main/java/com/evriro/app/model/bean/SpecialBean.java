/*
 * Holds a topic's name, cover image link and total view count, plus a list of related entries,
 * each with its own id, name and cover link. All fields are read through getters only and nothing
 * in the type sets them, so they must be filled from outside; until then the strings and the list
 * are null and the count is zero.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class SpecialBean {
    private String topicName;
    private String coverUrl;
    private int totalView;
    private List<EntityListEntity> entityList;

    public String getTopicName() {
        return topicName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getTotalView() {
        return totalView;
    }

    public List<EntityListEntity> getEntityList() {
        return entityList;
    }

    public static class EntityListEntity {
        private int id;
        private String topicName;
        private String coverUrl;

        public int getId() {
            return id;
        }

        public String getTopicName() {
            return topicName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
