/*
 * Holds one discount course row with nested teacher and goods types, read-only after parsing.
 */
package com.pelvevik.yizhixue.bean;

// Rebate/discount course (Gson).
public class PreferentialBean {
    private String id;
    private String title;
    private String subTitle;
    private String showPlayCount;
    private String wantBynum;
    private GoodsEntityBean goodsEntity;
    /**
     * rebateMoney is a string independent of the price in goodsEntity; parse both before
     * subtracting or comparing.
     */
    private String rebateMoney;
    /**
     * square and img are two separate image strings, and either may be null.
     */
    private String square;
    private String img;
    private TeacherBean teacher;
    /**
     * Counts are stored as strings and are null when missing.
     */
    private String videoCount;
    private String clazzCount;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getShowPlayCount() { return showPlayCount; }
    public String getWantBynum() { return wantBynum; }
    public GoodsEntityBean getGoodsEntity() { return goodsEntity; }
    public String getRebateMoney() { return rebateMoney; }
    public String getSquare() { return square; }
    public String getImg() { return img; }
    public TeacherBean getTeacher() { return teacher; }
    public String getVideoCount() { return videoCount; }
    public String getClazzCount() { return clazzCount; }

    public static class TeacherBean {
        private String name;
        private String label;

        public String getName() { return name; }
        public String getLabel() { return label; }
    }

    /**
     * Only the goods price is held, unlike the fuller goods types elsewhere.
     */
    public static class GoodsEntityBean {
        private String goodsPrice;

        public String getGoodsPrice() { return goodsPrice; }
    }
}
