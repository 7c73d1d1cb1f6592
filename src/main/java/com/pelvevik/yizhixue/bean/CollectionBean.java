/*
 * Holds id, secondType and title as strings that Gson sets by name; only getters are offered.
 */
package com.pelvevik.yizhixue.bean;

// Collected item (Gson).
public class CollectionBean {
    private String id;
    private String secondType;
    private String title;

    public String getId() { return id; }
    public String getSecondType() { return secondType; }
    public String getTitle() { return title; }
}
