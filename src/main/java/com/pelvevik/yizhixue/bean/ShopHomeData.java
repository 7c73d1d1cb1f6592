/*
 * Public holder for a grid cell's name and image string, filled by direct assignment.
 */
package com.pelvevik.yizhixue.bean;

// Shop grid cell.
public class ShopHomeData {
    public String rName;
    public String rImg;
}
