/*
 * Gson maps each private field to the JSON key of the same name, so every field name, such as
 * collecUser or clazzAngelFee, is also the key it reads, and renaming one leaves it null. Flags
 * and amounts, isFree, isBuy, price and markPrice among them, are strings, so callers compare or
 * parse them. videoList is declared as ArrayList rather than List, and its CourseListBean rows are
 * Serializable, so the list can be passed on as one Serializable value.
 */
package com.pelvevik.yizhixue.bean;

import java.util.ArrayList;

// Course detail (Gson).
public class CourseBean {
    private String id;
    private String title;
    private String showPlayCount;
    private String teacherName;
    private String teacherId;
    private String videoCount;
    private String videoName;
    private String simpleContent;
    private String isFree;
    private String isBuy;
    private String price;
    private String markPrice;
    private String videoId;
    private String collecUser;
    private String shareClazz;
    private String square;
    private String img;
    private String sort;
    private String clazzAngleBackFee;
    private String clazzAngelFee;
    private String teacherAvatar;
    /**
     * null when the response has no videoList key, since Gson then leaves the field unset.
     */
    private ArrayList<CourseListBean> videoList;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getShowPlayCount() { return showPlayCount; }
    public String getTeacherName() { return teacherName; }
    public String getTeacherId() { return teacherId; }
    public String getVideoCount() { return videoCount; }
    public String getVideoName() { return videoName; }
    public String getSimpleContent() { return simpleContent; }
    public String getIsFree() { return isFree; }
    public String getIsBuy() { return isBuy; }
    public String getPrice() { return price; }
    public String getMarkPrice() { return markPrice; }
    public String getVideoId() { return videoId; }
    public String getCollecUser() { return collecUser; }
    public String getShareClazz() { return shareClazz; }
    public String getSquare() { return square; }
    public String getImg() { return img; }
    public String getSort() { return sort; }
    public String getClazzAngleBackFee() { return clazzAngleBackFee; }
    public String getClazzAngelFee() { return clazzAngelFee; }
    public String getTeacherAvatar() { return teacherAvatar; }
    public ArrayList<CourseListBean> getVideoList() { return videoList; }
}
