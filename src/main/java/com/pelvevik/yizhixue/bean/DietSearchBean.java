/*
 * Only id and chapterName, read by Gson from keys of those names.
 */
package com.pelvevik.yizhixue.bean;

// Diet chapter (Gson).
public class DietSearchBean {
    private String id;
    private String chapterName;

    public String getId() { return id; }
    public String getChapterName() { return chapterName; }
}
