/*
 * Holds one course package's id, name, title, description, mark price and aging as read-only
 * strings.
 */
package com.pelvevik.yizhixue.bean;

// Course package (Gson).
public class PackageBean {
    private String id;
    private String name;
    private String title;
    private String des;
    private String markPrice;
    /**
     * Kept as the raw string, not parsed into a number or a duration.
     */
    private String aging;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public String getDes() { return des; }
    public String getMarkPrice() { return markPrice; }
    public String getAging() { return aging; }
}
