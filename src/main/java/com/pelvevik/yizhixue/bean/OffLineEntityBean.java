/*
 * Plain public-field holder for an offline course's title, subtitle and two image strings.
 */
package com.pelvevik.yizhixue.bean;

// Offline course entity (Gson).
public class OffLineEntityBean {
    public String title;
    public String subTitle;
    public String img;
    public String square;
}
