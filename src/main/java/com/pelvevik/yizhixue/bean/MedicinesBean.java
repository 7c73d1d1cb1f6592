/*
 * Holds one medicine article as parsed from a response, with titles, counts and time kept as
 * strings, plus a single image and a list of images, all read through getters.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Medicine article (Gson).
public class MedicinesBean {
    private String id;
    private String materTitle;
    private String secTitle;
    private String showPlayCount;
    private String updateTime;
    /**
     * This list is separate from img, and either one is null when its key is absent, so check both
     * before choosing a picture.
     */
    private List<String> imgs;
    private String img;
    private String jumpUrl;

    public String getId() { return id; }
    public String getMaterTitle() { return materTitle; }
    public String getSecTitle() { return secTitle; }
    public String getShowPlayCount() { return showPlayCount; }
    public String getUpdateTime() { return updateTime; }
    public List<String> getImgs() { return imgs; }
    public String getImg() { return img; }
    public String getJumpUrl() { return jumpUrl; }
}
