/*
 * Only jumpUrl is read from the JSON; Gson skips any other keys.
 */
package com.pelvevik.yizhixue.bean;

// Article detail (Gson).
public class InformationBean {
    private String jumpUrl;

    public String getJumpUrl() { return jumpUrl; }
}
