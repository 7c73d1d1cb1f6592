/*
 * The constructor sets only regionName, leaving regionId and parentId null; Gson fills all three
 * for rows read from JSON.
 */
package com.pelvevik.yizhixue.bean;

import java.io.Serializable;

// Video sub-category (Gson; "全部分类" built in code).
public class ClassifySecondBean implements Serializable {
    private String regionName;
    private String regionId;
    private String parentId;

    public ClassifySecondBean(String regionName) { this.regionName = regionName; }

    public String getRegionName() { return regionName; }
    public String getRegionId() { return regionId; }
    public String getParentId() { return parentId; }
}
