/*
 * Mirrors a user's full profile: avatar and badge links, phone, token and im password, counts for
 * level, balance, follows, fans and votes, personal details, area and school, points and talent
 * rank, and three boolean flags. Every field is read through a getter and no setter exists, so
 * values arrive only through Realm or whatever fills the private fields directly. Tags sit outside
 * the stored columns, so a profile read back from Realm has null tags.
 */
package com.evriro.app.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile. RealmHelper stores it with insertOrUpdate and reads it back by id,
 * so it is a Realm model keyed on id; screens also pass it along as a Serializable extra.
 */
public class UserDataBean extends RealmObject implements Serializable {
    /**
     * As the primary key, id makes insertOrUpdate replace the stored row with the same id instead
     * of adding a second profile.
     */
    @PrimaryKey
    private int id;
    private String nickname;
    private String headImgUrl;
    private String headDecorationImgUrl;
    private String authIconUrl;
    private String authDesc;
    private String phone;
    /**
     * Stored with the rest of the profile, so any code that reads the saved user back also gets
     * the token.
     */
    private String token;
    private String impassword;
    private int level;
    private int balance;
    private int attState;
    private int attentionNum;
    private int fansNum;
    private int voteNum;
    private String birthday;
    private String likeIds;
    private int sex;
    private String sign;
    private String city;
    private int areaId;
    private String areaName;
    private int schoolId;
    private String schoolName;
    private String grade;
    private int dataPercent;
    private int points;
    private int talentsRank;
    private String talentName;
    private String talentIconUrl;
    /**
     * Primitive flags default to false, so a profile saved without them reads as false on all
     * three.
     */
    private boolean block;
    private boolean studentAuth;
    private boolean checkIn;
    /**
     * Realm keeps no plain List, so the tags travel only through JSON and extras.
     */
    @Ignore
    private List<Tag> tags;

    /**
     * On a managed Realm object the generated proxy overrides these getters, so fields must be
     * read through them and not directly.
     */
    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getHeadDecorationImgUrl() {
        return headDecorationImgUrl;
    }

    public String getAuthIconUrl() {
        return authIconUrl;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getImpassword() {
        return impassword;
    }

    public int getLevel() {
        return level;
    }

    public int getBalance() {
        return balance;
    }

    public int getAttState() {
        return attState;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLikeIds() {
        return likeIds;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getCity() {
        return city;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getGrade() {
        return grade;
    }

    public int getDataPercent() {
        return dataPercent;
    }

    public int getPoints() {
        return points;
    }

    public int getTalentsRank() {
        return talentsRank;
    }

    public String getTalentName() {
        return talentName;
    }

    public String getTalentIconUrl() {
        return talentIconUrl;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isStudentAuth() {
        return studentAuth;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * Serializable so that the tags list can go along when the profile is passed as a Serializable
     * extra; the field is not transient, so a non-serializable Tag would make serialising a
     * profile with tags fail.
     */
    public static class Tag implements Serializable {
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
