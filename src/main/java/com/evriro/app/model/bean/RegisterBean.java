/*
 * Gathers sign-up data: access id and type, avatar, phone, password, code, nickname, sex,
 * birthday, area, school, grade and liked ids. Each field has a getter and setter, so a form can
 * fill the object step by step. It implements Serializable, so the whole object can go through
 * Java serialization as long as the set stored in likeIds is serializable too.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.Set;

public class RegisterBean implements Serializable {
    private String accessId;
    private String accessType;
    private String headImgUrl;
    private String phone;
    private String passWord;
    private String code;
    private String nickName;
    /**
     * Boxed Integer, like areaId and schoolId, so an unset value stays null and is not confused
     * with zero; unboxing one of them into an int while it is null throws NullPointerException.
     */
    private Integer sex;
    private String birthDay;
    private Integer areaId;
    private Integer schoolId;
    private String grade;
    /**
     * A Set, so adding the same id twice keeps it once; for example, adding 3, 5 and 3 leaves two
     * ids. It starts as null until setLikeIds is called.
     */
    private Set<Integer> likeIds;

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Set<Integer> getLikeIds() {
        return likeIds;
    }

    public void setLikeIds(Set<Integer> likeIds) {
        this.likeIds = likeIds;
    }
}
