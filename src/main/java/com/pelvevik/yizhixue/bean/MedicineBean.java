/*
 * Both constructors take a full row's arguments, but only materTitle is stored, and getMaterTitle
 * is the only way to read it back. The nine-argument form passes null for img and delegates to the
 * ten-argument one, so both end the same way.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// One medicine article for the home-screen ticker, built from a MedicinesBean; the ticker shows its title.
public class MedicineBean {
    private String materTitle;

    public MedicineBean(int itemType, int spanSize, String materTitle, String secTitle, String showPlayCount,
                        String updateTime, List<String> imgs, String id, String img, String jumpUrl) {
        this.materTitle = materTitle;
    }

    public MedicineBean(int itemType, int spanSize, String materTitle, String secTitle, String showPlayCount,
                        String updateTime, List<String> imgs, String id, String jumpUrl) {
        this(itemType, spanSize, materTitle, secTitle, showPlayCount, updateTime, imgs, id, null, jumpUrl);
    }

    public String getMaterTitle() { return materTitle; }
}
