package com.evriro.app.model.bean;

import java.util.List;

public class LimitDrawBannerBean {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    /**
     * The callers hand the entries to the view unread, so no field is known yet.
     */
    public static class EntityList {
    }
}
