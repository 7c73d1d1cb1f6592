/*
 * id, img and title, all strings that Gson sets by key; there are no setters.
 */
package com.pelvevik.yizhixue.bean;

// Enrollment entry (Gson).
public class EnrollmentBean {
    private String id;
    private String img;
    private String title;

    public String getId() { return id; }
    public String getImg() { return img; }
    public String getTitle() { return title; }
}
