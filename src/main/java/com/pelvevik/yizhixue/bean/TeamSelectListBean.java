/*
 * Holds a selectable team member with getter and setter pairs, so setCheck can flip the selection
 * on the same instance before the object is passed on.
 */
package com.pelvevik.yizhixue.bean;

import java.io.Serializable;

// Team member (fastjson, which fills it through the setters); returned in an Intent as Serializable.
public class TeamSelectListBean implements Serializable {
    private String headImg;
    private String managerName;
    /**
     * Selection flag that defaults to false and changes only through setCheck; because the class
     * is Serializable, it travels with the other two fields.
     */
    private boolean check;

    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getManagerName() { return managerName; }
    public void setManagerName(String managerName) { this.managerName = managerName; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
