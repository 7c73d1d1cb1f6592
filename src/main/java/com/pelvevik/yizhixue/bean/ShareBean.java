/*
 * Holds the four strings of a share action in public fields with matching getters.
 */
package com.pelvevik.yizhixue.bean;

// Share data (Gson, code 1166): link title, text, url and image.
public class ShareBean {
    public String title;
    public String content;
    /**
     * Null when absent; no default link is substituted here.
     */
    public String url;
    public String img;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getUrl() { return url; }
    public String getImg() { return img; }
}
