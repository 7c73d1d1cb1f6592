/*
 * Private fields with both getters and setters, so a banner can be filled either by Gson from JSON
 * keys of the same names or by hand through the setters. Every value stays a string; nothing here
 * parses, checks or compares them.
 */
package com.pelvevik.yizhixue.bean;

// Banner item (Gson; HomeFragment also builds one).
public class BannerBean {
    private String imgUrl;
    private String limitRule;
    /**
     * startTime and deadTime are kept as raw strings; any date parsing or range check is left to
     * the code that reads them.
     */
    private String startTime;
    private String deadTime;
    /**
     * goToType and goToObject are stored exactly as given and are not interpreted by this class.
     */
    private String goToType;
    private String goToObject;
    private String name;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getLimitRule() { return limitRule; }
    public void setLimitRule(String limitRule) { this.limitRule = limitRule; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getDeadTime() { return deadTime; }
    public void setDeadTime(String deadTime) { this.deadTime = deadTime; }
    public String getGoToType() { return goToType; }
    public void setGoToType(String goToType) { this.goToType = goToType; }
    public String getGoToObject() { return goToObject; }
    public void setGoToObject(String goToObject) { this.goToObject = goToObject; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
