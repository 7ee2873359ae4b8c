/*
 * Plain mutable record with an image URL, fan count, name, id, school name, vote flag and
 * description; each setter overwrites one field and each getter returns it unchanged.
 */
package com.evriro.app.model.bean;

public class PetBean {

    private String imgUrl;
    /**
     * fansNum is an int with no bounds check, so negative values are stored as given.
     */
    private int fansNum;
    private String name;
    private int id;
    private String schoolName;
    /**
     * vote starts false and is read through isVote, the boolean getter form, not getVote.
     */
    private boolean vote;
    private String desc;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public boolean isVote() {
        return vote;
    }

    public String getDesc() {
        return desc;
    }
}
