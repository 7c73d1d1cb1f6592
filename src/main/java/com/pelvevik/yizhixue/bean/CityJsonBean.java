/*
 * A code and a name, both public strings written by Gson from matching keys.
 */
package com.pelvevik.yizhixue.bean;

// Address level (Gson).
public class CityJsonBean {
    public String code;
    public String name;
}
