/*
 * guanzhuNum and fensiNum arrive as strings and are kept that way.
 */
package com.pelvevik.yizhixue.bean;

// Profile header (Gson).
public class FriendsTopMainBean {
    public String headImg;
    public String userName;
    public String clinicName;
    public String guanzhuNum;
    public String fensiNum;
}
