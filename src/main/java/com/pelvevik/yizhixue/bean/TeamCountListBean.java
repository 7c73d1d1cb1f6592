/*
 * Holds one team sign-in row: time, two address strings, content, names, image strings and a day
 * count, all read-only after parsing.
 */
package com.pelvevik.yizhixue.bean;

// Team sign-in row (Gson).
public class TeamCountListBean {
    private String createTime;
    private String signAddress;
    private String signXxAddress;
    private String signContent;
    private String bfUserName;
    private String signUrl;
    private String headImg;
    private String managerName;
    /**
     * The day count is a string, so parse it before comparing.
     */
    private String signdaynum;
    /**
     * check has only a getter here, so it keeps whatever was parsed and reads false when absent.
     */
    private boolean check;

    public String getCreateTime() { return createTime; }
    public String getSignAddress() { return signAddress; }
    public String getSignXxAddress() { return signXxAddress; }
    public String getSignContent() { return signContent; }
    public String getBfUserName() { return bfUserName; }
    public String getSignUrl() { return signUrl; }
    public String getHeadImg() { return headImg; }
    public String getManagerName() { return managerName; }
    public String getSigndaynum() { return signdaynum; }
    public boolean isCheck() { return check; }
}
