/*
 * Holds one entry's id and content string, read-only after parsing.
 */
package com.pelvevik.yizhixue.bean;

// Share-polite entry (Gson).
public class SharePoliteBean {
    private String id;
    private String content;

    public String getId() { return id; }
    public String getContent() { return content; }
}
