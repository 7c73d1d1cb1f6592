/*
 * This class and ClassifySecondBean are both Serializable, which Java serialization needs for the
 * whole object graph, so elements of childrenList must stay Serializable too.
 */
package com.pelvevik.yizhixue.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Video category (Gson; "最新"/"免费" built in code); passed as a Serializable argument.
public class ClassifyBean implements Serializable {
    public String regionName;
    private String regionId;
    private List<ClassifySecondBean> childrenList;

    public ClassifyBean(String regionName) {
        this.regionName = regionName;
        // An empty list rather than null, so callers can loop over a code-built category without a
        // null check; regionId stays null.
        this.childrenList = new ArrayList<>();
    }

    public String getRegionName() { return regionName; }
    public String getRegionId() { return regionId; }
    public List<ClassifySecondBean> getChildrenList() { return childrenList; }
}
