/*
 * Holds one ranking row: user strings plus two int values, percent and playIndex.
 */
package com.pelvevik.yizhixue.bean;

// Student ranking row (Gson).
public class StudentListBean {
    private String userId;
    private String headImg;
    private String nickName;
    private String indexString;
    /**
     * A plain int; nothing here clamps it to a range, and an absent value reads as 0.
     */
    private int percent;
    private int playIndex;

    public String getUserId() { return userId; }
    public String getHeadImg() { return headImg; }
    public String getNickName() { return nickName; }
    public String getIndexString() { return indexString; }
    public int getPercent() { return percent; }
    public int getPlayIndex() { return playIndex; }
}
