/*
 * Holds a benefit row's title, text and image name as read-only strings.
 */
package com.pelvevik.yizhixue.bean;

// Ambassador benefit row (images = mipmap name).
public class ToAmbBean {
    private String title;
    private String text;
    private String images;

    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getImages() { return images; }
}
