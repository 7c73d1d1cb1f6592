/*
 * Holds an advert's image, name and a target pair, goToType and goToObject, all as strings;
 * nothing here interprets the target.
 */
package com.pelvevik.yizhixue.bean;

// App advert (Gson).
public class VipAdvertBean {
    private String imgUrl;
    private String goToType;
    private String goToObject;
    private String name;

    public String getImgUrl() { return imgUrl; }
    public String getGoToType() { return goToType; }
    public String getGoToObject() { return goToObject; }
    public String getName() { return name; }
}
