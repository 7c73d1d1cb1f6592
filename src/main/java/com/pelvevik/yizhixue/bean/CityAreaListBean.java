/*
 * Just a code and a name, as public fields that Gson sets by key.
 */
package com.pelvevik.yizhixue.bean;

// Address level (Gson).
public class CityAreaListBean {
    public String code;
    public String name;
}
