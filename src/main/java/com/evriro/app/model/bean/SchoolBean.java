/*
 * Holds a school entry with its area. The only constructor takes areaName, so Java supplies no
 * no-argument constructor, and an object built this way leaves id, schoolName and areaId at 0 or
 * null. Only select can change afterwards.
 */
package com.evriro.app.model.bean;

public class SchoolBean {
    private int id;
    private String schoolName;
    private int areaId;
    private String areaName;
    private boolean select;

    public SchoolBean(String areaName) {
        this.areaName = areaName;
    }

    public int getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
