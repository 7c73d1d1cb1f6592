/*
 * Three public strings set by Gson; goToType is kept as raw text.
 */
package com.pelvevik.yizhixue.bean;

// Home navigation icon (Gson).
public class IconBean {
    public String goToType;
    public String name;
    public String img;
}
