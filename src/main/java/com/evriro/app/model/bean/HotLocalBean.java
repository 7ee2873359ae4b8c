package com.evriro.app.model.bean;

import java.util.List;

/**
 * A row of the hot feed: type 1 holds one feed entity, type 2 the block of communities.
 * width and height keep the image size measured for the row.
 */
public class HotLocalBean {
    private int type;
    private HotBean.EntityList entityList;
    private List<HotBean.BbsInfoEntityList> bbsInfoEntityList;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HotBean.EntityList getEntityList() {
        return entityList;
    }

    public void setEntityList(HotBean.EntityList entityList) {
        this.entityList = entityList;
    }

    public List<HotBean.BbsInfoEntityList> getBbsInfoEntityList() {
        return bbsInfoEntityList;
    }

    public void setBbsInfoEntityList(List<HotBean.BbsInfoEntityList> bbsInfoEntityList) {
        this.bbsInfoEntityList = bbsInfoEntityList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
