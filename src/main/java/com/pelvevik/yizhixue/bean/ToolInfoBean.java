/*
 * Holds a tool entry's title and content strings, read-only after parsing.
 */
package com.pelvevik.yizhixue.bean;

// Tool content (Gson).
public class ToolInfoBean {
    private String title;
    private String content;

    public String getTitle() { return title; }
    public String getContent() { return content; }
}
