/*
 * Holds a code and a name; Gson fills the public fields by key.
 */
package com.pelvevik.yizhixue.bean;

// Address level (Gson).
public class CityListBean {
    public String code;
    public String name;
}
