/*
 * A live class row with its teacher nested as a TeacherBean, parsed from the teacher object;
 * teacher is null when that key is missing, so callers check it before reading name or label. As
 * in LiveDetailToBean, beginTime, iswrit and seedingStatus stay strings.
 */
package com.pelvevik.yizhixue.bean;

// Live class (Gson).
public class LiveListBean {
    private String id;
    private String square;
    private String img;
    private TeacherBean teacher;
    private String beginTime;
    private String iswrit;
    private String seedingStatus;
    private String title;
    private String subTitle;

    public String getId() { return id; }
    public String getSquare() { return square; }
    public String getImg() { return img; }
    public TeacherBean getTeacher() { return teacher; }
    public String getBeginTime() { return beginTime; }
    public String getIswrit() { return iswrit; }
    public String getSeedingStatus() { return seedingStatus; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }

    public static class TeacherBean {
        private String name;
        private String label;

        public String getName() { return name; }
        public String getLabel() { return label; }
    }
}
