/*
 * Gson fills a comment, its author and the nested parentAppend and commentAppends, which reuse
 * this same type, so the tree can nest. The like state lives in two strings, praiseUser ("1" or
 * "0") and praiseCount, which addLikeCount and delLikeCount always change together.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Comment (Gson). parentAppend is the comment it answers, which carries the replies in commentAppends.
public class CommentBean {
    private String id;
    private CommentorBean commentor;
    private String createTime;
    private String commentContext;
    public String commentCount;
    private String praiseUser;
    private String praiseCount;
    private CommentBean parentAppend;
    private List<CommentBean> commentAppends;

    public String getId() { return id; }
    public CommentorBean getCommentor() { return commentor; }
    public String getCreateTime() { return createTime; }
    public String getCommentContext() { return commentContext; }
    public String getCommentCount() { return commentCount; }
    public String getPraiseUser() { return praiseUser; }
    public void setPraiseUser(String praiseUser) { this.praiseUser = praiseUser; }
    public String getPraiseCount() { return praiseCount; }
    public void setPraiseCount(String praiseCount) { this.praiseCount = praiseCount; }
    public CommentBean getParentAppend() { return parentAppend; }
    public List<CommentBean> getCommentAppends() { return commentAppends; }

    // Marks the comment liked by the user and counts one more like.
    public void addLikeCount() {
        praiseUser = "1";
        // Example: praiseCount null gives "1"; "9" gives "10".
        praiseCount = String.valueOf(count() + 1);
    }

    /**
     * Clears the user's like and lowers the count by one, never below zero: "0" stays "0", "5"
     * becomes "4".
     */
    public void delLikeCount() {
        praiseUser = "0";
        praiseCount = String.valueOf(Math.max(0, count() - 1));
    }

    /**
     * Treats null or empty praiseCount as 0; any other value goes through Integer.parseInt, which
     * throws NumberFormatException for text such as "1.5".
     */
    private int count() { return praiseCount == null || praiseCount.isEmpty() ? 0 : Integer.parseInt(praiseCount); }
}
