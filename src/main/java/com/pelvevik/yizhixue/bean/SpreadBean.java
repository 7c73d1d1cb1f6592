/*
 * Describes one subordinate user with count, level, time and contact strings, read-only after
 * parsing.
 */
package com.pelvevik.yizhixue.bean;

// Subordinate user (Gson).
public class SpreadBean {
    /**
     * The count is a string, so parse it before summing across rows.
     */
    private String subordinateSum;
    private String updateTime;
    private String angelLv;
    private String nickName;
    private String phone;
    private String headImg;

    public String getSubordinateSum() { return subordinateSum; }
    public String getUpdateTime() { return updateTime; }
    public String getAngelLv() { return angelLv; }
    public String getNickName() { return nickName; }
    public String getPhone() { return phone; }
    public String getHeadImg() { return headImg; }
}
