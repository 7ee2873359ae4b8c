/*
 * Holds a student's authentication details: name, ID card number, school id and name, grade, an
 * int state and a feedback string. Nothing here sets the fields, so unset strings read as null and
 * unset ints as zero.
 */
package com.evriro.app.model.bean;

public class StudentAuthenticationBean {
    private String studentName;
    private String idCard;
    private int schoolId;
    private String schoolName;
    private String grade;
    private int state;
    private String feedback;

    public String getStudentName() {
        return studentName;
    }

    public String getIdCard() {
        return idCard;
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

    public int getState() {
        return state;
    }

    public String getFeedback() {
        return feedback;
    }
}
