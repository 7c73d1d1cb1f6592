/*
 * Gson fills seven strings; seedingStatus and iswrit are kept as raw text for callers to compare,
 * and kaikeTime and beginTime as unparsed time strings.
 */
package com.pelvevik.yizhixue.bean;

// Live class detail (Gson).
public class LiveDetailToBean {
    private String seedingStatus;
    private String iswrit;
    private String name;
    private String img;
    private String seedingUrl;
    private String kaikeTime;
    private String beginTime;

    public String getSeedingStatus() { return seedingStatus; }
    public String getIswrit() { return iswrit; }
    public String getName() { return name; }
    public String getImg() { return img; }
    public String getSeedingUrl() { return seedingUrl; }
    public String getKaikeTime() { return kaikeTime; }
    public String getBeginTime() { return beginTime; }
}
