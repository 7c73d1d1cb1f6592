/*
 * Holds one zone's id, names, member count, join flag and two image strings; being Serializable,
 * it can travel whole as an Intent or Bundle extra.
 */
package com.pelvevik.yizhixue.bean;

import java.io.Serializable;

// Zone (Gson; passed as Serializable argument).
public class ZoneBean implements Serializable {
    private String id;
    private String name;
    private String title;
    /**
     * peopleNum and isJoin are strings, so parse the count or compare the flag as a string.
     */
    private String peopleNum;
    private String isJoin;
    private String img;
    private String mingshiImg;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public String getPeopleNum() { return peopleNum; }
    public String getIsJoin() { return isJoin; }
    public String getImg() { return img; }
    public String getMingshiImg() { return mingshiImg; }
}
