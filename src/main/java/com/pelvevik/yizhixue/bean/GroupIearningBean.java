/*
 * Same shape as EnrollmentBean: id, img and title strings filled by Gson, read through getters.
 */
package com.pelvevik.yizhixue.bean;

// Group-learning entry (Gson).
public class GroupIearningBean {
    private String id;
    private String img;
    private String title;

    public String getId() { return id; }
    public String getImg() { return img; }
    public String getTitle() { return title; }
}
