/*
 * Holds one entry's id, image and main title as read-only strings.
 */
package com.pelvevik.yizhixue.bean;

// Training call entry (Gson).
public class SolicitationBean {
    private String id;
    private String img;
    private String materTitle;

    public String getId() { return id; }
    public String getImg() { return img; }
    public String getMaterTitle() { return materTitle; }
}
