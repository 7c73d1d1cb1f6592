/*
 * Gson writes each private field from the JSON key of the same name, and only getters are offered.
 * The fields follow, in order, the constructor arguments of FirstDrugBean and AcupiontSecondBean.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Meridian chapter with its child chapters (Gson).
public class AcupointBean {
    private String id;
    private String createTime;
    private String updateTime;
    private String delFlag;
    private String bookId;
    private String chapterName;
    private String indexHtml;
    private String parentId;
    /**
     * Same type as the parent, so a chapter tree of any depth parses in one pass; it is null when
     * the key is missing.
     */
    private List<AcupointBean> childChapters;
    private String parentName;
    private String content;

    public String getId() { return id; }
    public String getCreateTime() { return createTime; }
    public String getUpdateTime() { return updateTime; }
    public String getDelFlag() { return delFlag; }
    public String getBookId() { return bookId; }
    public String getChapterName() { return chapterName; }
    public String getIndexHtml() { return indexHtml; }
    public String getParentId() { return parentId; }
    public List<AcupointBean> getChildChapters() { return childChapters; }
    public String getParentName() { return parentName; }
    public String getContent() { return content; }
}
