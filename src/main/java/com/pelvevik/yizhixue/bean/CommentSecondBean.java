/*
 * Keeps the same like bookkeeping as CommentBean, with praiseUser and praiseCount changed
 * together, but has no commentCount, commentAppends or setters.
 */
package com.pelvevik.yizhixue.bean;

// Reply to a comment (Gson, from "commentAppends"). parentAppend is the reply it answers.
public class CommentSecondBean {
    private String id;
    private CommentorBean commentor;
    private String createTime;
    private String commentContext;
    private String praiseUser;
    private String praiseCount;
    private CommentSecondBean parentAppend;

    public String getId() { return id; }
    public CommentorBean getCommentor() { return commentor; }
    public String getCreateTime() { return createTime; }
    public String getCommentContext() { return commentContext; }
    public String getPraiseUser() { return praiseUser; }
    public String getPraiseCount() { return praiseCount; }
    public CommentSecondBean getParentAppend() { return parentAppend; }

    /**
     * Sets praiseUser to "1" and raises the count: "2" becomes "3", a missing count becomes "1".
     */
    public void addLikeCount() {
        praiseUser = "1";
        praiseCount = String.valueOf(count() + 1);
    }

    /**
     * Clears the like; Math.max keeps the count at zero or above, so "0" stays "0".
     */
    public void delLikeCount() {
        praiseUser = "0";
        praiseCount = String.valueOf(Math.max(0, count() - 1));
    }

    /**
     * null or empty means 0; other text is parsed with Integer.parseInt and throws on anything but
     * an integer.
     */
    private int count() { return praiseCount == null || praiseCount.isEmpty() ? 0 : Integer.parseInt(praiseCount); }
}
