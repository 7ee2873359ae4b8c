/*
 * Describes one community: its id, name, head image address, description, user and content counts,
 * a hot number, a role value, a check-in flag and a list of labels. The class and its label type
 * both implement Serializable. A whole community object, labels included, can therefore go through
 * Java serialization as long as the label list's own implementation is serializable.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityInfo implements Serializable {
    private int id;
    private String name;
    private String headUrl;
    private String description;
    private int countUser;
    private int countContentMain;
    private int hotNum;
    private int role;
    /**
     * False until set; the bean does not derive it from any other field.
     */
    private boolean checkIn;
    private List<LabelListBean> labelList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCountUser() {
        return countUser;
    }

    public void setCountUser(int countUser) {
        this.countUser = countUser;
    }

    public int getCountContentMain() {
        return countContentMain;
    }

    public void setCountContentMain(int countContentMain) {
        this.countContentMain = countContentMain;
    }

    public int getHotNum() {
        return hotNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * Needs Serializable because labelList is a non-transient field of a Serializable class. Each
     * label is just one name string.
     */
    public static class LabelListBean implements Serializable {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
